/*
 * Abstract base binding that keeps the close icon, progress bar and web view a subclass
 * constructor passes in, as public final fields; it declares no bindable variables.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityBkashBinding extends ViewDataBinding {
  public final ImageView closeIcon;

  public final ProgressBar progressBar;

  public final WebView webView;

  /**
   * Argument order must match the Impl's casts of bindings slots 2, 3 and 1.
   */
  protected ActivityBkashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ProgressBar progress, WebView webView) {
    // The base constructor runs before these fields are assigned, so they are still null while it
    // runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = ivClose;
    this.progressBar = progress;
    this.webView = webView;
  }
}
