/*
 * Attaches a fragment pager adapter to a ViewPager through one static helper.
 */
package app.ui.binding;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class PagerBindings {

    public static void setPagerAdapter(ViewPager pager, FragmentPagerAdapter adapter) {
        pager.setAdapter(adapter);
    }

}
