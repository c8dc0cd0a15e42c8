/*
 * Hosts a home-index page built from a navigation RecyclerView, a tab strip and a view pager
 * inside a pull-to-refresh layout, and hands loading, refresh and push-link jumps to an
 * IndexNineNewPresenter. createView inflates the root and finds the swipe, coordinator and app-bar
 * views. initView then fills the tab indicator, finds the header, footer and title views, ties
 * refresh to the app-bar offset and calls lazyLoad, so it must run after createView and after view
 * binding. Many views and the presenter live in static fields shared by every instance, and they
 * are reachable through static getters until onDestroyView sets them to null. The presenter reads
 * views back through the IndexNineNewView getters.
 */
package com.dalvebex.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1285065.R;
import com.dalvebex.shoppingguide.aapush.bean.IntentDataBean;
import com.dalvebex.shoppingguide.page.index.nine.presenter.IndexNineNewPresenter;
import com.dalvebex.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.dalvebex.shoppingguide.ui.widget.HackyViewPager;
import com.dalvebex.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.dalvebex.shoppingguide.util.common.Logger;
import com.dalvebex.shoppingguide.util.intent.IntentUtil;
import com.dalvebex.shoppingguide.util.track.PageTracker;

public class IndexNineNewFragment extends BaseChildFragment implements View.OnClickListener,
        OnRefreshListener, IndexNineNewView {

    /**
     * This field is static and shared by all instances. The instance whose createView ran last
     * owns it, and any instance's onDestroyView resets it to null.
     */
    public static SwipeToLoadLayout swipeLayout;

    private static RelativeLayout navLayout;

    private static LinearLayout headerLayout;

    private static LinearLayout footerLayout;

    private static TextView titleView;

    private static TextView subtitleView;

    /**
     * Set in createPresenter and cleared in onDestroyView. onNewIntent, onRefresh and lazyLoad use
     * it, so they depend on running between those two calls.
     */
    private static IndexNineNewPresenter presenter;

    public static CoordinatorLayout coordinatorLayout;

    public static AppBarLayout appBarLayout;

    /**
     * Holds the last vertical offset reported by the app bar. A value of 0 means fully expanded
     * and negative values mean scrolled up. It is never reset, so it keeps its last value after
     * the views are destroyed.
     */
    public static int scrollOffset = 0;

    /**
     * Returns true for every key code except back. The event argument is not read.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }


    public static LinearLayout getHeaderLayout() {
        return headerLayout;
    }

    public static RelativeLayout getNavLayout() {
        return navLayout;
    }

    public static LinearLayout getFooterLayout() {
        return footerLayout;
    }

    /**
     * Stores tag in the arguments bundle, which the system keeps when it recreates the fragment.
     * Nothing in this class reads the tag back.
     */
    public static IndexNineNewFragment newInstance(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);

        IndexNineNewFragment fragment = new IndexNineNewFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public CustomTabLayout getTabLayout() {
        // Returns null until initView has inflated the indicator and found the tab strip.
        return tabLayout;
    }

    @Override
    public ViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * jumpUrl holds the URL from the last push intent, and hasPendingJump marks whether it has not
     * yet been handed to the presenter.
     */
    private String jumpUrl = "";
    private boolean hasPendingJump = false;

    @Override
    public void onNewIntent(Intent intent) {
        Logger.log("IndexNineNewFragment---onNewIntent--push--intent-->" + intent);
        String intent_from_type = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentDataBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        Logger.log("IndexNineNewFragment--onNewIntent-push-intent_from_type-->" + intent_from_type);
        // Both the source type and the bean must be present, or the intent is ignored and no jump
        // happens.
        if (intent_from_type != null && intentDataBean != null) {
            jumpUrl = intentDataBean.getUrl();
            hasPendingJump = true;
            Logger.log("IndexNineNewFragment--onNewIntent-push-jumpPage-->" + jumpUrl);
            // The flag was set just above, so the jump always runs here and the flag is reset
            // right after it.
            if (hasPendingJump) {
                presenter.jumpPage(jumpUrl);
                hasPendingJump = false;
            }
        }
    }

    @Override
    protected void lazyLoad() {
        // Loads only when the fragment is both visible to the user and prepared. initView sets
        // isPrepared just before calling this method.
        if (isVisibleToUser && isPrepared) {
            try {
                // An adapter already on the pager counts as loaded, so repeat calls skip the
                // request. 70002 is passed to the presenter unchanged.
                if (viewpager.getAdapter() == null) {
                    presenter.loadData(70002);
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Reports the page to PageTracker each time the fragment becomes visible.
        PageTracker.trackPage(getContext(), "");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (!isVisibleToUser) {

        }
    }

    /**
     * These bound fields are package-private so IndexNineNewFragment$$ViewBinder, in the same
     * package, can assign and clear them directly. Their names must stay in step with that binder.
     */
    @Bind(R.id.wt)
    RecyclerView recyclerNineNewNavigation;

    @Bind(R.id.a06)
    FrameLayout indicatorBase;

    @Bind(R.id.a_e)
    HackyViewPager viewpager;

    /**
     * This field is not bound from the layout. initView finds it inside the view inflated into
     * indicatorBase.
     */
    private CustomTabLayout tabLayout;

    @Bind(R.id.q9)
    LinearLayout linearLoading;

    @Bind(R.id.qe)
    LinearLayout linearErrorReload;

    @Bind(R.id.a4g)
    TextView tvNetErrorGoNetSetting;

    @Bind(R.id.b0)
    Button btnErrorReload;

    /**
     * 无网络的提示点击跳转
     */
    public void bindNetErrorListener() {
        // Must run after binding, because tvNetErrorGoNetSetting is null before bind and after
        // unbind. initView calls it last.
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.openNetSetting(getActivity());
            }
        });
    }

    @Override
    public Activity getHostActivity() {
        // Returns the activity field kept by the base fragment class.
        return activity;
    }

    @Override
    protected void initView() {
        // indicatorBase
        indicatorBase.addView(LayoutInflater.from(getActivity())
                .inflate(R.layout.h9, indicatorBase, false));
        // The tab strip lives in the layout just inflated into indicatorBase, so the addView above
        // must come first. The cast fails if that view is not a CustomTabLayout.
        tabLayout = (CustomTabLayout) indicatorBase
                .findViewById(R.id.cm);
        tabLayout.setTabTextSize(14.0F, 14.0F);
        tabLayout.setScrollOffset(5);

        // swipeLayout
        swipeLayout.setOnRefreshListener(this);
        // Refresh stays off until the offset listener below reports an offset of 0 or more.
        swipeLayout.setRefreshEnabled(false);
        // These views are looked up in the rootView built by createView and kept in static fields.
        // The static getters hand out navLayout, headerLayout and footerLayout.
        navLayout = (RelativeLayout) rootView.findViewById(R.id.x1);
        headerLayout = (LinearLayout) rootView.findViewById(R.id.o_);
        footerLayout = (LinearLayout) rootView.findViewById(R.id.oa);
        titleView = (TextView) rootView.findViewById(R.id.a2p);
        subtitleView = (TextView) rootView.findViewById(R.id.a2q);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The offset is stored before the check, so scrollOffset always holds the newest
                // value. For example, scrolling up 120 pixels gives -120 and disables refresh, and
                // returning to 0 enables it again.
                scrollOffset = verticalOffset;
                // pull-to-refresh only while the app bar is fully expanded
                if (scrollOffset >= 0) {
                    swipeLayout.setRefreshEnabled(true);
                } else {
                    swipeLayout.setRefreshEnabled(false);
                }
            }
        });

        // isPrepared must be set before lazyLoad, which checks it. The load runs here only if the
        // fragment is also visible to the user.
        isPrepared = true;
        lazyLoad();
        bindNetErrorListener();
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the inflated view is returned without being added to
        // container. The three views found below are needed later by initView.
        rootView = inflater.inflate(R.layout.bv, container,
                false);
        swipeLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.a00);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.bv);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.a9);
    }

    @Override
    public void createPresenter() {
        // The presenter receives this fragment as its view, which is how it reaches the getters
        // below.
        presenter = new IndexNineNewPresenter(this);
    }

    @Override
    public void onRefresh() {
        // SwipeToLoadLayout calls this on a pull, which is possible only while the offset listener
        // has refresh enabled.
        presenter.refresh();
    }

    @Override
    public android.support.v4.app.FragmentManager getChildManager() {
        // Gives the presenter the child fragment manager, whose fragments are nested in this
        // fragment rather than in the activity.
        return getChildFragmentManager();
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return swipeLayout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife.unbind clears the seven bound fields through the binder. The static fields
        // are unknown to the binder, so they are reset by hand below.
        ButterKnife.unbind(this);
        swipeLayout = null;
        navLayout = null;
        headerLayout = footerLayout = null;
        titleView = subtitleView = null;
        presenter = null;
        coordinatorLayout = null;
        appBarLayout = null;
    }

    @Override
    public RecyclerView getNavigationRecycler() {
        return recyclerNineNewNavigation;
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    @Override
    public FrameLayout getIndicatorBase() {
        return indicatorBase;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
