/*
 * Provides a cancelable chooser that applies one song as a ringtone, contact, alarm or
 * notification sound. show stores the song and opens the dialog. Each of the four panels passes
 * that stored song and its RingtoneType to the listener, then dismisses the dialog. One instance
 * can be reused for many songs, because every show replaces the selection.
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
import biz.brimenix.ringtone.ui.activity.main.fragments.ringtoneList.listener.RingtoneSelectionListener;

import app.databinding.LayoutRingtoneSetBinding;
import app.model.response.song.Song;
import app.model.type.RingtoneType;

public class SetRingtoneDialog {

    private Dialog dialog;
    /**
     * Set only in show, and it stays set after dismissal until the next show overwrites it.
     */
    private Song selectedItem;
    private LayoutRingtoneSetBinding binding;

    public SetRingtoneDialog(Activity activity, RingtoneSelectionListener listener) {
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(activity),
                R.layout.layout_ringtone_set,
                null,
                false
        );

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(true);

        // The mapping follows the field names: right is RINGTONE, center-left is CONTACT, left is
        // ALARM and center-right is NOTIFICATION.
        binding.rightPanel.setOnClickListener(view -> {
            // The listener runs before dismiss, while the song is still the current selection.
            listener.onRingtoneSelected(selectedItem, RingtoneType.RINGTONE);
            dismiss();
        });

        binding.centerLeftPanel.setOnClickListener(view -> {
            listener.onRingtoneSelected(selectedItem, RingtoneType.CONTACT);
            dismiss();
        });

        binding.leftPanel.setOnClickListener(view -> {
            listener.onRingtoneSelected(selectedItem, RingtoneType.ALARM);
            dismiss();
        });

        binding.centerRightPanel.setOnClickListener(view -> {
            listener.onRingtoneSelected(selectedItem, RingtoneType.NOTIFICATION);
            dismiss();
        });

        // cancel rather than dismiss, so any cancel listener runs and no selection is reported.
        binding.iconImage.setOnClickListener(view -> dialog.cancel());
    }

    public void show(Song item) {
        try {
            if (dialog != null) {
                // Stored before the dialog opens, so any panel tap reads this song.
                selectedItem = item;
                dialog.show();
            }
        } catch (Exception exception) {
            Log.d("SetRingtoneDialog", "showDialog: " + exception.getMessage());
        }
    }

    public void dismiss() {
        try {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception exception) {
            Log.d("SetRingtoneDialog", "dismissDialog: " + exception.getMessage());
        }
    }
}
