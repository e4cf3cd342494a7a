/*
 * Declares the views of a screen with a tab bar and a pager, plus a settable HomeViewModel item; a
 * subclass maps the views, passes them to the constructor and implements setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import biz.brimenix.ringtone.ui.activity.main.fragments.home.HomeViewModel;

import com.google.android.material.tabs.TabLayout;

/**
 * mItem holds the HomeViewModel whose pagerAdapter feeds the ViewPager.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  protected HomeViewModel mItem;

  public final LinearLayout tabContainer;

  public final LinearLayout contentContainer;

  public final TabLayout tabLayout;

  public final ViewPager viewPager;

  /**
   * The Impl passes these from mapped slots 2, 1, 6 and 3.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, LinearLayout contentContainer, TabLayout tabLayout,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    // The parameter named container is exposed as tabContainer.
    this.tabContainer = container;
    this.contentContainer = contentContainer;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * The implementation stores the item and marks it dirty so that the next pass rebinds the pager.
   */
  public abstract void setItem(HomeViewModel item);
}
