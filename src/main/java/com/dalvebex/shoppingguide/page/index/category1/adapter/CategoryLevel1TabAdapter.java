/*
 * Gives VerticalTabLayout one tab per first-level category, titled from the list it wraps.
 */
package com.dalvebex.shoppingguide.page.index.category1.adapter;

import android.app.Activity;

import com.dalvebex.shoppingguide.page.index.category1.bean.CategoryLevel1;
import com.dalvebex.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTab;
import com.dalvebex.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabLayout;

import java.util.List;

public class CategoryLevel1TabAdapter implements VerticalTabLayout.TabAdapter {

    private final Activity activity;
    /**
     * Held by reference, so later changes to the list change getCount.
     */
    private final List<CategoryLevel1> categoryLevel1s;

    public CategoryLevel1TabAdapter(Activity activity, List<CategoryLevel1> categoryLevel1s) {
        this.activity = activity;
        this.categoryLevel1s = categoryLevel1s;
    }

    @Override
    public int getCount() {
        return categoryLevel1s.size();
    }

    @Override
    public VerticalTab getTab(int position) {
        // A new VerticalTab is built on every call; tabs are not cached.
        VerticalTab tab = new VerticalTab(activity);
        tab.setTitle(categoryLevel1s.get(position).getTitle());
        return tab;
    }
}
