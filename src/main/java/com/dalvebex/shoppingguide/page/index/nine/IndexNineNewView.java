/*
 * Contract a 9.9 page host implements so the presenter can reach its activity, child fragment
 * manager and every widget it drives: the tab strip and pager, swipe refresh, navigation list, app
 * bar, indicator, and the loading and error layouts with their reload button.
 */
package com.dalvebex.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dalvebex.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface IndexNineNewView {

    Activity getHostActivity();

    CustomTabLayout getTabLayout();

    ViewPager getViewPager();

    FragmentManager getChildManager();

    SwipeToLoadLayout getSwipeLayout();

    RecyclerView getNavigationRecycler();

    AppBarLayout getAppBarLayout();

    FrameLayout getIndicatorBase();

    /**
     * The presenter treats a null return here as the page being gone and drops late network
     * results.
     */
    LinearLayout getLoadingLayout();

    LinearLayout getErrorLayout();

    Button getReloadButton();
}
