/*
 * Provides a cancelable dialog listing payment services from the content view model's payment list
 * LiveData. The observer is tied to the activity's lifecycle and replaces the adapter's items on
 * each successful non-null result. The list therefore fills or refreshes whether or not the dialog
 * is showing. Item taps reach the OnItemLoadedListener through PaymentAdapter, and the icon
 * cancels the dialog.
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
import app.adapter.PaymentAdapter;
import app.databinding.DialogPaymentBinding;
import app.ui.listener.OnItemLoadedListener;
import app.model.response.service.ServiceItem;
import app.repository.Resource;
import app.decoration.SpacingDecoration;

import java.util.List;

public class PaymentDialog {

    private Dialog dialog;
    private PaymentAdapter adapter;
    private DialogPaymentBinding binding;

    public PaymentDialog(
            Activity activity,
            ContentViewModel contentViewModel,
            OnItemLoadedListener listener) {
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(activity),
                R.layout.dialog_payment,
                null,
                false
        );
        adapter = new PaymentAdapter(listener);
        binding.recyclerView.setAdapter(adapter);

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        dialog.setContentView(binding.getRoot());
        // Back presses and outside taps close it, as does the icon.
        dialog.setCancelable(true);
        SpacingDecoration decoration = new SpacingDecoration(
                activity, R.dimen.spacing_medium
        );
        binding.recyclerView.addItemDecoration(decoration);

        // The cast requires the activity to be a LifecycleOwner. The observer lasts until that
        // activity is destroyed, not only while the dialog is open.
        contentViewModel.getPaymentListData().observe((LifecycleOwner) activity, resource -> {
            if (resource != null) {
                // Loading and error results are ignored, leaving the last list in place.
                if (resource.status == Resource.ResourceStatus.SUCCESS) {
                    List<ServiceItem> result = resource.data;
                    if (result != null) {
                        adapter.setItems(result);
                    }
                }
            }
        });

        // cancel rather than dismiss, so any cancel listener also runs.
        binding.icon.setOnClickListener(view -> dialog.cancel());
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
            // Unlike show, there is no null check. isShowing makes dismissing a hidden dialog a
            // no-op.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception exception) {
            Log.d("SubscriptionDialog", "dismissDialog: " + exception.getMessage());
        }
    }
}
