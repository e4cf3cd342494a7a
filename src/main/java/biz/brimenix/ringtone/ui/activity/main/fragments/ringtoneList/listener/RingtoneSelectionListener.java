/*
 * Callback interface that reports a chosen Song together with its RingtoneType.
 */
package biz.brimenix.ringtone.ui.activity.main.fragments.ringtoneList.listener;

import app.model.response.song.Song;
import app.model.type.RingtoneType;

public interface RingtoneSelectionListener {
    void onRingtoneSelected(Song ringtone, RingtoneType ringtoneType);
}
