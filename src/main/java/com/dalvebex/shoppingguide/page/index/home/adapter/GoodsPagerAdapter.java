/*
 * Pager adapter for the home tabs: an optional featured page at index 0, then one
 * HomeGoodsFragment per category. offset() shifts the category indices by one when a featured
 * title is given, and every position method applies it the same way. Created fragments are kept by
 * position so callers can reach the live page.
 */
package com.dalvebex.shoppingguide.page.index.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.dalvebex.shoppingguide.page.index.category1.bean.CategoryLevel1;
import com.dalvebex.shoppingguide.page.index.home.HomeGoodsFragment;
import com.dalvebex.shoppingguide.page.index.home.HomePickFragment;
import com.dalvebex.shoppingguide.ui.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类商品页：每个分类一页，withPick 时第一页为精选页
 */
public class GoodsPagerAdapter extends FragmentStatePagerAdapter {

    private final List<CategoryLevel1> tabs = new ArrayList<>();
    private final String pageTag;
    private final String pickTitle;
    /**
     * Filled in instantiateItem and read by getFragment. A position never instantiated gives null.
     */
    private final SparseArray<BaseFragment> fragments = new SparseArray<>();

    public GoodsPagerAdapter(FragmentManager fm, String pageTag, String pickTitle) {
        super(fm);
        this.pageTag = pageTag;
        this.pickTitle = pickTitle;
    }

    public void setTabs(List<CategoryLevel1> data) {
        tabs.clear();
        tabs.addAll(data);
        notifyDataSetChanged();
    }

    public List<CategoryLevel1> getTabs() {
        return tabs;
    }

    private int offset() {
        // A null pick title means there is no featured page.
        return pickTitle == null ? 0 : 1;
    }

    @Override
    public Fragment getItem(int position) {
        if (position < offset()) {
            return new HomePickFragment();
        }
        // With a featured page, position 3 maps to tabs index 2.
        return HomeGoodsFragment.newInstance(tabs.get(position - offset()), pageTag);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        BaseFragment fragment = (BaseFragment) super.instantiateItem(container, position);
        // Recorded after the superclass creates or restores the page, so getFragment also covers
        // restored pages.
        fragments.put(position, fragment);
        return fragment;
    }

    public BaseFragment getFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // Three categories plus a featured title give four pages.
        return tabs.size() + offset();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The same offset rule as getItem, so each title lines up with its page.
        return position < offset() ? pickTitle : tabs.get(position - offset()).getTitle();
    }

    /**
     * 标签变化时分类商品页重建（重新加载），精选页保留
     */
    @Override
    public int getItemPosition(Object object) {
        return object instanceof HomePickFragment ? POSITION_UNCHANGED : POSITION_NONE;
    }
}
