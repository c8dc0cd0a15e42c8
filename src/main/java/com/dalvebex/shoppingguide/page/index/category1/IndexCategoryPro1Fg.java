/*
 * A fragment that shows a two-level category browser: a vertical tab strip of top-level categories
 * beside a vertical pager whose pages list each category's sub-items, plus a search bar showing a
 * hot search word. createView inflates the layout, stores the tab layout, the pager and the
 * activity in static fields, sets isPrepared and calls lazyLoad. lazyLoad runs only when the
 * fragment is both visible and prepared. It fills the search word and, while the pager still has
 * no adapter, starts loadCategories. loadCategories requests categories on an IO thread and turns
 * the reply on the main thread into a tab list and a page list of equal length. Listeners keep the
 * tab selection and the pager position in step, and onDestroyView cancels the request and clears
 * the shared static references.
 */
package com.dalvebex.shoppingguide.page.index.category1;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1285065.R;
import com.dalvebex.shoppingguide.model.db.Goods_Search_Hot_New;
import com.dalvebex.shoppingguide.net.HttpRequestBuilder;
import com.dalvebex.shoppingguide.net.RequestParamUtils;
import com.dalvebex.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.dalvebex.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.dalvebex.shoppingguide.page.index.category.util.CategoryUtils;
import com.dalvebex.shoppingguide.page.index.category1.adapter.CategoryLevel1TabAdapter;
import com.dalvebex.shoppingguide.page.index.category1.bean.CategoryLevel1;
import com.dalvebex.shoppingguide.page.index.category1.bean.CategoryLevel2Base;
import com.dalvebex.shoppingguide.page.index.category1.widget.vertical.VerticalPageTransformer;
import com.dalvebex.shoppingguide.page.index.category1.widget.vertical.XVerticalViewPager;
import com.dalvebex.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTab;
import com.dalvebex.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabLayout;
import com.dalvebex.shoppingguide.page.index.home.data.HomeDataCache;
import com.dalvebex.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.dalvebex.shoppingguide.util.common.DensityUtil;
import com.dalvebex.shoppingguide.util.common.Logger;
import com.dalvebex.shoppingguide.util.intent.IntentUtil;
import com.dalvebex.shoppingguide.util.intent.IntentUtils;
import com.dalvebex.shoppingguide.util.track.PageTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

// * Fragment 分类
public class IndexCategoryPro1Fg extends BaseChildFragment implements View.OnClickListener, com.aspsine.swipetoloadlayout.b_2 {
    /*应用、活动等的 信息 载体*/
    static FragmentActivity activity;

    /*热搜词*/
    Goods_Search_Hot_New hotSearchWord;
    /**
     * Bound fields are filled by the generated view binder and become null after
     * ButterKnife.unbind in onDestroyView.
     */
    @Bind(R.id.u3)
    LinearLayout linearSearchKeywordBac;
    @Bind(R.id.a7a)
    TextView tvSearch;
    @Bind(R.id.q9)
    LinearLayout linearLoading;

    @Bind(R.id.nj)
    LinearLayout linearCategoryBase;
    @Bind(R.id.qe)
    LinearLayout linearErrorReload;
    @Bind(R.id.a4g)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.b0)
    Button btnErrorReload;
    /**
     * These three are static so the static setCategoryTabs and setAdapterData can reach them. They
     * are null before createView and after onDestroyView.
     */
    static com.dalvebex.shoppingguide.page.index.category1.adapter.CategoryLevel2Adapter categoryAdapter;
    static VerticalTabLayout tabLayout;
    static XVerticalViewPager viewPager;
    /**
     * Kept so onDestroyView can unsubscribe a request that is still pending.
     */
    private Subscription categoriesRequest;

    /**
     * Needs tabLayout to be set, which holds only between createView and onDestroyView. Each call
     * builds a new adapter and replaces all tabs. Tab height is 45dp converted to pixels.
     */
    public static void setCategoryTabs(List<CategoryLevel1> categoryLevel1s) {
        tabLayout.setTabHeight(DensityUtil.dp2px(45.0F));
        // 设置adapter
        CategoryLevel1TabAdapter adapter = new CategoryLevel1TabAdapter(activity, categoryLevel1s);
        tabLayout.setTabAdapter(adapter);
    }

    /**
     * The null check skips the work once views are unbound. The loop does not stop at the first
     * match, so the last entry with assign 1 wins: for [a(0), b(1), c(1)] the word is c. With no
     * match, an empty Goods_Search_Hot_New stays in place, so the search click still receives an
     * object.
     */
    private void showSearchKeyword() {
        if (tvSearch != null) {
            List<Goods_Search_Hot_New> hotSearchList = HomeDataCache.hotSearchList;
            Logger.i("IndexCategoryPro1Fg-hotSearchList-->" + hotSearchList.size());
            hotSearchWord = new Goods_Search_Hot_New();
            for (Goods_Search_Hot_New word : hotSearchList) {
                if (word.getAssign() == 1) {
                    hotSearchWord = word;
                }
            }
            String searchKeyword = hotSearchWord.getName();
            // An empty or null name clears any text left from an earlier call.
            if (!TextUtils.isEmpty(searchKeyword)) {
                tvSearch.setText(searchKeyword);
            } else {
                tvSearch.setText("");
            }
        }
    }

    /**
     * Two-way sync: a tab click moves the pager to the same index, and a page change selects the
     * tab at that index. This relies on tab i and page i describing the same category.
     */
    private void bindTabListeners() {
        // tab 点击事件
        tabLayout.setOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(VerticalTab tab, int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselected(VerticalTab tab, int position) {
            }
        });

        // tab 页跟随 viewpager 变化而变化
        viewPager.setOnPageChangeListener(new XVerticalViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setTabSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * An empty adapter is installed before the request. From then on viewPager.getAdapter() is
     * non-null, so lazyLoad never starts a second load, even after a failure; only the error
     * button or onRetry reload. The loading panel is shown and the category panel hidden until
     * data arrives.
     */
    private void loadCategories() {
        linearLoading.setVisibility(View.VISIBLE);
        linearCategoryBase.setVisibility(View.INVISIBLE);
        List<CategoryLevel2Base> categoryLevel2s = new ArrayList<>();
        categoryAdapter = new com.dalvebex.shoppingguide.page.index.category1.adapter.CategoryLevel2Adapter(activity.getSupportFragmentManager(), categoryLevel2s);
        viewPager.setAdapter(categoryAdapter);
        // Pages are separated by an 80dp gap filled with the f0 colour.
        viewPager.setPageMargin(DensityUtil.dp2px(80.0));
        viewPager.setPageMarginDrawable(new ColorDrawable(activity.getResources().getColor(R.color.f0)));
        linearErrorReload.setVisibility(View.GONE);
        Map<String, Object> reqParams = new HashMap<>();
        reqParams.put("", RequestParamUtils.sign("home/agg-class"));// 商品分类
        reqParams.put("type", RequestParamUtils.sign("0"));
        // Subscribing on the IO scheduler and observing on the main thread makes both callbacks
        // run where they may touch views.
        categoriesRequest = HttpRequestBuilder.url(HttpRequestBuilder.API_URL)
                .params(RequestParamUtils.signParams(reqParams, getActivity())).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseCategoryPro>() {
                    @Override
                    public void call(ResponseCategoryPro responseCategoryPro) {
                        // A null reply shows the error panel instead of the lists.
                        if (responseCategoryPro != null) {
                            Logger.i("IndexCategoryProFragment--call---->" + responseCategoryPro.getStatus());
                            List<ResponseCategoryPro.DataBean> categoryData = responseCategoryPro.getData();
                            List<CategoryLevel1> categoryLevel1s = new ArrayList<>();
                            List<CategoryLevel2Base> categoryLevel2s = new ArrayList<>();
                            // Each top-level entry i yields one tab and one page, in the same
                            // order. The page's items are, in order: a head item (type 4) if the
                            // name is non-empty, a banner item (type 2) if the banner is
                            // non-empty, then one type 1 item per sub-class. An entry with a name,
                            // a banner and 3 sub-classes gives 5 items. Every item records i as
                            // its parent position.
                            for (int i = 0; i < categoryData.size(); i++) {
                                ResponseCategoryPro.DataBean dataBean = categoryData.get(i);
                                CategoryLevel1 categoryLevel1 = new CategoryLevel1();
                                categoryLevel1.setC_id(dataBean.getCid());
                                categoryLevel1.setTitle(dataBean.getName());
                                categoryLevel1s.add(categoryLevel1);
                                String headline = dataBean.getName();// 头条
                                CategoryLevel2Base categoryLevel2 = new CategoryLevel2Base();
                                List<CategoryLevel2> categoryLevel2Child = new ArrayList<>();
                                // When the name is empty, the page's c_id and c_name are left
                                // unset and no head item is added.
                                if (!CategoryUtils.isEmpty(headline)) {
                                    categoryLevel2.setC_id(dataBean.getCid());
                                    categoryLevel2.setC_name(headline);
                                    CategoryLevel2 categoryLevelHead = new CategoryLevel2();
                                    categoryLevelHead.setParentPosition(i);
                                    categoryLevelHead.setC_id(dataBean.getCid());
                                    categoryLevelHead.setItem_type(4);
                                    categoryLevelHead.setTitle(dataBean.getName());
                                    categoryLevelHead.setJump_type(dataBean.getJump_type());
                                    categoryLevelHead.setJump_value(dataBean.getJump_value());
                                    categoryLevel2Child.add(categoryLevelHead);
                                }
                                String banner = dataBean.getBanner();// 广告图
                                if (!CategoryUtils.isEmpty(banner)) {
                                    CategoryLevel2 categoryLevelBanner = new CategoryLevel2();
                                    categoryLevelBanner.setParentPosition(i);
                                    categoryLevelBanner.setC_id(dataBean.getCid());
                                    categoryLevelBanner.setItem_type(2);
                                    categoryLevelBanner.setTitle(dataBean.getName());
                                    categoryLevelBanner.setPic(banner);
                                    categoryLevelBanner.setJump_type(dataBean.getJump_type());
                                    categoryLevelBanner.setJump_value(dataBean.getJump_value());
                                    categoryLevel2Child.add(categoryLevelBanner);
                                }
                                // Sub-class items carry their own name, icon and jump fields, but
                                // the parent's cid.
                                List<ResponseCategoryPro.DataBean.SubClassBean> subClass = dataBean.getSub_class();// 子分类取全部
                                for (ResponseCategoryPro.DataBean.SubClassBean subClassBean : subClass) {
                                    CategoryLevel2 categoryLevel2Item = new CategoryLevel2();
                                    categoryLevel2Item.setParentPosition(i);
                                    categoryLevel2Item.setC_id(dataBean.getCid());
                                    categoryLevel2Item.setItem_type(1);
                                    categoryLevel2Item.setTitle(subClassBean.getName());
                                    categoryLevel2Item.setPic(subClassBean.getIcon());
                                    categoryLevel2Item.setJump_type(subClassBean.getJump_type());
                                    categoryLevel2Item.setJump_value(subClassBean.getJump_value());
                                    categoryLevel2Child.add(categoryLevel2Item);
                                }
                                categoryLevel2.setCategoryLevel2(categoryLevel2Child);
                                categoryLevel2s.add(categoryLevel2);
                            }
                            // Visibility is switched before the data is set, so the tab strip and
                            // pager are shown with their new content.
                            linearLoading.setVisibility(View.GONE);
                            linearCategoryBase.setVisibility(View.VISIBLE);
                            // Tabs and pages come from lists built in the same loop, so their
                            // positions line up.
                            setCategoryTabs(categoryLevel1s);// 分类
                            setAdapterData(categoryLevel2s);// 分类
                        } else {
                            showErrorView();
                        }
                    }
                }, new Action1<Throwable>() {
                    // A network or parsing failure shows the error panel. The stack trace is also
                    // logged.
                    @Override
                    public void call(Throwable throwable) {
                        showErrorView();
                        Logger.i("IndexCategoryProFragment_call---HTTP_ERROR->异常");
                        Logger.error("IndexCategoryProFragment_call---HTTP_ERROR->" + throwable.toString());
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * The null check avoids touching views after unbind. The retry listener is set again on each
     * error; a click calls loadCategories again, which builds a fresh empty adapter and request.
     */
    private void showErrorView() {
        if (linearErrorReload != null) {
            linearLoading.setVisibility(View.GONE);
            linearErrorReload.setVisibility(View.VISIBLE);
            btnErrorReload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadCategories();
                }
            });
        }
    }

    /**
     * Does nothing once onDestroyView has cleared the adapter.
     */
    public static void setAdapterData(List<CategoryLevel2Base> categoryLevel2s) {
        if (categoryAdapter != null) {
            categoryAdapter.setData(categoryLevel2s);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    /**
     * isPrepared is set only in createView, so a visibility change that comes before the layout
     * exists loads nothing. An exception from the load, for example with no pager, is logged and
     * not rethrown.
     */
    @Override
    protected void lazyLoad() {
        if (isVisibleToUser && isPrepared) {
            // 显示搜索热词
            showSearchKeyword();
            try {
                if (viewPager.getAdapter() == null)
                    loadCategories();
            } catch (Exception e) {
                Logger.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The page is reported to the tracker each time it becomes visible.
        PageTracker.trackPage(getContext(), "");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isPrepared) {
        }
    }

    /**
     * The search bar opens search with hotSearchWord, which is the empty placeholder when no word
     * has assign 1.
     */
    @Override
    protected void initView() {
        linearSearchKeywordBac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 热搜点击
                IntentUtils.start(activity, "intent_search_from_normal_start", hotSearchWord);
            }
        });
        // This fragment handles the click in its onClick switch.
        tvNetErrorGoNetSetting.setOnClickListener(this);
        bindTabListeners();
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The tab layout and pager are looked up directly from the inflated root and kept in the
        // static fields.
        rootView = inflater.inflate(R.layout.bo, container, false);
        tabLayout = (VerticalTabLayout) rootView.findViewById(R.id.a09);
        viewPager = (XVerticalViewPager) rootView.findViewById(R.id.a9m);
        viewPager.setPageTransformer(false, new VerticalPageTransformer());
        viewPager.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        activity = getActivity();
        // This must be set before the lazyLoad call, or that call would load nothing.
        isPrepared = true; // 初始化完成
        lazyLoad(); // 初始化加载数据
    }

    @Override
    public void onFirstVisible() {
    }

    @Override
    public void onRetry() {
        // Reloads from scratch, as the error button does.
        loadCategories();
    }

    /**
     * The request is cancelled after the views are unbound and before the statics are cleared, so
     * its callback does not run against views that are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        if (categoriesRequest != null) {
            categoriesRequest.unsubscribe();
        }
        activity = null;
        categoryAdapter = null;
        tabLayout = null;
        viewPager = null;
    }

    /**
     * Only the network-settings id triggers an action, which opens the system network settings.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.u3: // 搜索
                break;
            case R.id.a4g: // 去设置网络
                IntentUtil.openNetSetting(activity);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
