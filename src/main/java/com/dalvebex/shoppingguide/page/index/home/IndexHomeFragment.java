/*
 * Builds the home screen: a view pager of pages under a custom tab strip, a search bar, a
 * browse-history entry, a network-error panel and a category overlay that drops a grid of pages
 * over the pager. createView looks up the overlay views into static fields, ButterKnife binds the
 * rest in onCreateView, and initView wires the listeners and has IndexHomePresenter load data and
 * set up the pager and float. The static fields let the static back-key, refresh and overlay
 * methods reach the views of the most recently created instance, and onDestroyView clears them.
 * overlayState and isExpanded record whether the overlay is open.
 */
package com.dalvebex.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1285065.R;
import com.dalvebex.shoppingguide.aapush.bean.IntentDataBean;
import com.dalvebex.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.dalvebex.shoppingguide.page.index.home.presenter.IndexHomePresenter;
import com.dalvebex.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.dalvebex.shoppingguide.ui.widget.HackyViewPager;
import com.dalvebex.shoppingguide.ui.widget.MyGridView;
import com.dalvebex.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.dalvebex.shoppingguide.util.common.DensityUtil;
import com.dalvebex.shoppingguide.util.common.Logger;
import com.dalvebex.shoppingguide.util.intent.IntentUtil;
import com.dalvebex.shoppingguide.util.track.PageTracker;
import com.dalvebex.shoppingguide.core.stats.StatsManager;

/**
 * Describe : 首页
 */
public class IndexHomeFragment extends BaseChildFragment implements IndexHomeView, View.OnClickListener {

    @Bind(R.id.u3)
    LinearLayout linearTitleSearchBac;
    @Bind(R.id.a7a)
    TextView tvTitleSearchDesc;
    @Bind(R.id.u0)
    LinearLayout linearTitleFoot;
    @Bind(R.id.ub)
    LinearLayout linearTodayDeploy;

    @Bind(R.id.a06)
    FrameLayout tab;

    @Bind(R.id.tt)
    LinearLayout linearTab;

    @Bind(R.id.tv)
    LinearLayout linear_tab_pick;

    @Bind(R.id.a8e)
    TextView tv_tab_pick;

    @Bind(R.id.qe)
    LinearLayout linearErrorReload;
    @Bind(R.id.a4g)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.b0)
    Button btnErrorReload;

    @Bind(R.id.ob)
    LinearLayout linearFloatClose;
    @Bind(R.id.fv)
    ImageView imageFloatContent;

    private CustomTabLayout tabLayout;

    @Bind(R.id.a9t)
    View viewCutLineIndicator;


    /**
     * Static so handleBackKey, setFloatVisible and refreshData, which run without an instance, can
     * reach these views and the presenter. Each createView or createPresenter call overwrites
     * them, and onDestroyView sets most of them back to null.
     */
    public static HackyViewPager pager;
    private static TextView textCategoryTag, textCategoryTitle, tvFloatTitle;
    public static boolean isLoaded = false;
    private static LinearLayout linearFloatContainer, linearSearch, linearFloatBox, linearFloatBar, linearOverlay;
    private static RelativeLayout relativeCategoryPanel;
    private static MyGridView gridCategory;
    private static Animation animGrid, animGridOut, animArrow;
    private static View viewMask, viewIndicator;
    private static IndexHomePresenter presenter;
    private static ImageView imageArrow;
    /**
     * 0 while the category overlay is closed and 1 while it is open; the deploy button reads it to
     * decide between opening and closing.
     */
    private static int overlayState;
    /**
     * Takes the requested state on every setFloatVisible call, even when a close request finds the
     * overlay already hidden.
     */
    public static boolean isExpanded = false;

    /**
     * Optional observer, told true in onVisible and false in onInvisible; both calls check it for
     * null first.
     */
    private VisibilityListener visibilityListener;

    public interface VisibilityListener {
        void onVisibilityChanged(boolean visible);
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        PageTracker.trackPage(getContext(), "");

        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(true);
        }
    }


    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(false);
        }

        if (isDebug) {
            Logger.log("IndexTodayNewsFragment_onInvisible--END-->tab_today");
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    /**
     * 获取Fragment 实例
     */
    public static IndexHomeFragment newInstance(String tag) {
        // The tag goes into the fragment arguments under the "tag" key, so it is kept when the
        // fragment is recreated from its arguments.
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexHomeFragment fragment = new IndexHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding follows the base call because the fields are looked up in the root it returns;
        // initView dereferences tab and other bound fields, so it only works once this bind has
        // run.
        View root = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, root);
        Logger.log("IndexTodayNewsFragment_onCreateView---->");
        return root;
    }

    /**
     * 处理推送点击传入的Intent
     */
    @Override
    public void onNewIntent(Intent intent) {
        // Returns early unless both the source-type string and the IntentDataBean extra are
        // present. Type 6 closes the category overlay and has the presenter open the bean's URL.
        // Type 13 jumps to page 0 without animation and passes the same intent on to the
        // presenter's first page fragment. Any other type is ignored.
        Logger.log("IndexHomeFragment---onNewIntent--push--intent-->" + intent);
        String INTENT_FROM_TYPE = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentDataBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        Logger.log("IndexHomeFragment--onNewIntent-push-intent_from_type-->" + INTENT_FROM_TYPE);
        if (INTENT_FROM_TYPE == null || intentDataBean == null) {
            return;
        }
        int type = intentDataBean.getType();
        if (type == 6) {
            //URL
            String url = intentDataBean.getUrl();
            setFloatVisible(false);
            presenter.openUrl(url);
        } else if (type == 13) {
            pager.setCurrentItem(0, false);
            presenter.getFragment(0).onNewIntent(intent);
        }
    }

    @Override
    public TextView getTitleSearchDesc() {
        return tvTitleSearchDesc;
    }

    @Override
    public View getCutLineIndicator() {
        return viewCutLineIndicator;
    }

    @Override
    public LinearLayout getFloatCloseLayout() {
        return linearFloatClose;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        pager = null;
        textCategoryTag = textCategoryTitle = tvFloatTitle = null;
        linearFloatContainer = linearSearch = linearFloatBox = linearFloatBar = linearOverlay = null;
        relativeCategoryPanel = null;
        gridCategory = null;
        viewMask = viewIndicator = null;
        presenter = null;
        imageArrow = null;
        StatsManager.update("-1");
        isLoaded = false;
        Logger.log("IndexTodayNewsFragment_onDestroyView---->");
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log("IndexTodayNewsFragment_onResume---->");
    }


    @Override
    public MyGridView getGridView() {
        return gridCategory;
    }

    @Override
    public LinearLayout getTabBar() {
        return linearFloatContainer;
    }

    @Override
    public ImageView getFloatImage() {
        return imageFloatContent;
    }


    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public Fragment getSupportManager() {
        return this;
    }


    public void setupNetErrorRetry() {
        //网络错误时，去网络设置界面
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtil.openNetSetting(getActivity());
            }
        });
    }

    @Override
    public HackyViewPager getViewPager() {
        return pager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    /**
     * Needs the static views from createView, the bound fields and the presenter. The tab strip
     * layout is inflated into the tab frame first, so getTabLayout returns it by the time
     * loadData, initPager and initFloat run; the scroll offset is 28 dp converted to pixels and
     * negated.
     */
    @Override
    protected void initView() {
        tab.addView(LayoutInflater.from(getActivity()).inflate(R.layout.h6, tab, false));
        //自定义tab
        tabLayout = ((CustomTabLayout) tab.findViewById(R.id.cm));
        tabLayout.setTabTextSize(14.0f, 14.0f);
        int offset = -DensityUtil.dp2px(28.0);
        tabLayout.setScrollOffset(offset);

        presenter.loadData();
        presenter.initPager();
        presenter.initFloat();


        linearTitleSearchBac.setOnClickListener(this);
        linearTitleFoot.setOnClickListener(this);

        // The overlay starts closed, so the first deploy tap opens it.
        overlayState = 0;
        // Tapping the mask or the overlay itself closes the category overlay.
        viewMask.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setFloatVisible(false);
            }
        });


        linearOverlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setFloatVisible(false);
            }
        });

        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // animArrow is loaded before the state check, so setFloatVisible(true), which
                // calls reset on it, never meets null on the first open. State 0 refills the grid
                // and opens the overlay; state 1 closes it and takes focus away from the pager.
                animArrow = AnimationUtils.loadAnimation(activity,
                        R.anim.a6);
                imageArrow.setAnimation(animArrow);
                if (overlayState == 0) {
                    setupGrid();
                    setFloatVisible(true);
                } else if (overlayState == 1) {
                    setFloatVisible(false);
                    pager.setFocusable(false);
                }
            }

        });

        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // 0 is ViewPager.SCROLL_STATE_IDLE: the pick label gets colour bo while the pager
                // rests and al while it is dragged or settling.
                if (state == 0) {
                    tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.bo));
                } else {
                    tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.al));
                }
            }
        });

        linear_tab_pick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns the tab strip to its start and moves to page 0 through selectPage, which
                // also closes the overlay.
                tabLayout.scrollTo(0, 0);
                selectPage(0);
            }
        });


        setupNetErrorRetry();
    }

    /**
     * 先收起浮层，再切换页面
     *
     * @param position
     */
    private void selectPage(int position) {
        // Closing first means a pick from the grid or the pick label never leaves the overlay over
        // the new page; the page change is then smooth-scrolled.
        setFloatVisible(false);
        pager.setCurrentItem(position, true);
    }


    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fills the static view fields that setFloatVisible and handleBackKey use, so this must
        // have run before either is called.
        rootView = inflater.inflate(R.layout.bu, container, false);
        pager = (HackyViewPager) rootView.findViewById(R.id.a_e);
        linearOverlay = (LinearLayout) rootView.findViewById(R.id.n0);
        imageArrow = (ImageView) rootView.findViewById(R.id.i8);
        gridCategory = (MyGridView) rootView.findViewById(R.id.f7);
        textCategoryTitle = (TextView) rootView.findViewById(R.id.a8l);
        viewMask = rootView.findViewById(R.id.a_1);
        textCategoryTag = (TextView) rootView.findViewById(R.id.a2p);
        tvFloatTitle = (TextView) rootView.findViewById(R.id.a2q);
        linearFloatBar = (LinearLayout) rootView.findViewById(R.id.o_);
        linearFloatBox = (LinearLayout) rootView.findViewById(R.id.oa);
        relativeCategoryPanel = (RelativeLayout) rootView.findViewById(R.id.x1);
        linearSearch = (LinearLayout) rootView.findViewById(R.id.u4);
        linearFloatContainer = (LinearLayout) rootView.findViewById(R.id.d5);
        viewIndicator = rootView.findViewById(R.id.a9s);
    }


    @Override
    public void createPresenter() {
        // Stored statically so refreshData can reach it; initView calls into the presenter, so
        // this must have run first.
        presenter = new IndexHomePresenter(this);
    }


    @Override
    public void onClick(View v) {
        // Serves the two title-bar views that initView gives this listener: the foot layout opens
        // browse history and the search background opens search, each after closing the overlay.
        switch (v.getId()) {
            case R.id.u0:
                openBrowseHistory();
                break;
            case R.id.u3:
                onSearchClick();
                break;
            default:
                break;
        }
    }

    /**
     * 处理返回键：浮层显示时先收起浮层
     *
     * @param keyCode
     * @param event
     * @return
     */
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        // Keys other than back return true. For back, an open overlay is closed and true is
        // returned; with the overlay hidden the result is false. It reads linearOverlay, so it
        // needs createView to have run and onDestroyView not to have cleared it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (linearOverlay.isShown()) {
                setFloatVisible(false);
                return true;
            }
            return false;
        }
        return true;

    }

    private void onSearchClick() {
        setFloatVisible(false);
        presenter.openSearch();
    }


    private void openBrowseHistory() {
        setFloatVisible(false);
        Intent intent = new Intent(getContext(), BrowseGoodsActivity.class);
        activity.startActivity(intent);
    }


    public static View getViewIndicator() {
        return viewIndicator;
    }

    public static LinearLayout getFloatContainer() {
        return linearFloatContainer;
    }

    public static LinearLayout getFloatPanel() {
        return linearFloatBar;
    }

    public static TextView getCategoryTag() {
        return textCategoryTag;
    }

    public static TextView getFloatTitle() {
        return tvFloatTitle;
    }

    public static LinearLayout getFloatBox() {
        return linearFloatBox;
    }

    public static RelativeLayout getCategoryPanel() {
        return relativeCategoryPanel;
    }

    public static void refreshData() {
        // Reloads through the static presenter, so it works only between createPresenter and
        // onDestroyView.
        presenter.loadData();
    }

    private void setupGrid() {
        // Runs on every overlay open: the presenter refills the grid adapter and the item listener
        // is replaced. A grid position is used directly as the pager page index, so item 3 selects
        // page 3, and the category panel is then hidden.
        presenter.setupGridAdapter();
        gridCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                selectPage(position);
                relativeCategoryPanel.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Static because handleBackKey calls it, which means activity here is a static field of the
     * base class. Opening replays the arrow animation, shows the overlay, animates the grid in,
     * shows the category title and hides the category panel and float container.
     */
    private static void setFloatVisible(boolean visible) {
        isExpanded = visible;
        if (visible) {
            animArrow.reset();
            animArrow = AnimationUtils.loadAnimation(activity,
                    R.anim.a6);
            imageArrow.startAnimation(animArrow);
            linearOverlay.setVisibility(View.VISIBLE);
            animGrid = AnimationUtils.loadAnimation(activity, R.anim.a3);
            gridCategory.startAnimation(animGrid);
            textCategoryTitle.setVisibility(View.VISIBLE);
            overlayState = 1;
            relativeCategoryPanel.setVisibility(View.GONE);
            linearFloatContainer.setVisibility(View.GONE);
        } else {
            // Closing does work only while the overlay is shown: it restores the float container
            // and plays the reverse arrow and grid animations.
            if (linearOverlay.isShown()) {
                linearFloatContainer.setVisibility(View.VISIBLE);
                animArrow.reset();
                animArrow = AnimationUtils.loadAnimation(activity,
                        R.anim.a8);
                imageArrow.startAnimation(animArrow);
                animGrid = AnimationUtils.loadAnimation(activity, R.anim.a2);
                gridCategory.startAnimation(animGrid);
                animGridOut = AnimationUtils.loadAnimation(activity,
                        R.anim.a0);
                // The title hides as the grid animation starts, but the overlay hides only when it
                // ends, so the overlay stays visible while the grid animates out and the mask is
                // made clickable again.
                animGrid.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {
                        textCategoryTitle.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        viewMask.setClickable(true);
                        linearOverlay.setVisibility(View.GONE);
                    }
                });
                overlayState = 0;
            }
        }
    }


}
