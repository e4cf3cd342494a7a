/*
 * Checks, for a set of design strings, which row holder CategoryAdapter builds and what a tap on
 * that row reports. Each case builds a fresh adapter around a one-song list and a listener lambda
 * that records its three arguments. It then creates and binds a holder under a themed parent,
 * clicks the row's first child, and compares the recorded values. The test server is started once
 * for the class before any case runs.
 */
package biz.brimenix.ringtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import app.model.response.song.Song;
import biz.brimenix.ringtone.ui.activity.main.fragments.home.category.adapter.CategoryAdapter;
import biz.brimenix.ringtone.ui.activity.main.fragments.home.category.holder.FreeViewHolder;
import biz.brimenix.ringtone.ui.activity.main.fragments.home.category.holder.GanViewHolder;
import biz.brimenix.ringtone.ui.activity.main.fragments.home.category.holder.LatestViewHolder;
import biz.brimenix.ringtone.ui.activity.main.fragments.home.category.holder.LibraryViewHolder;
import biz.brimenix.ringtone.ui.activity.main.fragments.home.category.holder.SingerViewHolder;
import biz.brimenix.ringtone.ui.activity.main.fragments.home.category.tab.CategoryTab;

/**
 * The rule Home's tabs rest on: a category's Design picks its row (case ignored; any other design is a library
 * row), and a row tap hands its song, position and CategoryTab to the action listener, which HomeFragment reads to
 * open the artist's list (singer) or the preview with the design's ID.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryAdapterTest {
    @BeforeClass
    public static void server() {
        AppHost.startServer();
    }

    @Test
    public void designPicksTheRowAndTheTabARowTapReports() {
        check("latest", LatestViewHolder.class, CategoryTab.latest);
        // Mixed case in Singer and FREE exercises the case-insensitive match.
        check("Singer", SingerViewHolder.class, CategoryTab.singer);
        check("gan", GanViewHolder.class, CategoryTab.gan);
        check("FREE", FreeViewHolder.class, CategoryTab.free);
        check("library", LibraryViewHolder.class, CategoryTab.library);
        // classic has no row of its own, so it must fall to the library row and the library tab.
        check("classic", LibraryViewHolder.class, CategoryTab.library);
    }

    private static void check(String design, Class<?> row, CategoryTab tab) {
        Song song = new Song();
        song.songName = "Nodir Kul";
        // The array holds the listener's arguments in call order (song, position, tab); a local
        // array is used because a lambda may only capture effectively final locals.
        Object[] tapped = new Object[3];
        CategoryAdapter adapter = new CategoryAdapter(design,
                (s, position, t) -> { tapped[0] = s; tapped[1] = position; tapped[2] = t; }, null);
        adapter.setItems(Collections.singletonList(song));
        // Wrapping the application in AppTheme lets the row layout inflate under the app's theme.
        ViewGroup parent = new FrameLayout(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // View type 0 is passed for every design, so the class check below holds only if the
        // adapter picks its holder from the design and not from this argument.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 0);
        // The design string is the assertion message, so a failing case names itself.
        assertEquals(design, row, holder.getClass());

        ((ViewGroup) holder.itemView).getChildAt(0).performClick();
        // assertSame requires the very Song that was bound, not an equal one; position 0 is the
        // list's only row.
        assertSame(design, song, tapped[0]);
        assertEquals(design, 0, tapped[1]);
        assertEquals(design, tab, tapped[2]);
    }
}
