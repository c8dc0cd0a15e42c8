/*
 * Drives the favorites page through the CollectView getters. init builds the list adapter and the
 * click handlers once; loadData then either shows the login prompt or fetches user/collect into
 * the adapter. Manage mode shows the checkbox rows and the delete bar. The selection lives in the
 * adapter, and showSelection re-derives the counts and both master checkboxes from it after every
 * change. init must run before loadData, because the adapter is created there.
 */
package com.dalvebex.shoppingguide.page.favorite.presenter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.dalvebex.shoppingguide.model.NormGoodsBean;
import com.dalvebex.shoppingguide.net.ApiResult;
import com.dalvebex.shoppingguide.net.HttpRequestBuilder;
import com.dalvebex.shoppingguide.page.favorite.CollectView;
import com.dalvebex.shoppingguide.page.personal.login.UserLoginActivity;
import com.dalvebex.shoppingguide.ui.adapter.GoodsListAdapter;
import com.dalvebex.shoppingguide.util.common.Logger;
import com.dalvebex.shoppingguide.util.common.LoginChecker;
import com.dataoke.shoppingguide.app1285065.R;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 收藏：登录账号的收藏商品；管理模式下勾选（全选、选失效）后删除；70001 刷新，其他显示加载中
 */
public class CollectPresenterImpl implements CollectPresenter {

    private final CollectView view;
    /**
     * Created in init. It holds the goods and selected ids that showSelection, loadData and
     * deleteSelected read.
     */
    private GoodsListAdapter adapter;
    /**
     * Mirrors the manage toggle, which is flipped by clicks on the manage layout.
     */
    private boolean manageMode;

    public CollectPresenterImpl(CollectView view) {
        this.view = view;
    }

    @Override
    public void init() {
        adapter = new GoodsListAdapter(view.getHostActivity());
        view.getGoodsListView().setLayoutManager(new LinearLayoutManager(view.getHostActivity()));
        view.getGoodsListView().setAdapter(adapter);
        view.getLoadingMessageView().setText(R.string.collect_loading);
        // The login button opens UserLoginActivity; nothing in this method reloads the list
        // afterwards.
        view.getNotLoginLayout().findViewById(R.id.b4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getHostActivity().startActivity(new Intent(view.getHostActivity(), UserLoginActivity.class));
            }
        });
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because 70002 is not 70001, the retry shows the loading layout.
                loadData(70002);
            }
        });
        view.getCollectManageLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setManageMode(!manageMode);
            }
        });
        view.getCheckboxCollectAll().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the checkbox's state after the click, with false for the all-goods box
                // and true for the invalid-goods box. showSelection then re-syncs both boxes, so
                // on an empty list the box turns off again.
                adapter.select(view.getCheckboxCollectAll().isChecked(), false);
                showSelection();
            }
        });
        view.getInvalidCheckbox().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.select(view.getInvalidCheckbox().isChecked(), true);
                showSelection();
            }
        });
        view.getCollectDeleteLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteSelected();
            }
        });
        // Starts in normal mode, so the checkbox rows and the delete bar are hidden and the counts
        // are filled.
        setManageMode(false);
    }

    /**
     * Called by the manage toggle, by init and by loadData when logged out. The runnable given to
     * setCheckable re-runs showSelection whenever the adapter invokes it.
     */
    private void setManageMode(boolean manageMode) {
        this.manageMode = manageMode;
        view.getCollectManageText().setText(manageMode ? R.string.collect_manage_done : R.string.collect_manage);
        int visibility = manageMode ? View.VISIBLE : View.GONE;
        view.getAllCbxLayout().setVisibility(visibility);
        view.getInvalidCbxLayout().setVisibility(visibility);
        view.getCollectDeleteLayout().setVisibility(visibility);
        adapter.setCheckable(manageMode, new Runnable() {
            @Override
            public void run() {
                showSelection();
            }
        });
        showSelection();
    }

    /**
     * 全选框在全部选中时勾上，失效框在失效商品全部选中时勾上
     */
    private void showSelection() {
        // Example: 5 goods, 2 of them invalid, with both invalid ones and one valid one selected.
        // The all box is unchecked because 3 ≠ 5, and the invalid box is checked because 2 == 2.
        // An empty list leaves both unchecked thanks to the > 0 guards.
        int invalid = 0;
        int selectedInvalid = 0;
        for (NormGoodsBean goods : adapter.getData()) {
            if (goods.getInvalid() == 1) {
                invalid++;
                if (adapter.getSelectedIds().contains(goods.getId())) {
                    selectedInvalid++;
                }
            }
        }
        view.getCollectAllNum().setText(String.valueOf(adapter.getItemCount()));
        view.getInvalidNumText().setText(String.valueOf(invalid));
        view.getCheckboxCollectAll().setChecked(adapter.getItemCount() > 0 && adapter.getSelectedIds().size() == adapter.getItemCount());
        view.getInvalidCheckbox().setChecked(invalid > 0 && selectedInvalid == invalid);
    }

    @Override
    public void loadData(int type) {
        // Login is checked on every call, so logging in or out elsewhere takes effect the next
        // time this runs.
        boolean loggedIn = LoginChecker.isLoggedIn(view.getHostActivity());
        view.getNotLoginLayout().setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        view.getSwipeToLoadLayout().setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        view.getCollectManageLayout().setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        if (!loggedIn) {
            // When logged out, clears the list and leaves manage mode so no stale favorites or
            // checkboxes remain, and sends no request.
            adapter.setData(new ArrayList<NormGoodsBean>());
            setManageMode(false);
            return;
        }
        // 70001 is the quiet reload used after a delete; any other code shows the loading layout
        // first.
        if (type != 70001) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        // Hides an earlier error before the new attempt.
        view.getErrorReloadLayout().setVisibility(View.GONE);
        // The anonymous Action1 class lets HttpRequest parse into ApiResult<List<NormGoodsBean>>;
        // a lambda would lose that type.
        HttpRequestBuilder.api(view.getHostActivity(), "user/collect").subscribe(new Action1<ApiResult<List<NormGoodsBean>>>() {
            @Override
            public void call(ApiResult<List<NormGoodsBean>> result) {
                if (view.getLoadingLayout() == null) {
                    return; // 收藏页已销毁
                }
                view.getLoadingLayout().setVisibility(View.GONE);
                // Stops the pull-to-refresh spinner whether or not it was running.
                view.getSwipeToLoadLayout().setRefreshing(false);
                adapter.setData(result.getData());
                showSelection();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logger.error("CollectPresenterImpl--loadData-->" + throwable);
                if (view.getLoadingLayout() == null) {
                    return;
                }
                view.getLoadingLayout().setVisibility(View.GONE);
                view.getSwipeToLoadLayout().setRefreshing(false);
                view.getErrorReloadLayout().setVisibility(View.VISIBLE);
            }
        });
    }

    private void deleteSelected() {
        // With nothing selected, only a toast is shown and no request is sent.
        if (adapter.getSelectedIds().isEmpty()) {
            Toast.makeText(view.getHostActivity(), R.string.collect_select_none, Toast.LENGTH_SHORT).show();
            return;
        }
        // The selected ids are joined with commas, for example {12, 34} gives "12,34", and sent as
        // the ids field.
        HttpRequestBuilder.api(view.getHostActivity(), "user/collect-del", "ids", TextUtils.join(",", adapter.getSelectedIds()))
                .subscribe(new Action1<ApiResult<Object>>() {
                    @Override
                    public void call(ApiResult<Object> result) {
                        // Any parsed reply, whatever its status, triggers a quiet reload so the
                        // list follows the server.
                        loadData(70001);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.error("CollectPresenterImpl--deleteSelected-->" + throwable);
                        // On failure the list and selection stay as they were.
                        Toast.makeText(view.getHostActivity(), R.string.net_error, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
