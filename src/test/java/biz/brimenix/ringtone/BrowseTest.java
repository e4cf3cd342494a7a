/*
 * Drives the running app through its screens under Robolectric and checks what they show against
 * the test server's data. Each test launches the app through AppHost, then moves by selecting
 * tabs, tapping rows, clicking views found by content description, picking drawer items,
 * submitting searches and pressing back, waiting on the main looper with idleUntil at nearly every
 * step. The private helpers find views by walking the tree, read rows as trimmed text, and read
 * the navigation controller's current destination and its back-stack arguments.
 * ShadowMediaPlayer's media info and create listener are set per test to control song length and
 * collect every player the app makes.
 */
package biz.brimenix.ringtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.model.response.song.Song;
import biz.brimenix.ringtone.ui.activity.main.MainActivity;

/**
 * Browsing through the app against the stand-in server (data.json): Home's category tabs, the drawer's
 * Artist / Song / Recent lists, an artist's songs, search, and preview and play.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    @BeforeClass
    public static void server() {
        AppHost.startServer();
    }

    @Test
    public void homeShowsOneTabPerCategoryItsRowsPlayAndAnEmptyOneShowsNotFound() {
        MainActivity main = AppHost.launch();
        TabLayout tabs = tabs(main);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        // One tab per category the server sends, in the order it sends them.
        assertEquals(Arrays.asList("Latest", "Artists", "Songs", "Library", "Free", "Popular"), titles);
        // Each row reads as song name then artist: its text views joined in tree order and
        // trimmed.
        assertEquals(Arrays.asList("Amar Sonar Bangla Rahim Ahmed", "Ekla Cholo Re Rahim Ahmed",
                "Bhalobashi Nusrat Jahan", "Sondhya Tara Karim Uddin"), rows(page(main, 0)));

        // a Songs row plays its song and stops
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        RecyclerView songs = page(main, 2);
        // The 60 s media info set just above, instead of the 1 s launch sets, keeps the song
        // playing long enough for Stop to be seen.
        described(songs.getChildAt(0), "Play").performClick();
        // Play and Stop are separate views shown in turn; isShown is true only when the view and
        // all its parents are visible.
        AppHost.idleUntil(() -> described(songs.getChildAt(0), "Stop").isShown());
        described(songs.getChildAt(0), "Stop").performClick();
        AppHost.idleUntil(() -> described(songs.getChildAt(0), "Play").isShown());

        RecyclerView artists = page(main, 1);
        // The artists are laid out as a grid of two columns.
        assertEquals(2, ((GridLayoutManager) artists.getLayoutManager()).getSpanCount());
        assertEquals(Arrays.asList("Rahim Ahmed", "Nusrat Jahan", "Karim Uddin"), rows(artists));

        // "Popular" has no songs on the server
        tabs.getTabAt(5).select();
        // pageView rather than page, since page waits for at least one row and an empty list never
        // gets one.
        View popular = pageView(main, 5);
        AppHost.idleUntil(() -> text(popular, "Nothing found") != null && text(popular, "Nothing found").isShown());
        // The list is really empty, not just not laid out yet: its adapter holds no items.
        assertEquals(0, AppStart.find(popular, RecyclerView.class).getAdapter().getItemCount());
    }

    @Test
    public void failedCallsShowTheirToastAndAreMadeAgain() {
        // The server is told to fail its next answer on each of the two paths the launch calls
        // first.
        AppHost.server.failNext("/serviceapi/api/ringtone/GetRingtoneGategories");
        AppHost.server.failNext("/serviceapi/api/ringtone/FindSongsByArtiestId");
        MainActivity main = AppHost.launch();
        tabs(main);
        // A failed call shows this toast to the user.
        assertTrue(ShadowToast.showedToast("Something went wrong"));
        // one of the first two tabs' lists failed once and was asked for again
        assertEquals(4, rows(page(main, 0)).size());
        // Despite the failures both lists end up full, with the same 4 and 3 rows the first test
        // sees.
        assertEquals(3, rows(page(main, 1)).size());
    }

    @Test
    public void rowsOpenThePreviewWithTheirDesignsIdAndPosition() {
        MainActivity main = AppHost.launch();
        // tab -> the ID the preview loads: latest 1, gan 3, library (any other design) 4, free 5
        int[][] tabAndId = {{0, 1}, {2, 3}, {3, 4}, {4, 5}};
        // For each tab the second row, index 1, is tapped, so the preview must receive Position 1
        // and that tab's own ID.
        for (int[] t : tabAndId) {
            RecyclerView list = page(main, t[0]);
            // The title is read before the tap, so the preview can be checked to show the same
            // song.
            String song = rows(list).get(1);
            tap(list.getChildAt(1));
            Bundle args = previewArgs(main);
            assertEquals(t[1], args.getInt("ID"));
            assertEquals(1, args.getInt("Position"));
            assertEquals("CATEGORY_WISE_DATA", args.getString("GET_SONG_FROM"));
            View preview = current(main).getView();
            AppHost.idleUntil(() -> nowShowing(preview).equals(song));
            // Back returns to Home before the next tab; Home's destination is awaited so the next
            // page lookup finds Home's fragments.
            main.onBackPressed();
            AppHost.idleUntil(() -> main.navigator.getCurrentDestination().getId() == R.id.nav_home);
        }
    }

    @Test
    public void anArtistListsTheirSongsWhichPlayStopAndOpenThePreview() {
        MainActivity main = AppHost.launch();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // Tab 1 lists the artists; its second row opens that artist's song list.
        tap(page(main, 1).getChildAt(1));
        AppHost.idleUntil(() -> main.navigator.getCurrentDestination().getId() == R.id.nav_ringtone_list);
        RecyclerView songs = AppStart.find(current(main).getView(), RecyclerView.class);
        // This artist has two songs on the server, so two laid-out rows means the list has loaded.
        AppHost.idleUntil(() -> songs.getChildCount() == 2);
        assertEquals(Arrays.asList("Bhalobashi Nusrat Jahan", "Nodir Kul Nusrat Jahan"), rows(songs));

        described(songs.getChildAt(1), "Play").performClick();
        AppHost.idleUntil(() -> described(songs.getChildAt(1), "Stop").isShown());
        described(songs.getChildAt(1), "Stop").performClick();
        AppHost.idleUntil(() -> described(songs.getChildAt(1), "Play").isShown());

        tap(songs.getChildAt(1));
        Bundle args = previewArgs(main);
        assertEquals(102, args.getInt("ID"));
        assertEquals(1, args.getInt("Position"));
        // The source value tells the preview it was opened from an artist's songs rather than a
        // category.
        assertEquals("SONG_BY_ARTIST", args.getString("GET_SONG_FROM"));
        View preview = current(main).getView();
        AppHost.idleUntil(() -> nowShowing(preview).equals("Nodir Kul Nusrat Jahan"));
    }

    @Test
    public void drawerCategoryShowsItsItemsEachOpensItsListAndBackReturnsToThePreviousOne() {
        MainActivity main = AppHost.launch();
        // The drawer's items are a RecyclerView inside the NavigationView; Category starts
        // collapsed, so its child items aren't rows yet.
        RecyclerView drawer = AppStart.find(main.getBinding().navigationView, RecyclerView.class);
        AppHost.idleUntil(() -> rows(drawer).contains("Category"));
        assertFalse(rows(drawer).contains("Song"));
        // Tapping Category expands the group and adds its child items as rows.
        row(drawer, "Category").performClick();
        AppHost.idleUntil(() -> rows(drawer).contains("Song"));
        // a separator sets the group apart
        assertEquals(Arrays.asList("Login", "Category", "", "Artist", "Song", "Recent"), rows(drawer).subList(0, 6));

        // drawer item -> the songs the server has in it (data.json)
        Object[][] itemAndCount = {{"Artist", 3}, {"Song", 6}, {"Recent", 3}};
        // The rows each list shows are kept, so the lists Back returns to can be compared with
        // them later.
        List<List<String>> shown = new ArrayList<>();
        for (Object[] item : itemAndCount) {
            // The current fragment is compared by identity: a new one must replace it and have a
            // view before its list is read.
            Fragment before = current(main);
            row(drawer, (String) item[0]).performClick();
            AppHost.idleUntil(() -> current(main) != before && current(main).getView() != null);
            RecyclerView list = AppStart.find(current(main).getView(), RecyclerView.class);
            // The adapter count is the server's total for the item, while the child count only
            // needs one laid-out row, since a long list may not lay out all its rows.
            AppHost.idleUntil(() -> list.getAdapter().getItemCount() == (int) item[1] && list.getChildCount() > 0);
            shown.add(rows(list));
        }
        // a row of the Recent list opens the preview of Recent (ID 10) at its position
        RecyclerView recent = AppStart.find(current(main).getView(), RecyclerView.class);
        // The third row, index 2, so the preview must get Position 2.
        tap(recent.getChildAt(2));
        Bundle args = previewArgs(main);
        assertEquals(10, args.getInt("ID"));
        assertEquals(2, args.getInt("Position"));

        // Back: Recent, then Song with its own songs
        for (List<String> list : Arrays.asList(shown.get(2), shown.get(1))) {
            // Each Back pops one destination: the first leaves the preview for Recent, the second
            // goes on to Song, and each must show the same rows as before.
            Fragment before = current(main);
            main.onBackPressed();
            AppHost.idleUntil(() -> current(main) != before && current(main).getView() != null
                    && rows(AppStart.find(current(main).getView(), RecyclerView.class)).equals(list));
        }

        // Tapping Category again collapses the group, removing its child items.
        row(drawer, "Category").performClick();
        AppHost.idleUntil(() -> !rows(drawer).contains("Song"));
    }

    @Test
    public void searchListsTheServersMatchesAndIgnoresAnEmptyQuery() {
        MainActivity main = AppHost.launch();
        SearchView search = searchView(main);

        // A query of spaces only is submitted; idleUntil with a condition that always holds runs
        // the looper once, so any navigation it caused would already have happened.
        search.setQuery("   ", true);
        AppHost.idleUntil(() -> true);
        assertEquals(R.id.nav_home, main.navigator.getCurrentDestination().getId());

        // The lowercase query must still match the capitalised title.
        search.setQuery("nodir", true);
        AppHost.idleUntil(() -> main.navigator.getCurrentDestination().getId() == R.id.nav_search);
        RecyclerView found = AppStart.find(current(main).getView(), RecyclerView.class);
        AppHost.idleUntil(() -> found.getChildCount() > 0);
        assertEquals(Arrays.asList("Nodir Kul Nusrat Jahan"), rows(found));
    }

    @Test
    public void previewPlaysStopsAndItsArrowsMoveAndStopPlayback() {
        MainActivity main = AppHost.launch();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // The third row of the first tab is tapped, so the carousel must open at item 2 showing
        // that song.
        tap(page(main, 0).getChildAt(2));
        previewArgs(main);
        View preview = current(main).getView();
        DiscreteScrollView carousel = AppStart.find(preview, DiscreteScrollView.class);
        AppHost.idleUntil(() -> nowShowing(preview).equals("Bhalobashi Nusrat Jahan") && carousel.getCurrentItem() == 2);
        // Both buttons are looked up once and kept; the clicks and waits below use the same views.
        View play = described(preview, "Play");
        View stop = described(preview, "Stop");

        play.performClick();
        AppHost.idleUntil(stop::isShown);
        stop.performClick();
        AppHost.idleUntil(play::isShown);

        play.performClick();
        AppHost.idleUntil(stop::isShown);
        // Next while playing moves the carousel to item 3 and ends playback, so Play shows again.
        preview.findViewById(R.id.ivNext).performClick();
        AppHost.idleUntil(() -> carousel.getCurrentItem() == 3 && play.isShown()
                && nowShowing(preview).equals("Sondhya Tara Karim Uddin"));
        // Previous goes back to item 2 and its song; playback isn't checked here.
        preview.findViewById(R.id.ivPrevious).performClick();
        AppHost.idleUntil(() -> carousel.getCurrentItem() == 2 && nowShowing(preview).equals("Bhalobashi Nusrat Jahan"));
    }

    @Test
    public void homeComesBackWithItsRowsWhenTheSystemRecreatesIt() {
        AppHost.launch();
        // A second MainActivity, built directly without the launcher, after launch has already set
        // up the process.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        page(controller.get(), 0);
        Bundle kept = new Bundle();
        // saveInstanceState runs before the teardown and fills kept with the activity's and its
        // fragments' state, as the system does before destroying an activity.
        controller.saveInstanceState(kept).pause().stop().destroy();
        // the pages are made again from what the system kept of them
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup(kept).get();
        assertEquals(4, rows(page(main, 0)).size());
    }

    @Test
    public void previewOfAListThatCameBackEmptyShowsNoSong() {
        MainActivity main = AppHost.launch();
        tabs(main);
        // the arguments a row gives the preview, for a list the server has no songs in (Popular)
        Bundle args = new Bundle();
        // An empty Song is passed as the row's song; ID 6 is the category with no songs.
        args.putSerializable("CategoryWise", new Song());
        args.putInt("ID", 6);
        args.putInt("Position", 0);
        args.putString("GET_SONG_FROM", "CATEGORY_WISE_DATA");
        main.navigator.navigate(R.id.action_home_to_preview, args);
        previewArgs(main);
        DiscreteScrollView carousel = AppStart.find(current(main).getView(), DiscreteScrollView.class);
        // the server's answer comes and the preview takes it (1.5 s)
        long answered = System.currentTimeMillis() + 1500;
        // A wall-clock wait, since nothing visible changes to wait on: the carousel stays empty
        // either way.
        AppHost.idleUntil(() -> System.currentTimeMillis() > answered);
        // The empty answer leaves the carousel with no items and the app still on the preview.
        assertEquals(0, carousel.getAdapter().getItemCount());
        assertEquals(R.id.nav_preview, main.navigator.getCurrentDestination().getId());
    }

    @Test
    public void homeRowsPlayOneAtATimeAndLeavingHomeReleasesTheirPlayers() {
        MainActivity main = AppHost.launch();
        RecyclerView songs = page(main, 2);
        // On Home, tapping the first row opens the preview, which takes the list off screen.
        onePlaysAtATimeAndLeavingReleasesThem(songs, () -> tap(songs.getChildAt(0)));
    }

    @Test
    public void anArtistsSongsPlayOneAtATimeAndGoingBackReleasesTheirPlayers() {
        MainActivity main = AppHost.launch();
        tap(page(main, 1).getChildAt(1));
        AppHost.idleUntil(() -> main.navigator.getCurrentDestination().getId() == R.id.nav_ringtone_list);
        RecyclerView songs = AppStart.find(current(main).getView(), RecyclerView.class);
        AppHost.idleUntil(() -> songs.getChildCount() == 2);
        // For the artist's songs and, below, the search results, Back is what takes the list off
        // screen.
        onePlaysAtATimeAndLeavingReleasesThem(songs, main::onBackPressed);
    }

    @Test
    public void foundSongsPlayOneAtATimeAndGoingBackReleasesTheirPlayers() {
        MainActivity main = AppHost.launch();
        // A one-letter query matches several songs, so at least two rows show.
        searchView(main).setQuery("a", true);
        AppHost.idleUntil(() -> main.navigator.getCurrentDestination().getId() == R.id.nav_search);
        RecyclerView found = AppStart.find(current(main).getView(), RecyclerView.class);
        AppHost.idleUntil(() -> found.getChildCount() > 1);
        onePlaysAtATimeAndLeavingReleasesThem(found, main::onBackPressed);
    }

    @Test
    public void previewPlaysOneSongAtATimeAndGoingBackReleasesItsPlayer() {
        MainActivity main = AppHost.launch();
        tap(page(main, 0).getChildAt(2));
        previewArgs(main);
        View preview = current(main).getView();
        DiscreteScrollView carousel = AppStart.find(preview, DiscreteScrollView.class);
        AppHost.idleUntil(() -> carousel.getCurrentItem() == 2);
        // Only players made from here on are collected, so the wait below concerns the preview's
        // own players.
        List<ShadowMediaPlayer> players = players();
        // From here the app's AsyncTask work is held, so the first song is still preparing while
        // Next and the second Play happen.
        List<Runnable> preparing = AppHost.holdBackgroundWork();
        described(preview, "Play").performClick();
        // the next song is played while the first is still preparing
        preview.findViewById(R.id.ivNext).performClick();
        AppHost.idleUntil(() -> carousel.getCurrentItem() == 3 && described(preview, "Play").isShown());
        described(preview, "Play").performClick();
        // Lets the held preparation of both songs run at once; just one may end up really playing.
        AppHost.runAll(preparing);
        AppHost.idleUntil(() -> described(preview, "Stop").isShown());
        assertEquals(1, players.stream().filter(ShadowMediaPlayer::isReallyPlaying).count());
        // it plays to its end, and the user goes back
        AppHost.idleUntil(() -> described(preview, "Play").isShown());
        // With the 1 s media info from launch the song has already ended on its own before Back.
        main.onBackPressed();
        AppHost.idleUntil(() -> released(players));
    }

    /**
     * Play on a list's first row, then on its second while the first song is still preparing: only the second plays.
     * Once it has played to its end (1 s), leave takes the screen away, and no player is left unreleased.
     */
    private static void onePlaysAtATimeAndLeavingReleasesThem(RecyclerView list, Runnable leave) {
        // players and holdBackgroundWork both install process-wide hooks, so both are set before
        // the first Play.
        List<ShadowMediaPlayer> players = players();
        List<Runnable> preparing = AppHost.holdBackgroundWork();
        described(list.getChildAt(0), "Play").performClick();
        described(list.getChildAt(1), "Play").performClick();
        // Both held preparations run together, after the second Play has already been asked for.
        AppHost.runAll(preparing);
        AppHost.idleUntil(() -> described(list.getChildAt(1), "Stop").isShown());
        assertEquals(1, players.stream().filter(ShadowMediaPlayer::isReallyPlaying).count());
        // Play shows again once the 1 s song has ended.
        AppHost.idleUntil(() -> described(list.getChildAt(1), "Play").isShown());
        leave.run();
        AppHost.idleUntil(() -> released(players));
    }

    /** Every media player the app makes from now on. */
    private static List<ShadowMediaPlayer> players() {
        // A copy-on-write list, so a stream can read it while the create listener adds to it.
        List<ShadowMediaPlayer> players = new CopyOnWriteArrayList<>();
        // Each call installs its own listener with a fresh list, so players from earlier steps
        // aren't counted.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        return players;
    }

    private static boolean released(List<ShadowMediaPlayer> players) {
        // An empty list counts as not released, so a wait can't pass before any player was made;
        // END is the state a player reaches once released.
        return !players.isEmpty() && players.stream().allMatch(p -> p.getState() == ShadowMediaPlayer.State.END);
    }

    /** The toolbar's search field, opened once Home shows its tabs. */
    private static SearchView searchView(MainActivity main) {
        // Waiting on the tabs first means Home is showing before the toolbar's search item is
        // looked up.
        tabs(main);
        MenuItem item = AppStart.find(main.getWindow().getDecorView(), Toolbar.class).getMenu().findItem(R.id.action_search);
        // Expanding the item brings up its SearchView in the toolbar.
        item.expandActionView();
        return (SearchView) item.getActionView();
    }

    private static TabLayout tabs(MainActivity main) {
        AppHost.idleUntil(() -> AppStart.find(main.getWindow().getDecorView(), TabLayout.class) != null
                && AppStart.find(main.getWindow().getDecorView(), TabLayout.class).getTabCount() > 0);
        return AppStart.find(main.getWindow().getDecorView(), TabLayout.class);
    }

    /** The view of a Home tab's page (the pager keeps its pages in Home's child fragments, by its tag). */
    private static View pageView(MainActivity main, int tab) {
        ViewPager pager = AppStart.find(main.getWindow().getDecorView(), ViewPager.class);
        // The tag a fragment pager adapter gives each page: for a pager with id P, tab 2's
        // fragment is tagged android:switcher:P:2.
        String tag = "android:switcher:" + pager.getId() + ":" + tab;
        // Page fragments are made lazily, so both the fragment and its view are awaited.
        AppHost.idleUntil(() -> current(main).getChildFragmentManager().findFragmentByTag(tag) != null
                && current(main).getChildFragmentManager().findFragmentByTag(tag).getView() != null);
        return current(main).getChildFragmentManager().findFragmentByTag(tag).getView();
    }

    /** Selects a Home tab and returns its list once its rows show. */
    private static RecyclerView page(MainActivity main, int tab) {
        tabs(main).getTabAt(tab).select();
        RecyclerView list = AppStart.find(pageView(main, tab), RecyclerView.class);
        // A selected page may still be loading; one laid-out row means its data has arrived.
        AppHost.idleUntil(() -> list.getChildCount() > 0);
        return list;
    }

    private static Fragment current(MainActivity main) {
        // The nav host's primary navigation fragment is the destination on screen; it may be null
        // during a transition, which previewArgs checks.
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static Bundle previewArgs(MainActivity main) {
        AppHost.idleUntil(() -> main.navigator.getCurrentDestination().getId() == R.id.nav_preview
                && current(main) != null && current(main).getView() != null);
        // The arguments of the top back-stack entry are the ones passed when navigating to the
        // preview.
        return main.navigator.getCurrentBackStackEntry().getArguments();
    }

    /** The song name and artist the preview shows. */
    private static String nowShowing(View preview) {
        // The preview's texts are read in tree order and cut at the first "Set as", so only the
        // texts before the set-as controls count.
        return (AppStart.texts(preview).split("Set as")[0]).trim();
    }

    /**
     * The click goes to the row's first child, not to the row itself.
     */
    private static void tap(View row) {
        ((ViewGroup) row).getChildAt(0).performClick();
    }

    private static List<String> rows(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) texts.add(AppStart.texts(list.getChildAt(i)).trim());
        return texts;
    }

    /** The row of the list that shows exactly the text. */
    private static View row(RecyclerView list, String text) {
        // A missing text gives index -1, and getChildAt(-1) returns null, so the caller gets a
        // null row.
        return list.getChildAt(rows(list).indexOf(text));
    }

    private static View described(View view, String description) {
        // Exact match on the content description; the first match in depth-first order is
        // returned, or null.
        if (view.getContentDescription() != null && description.contentEquals(view.getContentDescription())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = described(((ViewGroup) view).getChildAt(i), description);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static TextView text(View view, String text) {
        // Exact match on the full text; the first match in depth-first order is returned, or null.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
