/*
 * Shows a theme picker with no title bar that cannot be cancelled; each of its eight cards reports
 * a fixed theme label to the caller's OnStringListener. Picking a card only calls the listener.
 * The dialog stays open until the close button is tapped or the caller calls closeDialog or
 * dismissDialog.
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

import app.ui.listener.OnStringListener;
import app.databinding.DialogThemeBinding;

public class ThemeDialog {

    private DialogThemeBinding binding;
    private Dialog dialog;

    public ThemeDialog(Activity activity, OnStringListener onStringListener) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_theme, null, false);
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setContentView(binding.getRoot());
        // Back presses and outside touches are ignored, so the close button and the two dismiss
        // methods are the only ways to close it.
        dialog.setCancelable(false);

        binding.closeButton.setOnClickListener(v -> dialog.cancel());

        // Labels do not follow the card names: themeFourCard sends "One", themeEightCard sends
        // "Two", and so on down to themeOneCard sending "Eight". Keep this mapping matched to the
        // listener's handling when cards are moved.
        binding.themeFourCard.setOnClickListener(v -> onStringListener.onString("One"));

        binding.themeEightCard.setOnClickListener(v -> onStringListener.onString("Two"));

        binding.themeSevenCard.setOnClickListener(v -> onStringListener.onString("Three"));

        binding.themeThreeCard.setOnClickListener(v -> onStringListener.onString("Four"));

        binding.themeTwoCard.setOnClickListener(v -> onStringListener.onString("Five"));

        binding.themeSixCard.setOnClickListener(v -> onStringListener.onString("Six"));

        binding.themeFiveCard.setOnClickListener(v -> onStringListener.onString("Seven"));

        binding.themeOneCard.setOnClickListener(v -> onStringListener.onString("Eight"));

    }


    public void dismissDialog() {
        try {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            Log.d("ThemeDialog", "dismissDialog: " + e.getMessage());
        }
    }

    /**
     * Alias of dismissDialog, with the same guard and logging.
     */
    public void closeDialog() { dismissDialog(); }

    public void showDialog() {
        try {
            if (dialog != null) {
                dialog.show();
            }
        } catch (Exception e) {
            Log.d("ThemeDialog", "showDialog: " + e.getMessage());
        }
    }


}
