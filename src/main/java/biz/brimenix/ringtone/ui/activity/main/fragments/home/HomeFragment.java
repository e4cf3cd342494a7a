/*
 * Shows the home screen as a tab pager with one tab per ringtone category. onViewCreated gives the
 * view model a fresh pager adapter and starts observing the category data; a successful, non-empty
 * list becomes CategoryFragment pages that share one click listener. A click saves the current tab
 * index in HomeViewModel and navigates to a ringtone list or to the preview screen. An error shows
 * a toast and asks the activity's view model to load the categories again.
 */
package biz.brimenix.ringtone.ui.activity.main.fragments.home;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import app.adapter.TabPagerAdapter;
import app.databinding.FragmentHomeBinding;
import app.ui.base.BaseFragment;

import biz.brimenix.ringtone.R;
import biz.brimenix.ringtone.ui.activity.main.MainActivity;
import biz.brimenix.ringtone.ui.activity.main.fragments.home.category.listener.CategoryActionListener;
import biz.brimenix.ringtone.ui.activity.main.fragments.home.category.tab.CategoryTab;

public class HomeFragment extends BaseFragment<FragmentHomeBinding, HomeViewModel> {

    // Singer tabs open a ringtone list, all other tabs open the preview screen
    private CategoryActionListener categoryClickListener = (song, position, design) -> {
        ((HomeViewModel) getViewModel()).currentPosition = getBinding().viewPager.getCurrentItem();
        // The tab index was saved just above, so observeCategories can restore the same tab when the
        // view is rebuilt after coming back.
        int id;

        // CategoryWise carries the clicked song on both paths; the singer path passes nothing
        // else.
        final Bundle args = new Bundle();
        args.putSerializable("CategoryWise", song);
        if (design.equals(CategoryTab.singer)) {
            id = R.id.action_home_to_ringtoneList;
        } else {
            id = R.id.action_home_to_preview;
            // ID encodes the tab design: latest gives 1, gan 3, free 5 and any other design 4, so
            // a click in a free tab sends ID 5 along with its position.
            args.putInt("ID", design.equals(CategoryTab.latest)
                    ? 1 : design.equals(CategoryTab.gan)
                    ? 3 : design.equals(CategoryTab.free)
                    ? 5 : 4
            );
            args.putInt("Position", position);
            args.putString("GET_SONG_FROM", "CATEGORY_WISE_DATA");
        }
        navigateTo(id, args);
    };

    private void observeCategories() {
        // Observers left on this view owner are cleared first, so the owner never holds two
        // observers of the category data.
        subscriptionViewModel.getRingtoneCategoryData().removeObservers(getViewLifecycleOwner());
        subscriptionViewModel.getRingtoneCategoryData().observe(getViewLifecycleOwner(), session -> {
            if (session != null) {
                switch (session.status) {
                    case SUCCESS:
                        // A success with null data leaves every container as it was.
                        if (session.data != null) {
                            Log.d("HomeFragment", "Category: " + session.data.size());
                            getBinding().contentContainer.setVisibility(View.GONE);
                            // Only a non-empty list builds pages; an empty one shows tabContainer
                            // instead.
                            if (session.data.size() > 0) {
                                getBinding().tabContainer.setVisibility(View.GONE);
                                getViewModel().showCategories(session.data, categoryClickListener);
                                // Runs after the pages are added and the adapter notified, so the
                                // saved index points at an existing page.
                                getBinding().viewPager.setCurrentItem(getViewModel().currentPosition);
                            } else {
                                getBinding().tabContainer.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                    case ERROR:
                        Log.d("HomeFragment", "Category: " + session.message);
                        // After the toast, a new category request is bound through the activity's
                        // view model.
                        showToast(session.message);
                        ((MainActivity) requireActivity()).getViewModel().refreshCategories();
                        break;
                    case LOADING:
                        Log.d("HomeFragment", "Category: Loading");
                        getBinding().contentContainer.setVisibility(View.VISIBLE);
                        getBinding().tabContainer.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public Class<HomeViewModel> getViewModelClass() {
        return HomeViewModel.class;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        getBinding().setItem(getViewModel());
        getBinding().tabLayout.setupWithViewPager(getBinding().viewPager);

        // Must be set before observeCategories, because the SUCCESS branch adds pages to this
        // adapter; a new adapter for each view keeps pages from an earlier view out of it.
        getViewModel().pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), 1);

        observeCategories();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }
}
