/*
 * A two-column goods grid for one category, created with its category id, title and page tag in
 * the arguments. It exposes its views through the IndexGoodsView getters and leaves all loading to
 * HomeGoodsPresenter. Loading is lazy: initView marks the fragment prepared, and the first load
 * runs only when it is prepared, visible to the user, and the list still has no adapter. Pull-down
 * refresh reloads with type 70001.
 */
package com.dalvebex.shoppingguide.page.index.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dalvebex.shoppingguide.page.index.category1.bean.CategoryLevel1;
import com.dalvebex.shoppingguide.page.index.home.presenter.HomeGoodsPresenter;
import com.dalvebex.shoppingguide.ui.fragment.base.BaseFragment;
import com.dalvebex.shoppingguide.ui.widget.GoodsListOrderByView;
import com.dalvebex.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.dataoke.shoppingguide.app1285065.R;

/**
 * 分类商品页（首页分类、9.9 标签共用，pageTag 区分）
 */
public class HomeGoodsFragment extends BaseFragment implements IndexGoodsView, OnRefreshListener {

    /**
     * Built in createPresenter; lazyLoad and onRefresh both call it.
     */
    private HomeGoodsPresenter presenter;
    private GridLayoutManager layoutManager;

    /**
     * Only the id and the title are copied out of tab, so the fragment can be rebuilt from its
     * arguments alone.
     */
    public static HomeGoodsFragment newInstance(CategoryLevel1 tab, String pageTag) {
        Bundle args = new Bundle();
        args.putString("tab_key", tab.getC_id());
        args.putString("tab_title", tab.getTitle());
        args.putString("page_tag", pageTag);
        HomeGoodsFragment fragment = new HomeGoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home_goods, container, false);
        // Made once per inflated view and installed on the list later by the presenter.
        // getGridLayoutManager returns null before createView runs.
        layoutManager = new GridLayoutManager(getActivity(), 2);
    }

    @Override
    public void createPresenter() {
        presenter = new HomeGoodsPresenter(this);
    }

    @Override
    protected void initView() {
        getSwipeLayout().setOnRefreshListener(this);
        getTitleText().setText(getArguments().getString("tab_title"));
        // Set before lazyLoad, so the check there can pass when the page is already visible.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // The adapter check makes this run only once. initData installs an adapter, so later
        // visibility changes don't reload.
        if (isVisibleToUser && isPrepared && getRecyclerView().getAdapter() == null) {
            presenter.initData();
            // The first load uses 70002, which shows the loading layout.
            presenter.loadData(70002);
        }
    }

    @Override
    public void onRefresh() {
        // 70001 leaves the loading layout hidden. The presenter stops the swipe indicator when the
        // request ends.
        presenter.loadData(70001);
    }

    /**
     * Empty: this page takes no action on a new intent.
     */
    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        // Each getter searches rootView on every call instead of caching, so it works only after
        // createView has inflated the layout.
        return rootView.findViewById(R.id.a03);
    }

    /**
     * Read back from newInstance's arguments on each call.
     */
    @Override
    public String getTabKey() {
        return getArguments().getString("tab_key");
    }

    @Override
    public String getPageTag() {
        return getArguments().getString("page_tag");
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return layoutManager;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return rootView.findViewById(R.id.a00);
    }

    @Override
    public LinearLayout getEmptyLayout() {
        return rootView.findViewById(R.id.goods_empty);
    }

    @Override
    public RelativeLayout getNetErrorLayout() {
        return rootView.findViewById(R.id.goods_error);
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return rootView.findViewById(R.id.q9);
    }

    @Override
    public TextView getTitleText() {
        return rootView.findViewById(R.id.page_title);
    }

    @Override
    public TextView getSubtitleText() {
        return rootView.findViewById(R.id.page_subtitle);
    }

    @Override
    public LinearLayout getTopLayout() {
        return rootView.findViewById(R.id.goods_top);
    }

    @Override
    public LinearLayout getBottomLayout() {
        return rootView.findViewById(R.id.goods_bottom);
    }

    @Override
    public LinearLayout getFilterLayout() {
        return rootView.findViewById(R.id.goods_filter);
    }

    @Override
    public GoodsListOrderByView getOrderByView() {
        return rootView.findViewById(R.id.goods_order);
    }

    @Override
    public Button getRetryButton() {
        return rootView.findViewById(R.id.goods_retry);
    }

    @Override
    public View getCutLine() {
        return rootView.findViewById(R.id.goods_cut_line);
    }
}
