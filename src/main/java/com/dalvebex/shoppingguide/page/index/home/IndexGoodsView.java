/*
 * Contract for a goods-list screen: host activity, recycler list with its grid layout manager,
 * pull-to-refresh container, empty, network-error and loading panels, header, footer and filter
 * layouts, sort-order widget, retry button and divider line. Code holding only this interface can
 * drive that screen's views and read its tab key and page tag.
 */
package com.dalvebex.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dalvebex.shoppingguide.ui.widget.GoodsListOrderByView;
import com.dalvebex.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface IndexGoodsView {

    Activity getActivity();

    BetterRecyclerView getRecyclerView();

    String getTabKey();

    String getPageTag();

    GridLayoutManager getGridLayoutManager();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayout getEmptyLayout();

    RelativeLayout getNetErrorLayout();

    LinearLayout getLoadingLayout();

    TextView getTitleText();

    TextView getSubtitleText();

    LinearLayout getTopLayout();

    LinearLayout getBottomLayout();

    LinearLayout getFilterLayout();

    GoodsListOrderByView getOrderByView();

    Button getRetryButton();

    View getCutLine();

}
