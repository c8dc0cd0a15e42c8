/*
 * Contract that a rush-buy list page offers its presenter: the host activity, the round it shows,
 * the goods recycler with its layout manager and pull-to-refresh container, the loading, error and
 * empty panels, and the enclosing page's header, coordinator and app bar views. In
 * IndexDdqNewListFragment the title getters return null, and the header and app bar getters read
 * IndexDdqNewFragment's static fields.
 */
package com.dalvebex.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dalvebex.shoppingguide.model.RushBuyRoundBean;
import com.dalvebex.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface IndexDdqListView {

    BetterRecyclerView getRecyclerGoodsList();

    Activity getHostActivity();

    RushBuyRoundBean getRushBuyRound();

    String getPageTitle();

    String getPageSubtitle();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayoutManager getLinearLayoutManager();

    RelativeLayout getEmptyBaseLayout();

    RelativeLayout getHeaderRelativeLayout();

    LinearLayout getHeaderLinearLayout();

    LinearLayout getSecondHeaderLayout();

    CoordinatorLayout getCoordinatorLayout();

    AppBarLayout getAppBarLayout();

    LinearLayout getErrorLinearLayout();

    LinearLayout getLoadingLinearLayout();

    Button getErrorButton();
}
