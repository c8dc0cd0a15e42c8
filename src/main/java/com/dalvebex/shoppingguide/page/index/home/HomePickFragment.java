/*
 * The featured page: a two-column goods grid with a row of module entries above it, shown first in
 * the home pager. Like the category page, it loads lazily once it is prepared and visible. Its
 * first load uses 70002 and pull-down refresh uses 70001. All network work goes to
 * HomePickPresenter through the IndexListView getters.
 */
package com.dalvebex.shoppingguide.page.index.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dalvebex.shoppingguide.page.index.home.presenter.HomePickPresenter;
import com.dalvebex.shoppingguide.ui.fragment.base.BaseFragment;
import com.dataoke.shoppingguide.app1285065.R;

/**
 * 首页精选页：首页模块与精选商品
 */
public class HomePickFragment extends BaseFragment implements IndexListView, OnRefreshListener {

    private HomePickPresenter presenter;
    private GridLayoutManager layoutManager;

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home_pick, container, false);
        layoutManager = new GridLayoutManager(getActivity(), 2);
    }

    @Override
    public void createPresenter() {
        presenter = new HomePickPresenter(this);
    }

    @Override
    protected void initView() {
        getSwipeLayout().setOnRefreshListener(this);
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // An adapter on the list means initData has already run, so becoming visible again doesn't
        // fetch again.
        if (isVisibleToUser && isPrepared && getRecyclerView().getAdapter() == null) {
            presenter.initData();
            presenter.loadData(70002);
        }
    }

    @Override
    public void onRefresh() {
        // HomePickPresenter ignores the type, so a refresh sends the same request as the first
        // load.
        presenter.loadData(70001);
    }

    /**
     * 推送进入精选页：回到顶部
     */
    @Override
    public void onNewIntent(Intent intent) {
        // Guarded because the list doesn't exist until initView has run.
        if (isPrepared) {
            getRecyclerView().scrollToPosition(0);
        }
    }

    @Override
    public RecyclerView getRecyclerView() {
        return rootView.findViewById(R.id.a03);
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return rootView.findViewById(R.id.a00);
    }

    @Override
    public boolean isRefreshing() {
        // Reads the swipe layout's state on each call; nothing is stored here.
        return getSwipeLayout().isRefreshing();
    }

    @Override
    public LinearLayout getFooterLayout() {
        return rootView.findViewById(R.id.pick_footer);
    }

    @Override
    public RelativeLayout getHeaderLayout() {
        return rootView.findViewById(R.id.pick_header);
    }

    @Override
    public LinearLayout getErrorLayout() {
        return rootView.findViewById(R.id.qe);
    }

    @Override
    public TextView getTitleText() {
        return rootView.findViewById(R.id.pick_title);
    }

    @Override
    public TextView getDescText() {
        return rootView.findViewById(R.id.pick_desc);
    }

    @Override
    public LinearLayout getTabLayout() {
        return rootView.findViewById(R.id.pick_modules);
    }

    @Override
    public View getCutLine() {
        return rootView.findViewById(R.id.pick_cut_line);
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }
}
