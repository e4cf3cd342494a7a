/*
 * Builds a cancelable dialog with no title bar, holding a list of subscription entries, and keeps
 * that list filled from the view model's subscription-type data. The constructor does all the
 * wiring once: it inflates the layout, attaches the adapter and spacing, and starts observing.
 * showDialog and dismissDialog only change visibility, so the list keeps refreshing whether or not
 * the dialog is on screen.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;

import biz.brimenix.ringtone.R;

import app.core.ContentViewModel;
import app.adapter.SubscriptionTypeAdapter;
import app.ui.listener.OnResultListener;
import app.databinding.DialogSubscriptionTypeBinding;
import app.repository.Resource;
import app.decoration.SpacingDecoration;
import app.model.response.subscriptionhistory.SubscriptionHistory;

import java.util.List;

public class SubscriptionTypeDialog {

    private DialogSubscriptionTypeBinding binding;
    private SubscriptionTypeAdapter adapter;
    private Dialog dialog;


    /**
     * The activity must also be a LifecycleOwner, because the observer below is registered through
     * a cast that throws ClassCastException otherwise. The observer then lives as long as that
     * activity's lifecycle.
     */
    public SubscriptionTypeDialog(Activity activity, ContentViewModel contentViewModel, OnResultListener onResultListener) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_subscription_type, null, false);
        // The listener is handed to the adapter as is; this class adds no handling of its own when
        // a row is picked.
        adapter = new SubscriptionTypeAdapter(onResultListener);
        binding.recyclerList.setAdapter(adapter);
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(true);

        SpacingDecoration spacingDecoration = new SpacingDecoration(activity, R.dimen.spacing_medium);
        binding.recyclerList.addItemDecoration(spacingDecoration);

        contentViewModel.getSubscriptionTypeData().observe((LifecycleOwner) activity, result -> {
            // Only a SUCCESS result with non-null data replaces the items; loading, error or null
            // results leave the current list in place.
            if (result != null && result.status == Resource.ResourceStatus.SUCCESS) {
                List<SubscriptionHistory> items = result.data;
                if (items != null) {
                    adapter.setItems(items);
                }
            }
        });

        binding.iconImage.setOnClickListener(v -> {
            dialog.cancel();
        });
    }


    public void dismissDialog() {
        // Logs the exception instead of rethrowing, so a dismiss after the activity window is gone
        // does not crash the app.
        try {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            Log.d("SubscriptionTypeDialog", "dismissDialog: "+e.getMessage() );
        }
    }

    public void showDialog() {
        try {
            if (dialog != null) {
                dialog.show();
            }
        } catch (Exception e) {
            Log.d("SubscriptionTypeDialog", "showDialog: "+e.getMessage() );
        }
    }
}
