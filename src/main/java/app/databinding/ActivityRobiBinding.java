/*
 * Base type for the Robi screen's binding. It holds the image view, progress bar and web view as
 * public final fields; the subclass supplies these views, and ViewDataBinding receives the
 * component, root and local field count.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityRobiBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final WebView webView;

    protected ActivityRobiBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imageView, ProgressBar loadingBar, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.loadingBar = loadingBar;
        this.webView = webView;
    }

}
