/*
 * Robolectric tests of the app's start and of the splash screen's dots. The first test launches
 * through AppHost against its server and waits for the first Home list to show rows. It then
 * expects six category tabs with fixed titles at indexes 0 and 4, and the first row's texts to
 * name a known song. The second test hosts a ViewLoadingDotsGrow in a plain Activity with the
 * Choreographer paused, removes the view partway through a cycle, and then advances the clock. It
 * expects no dot to scale above 1 after the removal.
 */
package biz.brimenix.ringtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import biz.brimenix.ringtone.base.BaseApplication;
import biz.brimenix.ringtone.ui.activity.main.MainActivity;
import biz.brimenix.ringtone.widget.ViewLoadingDotsGrow;

/** The start: BaseApplication, the launcher SplashActivity, then MainActivity with one Home tab per server category. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @BeforeClass
    public static void server() {
        AppHost.startServer();
    }

    @Test
    public void launcherReachesHomeWithTheServersCategoriesAndSongs() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        MainActivity main = AppHost.launch();
        // firstRows can be null before the pager's first page exists, so the wait checks it before
        // counting children.
        AppHost.idleUntil(() -> AppStart.firstRows(main) != null && AppStart.firstRows(main).getChildCount() > 0);
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // Six tabs, one per category the server returns; index 4 is the Free category.
        assertEquals(6, tabs.getTabCount());
        assertEquals("Latest", tabs.getTabAt(0).getText().toString());
        assertEquals("Free", tabs.getTabAt(4).getText().toString());
        RecyclerView rows = AppStart.firstRows(main);
        assertTrue(AppStart.texts(rows.getChildAt(0)).contains("Amar Sonar Bangla"));
    }

    @Test
    public void theSplashDotsStopGrowingOnceTheirViewIsGone() {
        // With the Choreographer paused, animation frames advance only as the main looper's clock
        // moves, so idleFor drives the dots step by step.
        ShadowChoreographer.setPaused(true);
        // A bare Activity hosts the dots, so the view is tested apart from SplashActivity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewLoadingDotsGrow dots = new ViewLoadingDotsGrow(activity, null);
        activity.setContentView(dots);
        shadowOf(Looper.getMainLooper()).idle();
        // 100 ms into a cycle the later dots wait for their turn; then the view goes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ((ViewGroup) dots.getParent()).removeView(dots);
        // Starts at the resting scale of 1; any growth after the removal would raise it.
        float largest = 1f;
        // Forty steps of 50 ms check two seconds of clock time after the removal.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            for (int dot = 0; dot < 4; dot++) {
                // Each of the four dots is a ViewGroup whose first child is the part that scales.
                largest = Math.max(largest, ((ViewGroup) dots.getChildAt(dot)).getChildAt(0).getScaleX());
            }
        }
        // A delta of 0 demands exactly 1, so even a slight growth fails.
        assertEquals(1f, largest, 0f);
    }
}
