/*
 * Provides a title-less progress dialog from the dialog_loading layout, with a transparent window
 * and no way for the user to close it. BaseActivity creates one in onCreate; callers toggle it
 * with show and hide or their aliases. Both catch any exception and log it instead of throwing.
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

import app.databinding.DialogLoadingBinding;

public class LoadingDialog {

    private Dialog dialog;
    private DialogLoadingBinding binding;

    public LoadingDialog(Activity activity) {
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(activity),
                R.layout.dialog_loading,
                null,
                false
        );

        dialog = new Dialog(activity);
        // Must be requested before setContentView, or the window feature cannot be changed.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setContentView(binding.getRoot());
        // Back presses and outside taps are ignored, so only hide or dismissDialog closes it.
        dialog.setCancelable(false);
    }

    /**
     * These aliases behave exactly like show and hide.
     */
    public void showDialog() { show(); }

    public void dismissDialog() { hide(); }

    public void show() {
        try {
            if (dialog != null) {
                dialog.show();
            }
        } catch (Exception exception) {
            Log.d("LoadingDialog", "showDialog: " + exception.getMessage());
        }
    }

    public void hide() {
        try {
            if (dialog != null) {
                // cancel also runs any cancel listener before dismissing. On a dialog that is not
                // showing, it has no visible effect.
                dialog.cancel();
            }
        } catch (Exception exception) {
            Log.d("LoadingDialog", "hideDialog: " + exception.getMessage());
        }
    }
}
