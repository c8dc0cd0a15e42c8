/*
 * Drives the personal center. loadData fetches user/center and keeps the result in center, which
 * later backs the version labels, link entries and update downloads; until it arrives those
 * actions do nothing. refresh switches the user area by login state and calls loadUserInfo, which
 * fetches user/info at most once per account, tracked in shownAccount. Version checks compare the
 * server's version names segment by segment with the installed package's versionName. Click
 * handlers start local screens, open a link from center, or send a share chooser.
 */
package com.dalvebex.shoppingguide.page.index.personal.presenter;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvebex.shoppingguide.net.ApiResult;
import com.dalvebex.shoppingguide.net.HttpRequestBuilder;
import com.dalvebex.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.dalvebex.shoppingguide.page.index.IndexActivity;
import com.dalvebex.shoppingguide.page.index.personal.IndexPersonalView;
import com.dalvebex.shoppingguide.page.index.personal.bean.PersonalCenterBean;
import com.dalvebex.shoppingguide.page.index.personal.bean.UserInfoBean;
import com.dalvebex.shoppingguide.page.personal.login.UserLoginActivity;
import com.dalvebex.shoppingguide.util.common.Logger;
import com.dalvebex.shoppingguide.util.common.LoginChecker;
import com.dalvebex.shoppingguide.util.intent.IntentUtil;
import com.dalvebex.shoppingguide.util.track.PageTracker;
import com.dataoke.shoppingguide.app1285065.R;

import rx.functions.Action1;

/**
 * 个人中心：用户信息、订单与购物车、统计的入口、分享、版本更新
 */
public class IndexPersonalPresenterImpl implements IndexPersonalPresenter {

    private final IndexPersonalView view;
    /**
     * Null until user/center succeeds; openLink, openUpdateOld and openUpdatePro check it before
     * use.
     */
    private PersonalCenterBean center;
    /**
     * Account whose info request was already sent; refresh resets it on logout so that a new login
     * fetches again.
     */
    private String shownAccount;

    public IndexPersonalPresenterImpl(IndexPersonalView view) {
        this.view = view;
    }

    private Activity activity() {
        return view.getHostActivity();
    }

    @Override
    public void bindEvents() {
        view.getLoginRegister().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity().startActivity(new Intent(activity(), UserLoginActivity.class));
            }
        });
    }

    @Override
    public void loadData() {
        HttpRequestBuilder.api(activity(), "user/center").subscribe(new Action1<ApiResult<PersonalCenterBean>>() {
            @Override
            public void call(ApiResult<PersonalCenterBean> result) {
                // A null label means the screen is gone, so the response is dropped.
                if (view.getVersionNameOld() == null) {
                    return; // 个人中心已销毁
                }
                center = result.getData();
                showVersion(center.getVersion_old(), view.getVersionNameOld(), view.getVersionNameRemindOld(), view.getVersionNameNotificationOld());
                showVersion(center.getVersion_pro(), view.getVersionNamePro(), view.getVersionNameRemindPro(), view.getVersionNameNotificationPro());
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logger.error("IndexPersonalPresenterImpl--loadData-->" + throwable);
            }
        });
    }

    /**
     * Same three-label treatment for either build: the name, a remind marker shown only when
     * newer, and a new-or-latest notice.
     */
    private void showVersion(PersonalCenterBean.VersionBean version, TextView name, TextView remind, TextView notification) {
        boolean newer = isNewer(version);
        name.setText(version.getVersion_name());
        remind.setVisibility(newer ? View.VISIBLE : View.GONE);
        notification.setText(newer ? R.string.version_new : R.string.version_latest);
    }

    /**
     * 逐段比较版本号，比本应用的版本新时为真
     */
    private boolean isNewer(PersonalCenterBean.VersionBean version) {
        // Both names are split on literal dots, and missing trailing segments count as 0, so "2.1"
        // and "2.1.0" are equal and the method returns false.
        String[] latest = version.getVersion_name().split("\\.");
        String[] own;
        try {
            own = activity().getPackageManager().getPackageInfo(activity().getPackageName(), 0).versionName.split("\\.");
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package can't be looked up, no update is offered.
            return false;
        }
        for (int i = 0; i < Math.max(latest.length, own.length); i++) {
            int a = i < latest.length ? Integer.parseInt(latest[i]) : 0;
            int b = i < own.length ? Integer.parseInt(own[i]) : 0;
            // The first differing segment decides, compared as numbers: latest "2.10" against own
            // "2.9.1" stops at 10 vs 9 and returns true.
            if (a != b) {
                return a > b;
            }
        }
        return false;
    }

    /**
     * 按登录状态显示用户区，并取用户信息
     */
    @Override
    public void refresh() {
        boolean loggedIn = LoginChecker.isLoggedIn(activity());
        // Logged out shows the login entry; logged in shows the name and saved-money area instead.
        view.getLoginRegister().setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        view.getUserName().setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        view.getSaveMoneyBase().setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        if (!loggedIn) {
            shownAccount = null;
        }
        loadUserInfo();
    }

    /**
     * 已登录且该账号的信息还没取过时，取用户信息
     */
    @Override
    public void loadUserInfo() {
        String account = LoginChecker.getAccount(activity());
        // No request when the user is logged out or this account's info was already fetched.
        if (!LoginChecker.isLoggedIn(activity()) || account.equals(shownAccount)) {
            return;
        }
        // The account is recorded before the request, so repeated refreshes during it don't send
        // another; a failed request is not retried for this account until shownAccount is cleared.
        shownAccount = account;
        HttpRequestBuilder.api(activity(), "user/info").subscribe(new Action1<ApiResult<UserInfoBean>>() {
            @Override
            public void call(ApiResult<UserInfoBean> result) {
                // A nonzero status or a destroyed screen leaves the labels untouched.
                if (result.getStatus() != 0 || view.getUserName() == null) {
                    return;
                }
                view.getUserName().setText(result.getData().getName());
                // The saved amount is passed as a double to the money format string.
                view.getSaveMoneyValue().setText(activity().getString(R.string.money, result.getData().getSaved()));
                view.getUserLogo().setImageResource(R.drawable.placeholder_logo);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logger.error("IndexPersonalPresenterImpl--loadUserInfo-->" + throwable);
            }
        });
    }

    /**
     * Links come from the cached user/center response; before it arrives the click does nothing.
     */
    private void openLink(String key) {
        if (center != null) {
            IntentUtil.openUrl(activity(), center.getLinks().get(key));
        }
    }

    /**
     * 30001 购物车，30002 订单：购物平台的页面
     */
    @Override
    public void openPage(int page) {
        // Only 30001 maps to cart; any other value opens order.
        openLink(page == 30001 ? "cart" : "order");
    }

    @Override
    public void openShare() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, activity().getString(R.string.share_text));
        activity().startActivity(Intent.createChooser(share, activity().getString(R.string.share_title)));
    }

    /**
     * 20005 收藏，20006 足迹，20007 意见反馈，20008 客服，20009 关于我们，20010 帮助
     */
    @Override
    public void trackClick(int event) {
        // Every click is tracked first, whatever happens next; for example, 20006 becomes
        // personal_click_20006.
        PageTracker.trackPage(activity(), "personal_click_" + event);
        // 20005 switches the host IndexActivity to its tab 4 instead of opening a link.
        if (event == 20005) {
            ((IndexActivity) activity()).selectTab(4);
        } else if (event == 20006) {
            activity().startActivity(new Intent(activity(), BrowseGoodsActivity.class));
        } else {
            // 20007 to 20009 map to their link keys; 20010 and any other value fall through to
            // help.
            openLink(event == 20007 ? "suggestion" : event == 20008 ? "service" : event == 20009 ? "about" : "help");
        }
    }

    @Override
    public void openUpdateOld() {
        if (center != null) {
            download(center.getVersion_old());
        }
    }

    @Override
    public void openUpdatePro() {
        if (center != null) {
            download(center.getVersion_pro());
        }
    }

    private void download(PersonalCenterBean.VersionBean version) {
        // The version is checked again at tap time; a build that is not newer than the installed
        // one only shows a toast.
        if (!isNewer(version)) {
            Toast.makeText(activity(), R.string.version_latest, Toast.LENGTH_SHORT).show();
            return;
        }
        DownloadManager downloadManager = (DownloadManager) activity().getSystemService(Context.DOWNLOAD_SERVICE);
        // The download is handed to the system DownloadManager; this presenter does not track its
        // progress.
        downloadManager.enqueue(new DownloadManager.Request(Uri.parse(version.getUrl())));
        // Both builds report their download in the same pro status views.
        view.getDownloadStatusPro().setVisibility(View.VISIBLE);
        view.getDownloadStatusText().setText(activity().getString(R.string.version_downloading, version.getVersion_name()));
    }
}
