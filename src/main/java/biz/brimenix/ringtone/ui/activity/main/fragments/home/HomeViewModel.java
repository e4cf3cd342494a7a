/*
 * Keeps the tab index to restore across view rebuilds, along with the pager adapter that
 * HomeFragment replaces for each new view.
 */
package biz.brimenix.ringtone.ui.activity.main.fragments.home;

import androidx.lifecycle.ViewModel;

import app.adapter.TabPagerAdapter;
import app.data.ringtone.RingtoneRepository;
import app.model.response.ringcategory.RingCategory;

import biz.brimenix.ringtone.ui.activity.main.fragments.home.category.CategoryFragment;
import biz.brimenix.ringtone.ui.activity.main.fragments.home.category.listener.CategoryActionListener;

import java.util.List;

public class HomeViewModel extends ViewModel {

    public TabPagerAdapter pagerAdapter;
    // Tab to restore when returning to the home screen
    public Integer currentPosition = 0;

    public HomeViewModel(RingtoneRepository repository) {
    }

    /**
     * pagerAdapter must already be set; each category becomes one page titled by its name,
     * appended in list order, and a single notify follows the loop.
     */
    void showCategories(List<RingCategory> data, CategoryActionListener listener) {
        for (RingCategory category : data) {
            pagerAdapter.addFragment(CategoryFragment.newInstance(category, listener), category.categoryName);
        }
        pagerAdapter.notifyDataSetChanged();
    }
}
