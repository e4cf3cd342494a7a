/*
 * Runs the app once the way a device starts it and reports what Home shows, for a person to read
 * rather than to assert on. After launch it waits until the first ViewPager page holds a
 * RecyclerView with at least one row, lets the main looper run one more simulated second, then
 * prints the activity title, each tab's label and each visible row's text, and draws the window
 * into a PNG. The static find and texts helpers walk the view tree depth first and are reused by
 * BrowseTest.
 */
package biz.brimenix.ringtone;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import biz.brimenix.ringtone.ui.activity.main.MainActivity;

/**
 * The start command (README): the stand-in server, then the app as Android starts it, until Home shows; prints what the
 * screen shows and writes target/screen.png. Not part of the test suite (its name doesn't end in Test).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @BeforeClass
    public static void server() {
        AppHost.startServer();
    }

    @Test
    public void start() throws Exception {
        MainActivity main = AppHost.launch();
        // firstRows stays null until the pager holds a page with a list, hence the null check
        // before counting rows.
        AppHost.idleUntil(() -> firstRows(main) != null && firstRows(main).getChildCount() > 0);
        // One more simulated second on the main looper lets work posted after the first rows
        // arrived run before the screen is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View root = main.getWindow().getDecorView();
        TabLayout tabs = find(root, TabLayout.class);
        System.out.println("Screen: " + main.getClass().getSimpleName() + " \"" + main.getTitle() + "\"");
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("Tab " + (i + 1) + ": " + tabs.getTabAt(i).getText());
        }
        RecyclerView rows = firstRows(main);
        for (int i = 0; i < rows.getChildCount(); i++) {
            System.out.println("  row " + (i + 1) + ": " + texts(rows.getChildAt(i)));
        }
        rows.getItemAnimator().endAnimations(); // the rows' fade-in, as a device shows it a moment later
        screenshot(main, "target/screen.png");
    }

    /**
     * Looks only at the first view the pager holds; null while the pager is missing or has no
     * pages yet.
     */
    static RecyclerView firstRows(MainActivity main) {
        ViewPager pager = find(main.getWindow().getDecorView(), ViewPager.class);
        return pager == null || pager.getChildCount() == 0 ? null : find(pager.getChildAt(0), RecyclerView.class);
    }

    static void screenshot(Activity activity, String file) {
        View root = activity.getWindow().getDecorView();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Needs the window laid out with a size: a width or height of 0 makes createBitmap
            // throw, which lands in the catch below.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            System.out.println("Screenshot: " + file);
        } catch (Throwable e) {
            System.out.println("No screenshot here: " + e);
        }
    }

    /**
     * A TextView gives its text plus one space, a group joins its children's texts in order, and
     * any other view gives an empty string; a row with a name and an artist thus reads "Name
     * Artist ", which callers trim.
     */
    static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }

    /**
     * Depth first, a parent before its children, and the first match wins; null when nothing in
     * the tree is of the type.
     */
    static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
