/*
 * Holds four views of a dialog layout (two text buttons, a close icon and a title), each set once
 * in the constructor from views a subclass maps and passes in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogUnsubscribeBinding extends ViewDataBinding {
  public final TextView cancelButton;

  public final TextView btnLogout;

  public final ImageView closeIcon;

  public final TextView title;

  /**
   * tvTitle is kept as title, next to the close icon and the two buttons.
   */
  protected DialogUnsubscribeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnLogout, ImageView ivClose,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    // The parameter btnCancel is exposed under the name cancelButton.
    this.cancelButton = btnCancel;
    this.btnLogout = btnLogout;
    this.closeIcon = ivClose;
    this.title = tvTitle;
  }
}
