package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LogoutDialogBinding extends ViewDataBinding {
  public final TextView btnCancel;

  public final TextView btnLogout;

  public final ImageView ivClose;

  /**
   * tvTitle is accepted but not stored, so only the close icon and two buttons are exposed.
   */
  protected LogoutDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnLogout, ImageView ivClose,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnLogout = btnLogout;
    this.ivClose = ivClose;
  }
}
