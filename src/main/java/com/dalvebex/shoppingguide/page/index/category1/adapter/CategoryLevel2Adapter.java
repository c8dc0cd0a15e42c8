/*
 * Pager adapter that creates a fresh CategoryLevel2Fragment for each first-level category and
 * rebuilds all pages when the data changes.
 */
package com.dalvebex.shoppingguide.page.index.category1.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dalvebex.shoppingguide.page.index.category1.CategoryLevel2Fragment;
import com.dalvebex.shoppingguide.page.index.category1.bean.CategoryLevel2Base;

import java.util.List;

/**
 * 二级分类页：每个一级分类一页
 */
public class CategoryLevel2Adapter extends FragmentStatePagerAdapter {

    private List<CategoryLevel2Base> data;

    public CategoryLevel2Adapter(FragmentManager fm, List<CategoryLevel2Base> data) {
        super(fm);
        this.data = data;
    }

    /**
     * Replaces the list reference and notifies the pager; together with POSITION_NONE, every page
     * is then recreated.
     */
    public void setData(List<CategoryLevel2Base> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return CategoryLevel2Fragment.newInstance(data.get(position));
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every fragment as gone makes the pager drop and rebuild pages after
        // notifyDataSetChanged, so no page keeps an old category.
        return POSITION_NONE;
    }
}
