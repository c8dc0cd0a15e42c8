/*
 * Shows one rush-buy round as a pull-to-refresh goods list tied to IndexDdqNewFragment's header
 * and app bar. The round and its page index arrive in the arguments and are read in createView.
 * initView sets up the recycler, marks the page prepared and calls lazyLoad, which has
 * IndexDdqListPresenterImpl load data the first time the page is visible and otherwise only
 * updates the tracked position. The presenter reaches the list, panels and layout manager through
 * the IndexDdqListView getters. A touch listener on the refresh layout coordinates downward drags
 * with the parent's app bar.
 */
package com.dalvebex.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app1285065.R;
import com.dalvebex.shoppingguide.model.RushBuyRoundBean;
import com.dalvebex.shoppingguide.page.index.ddq.presenter.IndexDdqListPresenter;
import com.dalvebex.shoppingguide.page.index.ddq.presenter.IndexDdqListPresenterImpl;
import com.dalvebex.shoppingguide.ui.fragment.base.BaseFragment;
import com.dalvebex.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.dalvebex.shoppingguide.util.common.Logger;
import com.dalvebex.shoppingguide.util.intent.IntentUtil;
import com.dalvebex.shoppingguide.util.recycler.SpaceItemDecoration;
import com.dalvebex.shoppingguide.util.track.PageTracker;

public class IndexDdqNewListFragment extends BaseFragment implements OnRefreshListener,
        OnItemClickListener, IndexDdqListView {

    @Bind(R.id.a03)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.a00)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.qe)
    LinearLayout linearErrorReload;
    @Bind(R.id.a4g)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.b0)
    Button btnErrorReload;
    @Bind(R.id.q9)
    LinearLayout linearLoading;
    @Bind(R.id.x0)
    RelativeLayout relativeEmptyBase;
    /**
     * Set to 1 while the page is resumed and visible and to 0 when it is paused; because it is
     * static, every instance of this list page shares it.
     */
    public static int pageVisible = 0;
    private LinearLayoutManager layoutManager;
    private IndexDdqListPresenter presenter;
    /**
     * Starts as an empty bean so it is non-null until createView replaces it with the one from the
     * arguments.
     */
    private RushBuyRoundBean roundBean = new RushBuyRoundBean();
    private String roundShow;
    private int pageIndex;
    private int state = 0;
    /**
     * Raw screen coordinates of the previous touch event, which the touch listener uses to measure
     * movement between events.
     */
    int lastTouchX = 0, lastTouchY = 0;

    public IndexDdqNewListFragment() {
    }

    /**
     * The index is stored with putSerializable as a boxed Integer, which Bundle.getInt still reads
     * back as an int.
     */
    public static IndexDdqNewListFragment newInstance(RushBuyRoundBean rushBuyRoundBean, int pageIndex) {
        Bundle args = new Bundle();
        args.putSerializable("page_obj", rushBuyRoundBean);
        args.putSerializable("page_index", pageIndex);
        IndexDdqNewListFragment fragment = new IndexDdqNewListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @Bind fields against the view returned by the base class; onDestroyView undoes
        // this.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isVisibleToUser && roundBean.getRound_show() != null) {
        }
    }

    @Override
    protected void lazyLoad() {
        // Position 1 is sent on every call. When the list already has an adapter, it is then
        // replaced by the first visible row from the layout manager. Without an adapter, the
        // presenter is initialised and asked to load with code 70004, but only while an activity
        // is attached.
        if (isVisibleToUser && isPrepared) {
            presenter.updatePosition(1);
            if (recyclerGoodsList.getAdapter() == null) {
                if (activity != null) {
                    presenter.initData();
                    presenter.loadData(70004);
                }
            } else {
                presenter.updatePosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    /**
     * 创建表现层
     */
    @Override
    public void createPresenter() {
        presenter = new IndexDdqListPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public RushBuyRoundBean getRushBuyRound() {
        return roundBean;
    }

    /**
     * Both title getters return null for this page.
     */
    @Override
    public String getPageTitle() {
        return null;
    }

    @Override
    public String getPageSubtitle() {
        return null;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLinearLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyBaseLayout() {
        return relativeEmptyBase;
    }

    /**
     * The header and app bar views come from IndexDdqNewFragment's static fields, so they are null
     * whenever that fragment has no live view.
     */
    @Override
    public RelativeLayout getHeaderRelativeLayout() {
        return IndexDdqNewFragment.getHeaderRelativeLayout();
    }

    @Override
    public LinearLayout getHeaderLinearLayout() {
        return IndexDdqNewFragment.getHeaderLinearLayout();
    }

    @Override
    public LinearLayout getSecondHeaderLayout() {
        return IndexDdqNewFragment.getSecondHeaderLayout();
    }

    @Override
    public CoordinatorLayout getCoordinatorLayout() {
        return IndexDdqNewFragment.getCoordinatorLayout();
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return IndexDdqNewFragment.getAppBarLayout();
    }

    @Override
    public LinearLayout getErrorLinearLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLinearLayout() {
        return linearLoading;
    }

    @Override
    public Button getErrorButton() {
        return btnErrorReload;
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    protected void initView() {
        recyclerGoodsList.setHasFixedSize(true);
        // The layout manager is created here, so getLinearLayoutManager returns null before
        // initView runs.
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10018, 15));

        // Prepared is set before the refresh and touch listeners below are attached, so the first
        // load can start before they are in place.
        isPrepared = true;
        lazyLoad();

        // 启动 SwipeLayout 的下拉刷新监听
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // The link in the network error panel opens the system network settings.
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.openNetSetting(getActivity());
            }
        });
        // Tracks vertical drag direction between touch events so that a downward drag can open the
        // parent's app bar before pull-to-refresh takes over.
        mSwipeToLoadLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Raw coordinates are relative to the screen, so the offsets stay consistent even
                // while the list and header move under the finger.
                int currentTouchX = (int) event.getRawX();
                int currentTouchY = (int) event.getRawY();
                int offsetY;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastTouchX = currentTouchX;
                        lastTouchY = currentTouchY;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int offsetX = currentTouchX - lastTouchX;
                        offsetY = currentTouchY - lastTouchY;
                        lastTouchX = currentTouchX;
                        lastTouchY = currentTouchY;
                        // 向下滑动时，顶部栏未完全展开则先展开并暂停下拉刷新
                        if (offsetY > 0) {
                            // A scrollOffset below 0 means the app bar is partly collapsed.
                            // Example: with a previous Y of 500 and a current Y of 520, offsetY is
                            // 20. If scrollOffset is -120, the bar animates open and refresh is
                            // disabled; if it is 0, refresh is enabled again. Upward moves leave
                            // the refresh setting as it was.
                            if (IndexDdqNewFragment.scrollOffset < 0) {
                                IndexDdqNewFragment.appBarLayout.setExpanded(true, true);
                                mSwipeToLoadLayout.setRefreshEnabled(false);
                            } else {
                                mSwipeToLoadLayout.setRefreshEnabled(true);
                            }
                        }
                        Logger.debug("IndexDdqNewListFragment--mSwipeToLoadLayout-offsetY-->" + offsetY);
                        break;
                    default:
                        break;
                }
                // Returning false leaves the event unconsumed, so the refresh layout and the list
                // still handle it as usual.
                return false;
            }
        });
    }


    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container,
                                Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.bs, container, false);
        // The arguments must hold a non-null page_obj, since getRound_show is called on it
        // straight away.
        roundBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
        roundShow = roundBean.getRound_show();
        pageIndex = getArguments().getInt("page_index");
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (isVisibleToUser) {
            // If roundBean is null at this point, the round and index are read again from the
            // arguments before tracking.
            if (roundBean == null) {
                roundBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
                roundShow = roundBean.getRound_show();
                pageIndex = getArguments().getInt("page_index");
            }
            // The detail entry reports a one-based position, so pageIndex 0 is sent as "1".
            PageTracker.trackPage(getContext(), "" + roundShow);
            PageTracker.trackPageDetail(getContext(), "" + (pageIndex + 1), "", roundShow, "" + roundShow);
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads through the presenter with code 70001, which differs from the
        // 70004 used for the first load in lazyLoad.
        presenter.loadData(70001);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onResumeVisible() {
        super.onResumeVisible();
        // Marks this page visible in the shared static flag; onPauseVisible resets it to 0.
        pageVisible = 1;
    }

    @Override
    public void onPauseVisible() {
        super.onPauseVisible();
        pageVisible = 0;
    }
}
