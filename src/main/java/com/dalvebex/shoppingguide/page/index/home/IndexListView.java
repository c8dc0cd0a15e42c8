/*
 * Contract for a pull-to-refresh list screen: host activity, recycler view with its grid layout
 * manager, swipe container and current refresh state, header, footer and error panels, title and
 * description text, tab layout and divider line.
 */
package com.dalvebex.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface IndexListView {

    Activity getActivity();

    RecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeLayout();

    boolean isRefreshing();

    LinearLayout getFooterLayout();

    RelativeLayout getHeaderLayout();

    LinearLayout getErrorLayout();

    TextView getTitleText();

    TextView getDescText();

    LinearLayout getTabLayout();

    View getCutLine();

    GridLayoutManager getLayoutManager();

}
