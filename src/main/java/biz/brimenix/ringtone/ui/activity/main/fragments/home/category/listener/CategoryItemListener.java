/*
 * Click, long-click and selection callbacks for one song; CategoryAdapter sets them on gan, free
 * and library rows.
 */
package biz.brimenix.ringtone.ui.activity.main.fragments.home.category.listener;

import app.model.response.song.Song;

public interface CategoryItemListener {
    void onItemClicked(Song ringtone);
    void onItemLongClicked(Song ringtone);
    void onItemSelected(Song ringtone);
}
