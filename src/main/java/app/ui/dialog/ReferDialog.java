/*
 * Provides a referral prompt from the dialog_refer layout that the user cannot cancel. The icon
 * image only dismisses it. Tapping the title text dismisses it and then calls the listener's
 * onAction. show catches and logs any exception.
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

import app.databinding.DialogReferBinding;
import app.ui.listener.OnActionListener;

public class ReferDialog {

    private Dialog dialog;
    private DialogReferBinding binding;

    public ReferDialog(Activity activity, OnActionListener listener) {
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(activity),
                R.layout.dialog_refer,
                null,
                false
        );

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        dialog.setContentView(binding.getRoot());
        // Back and outside taps are ignored, so the icon or the title must close it.
        dialog.setCancelable(false);

        binding.iconImage.setOnClickListener(view -> dialog.dismiss());

        // Here the title text is the accept target. It dismisses the dialog before calling the
        // listener.
        binding.titleText.setOnClickListener(view -> {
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
            Log.d("ReferDialog", "showDialog: " + exception.getMessage());
        }
    }


}
