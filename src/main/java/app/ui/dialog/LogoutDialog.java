/*
 * Provides a logout confirmation from the dialog_logout layout that the user cannot cancel. The
 * close icon and the cancel button only dismiss it. The logout button dismisses it and then calls
 * the listener's onAction, which performs the actual logout. show catches and logs any exception.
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

import app.databinding.DialogLogoutBinding;
import app.ui.listener.OnActionListener;

public class LogoutDialog {

    private Dialog dialog;
    private DialogLogoutBinding binding;

    public LogoutDialog(Activity activity, OnActionListener listener) {
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(activity),
                R.layout.dialog_logout,
                null,
                false
        );

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        dialog.setContentView(binding.getRoot());
        // Back and outside taps are ignored, so one of the three buttons must close it.
        dialog.setCancelable(false);

        binding.closeIcon.setOnClickListener(view -> dialog.dismiss());

        binding.cancelButton.setOnClickListener(view -> dialog.dismiss());

        binding.logoutButton.setOnClickListener(view -> {
            // Dismissed before the callback, so the dialog is already closing if onAction opens
            // another screen.
            dialog.dismiss();
            listener.onAction();
        });
    }

    public void show() {
        try {
            if (dialog != null) {
                dialog.show();
            }
        } catch (Exception exception) {
            Log.d("LogoutDialog", "showDialog: " + exception.getMessage());
        }
    }


}
