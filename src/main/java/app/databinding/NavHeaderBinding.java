/*
 * Abstract binding for the navigation header layout that keeps the bindable header info and two
 * header text views for subclasses to fill. Its static bind methods attach a binding to an already
 * inflated view through DataBindingUtil's default component and cast the result to this type.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.response.msisdn.MsisdnInfo;
import biz.brimenix.ringtone.R;

public abstract class NavHeaderBinding extends ViewDataBinding {

    @Bindable
    protected MsisdnInfo headerInfo;
    @NonNull
    public final TextView loginButton;
    @NonNull
    public final TextView subtitleText;

    protected NavHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ImageView profileImage,
                               TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        // The view passed as titleText is exposed as loginButton, and the profile image argument
        // is not kept in a field.
        this.loginButton = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setHeaderInfo(@Nullable MsisdnInfo headerInfo);

    @NonNull
    public static NavHeaderBinding bind(@NonNull View view) {
        return bindWith(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NavHeaderBinding bindWith(@NonNull View view, @Nullable Object bindingComponent) {
        // The static ViewDataBinding helper resolves the binding class from the nav_header_main
        // layout id, so the view must come from that layout.
        return (NavHeaderBinding)bind(bindingComponent, view, R.layout.nav_header_main);
    }
}
