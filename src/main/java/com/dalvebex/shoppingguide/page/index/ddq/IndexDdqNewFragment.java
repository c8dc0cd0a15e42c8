/*
 * Hosts the rush-buy page: it inflates a layout holding a collapsing header and app bar, a tab
 * indicator and a view pager, and builds an IndexDdqPagePresenterImpl with itself as the
 * IndexDdqView. Header, coordinator and app bar views are kept in static fields so the list pages
 * can reach them through static getters, and the app bar's current offset is mirrored into
 * scrollOffset. createView fills the statics, initView wires listeners and marks the fragment
 * prepared, and lazyLoad asks the presenter for pager data only when the page is both visible and
 * prepared. onDestroyView clears the statics and the bound views.
 */
package com.dalvebex.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1285065.R;
import com.dalvebex.shoppingguide.page.index.ddq.presenter.IndexDdqPagePresenterImpl;
import com.dalvebex.shoppingguide.page.index.ddq.presenter.IndexDdqPresenter;
import com.dalvebex.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.dalvebex.shoppingguide.ui.widget.HackyViewPager;
import com.dalvebex.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.dalvebex.shoppingguide.util.common.Logger;
import com.dalvebex.shoppingguide.util.intent.IntentUtil;
import com.dalvebex.shoppingguide.util.track.PageTracker;

public class IndexDdqNewFragment extends BaseChildFragment implements IndexDdqView {
    @Bind(R.id.xr)
    RelativeLayout relativeTabBac;
    @Bind(R.id.wq)
    RecyclerIndicatorView recIndicator;
    @Bind(R.id.a_e)
    HackyViewPager viewpager;
    @Bind(R.id.q9)
    LinearLayout linearLoading;
    @Bind(R.id.qe)
    LinearLayout linearErrorReload;
    @Bind(R.id.a4g)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.b0)
    Button btnErrorReload;
    /**
     * These view fields are static so other fragments can reach them without a reference to this
     * instance. Only one set of views is held at a time, and the most recent createView overwrites
     * it.
     */
    public static CoordinatorLayout coordinatorLayout;
    private static TextView firstTitleView;
    private static TextView secondTitleView;
    private static LinearLayout headerLinearLayout;
    private static LinearLayout secondHeaderLayout;
    private static RelativeLayout headerRelativeLayout;
    public static AppBarLayout appBarLayout;
    /**
     * Mirrors the app bar's verticalOffset, which is 0 when the bar is fully expanded and negative
     * as it collapses; IndexDdqNewListFragment reads it to decide whether a downward drag should
     * expand the bar first.
     */
    public static int scrollOffset = 0;

    public IndexDdqNewFragment() {
        // Required empty public constructor
    }

    /**
     * Returns false only for the back key and true for every other key code; the event argument is
     * never consulted.
     */
    public static boolean shouldHandleBack(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        } else {
            return true;
        }
    }


    /**
     * The static getters return null before createView has run and after onDestroyView has cleared
     * the fields.
     */
    public static LinearLayout getHeaderLinearLayout() {
        return headerLinearLayout;
    }

    public static RelativeLayout getHeaderRelativeLayout() {
        return headerRelativeLayout;
    }

    public static LinearLayout getSecondHeaderLayout() {
        return secondHeaderLayout;
    }

    public static CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    public static AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    /**
     * The tag is kept in the arguments bundle under the key "tag", so it survives recreation of
     * the fragment.
     */
    public static IndexDdqNewFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexDdqNewFragment indexDdqFragment = new IndexDdqNewFragment();
        indexDdqFragment.setArguments(args);
        return indexDdqFragment;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    protected void lazyLoad() {
        // Loads only when the base class reports the page as visible and initView has marked it
        // prepared, and only while the pager has no adapter yet, so coming back to the page does
        // not fetch the pager data again. Any exception raised here is logged and swallowed.
        if (isVisibleToUser && isPrepared) {
            try {
                if (viewpager.getAdapter() == null && viewpager != null) {
                    presenter.loadPagerData();
                }
            } catch (Exception error) {
                Logger.error("IndexFragments-error-->" + error.toString());
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Records a page view, with an empty page name, each time the page becomes visible.
        PageTracker.trackPage(getContext(), "");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isVisibleToUser) {
        }
    }

    @Override
    protected void initView() {
        // Needs createView to have assigned appBarLayout first; the listener keeps scrollOffset
        // current on every offset change.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                scrollOffset = verticalOffset;
            }
        });
        // The link in the network error panel opens the system network settings from the host
        // activity.
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.openNetSetting(getActivity());
            }
        });

        // The fragment is marked prepared only after the listeners are attached, and lazyLoad runs
        // again because any earlier call returned without loading while isPrepared was false.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each fresh view overwrites the static header, title, coordinator and app bar fields,
        // replacing whatever an earlier instance stored there.
        rootView = inflater.inflate(R.layout.br, container, false);
        headerRelativeLayout = (RelativeLayout) rootView.findViewById(R.id.x1);
        headerLinearLayout = (LinearLayout) rootView.findViewById(R.id.o_);
        secondHeaderLayout = (LinearLayout) rootView.findViewById(R.id.oa);
        firstTitleView = (TextView) rootView.findViewById(R.id.a2p);
        secondTitleView = (TextView) rootView.findViewById(R.id.a2q);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.bv);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.a9);
    }

    private IndexDdqPresenter presenter;

    @Override
    public void createPresenter() {
        // The presenter is given this fragment as its IndexDdqView.
        presenter = new IndexDdqPagePresenterImpl(this);
    }

    @Override
    public void onDestroyView() {
        // Clears the bound views and the static view fields so they do not keep the destroyed view
        // tree alive; the static getters then return null until createView runs again.
        super.onDestroyView();
        ButterKnife.unbind(this);
        coordinatorLayout = null;
        firstTitleView = secondTitleView = null;
        headerLinearLayout = secondHeaderLayout = null;
        headerRelativeLayout = null;
        appBarLayout = null;
    }


    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public android.support.v4.app.FragmentManager getHostFragmentManager() {
        // Uses the child fragment manager, so fragments added through it are nested inside this
        // fragment and follow its lifecycle.
        return getChildFragmentManager();
    }

    @Override
    public RelativeLayout getRelativeTabBac() {
        return relativeTabBac;
    }

    @Override
    public RecyclerIndicatorView getRecIndicator() {
        return recIndicator;
    }

    @Override
    public HackyViewPager getViewpager() {
        return viewpager;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }
}
