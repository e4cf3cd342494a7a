/*
 * Row bindings built by CategoryAdapter receive this to report an action on a song, with its index
 * and tab.
 */
package biz.brimenix.ringtone.ui.activity.main.fragments.home.category.listener;

import biz.brimenix.ringtone.ui.activity.main.fragments.home.category.tab.CategoryTab;

import app.model.response.song.Song;

public interface CategoryActionListener {
    void onCategoryAction(Song ringtone, Integer index, CategoryTab tab);
}
