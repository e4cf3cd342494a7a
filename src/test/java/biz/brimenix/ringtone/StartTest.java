package biz.brimenix.ringtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import biz.brimenix.ringtone.base.BaseApplication;
import biz.brimenix.ringtone.ui.activity.main.MainActivity;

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
        AppHost.idleUntil(() -> AppStart.firstRows(main) != null && AppStart.firstRows(main).getChildCount() > 0);
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        assertEquals(6, tabs.getTabCount());
        assertEquals("Latest", tabs.getTabAt(0).getText().toString());
        assertEquals("Free", tabs.getTabAt(4).getText().toString());
        RecyclerView rows = AppStart.firstRows(main);
        assertTrue(AppStart.texts(rows.getChildAt(0)).contains("Amar Sonar Bangla"));
    }
}
