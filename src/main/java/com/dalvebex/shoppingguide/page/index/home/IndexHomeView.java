/*
 * Methods the home fragment implements so code given this interface, such as the presenter built
 * with the fragment, can reach its error and float panels, search hint, divider, host activity,
 * the fragment itself, the view pager with its tab strip, the category grid, the tab bar and the
 * float image.
 */
package com.dalvebex.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvebex.shoppingguide.ui.widget.HackyViewPager;
import com.dalvebex.shoppingguide.ui.widget.MyGridView;
import com.dalvebex.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface IndexHomeView {

    LinearLayout getErrorReloadLayout();

    LinearLayout getFloatCloseLayout();

    View getCutLineIndicator();

    TextView getTitleSearchDesc();

    Activity getHostActivity();

    Fragment getSupportManager();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    MyGridView getGridView();

    /**
     * The fragment answers with its floating container layout.
     */
    LinearLayout getTabBar();

    ImageView getFloatImage();



}
