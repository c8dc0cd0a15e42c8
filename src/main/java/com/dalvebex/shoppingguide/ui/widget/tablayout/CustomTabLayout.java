/*
 * Horizontally scrolling tab strip driven by a ViewPager. setViewPager registers a page listener
 * and builds one TextView per adapter page from its title. Clicking a tab moves the pager, and the
 * pager's page selection calls selectTab, which restyles every tab and scrolls the chosen one into
 * place. setTabTextSize and setScrollOffset only affect later selectTab calls, so they belong
 * before setViewPager.
 */
package com.dalvebex.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1285065.R;

/**
 * 跟随 ViewPager 的横向滚动标签栏
 */
public class CustomTabLayout extends HorizontalScrollView {

    /**
     * Only child of the scroll view; its children are the tabs, with index i matching pager page
     * i.
     */
    private final LinearLayout tabsContainer;
    private ViewPager pager;
    private float selectedTextSize = 14.0f;
    private float textSize = 14.0f;
    /**
     * Added to the chosen tab's left edge when scrolling. For example, a tab at left 300 with
     * offset -100 scrolls to 200, which leaves the tab 100 pixels in from the strip's left edge.
     */
    private int scrollOffset;

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer);
    }

    public void setTabTextSize(float selectedTextSize, float textSize) {
        this.selectedTextSize = selectedTextSize;
        this.textSize = textSize;
    }

    public void setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // Builds the tabs at once, so the pager must already have its adapter.
        notifyDataSetChanged();
    }

    /**
     * Rebuilds every tab from scratch and then reselects the pager's current page; call it after
     * the adapter's page count or titles change.
     */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(24, 16, 24, 16);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only moves the pager; the restyling comes from the page listener.
                    pager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(tab);
        }
        selectTab(pager.getCurrentItem());
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setSelected(i == position);
            // Sizes are in sp, the unit TextView.setTextSize(float) takes.
            tab.setTextSize(i == position ? selectedTextSize : textSize);
            tab.setTextColor(getResources().getColor(i == position ? R.color.bo : R.color.al));
        }
        // Skips scrolling when the position has no built tab, for example when the adapter grew
        // and notifyDataSetChanged has not run yet.
        if (position < tabsContainer.getChildCount()) {
            smoothScrollTo(tabsContainer.getChildAt(position).getLeft() + scrollOffset, 0);
        }
    }
}
