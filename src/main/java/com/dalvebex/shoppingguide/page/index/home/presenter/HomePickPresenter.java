/*
 * Fills the featured page from one request that returns both the module entries and the featured
 * goods. On success it clears the error view, rebuilds the module row, sets the saving text, loads
 * the goods and shows the footer. On failure it only stops the refresh and shows the error layout,
 * whose retry button, wired in initData, sends the request again. initData must run before
 * loadData, because the callback uses the adapter it creates.
 */
package com.dalvebex.shoppingguide.page.index.home.presenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvebex.shoppingguide.net.ApiResult;
import com.dalvebex.shoppingguide.net.HttpRequestBuilder;
import com.dalvebex.shoppingguide.page.index.home.IndexListView;
import com.dalvebex.shoppingguide.page.index.home.bean.HomePageModulesDataBean;
import com.dalvebex.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.dalvebex.shoppingguide.page.index.home.bean.HomePickData;
import com.dalvebex.shoppingguide.ui.adapter.GoodsListAdapter;
import com.dalvebex.shoppingguide.util.common.Logger;
import com.dalvebex.shoppingguide.util.intent.IntentUtil;
import com.dataoke.shoppingguide.app1285065.R;

import rx.functions.Action1;

/**
 * 精选页：首页模块的入口与精选商品
 */
public class HomePickPresenter {

    private final IndexListView view;
    private GoodsListAdapter adapter;

    public HomePickPresenter(IndexListView view) {
        this.view = view;
    }

    public void initData() {
        adapter = new GoodsListAdapter(view.getActivity());
        view.getRecyclerView().setLayoutManager(view.getLayoutManager());
        view.getRecyclerView().setAdapter(adapter);
        view.getErrorLayout().findViewById(R.id.b0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(70002);
            }
        });
    }

    public void loadData(int type) {
        // type is never read, so every call makes the same request and the same UI changes.
        HttpRequestBuilder.api(view.getActivity(), "home/pick").subscribe(new Action1<ApiResult<HomePickData>>() {
            @Override
            public void call(ApiResult<HomePickData> result) {
                view.getSwipeLayout().setRefreshing(false);
                view.getErrorLayout().setVisibility(View.GONE);
                showModules(result.getData());
                view.getDescText().setText(view.getActivity().getString(R.string.pick_saving, result.getData().getSaving()));
                adapter.setData(result.getData().getList());
                view.getFooterLayout().setVisibility(View.VISIBLE);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logger.error("HomePickPresenter--loadData-->" + throwable);
                view.getSwipeLayout().setRefreshing(false);
                view.getErrorLayout().setVisibility(View.VISIBLE);
            }
        });
    }

    private void showModules(HomePickData data) {
        LinearLayout modules = view.getTabLayout();
        // Clearing first stops a refresh from appending a second set of entries.
        modules.removeAllViews();
        for (HomePageModulesListBean module : data.getModules()) {
            // When several modules have a visible title, the last one's title is the one left on
            // screen.
            if (module.getModule_info().getTitle_visible() == 1) {
                view.getTitleText().setText(module.getModule_info().getTitle());
            }
            for (final HomePageModulesDataBean item : module.getModule_data()) {
                TextView entry = new TextView(view.getActivity());
                entry.setText(item.getTitle());
                // setPadding takes raw pixels, so the spacing changes with screen density.
                entry.setPadding(16, 16, 16, 16);
                entry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtil.openUrl(view.getActivity(), item.getUrl());
                    }
                });
                // Width 0 with weight 1 splits the row evenly across all modules' entries: four
                // entries get a quarter each.
                modules.addView(entry, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        // The cut line shows only if at least one entry was added.
        view.getCutLine().setVisibility(modules.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }
}
