/*
 * Shows the user's collected goods list. The layout inflated in createView is bound to the
 * annotated fields in onCreateView. A CollectPresenterImpl built by createPresenter receives this
 * fragment as its CollectView and drives those views through the getters. initView marks the
 * fragment prepared, registers the refresh and click listeners, initialises the presenter and
 * starts a load with code 70002. Later loads use code 70001 and come from each visible transition
 * and each pull-to-refresh; the first visible transition also sends a logged-out user to the login
 * screen, once per fragment instance.
 */
package com.dalvebex.shoppingguide.page.index.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1285065.R;
import com.dalvebex.shoppingguide.page.favorite.CollectView;
import com.dalvebex.shoppingguide.page.favorite.presenter.CollectPresenter;
import com.dalvebex.shoppingguide.page.favorite.presenter.CollectPresenterImpl;
import com.dalvebex.shoppingguide.page.personal.login.UserLoginActivity;
import com.dalvebex.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.dalvebex.shoppingguide.util.common.LoginChecker;
import com.dalvebex.shoppingguide.util.common.Logger;
import com.dalvebex.shoppingguide.util.intent.IntentUtil;
import com.dalvebex.shoppingguide.util.track.PageTracker;

import rx.subscriptions.CompositeSubscription;

/**
 * Acts as its own click and refresh listener and as the view the presenter talks to, so passing
 * this to the presenter gives it both the views and the host activity.
 */
public class IndexCollectFragment extends BaseChildFragment implements View.OnClickListener,
        OnRefreshListener, CollectView {

    @Bind(R.id.a37)
    TextView tvGoodsListTitle;
    @Bind(R.id.q6)
    LinearLayout linearRightBack;
    @Bind(R.id.nq)
    LinearLayout linear_collect_manage;// 管理按钮
    @Bind(R.id.a1v)
    TextView tv_collect_manage;
    @Bind(R.id.pl)
    LinearLayout linear_invalid_base;
    @Bind(R.id.pm)
    // 失效复选框整体区域：linear_invalid_cbx
    LinearLayout linear_invalid_cbx;
    @Bind(R.id.bi)
    CheckBox checkbox_collect_invalid;
    @Bind(R.id.a1u)
    TextView tv_collect_invalid_remind;// 失效复选框提醒
    @Bind(R.id.a1r)
    TextView tv_collect_invalid_bracket1;// 失效删除区域的左括号1
    @Bind(R.id.a1t)
    TextView tv_collect_invalid_num;// 失效删除区域的数量
    @Bind(R.id.a1s)
    TextView tv_collect_invalid_bracket2;// 失效删除区域的右括号2
    @Bind(R.id.nb)
    LinearLayout linear_all_base;
    @Bind(R.id.nc)
    // 全选复选框整体区域：linear_all_cbx
    LinearLayout linear_all_cbx;
    @Bind(R.id.bh)
    CheckBox checkbox_collect_all;
    @Bind(R.id.a1q)
    TextView tv_collect_all_remind;// 全选复选框提醒
    @Bind(R.id.a1n)
    TextView tv_collect_all_bracket1;// 全选区域的左括号1
    @Bind(R.id.a1p)
    TextView tv_collect_all_num;// 全选区域的数量
    @Bind(R.id.a1o)
    TextView tv_collect_all_bracket2;// 全选区域的右括号2
    @Bind(R.id.np)
    LinearLayout linear_collect_delete;// 选中商品删除区域：linear_collect_delete
    @Bind(R.id.a03)
    RecyclerView recyclerGoodsList;
    @Bind(R.id.a00)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.x1)
    RelativeLayout relativeFloatBtn;
    @Bind(R.id.o_)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.a2p)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.a2q)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.oa)
    LinearLayout linearFloatBtnToTop;
    @Bind(R.id.qe)
    LinearLayout linearErrorReload;
    @Bind(R.id.a4g)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.b0)
    Button btnErrorReload;
    @Bind(R.id.q9)
    LinearLayout linearLoading;
    @Bind(R.id.ck)
    TextView tvLoadingMessage;
    @Bind(R.id.qh)
    LinearLayout linear_not_login;
    @Bind(R.id.b4)
    TextView btn_to_login;
    /**
     * Created anew on each createView call.
     */
    protected CompositeSubscription mCompositeSubscription;
    /**
     * Replaced with an empty string in initView before it is shown, so this starting value never
     * reaches the title view.
     */
    private String titleText = "Title";
    /**
     * Set on the first checkLogin call whatever the result, so the login check runs at most once
     * per fragment instance.
     */
    private boolean loginChecked = false;
    /**
     * Assigned in createPresenter. initView, onVisible and onRefresh call it without a null check,
     * so createPresenter must run before any of them.
     */
    private CollectPresenter mCollectPresenter;

    /**
     * If the user is logged out, opens UserLoginActivity from the host activity. The flag is set
     * in both branches, so a user who comes back still logged out is not sent to the login screen
     * again by this fragment.
     */
    private void checkLogin() {
        if (!loginChecked) {
            boolean userLoginState = LoginChecker.isLoggedIn(getContext());
            if (!userLoginState) {
                //跳转登陆页面
                Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                getActivity().startActivity(intent);
                loginChecked = true;
            } else {
                loginChecked = true;
            }
        }
    }

    /**
     * The tag goes into the arguments bundle, which the framework keeps across fragment
     * re-creation, unlike a constructor parameter.
     */
    public static IndexCollectFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexCollectFragment fragment = new IndexCollectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * These overrides hand the bound views and the host activity to the presenter; each returns
     * null before onCreateView binds or after onDestroyView unbinds.
     */
    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public CheckBox getCheckboxCollectAll() {
        return checkbox_collect_all;
    }

    @Override
    public CheckBox getInvalidCheckbox() {
        return checkbox_collect_invalid;
    }

    @Override
    public TextView getCollectManageText() {
        return tv_collect_manage;
    }

    @Override
    public TextView getInvalidRemindText() {
        return tv_collect_invalid_remind;
    }

    @Override
    public TextView getCollectAllRemindText() {
        return tv_collect_all_remind;
    }

    @Override
    public LinearLayout getAllBaseLayout() {
        return linear_all_base;
    }

    @Override
    public LinearLayout getAllCbxLayout() {
        return linear_all_cbx;
    }

    @Override
    public LinearLayout getInvalidBaseLayout() {
        return linear_invalid_base;
    }

    @Override
    public LinearLayout getInvalidCbxLayout() {
        return linear_invalid_cbx;
    }

    @Override
    public TextView getInvalidBracketLeft() {
        return tv_collect_invalid_bracket1;
    }

    @Override
    public TextView getInvalidBracketRight() {
        return tv_collect_invalid_bracket2;
    }

    @Override
    public TextView getCollectAllBracketLeft() {
        return tv_collect_all_bracket1;
    }

    @Override
    public TextView getCollectAllNum() {
        return tv_collect_all_num;
    }

    @Override
    public TextView getInvalidNumText() {
        return tv_collect_invalid_num;
    }

    @Override
    public TextView getCollectAllBracketRight() {
        return tv_collect_all_bracket2;
    }

    @Override
    public RecyclerView getGoodsListView() {
        return recyclerGoodsList;
    }

    @Override
    public LinearLayout getCollectDeleteLayout() {
        return linear_collect_delete;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public TextView getLoadingMessageView() {
        return tvLoadingMessage;
    }

    @Override
    public LinearLayout getCollectManageLayout() {
        return linear_collect_manage;
    }

    @Override
    public LinearLayout getNotLoginLayout() {
        return linear_not_login;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        // Binding runs on the view the base class returns, so that view must contain every
        // required id or ButterKnife throws here.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    /**
     * In this class only the network-settings text is registered with this listener; its click
     * passes the host activity to IntentUtil.openNetSetting, and other ids fall through.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.a4g:
                IntentUtil.openNetSetting(getActivity());
                break;
        }
    }

    @Override
    protected void lazyLoad() {
        // Returns early unless the fragment is both visible and prepared; initView calls this
        // right after setting isPrepared.
        if (!isVisibleToUser || !isPrepared) {
            return;
        }
        try {
            isVisibleToUser = true;
        } catch (Exception e) {
            Logger.error("IndexFragments-error-->" + e.toString());
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Before initView sets isPrepared, the presenter has not been initialised and the
        // listeners are not wired, so visibility changes are ignored.
        if (isPrepared) {
            // Reloads on every visible transition, then checks login and records the page view
            // with an empty page name.
            mCollectPresenter.loadData(70001);
            Logger.debug("IndexPersonalFragment-onVisible->");
            checkLogin();
            PageTracker.trackPage(getContext(), "");
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isPrepared) {
            Logger.debug("IndexPersonalFragment-onInvisible->");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.debug("IndexPersonalFragment-onPause->");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isPrepared) {

        }
        Logger.debug("IndexPersonalFragment-onResume->");
    }

    @Override
    protected void initView() {
        // Set first so that the lazyLoad call at the end, and any later onVisible, see a prepared
        // fragment.
        isPrepared = true;
        mSwipeToLoadLayout.setOnRefreshListener(this);
        tvNetErrorGoNetSetting.setOnClickListener(this);
        titleText = "";
        tvGoodsListTitle.setText(titleText);
        // Presenter setup comes before the first load. The load here uses code 70002, distinct
        // from the 70001 used by onVisible and onRefresh.
        mCollectPresenter.init();
        mCollectPresenter.loadData(70002);
        lazyLoad();
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        // With attachToRoot false, adding the view to its parent is left to the fragment
        // framework.
        rootView = inflater.inflate(R.layout.bq, container, false);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void createPresenter() {
        // Passes this fragment as the CollectView, giving the presenter access to every getter
        // above.
        mCollectPresenter = new CollectPresenterImpl(this);
    }

    @Override
    public void onRefresh() {
        // The fragment never stops the refresh indicator itself; the presenter can reach it
        // through getSwipeToLoadLayout.
        mCollectPresenter.loadData(70001);
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls every view field, so any presenter call that reaches the getters after
        // this gets null.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
