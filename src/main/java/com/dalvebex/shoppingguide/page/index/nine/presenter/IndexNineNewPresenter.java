/*
 * Loads the 9.9 page from nine/index and fills its view: first the navigation strip, then the tab
 * pager, which is built once and only given new tabs on later loads. loadData serves both the
 * first load and pull-to-refresh, which differ only in whether the loading overlay appears. A
 * failure shows the error layout, whose button loads again. jumpPage either selects the tab named
 * by a link's cid or opens the link. A jump asked for before the pager exists is parked in
 * pendingJumpUrl and replayed after the next successful load.
 */
package com.dalvebex.shoppingguide.page.index.nine.presenter;

import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.dalvebex.shoppingguide.net.ApiResult;
import com.dalvebex.shoppingguide.net.HttpRequestBuilder;
import com.dalvebex.shoppingguide.page.index.home.adapter.GoodsPagerAdapter;
import com.dalvebex.shoppingguide.page.index.home.bean.HomePageModulesDataBean;
import com.dalvebex.shoppingguide.page.index.nine.IndexNineNewView;
import com.dalvebex.shoppingguide.page.index.nine.bean.IndexNineBean;
import com.dalvebex.shoppingguide.ui.adapter.TextAdapter;
import com.dalvebex.shoppingguide.util.common.Logger;
import com.dalvebex.shoppingguide.util.intent.IntentUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 9.9：导航、标签与各标签的商品页；70001 下拉刷新，70002 首次加载（显示加载中）
 */
public class IndexNineNewPresenter {

    private final IndexNineNewView view;
    /**
     * Null until the first successful load; it also serves as the tabs-ready flag for jumpPage.
     */
    private GoodsPagerAdapter pagerAdapter;
    /**
     * Only the latest early jump is kept; it is cleared once jumpPage runs with tabs present.
     */
    private String pendingJumpUrl;

    public IndexNineNewPresenter(IndexNineNewView view) {
        this.view = view;
    }

    public void loadData(int type) {
        // A pull refresh (70001) already shows the swipe layout's own spinner, so only other
        // types, such as 70002 from the reload button, show the overlay.
        if (type != 70001) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        // Hides a previous failure's error layout so it doesn't sit over the new attempt.
        view.getErrorLayout().setVisibility(View.GONE);
        HttpRequestBuilder.api(view.getHostActivity(), "nine/index").subscribe(new Action1<ApiResult<IndexNineBean>>() {
            @Override
            public void call(ApiResult<IndexNineBean> result) {
                if (view.getLoadingLayout() == null) {
                    return; // 9.9 页面已销毁
                }
                view.getLoadingLayout().setVisibility(View.GONE);
                // Stops the pull spinner on every result; this is harmless when the load was not a
                // refresh.
                view.getSwipeLayout().setRefreshing(false);
                showNavigation(result.getData().getNavigation());
                // Adapter creation and tab binding happen once; later loads only swap the tab
                // list, so the pager keeps its adapter and fragment manager.
                if (pagerAdapter == null) {
                    pagerAdapter = new GoodsPagerAdapter(view.getChildManager(), "nine", null);
                    view.getViewPager().setAdapter(pagerAdapter);
                    view.getTabLayout().setViewPager(view.getViewPager());
                }
                pagerAdapter.setTabs(result.getData().getTabs());
                // The tab strip doesn't follow the adapter by itself, so it is told to rebuild its
                // tabs after setTabs.
                view.getTabLayout().notifyDataSetChanged();
                // Replays a jump requested before the tabs existed; jumpPage clears
                // pendingJumpUrl, so the jump runs once.
                if (pendingJumpUrl != null) {
                    jumpPage(pendingJumpUrl);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logger.error("IndexNineNewPresenter--loadData-->" + throwable);
                if (view.getLoadingLayout() == null) {
                    return;
                }
                view.getLoadingLayout().setVisibility(View.GONE);
                view.getSwipeLayout().setRefreshing(false);
                view.getErrorLayout().setVisibility(View.VISIBLE);
                // The listener is bound again on each failure, which is harmless; each click
                // starts a load with the overlay shown.
                view.getReloadButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData(70002);
                    }
                });
            }
        });
    }

    private void showNavigation(final List<HomePageModulesDataBean> navigation) {
        // Titles are collected in list order so that an adapter position indexes the same
        // navigation entry on click.
        List<String> titles = new ArrayList<>();
        for (HomePageModulesDataBean item : navigation) {
            titles.add(item.getTitle());
        }
        // The layout manager and adapter are replaced on every load.
        view.getNavigationRecycler().setLayoutManager(new LinearLayoutManager(view.getHostActivity(), LinearLayoutManager.HORIZONTAL, false));
        view.getNavigationRecycler().setAdapter(new TextAdapter(titles, new TextAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                jumpPage(navigation.get(position).getUrl());
            }
        }));
    }

    public void refresh() {
        loadData(70001);
    }

    /**
     * 链接参数 cid 是某个标签时显示该标签页，否则打开链接；标签未加载时先记下
     */
    public void jumpPage(String url) {
        // Before the first successful load there are no tabs to match against, so the URL waits
        // for loadData.
        if (pagerAdapter == null) {
            pendingJumpUrl = url;
            return;
        }
        pendingJumpUrl = null;
        // For example, a URL with ?cid=12 selects the first tab whose C_id is "12"; if no tab
        // matches, the URL is opened instead.
        String cid = Uri.parse(url).getQueryParameter("cid");
        for (int i = 0; i < pagerAdapter.getTabs().size(); i++) {
            if (pagerAdapter.getTabs().get(i).getC_id().equals(cid)) {
                view.getViewPager().setCurrentItem(i);
                return;
            }
        }
        IntentUtil.openUrl(view.getHostActivity(), url);
    }
}
