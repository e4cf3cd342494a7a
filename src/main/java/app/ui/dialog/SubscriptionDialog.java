/*
 * Builds the dialog_subscription view once in the constructor. It keeps the list in step for as
 * long as the host activity lives. The observer registered there replaces the adapter's items on
 * every successful non-null emission, even while the dialog is hidden. show and dismiss only
 * toggle visibility, and they log any exception instead of throwing.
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
import app.adapter.SubscriptionAdapter;
import app.databinding.DialogSubscriptionBinding;
import app.ui.listener.OnDataListener;
import app.model.response.subscription.Subscription;
import app.repository.Resource;
import app.decoration.SpacingDecoration;

import java.util.List;

/**
 * Cancelable dialog listing subscriptions. Items come from the content view model's
 * getSubscriptionListData, and taps go to the listener through SubscriptionAdapter.
 */
public class SubscriptionDialog {

    private Dialog dialog;
    private SubscriptionAdapter adapter;
    private DialogSubscriptionBinding binding;

    public SubscriptionDialog(
            Activity activity,
            ContentViewModel contentViewModel,
            OnDataListener listener) {
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(activity),
                R.layout.dialog_subscription,
                null,
                false
        );
        adapter = new SubscriptionAdapter(listener);
        // The adapter is attached before the dialog exists, so early data can arrive before show.
        binding.recyclerList.setAdapter(adapter);

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        dialog.setContentView(binding.getRoot());
        // Back presses and outside taps close it, as the icon does.
        dialog.setCancelable(true);
        SpacingDecoration decoration = new SpacingDecoration(
                activity, R.dimen.spacing_medium
        );
        // Item spacing uses the spacing_medium dimension through SpacingDecoration.
        binding.recyclerList.addItemDecoration(decoration);

        // The cast requires a LifecycleOwner activity. Each instance created adds its own observer
        // on that activity.
        contentViewModel.getSubscriptionListData().observe((LifecycleOwner) activity, resource -> {
            if (resource != null) {
                // LOADING and ERROR are dropped, so a failed reload keeps the previous list. An
                // empty but non-null list is still passed to setItems.
                if (resource.status == Resource.ResourceStatus.SUCCESS) {
                    List<Subscription> result = resource.data;
                    if (result != null) {
                        adapter.setItems(result);
                    }
                }
            }
        });

        // cancel rather than dismiss, so any cancel listener also runs.
        binding.iconImage.setOnClickListener(view -> dialog.cancel());
    }

    public void show() {
        try {
            if (dialog != null) {
                dialog.show();
            }
        } catch (Exception exception) {
            Log.d("SubscriptionDialog", "showDialog: " + exception.getMessage());
        }
    }

    public void dismiss() {
        try {
            // There is no null check on dialog, unlike show. isShowing makes dismissing a hidden
            // dialog a no-op.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception exception) {
            Log.d("SubscriptionDialog", "dismissDialog: " + exception.getMessage());
        }
    }
}
