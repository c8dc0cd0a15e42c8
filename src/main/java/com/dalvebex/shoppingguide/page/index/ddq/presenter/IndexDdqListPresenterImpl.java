/*
 * Drives one rush-buy round's goods list. initData attaches an adapter and wires the retry button.
 * loadData fetches the round's goods by round id and switches the loading, empty and error
 * layouts. updatePosition fills the header with the round's label and status text. initData must
 * run before loadData, because the success callback writes to the adapter that initData creates.
 */
package com.dalvebex.shoppingguide.page.index.ddq.presenter;

import android.view.View;
import android.widget.TextView;

import com.dalvebex.shoppingguide.model.NormGoodsBean;
import com.dalvebex.shoppingguide.net.ApiResult;
import com.dalvebex.shoppingguide.net.HttpRequestBuilder;
import com.dalvebex.shoppingguide.page.index.ddq.IndexDdqListView;
import com.dalvebex.shoppingguide.ui.adapter.GoodsListAdapter;
import com.dalvebex.shoppingguide.util.common.Logger;
import com.dataoke.shoppingguide.app1285065.R;

import java.util.List;

import rx.functions.Action1;

/**
 * 一场的商品：70001 下拉刷新，其他为首次加载（显示加载中）
 */
public class IndexDdqListPresenterImpl implements IndexDdqListPresenter {

    private final IndexDdqListView view;
    /**
     * Null until initData runs.
     */
    private GoodsListAdapter adapter;

    public IndexDdqListPresenterImpl(IndexDdqListView view) {
        this.view = view;
    }

    @Override
    public void initData() {
        adapter = new GoodsListAdapter(view.getHostActivity());
        view.getRecyclerGoodsList().setAdapter(adapter);
        view.getErrorButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry passes a type other than 70001, so the loading layout shows again while it
                // reloads.
                loadData(70004);
            }
        });
    }

    @Override
    public void loadData(int type) {
        // Only a 70001 call skips the loading layout. Both callbacks stop the swipe indicator and
        // hide the loading layout whatever the type.
        if (type != 70001) {
            view.getLoadingLinearLayout().setVisibility(View.VISIBLE);
        }
        // Hides any earlier error before the request, so it can't sit beside new results.
        view.getErrorLinearLayout().setVisibility(View.GONE);
        HttpRequestBuilder.api(view.getHostActivity(), "goods/list", "round", view.getRushBuyRound().getRound_id())
                .subscribe(new Action1<ApiResult<List<NormGoodsBean>>>() {
                    @Override
                    public void call(ApiResult<List<NormGoodsBean>> result) {
                        // Checked before any view is touched, because every following line
                        // dereferences a layout from the view.
                        if (view.getRecyclerGoodsList() == null) {
                            return; // 本场页面已销毁
                        }
                        view.getLoadingLinearLayout().setVisibility(View.GONE);
                        view.getSwipeLayout().setRefreshing(false);
                        adapter.setData(result.getData());
                        // The empty layout shows exactly when the returned list has no items;
                        // otherwise it is hidden.
                        view.getEmptyBaseLayout().setVisibility(result.getData().isEmpty() ? View.VISIBLE : View.GONE);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.error("IndexDdqListPresenterImpl--loadData-->" + throwable);
                        if (view.getRecyclerGoodsList() == null) {
                            return;
                        }
                        view.getLoadingLinearLayout().setVisibility(View.GONE);
                        view.getSwipeLayout().setRefreshing(false);
                        view.getErrorLinearLayout().setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * 本场页面显示时（position 为列表当前位置）：顶部显示本场场次与状态
     */
    @Override
    public void updatePosition(int position) {
        // The round's status is used directly as an index into the status strings, so it must fall
        // inside that array.
        String[] statusTexts = view.getHostActivity().getResources().getStringArray(R.array.ddq_round_status);
        ((TextView) view.getHeaderRelativeLayout().findViewById(R.id.a2p)).setText(view.getRushBuyRound().getRound_show());
        ((TextView) view.getHeaderRelativeLayout().findViewById(R.id.a2q)).setText(statusTexts[view.getRushBuyRound().getStatus()]);
    }
}
