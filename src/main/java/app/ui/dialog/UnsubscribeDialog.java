/*
 * Shows a confirmation dialog that cannot be cancelled. The close icon and the title simply close
 * it, while the cancel button closes it and then fires the caller's OnActionListener.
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

import biz.brimenix.ringtone.R;

import app.ui.listener.OnActionListener;
import app.databinding.DialogUnsubscribeBinding;

public class UnsubscribeDialog {

    private DialogUnsubscribeBinding binding;
    private Dialog dialog;

    public UnsubscribeDialog(Activity activity, OnActionListener onActionListener) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_unsubscribe, null, false);
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(false);

        // Closing here, and from the title below, calls no listener, so the caller is not told
        // about it.
        binding.closeIcon.setOnClickListener(v -> {
            dialog.dismiss();
        });
        binding.title.setOnClickListener(v -> {
            dialog.dismiss();
        });
        // Dismiss runs before onAction, so the dialog is already gone when the action runs. This
        // is the only view that reaches the caller.
        binding.cancelButton.setOnClickListener(v -> {
            dialog.dismiss();
            onActionListener.onAction();
        });


    }


    /**
     * There is no dismiss method; only the three views above close the dialog.
     */
    public void showDialog() {
        try {
            if (dialog != null) {
                dialog.show();
            }
        } catch (Exception e) {
            Log.d("UnsubscribeDialog", "showDialog: "+e.getMessage() );
        }
    }


}
