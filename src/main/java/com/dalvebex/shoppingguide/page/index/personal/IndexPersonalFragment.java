/*
 * Shows the personal page of the index screen: user info, savings, order and cart rows, help and
 * service rows, share, two update areas and about. A presenter created in createPresenter receives
 * this fragment as an IndexPersonalView and reaches the widgets through its getters. initView
 * wires a single click handler and the title fade on scroll, then marks the page prepared and
 * tries lazyLoad, which loads data only once the page is both prepared and visible. Each time the
 * page becomes visible it refreshes; the first time it also loads user info, and it checks login
 * only once per instance.
 */
package com.dalvebex.shoppingguide.page.index.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1285065.R;
import com.dalvebex.shoppingguide.page.index.personal.presenter.IndexPersonalPresenter;
import com.dalvebex.shoppingguide.page.index.personal.presenter.IndexPersonalPresenterImpl;
import com.dalvebex.shoppingguide.page.personal.login.UserLoginActivity;
import com.dalvebex.shoppingguide.page.personal.setting.UserSettingActivity;
import com.dalvebex.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.dalvebex.shoppingguide.ui.widget.NotifyingScrollView;
import com.dalvebex.shoppingguide.util.common.LoginChecker;
import com.dalvebex.shoppingguide.util.common.Logger;
import com.dalvebex.shoppingguide.util.track.PageTracker;
import com.dalvebex.shoppingguide.util.TitleAlphaHelper;

/**
 * One onClick serves every registered row by switching on the view id, and the IndexPersonalView
 * getters hand the bound widgets to the presenter.
 */
public class IndexPersonalFragment extends BaseChildFragment implements View.OnClickListener, IndexPersonalView {
    // View
    @Bind(R.id.linear_personal_title_base)
    LinearLayout linear_personal_title_base;
    @Bind(R.id.linear_personal_to_setting)
    LinearLayout linear_personal_to_setting;
    @Bind(R.id.scroll_personal)
    NotifyingScrollView scrollPersonal;
    // 用户信息
    @Bind(R.id.img_personal_user_logo)
    ImageView img_personal_user_logo;
    @Bind(R.id.tv_personal_login_register)
    TextView tv_personal_login_register;
    @Bind(R.id.tv_personal_user_name)
    TextView tv_personal_user_name;
    // 省钱
    @Bind(R.id.linear_personal_save_money_base)
    LinearLayout linear_personal_save_money_base;
    @Bind(R.id.tv_personal_save_money_value)
    TextView tv_personal_save_money_value;
    // 订单
    @Bind(R.id.linear_to_my_order)
    LinearLayout linearToMyOrder;
    @Bind(R.id.linear_to_my_car)
    LinearLayout linearToMyCar;
    // 其他
    @Bind(R.id.linear_personal_favorite)
    LinearLayout linear_personal_favorite;
    @Bind(R.id.linear_personal_foot)
    LinearLayout linearPersonalFoot;
    @Bind(R.id.linear_personal_suggestion)
    LinearLayout linearPersonalSuggestion;
    @Bind(R.id.linear_personal_service)
    LinearLayout linearPersonalService;
    @Bind(R.id.linear_personal_help)
    LinearLayout linear_personal_help;
    // 分享
    @Bind(R.id.linear_personal_share)
    LinearLayout linearPersonalShare;
    // 自用升级区域
    @Bind(R.id.linear_personal_update_old)
    LinearLayout linearPersonalUpdateOld;
    @Bind(R.id.linear_version_name_old)
    LinearLayout linearVersionNameOld;
    @Bind(R.id.tv_personal_version_name_remind_old)
    TextView tvPersonalVersionNameRemindOld;
    @Bind(R.id.tv_personal_version_name_old)
    TextView tvPersonalVersionNameOld;
    @Bind(R.id.tv_personal_version_name_notification_old)
    TextView tvPersonalVersionNameNotificationOld;
    // pro版升级区域
    @Bind(R.id.linear_personal_update_pro)
    LinearLayout linearPersonalUpdatePro;
    @Bind(R.id.linear_version_name_pro)
    LinearLayout linearVersionNamePro;
    @Bind(R.id.tv_personal_version_name_remind_pro)
    TextView tvPersonalVersionNameRemindPro;
    @Bind(R.id.tv_personal_version_name_pro)
    TextView tvPersonalVersionNamePro;
    @Bind(R.id.tv_personal_version_name_notification_pro)
    TextView tvPersonalVersionNameNotificationPro;
    @Bind(R.id.linear_download_status_pro)
    LinearLayout linearDownloadStatusPro;
    @Bind(R.id.tv_personal_app_update_download_status)
    TextView tv_personal_app_update_download_status;
    // 关于我们
    @Bind(R.id.linear_personal_about_us)
    LinearLayout linearPersonalAboutUs;
    // Presenter
    private IndexPersonalPresenter presenter;

    // Data

    private boolean loginChecked = false;
    /**
     * Set after the first loadUserInfo call in onVisible, so user info is requested once per
     * fragment instance while refresh runs on every visible pass.
     */
    private boolean dataLoaded = false;

    /**
     * 判断按键是否不是返回键
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        // Only keyCode is compared: KEYCODE_BACK gives false and any other key gives true.
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    /**
     * Each scroll change hands the new and previous vertical offsets to TitleAlphaHelper along
     * with the title bar, which fades the title as the list moves; scrollPersonal must already be
     * bound when this runs.
     */
    private void setupScrollListener() {
        // 滑动标题渐变
        scrollPersonal.setOnScrollChangedListener((scrollView, x, y, oldX, oldY) -> TitleAlphaHelper
                .updateTitleAlpha(getContext(), y, oldY, linear_personal_title_base));
    }

    /**
     * Runs its check at most once per instance, because both branches set loginChecked.
     */
    private void ensureLoggedIn() {
        if (!loginChecked) {
            // A user who is not logged in gets the login screen; backing out of it does not reopen
            // it on later visits, since the flag is already set.
            if (!LoginChecker.isLoggedIn(getContext())) {

                // With no activity the login screen is skipped, yet the flag is still set below,
                // so this check is not retried.
                if (activity != null) {
                    final Intent intent = new Intent(activity, UserLoginActivity.class);
                    activity.startActivity(intent);
                }
                loginChecked = true;
            } else {
                loginChecked = true;

            }
        }
    }

    // 打开设置
    private void openSettings() {
        // Settings open straight from the fragment's host activity without going through the
        // presenter.
        final Intent intent = new Intent(getActivity(), UserSettingActivity.class);
        getActivity().startActivity(intent);
    }

    public static IndexPersonalFragment newInstance(String tag) {
        // The tag travels in the arguments bundle under the key "tag" rather than in a field.
        final Bundle args = new Bundle();
        args.putString("tag", tag);
        final IndexPersonalFragment fragment = new IndexPersonalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Activity getHostActivity() {
        // Hands the inherited activity field to the presenter as the host of the page.
        return activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // Binding uses the root returned by the base class; a layout missing any bound id makes
        // this call fail.
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    protected void lazyLoad() {
        // Both flags must be true: initView sets isPrepared just before calling this, so the call
        // does nothing if the page is not yet visible. A failure while loading is caught and
        // logged instead of being thrown to the caller.
        if (isVisibleToUser && isPrepared) {
            try {
                presenter.loadData();
                isVisibleToUser = true;
            } catch (Exception e) {
                Logger.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    /**
     * Like every getter here, it returns the bound field, which is null after onDestroyView
     * unbinds it.
     */
    @Override
    public TextView getVersionNameNotificationOld() {
        return tvPersonalVersionNameNotificationOld;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The presenter calls are skipped while the presenter is null, but the login check and
        // page tracking still run on each visible pass.
        if (isVisibleToUser) {
            Logger.debug("IndexPersonalFragment-onVisible->");
            if (presenter != null) {
                presenter.refresh();
                if (dataLoaded == false) {
                    presenter.loadUserInfo();
                    dataLoaded = true;
                }
            }
            ensureLoggedIn();
            PageTracker.trackPage(getContext(), "");
        }
    }

    @Override
    public TextView getVersionNameRemindPro() {
        return tvPersonalVersionNameRemindPro;
    }


    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isVisibleToUser) {
            Logger.debug("IndexPersonalFragment-onInvisible->");
        }
    }

    @Override
    public ImageView getUserLogo() {
        return img_personal_user_logo;
    }

    /**
     * Twelve rows get this fragment as click listener, and presenter.bindEvents needs
     * createPresenter to have run first.
     */
    @Override
    protected void initView() {
        linear_personal_to_setting.setOnClickListener(this);
        linearToMyOrder.setOnClickListener(this);
        linearToMyCar.setOnClickListener(this);
        linear_personal_favorite.setOnClickListener(this);
        linearPersonalFoot.setOnClickListener(this);
        linearPersonalSuggestion.setOnClickListener(this);
        linearPersonalService.setOnClickListener(this);
        linearPersonalAboutUs.setOnClickListener(this);
        linear_personal_help.setOnClickListener(this);
        linearPersonalShare.setOnClickListener(this);
        linearPersonalUpdateOld.setOnClickListener(this);
        linearPersonalUpdatePro.setOnClickListener(this);
        presenter.bindEvents();
        setupScrollListener();

        // isPrepared goes true only after listeners and the scroll fade are in place, and lazyLoad
        // reads it, so loadData never runs against unwired views.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_index_personal, container, false);
    }

    @Override
    public void createPresenter() {
        // The presenter keeps this fragment as its view and reaches widgets only through the
        // IndexPersonalView getters.
        presenter = new IndexPersonalPresenterImpl(this);
    }

    @Override
    public TextView getLoginRegister() {
        return tv_personal_login_register;
    }

    @Override
    public TextView getUserName() {
        return tv_personal_user_name;
    }

    @Override
    public LinearLayout getSaveMoneyBase() {
        return linear_personal_save_money_base;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the view fields are null until the next onCreateView binds them again.
        ButterKnife.unbind(this);
    }

    @Override
    public TextView getSaveMoneyValue() {
        return tv_personal_save_money_value;
    }

    @Override
    public LinearLayout getPersonalShare() {
        return linearPersonalShare;
    }

    @Override
    public LinearLayout getUpdateOld() {
        return linearPersonalUpdateOld;
    }

    @Override
    public TextView getVersionNameRemindOld() {
        return tvPersonalVersionNameRemindOld;
    }

    @Override
    public TextView getVersionNameOld() {
        return tvPersonalVersionNameOld;
    }

    @Override
    public LinearLayout getUpdatePro() {
        return linearPersonalUpdatePro;
    }


    @Override
    public void onClick(View v) {
        // Order and cart pass page codes to presenter.openPage, while the favorite, footprint,
        // suggestion, service, about and help rows pass click codes to presenter.trackClick; all
        // these numbers are passed on unchanged. Settings are opened locally, and a click on any
        // other id is ignored.
        switch (v.getId()) {
            case R.id.linear_to_my_order:
                presenter.openPage(30002);
                break;
            case R.id.linear_to_my_car:
                presenter.openPage(30001);
                break;
            case R.id.linear_personal_share:
                presenter.openShare();
                break;
            case R.id.linear_personal_favorite:
                presenter.trackClick(20005);
                break;
            case R.id.linear_personal_foot:
                presenter.trackClick(20006);
                break;
            case R.id.linear_personal_to_setting:
                openSettings();
                break;
            case R.id.linear_personal_suggestion:
                presenter.trackClick(20007);
                break;
            case R.id.linear_personal_about_us:
                presenter.trackClick(20009);
                break;
            case R.id.linear_personal_help:
                presenter.trackClick(20010);
                break;
            case R.id.linear_personal_service:
                presenter.trackClick(20008);
                break;
            // Both update rows hand off to the presenter, which holds the update logic for each
            // version.
            case R.id.linear_personal_update_old:
                presenter.openUpdateOld();
                break;
            case R.id.linear_personal_update_pro:
                presenter.openUpdatePro();
                break;
        }
    }

    @Override
    public LinearLayout getVersionNameLayoutPro() {
        return linearVersionNamePro;
    }

    @Override
    public TextView getVersionNamePro() {
        return tvPersonalVersionNamePro;
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.debug("IndexPersonalFragment-onPause->");
    }


    @Override
    public TextView getVersionNameNotificationPro() {
        return tvPersonalVersionNameNotificationPro;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isVisibleToUser) {
        }
        Logger.debug("IndexPersonalFragment-onResume->");
    }

    @Override
    public LinearLayout getDownloadStatusPro() {
        return linearDownloadStatusPro;
    }

    @Override
    public TextView getDownloadStatusText() {
        return tv_personal_app_update_download_status;
    }


}
