/*
 * Runs the home screen. initPager creates the tab pager with the featured page first. loadData
 * fetches the hot search words and categories, then pushes the categories into the pager and the
 * tab strip. initFloat shows an optional floating image. initPager must run before loadData
 * succeeds, since the callback calls setTabs on the adapter it creates. The hot word list is also
 * published to HomeDataCache, and the assigned word becomes the default search word.
 */
package com.dalvebex.shoppingguide.page.index.home.presenter;

import android.app.Activity;
import android.view.View;
import android.widget.ArrayAdapter;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.dalvebex.shoppingguide.model.db.Goods_Search_Hot_New;
import com.dalvebex.shoppingguide.net.ApiResult;
import com.dalvebex.shoppingguide.net.HttpRequestBuilder;
import com.dalvebex.shoppingguide.page.index.home.IndexHomeView;
import com.dalvebex.shoppingguide.page.index.home.adapter.GoodsPagerAdapter;
import com.dalvebex.shoppingguide.page.index.home.bean.HomeIndexBean;
import com.dalvebex.shoppingguide.page.index.home.bean.HomePageModulesDataBean;
import com.dalvebex.shoppingguide.page.index.home.data.HomeDataCache;
import com.dalvebex.shoppingguide.ui.fragment.base.BaseFragment;
import com.dalvebex.shoppingguide.util.common.Logger;
import com.dalvebex.shoppingguide.util.intent.IntentUtil;
import com.dalvebex.shoppingguide.util.intent.IntentUtils;
import com.dataoke.shoppingguide.app1285065.R;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 首页：搜索热词、分类标签与页面、分类浮层、浮动图
 */
public class IndexHomePresenter {

    private final IndexHomeView view;
    /**
     * Null until initPager runs; loadData's callback, setupGridAdapter and getFragment all depend
     * on it.
     */
    private GoodsPagerAdapter pagerAdapter;
    /**
     * Starts as an empty word, so openSearch always has an object to pass even before any load.
     */
    private Goods_Search_Hot_New hotSearchWord = new Goods_Search_Hot_New();

    public IndexHomePresenter(IndexHomeView view) {
        this.view = view;
    }

    private Activity activity() {
        return view.getHostActivity();
    }

    public void loadData() {
        view.getErrorReloadLayout().setVisibility(View.GONE);
        HttpRequestBuilder.api(activity(), "home/index").subscribe(new Action1<ApiResult<HomeIndexBean>>() {
            @Override
            public void call(ApiResult<HomeIndexBean> result) {
                if (view.getErrorReloadLayout() == null) {
                    return; // 首页已销毁
                }
                // Replaces the shared list object instead of copying into it, so code still
                // holding the old list keeps the old contents.
                HomeDataCache.hotSearchList = result.getData().getHot_search();
                for (Goods_Search_Hot_New word : result.getData().getHot_search()) {
                    // Each word with assign 1 overwrites the previous one, so the last such word
                    // sets both the search hint and hotSearchWord.
                    if (word.getAssign() == 1) {
                        hotSearchWord = word;
                        view.getTitleSearchDesc().setText(word.getName());
                    }
                }
                // Category pages are rebuilt and the featured page is kept, following the
                // adapter's getItemPosition.
                pagerAdapter.setTabs(result.getData().getCategory());
                // Refreshed after setTabs so the strip matches the new pages.
                view.getTabLayout().notifyDataSetChanged();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logger.error("IndexHomePresenter--loadData-->" + throwable);
                if (view.getErrorReloadLayout() == null) {
                    return;
                }
                view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                // Retry does three things: reloads the index, refreshes page 0 (the featured
                // page), and requests the floating image again.
                view.getErrorReloadLayout().findViewById(R.id.b0).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData();
                        ((OnRefreshListener) getFragment(0)).onRefresh();
                        initFloat();
                    }
                });
            }
        });
    }

    public void initPager() {
        // Uses the host's child fragment manager, so the pages belong to that host. Passing the
        // featured title adds the featured page at index 0.
        pagerAdapter = new GoodsPagerAdapter(view.getSupportManager().getChildFragmentManager(), "home",
                activity().getString(R.string.home_pick));
        view.getViewPager().setAdapter(pagerAdapter);
        // Bound after the adapter is set, so the strip starts from the adapter's pages.
        view.getTabLayout().setViewPager(view.getViewPager());
    }

    public void initFloat() {
        HttpRequestBuilder.api(activity(), "home/float").subscribe(new Action1<ApiResult<HomePageModulesDataBean>>() {
            @Override
            public void call(final ApiResult<HomePageModulesDataBean> result) {
                // When there is no float data, or the view is gone, the float views are left as
                // they are.
                if (result.getData() == null || view.getFloatImage() == null) {
                    return;
                }
                view.getFloatImage().setVisibility(View.VISIBLE);
                view.getFloatCloseLayout().setVisibility(View.VISIBLE);
                view.getFloatImage().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The url is read from the result only when the image is clicked.
                        openUrl(result.getData().getUrl());
                    }
                });
                view.getFloatCloseLayout().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closing only hides both views; a later initFloat success shows them
                        // again.
                        view.getFloatImage().setVisibility(View.GONE);
                        view.getFloatCloseLayout().setVisibility(View.GONE);
                    }
                });
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logger.error("IndexHomePresenter--initFloat-->" + throwable);
            }
        });
    }

    /**
     * 分类浮层：精选与各分类
     */
    public void setupGridAdapter() {
        // Titles come from the pager, so the featured title comes first and each index matches a
        // pager position. Before any categories load, only the featured title is listed.
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            titles.add(String.valueOf(pagerAdapter.getPageTitle(i)));
        }
        view.getGridView().setAdapter(new ArrayAdapter<>(activity(), R.layout.item_home_grid, titles));
    }

    public void openSearch() {
        // Passes the assigned hot word, or the empty starting word if none has arrived.
        IntentUtils.start(activity(), "intent_search_from_normal_start", hotSearchWord);
    }

    public void openUrl(String url) {
        IntentUtil.openUrl(activity(), url);
    }

    public BaseFragment getFragment(int position) {
        // Returns the page created at that position, or null if the pager hasn't created it yet.
        return pagerAdapter.getFragment(position);
    }
}
