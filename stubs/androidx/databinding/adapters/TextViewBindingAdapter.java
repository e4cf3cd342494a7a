// Stands in for androidx.databinding.adapters.TextViewBindingAdapter of androidx.databinding:databinding-adapters,
// which is not served. Only setText, which the bindings call for android:text, is here.
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * Binding adapter for TextView text.
 */
public class TextViewBindingAdapter {

    /**
     * Sets the text unless the view already shows the same characters (null counts as empty), so
     * an unchanged value leaves the view, its cursor and its listeners alone.
     */
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (TextUtils.equals(text == null ? "" : text, oldText == null ? "" : oldText)) {
            return;
        }
        view.setText(text);
    }
}
