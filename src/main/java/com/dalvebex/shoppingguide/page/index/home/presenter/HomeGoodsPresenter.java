/*
 * Loads one category's goods into the fragment's grid. initData wires the adapter, the sort-order
 * control and the retry button, and each of these calls loadData again. loadData requests goods by
 * category id, page tag and the current order, then updates the loading, empty, bottom, error and
 * count views. initData must run first, because the success callback fills the adapter it creates.
 */
package com.dalvebex.shoppingguide.page.index.home.presenter;

import android.view.View;

import com.dalvebex.shoppingguide.model.NormGoodsBean;
import com.dalvebex.shoppingguide.net.ApiResult;
import com.dalvebex.shoppingguide.net.HttpRequestBuilder;
import com.dalvebex.shoppingguide.page.index.home.IndexGoodsView;
import com.dalvebex.shoppingguide.ui.adapter.GoodsListAdapter;
import com.dalvebex.shoppingguide.ui.widget.GoodsListOrderByView;
import com.dalvebex.shoppingguide.util.common.Logger;
import com.dataoke.shoppingguide.app1285065.R;

import java.util.List;

import rx.functions.Action1;

/**
 * 分类商品页：按分类与排序加载商品；70001 下拉刷新，其他为首次加载（显示加载中）
 */
public class HomeGoodsPresenter {

    private final IndexGoodsView view;
    private GoodsListAdapter adapter;

    public HomeGoodsPresenter(IndexGoodsView view) {
        this.view = view;
    }

    public void initData() {
        adapter = new GoodsListAdapter(view.getActivity());
        view.getRecyclerView().setLayoutManager(view.getGridLayoutManager());
        view.getRecyclerView().setAdapter(adapter);
        view.getOrderByView().setOnOrderChangedListener(new GoodsListOrderByView.OnOrderChangedListener() {
            @Override
            public void onOrderChanged(String order) {
                // The new order isn't passed along; loadData reads it back from the order view.
                loadData(70002);
            }
        });
        view.getRetryButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(70002);
            }
        });
    }

    public void loadData(int type) {
        // Any type except 70001 shows the loading layout, and both callbacks hide it again.
        if (type != 70001) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        view.getNetErrorLayout().setVisibility(View.GONE);
        // Parameters go as alternating names and values after the path.
        HttpRequestBuilder.api(view.getActivity(), "goods/list", "cid", view.getTabKey(),
                "page_tag", view.getPageTag(), "order", view.getOrderByView().getOrder())
                .subscribe(new Action1<ApiResult<List<NormGoodsBean>>>() {
                    @Override
                    public void call(ApiResult<List<NormGoodsBean>> result) {
                        List<NormGoodsBean> goodsList = result.getData();
                        view.getLoadingLayout().setVisibility(View.GONE);
                        view.getSwipeLayout().setRefreshing(false);
                        adapter.setData(goodsList);
                        // The empty and bottom layouts are always opposite: an empty list shows
                        // the empty layout and hides the bottom one.
                        view.getEmptyLayout().setVisibility(goodsList.isEmpty() ? View.VISIBLE : View.GONE);
                        view.getBottomLayout().setVisibility(goodsList.isEmpty() ? View.GONE : View.VISIBLE);
                        // The subtitle shows how many goods arrived; 20 items formats the count
                        // string with 20.
                        view.getSubtitleText().setText(view.getActivity().getString(R.string.goods_count, goodsList.size()));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.error("HomeGoodsPresenter--loadData-->" + throwable);
                        view.getLoadingLayout().setVisibility(View.GONE);
                        view.getSwipeLayout().setRefreshing(false);
                        view.getNetErrorLayout().setVisibility(View.VISIBLE);
                    }
                });
    }
}
