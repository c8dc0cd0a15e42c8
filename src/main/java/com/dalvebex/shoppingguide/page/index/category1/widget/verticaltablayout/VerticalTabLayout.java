/*
 * A scrollable vertical column of VerticalTab views built from a TabAdapter. A click checks the
 * tab, scrolls to it and tells the listener. setTabSelected changes only the checked state and the
 * scroll, with no callback. selectedPosition is the shared state that decides whether a click
 * counts as a select or a reselect.
 */
package com.dalvebex.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * 纵向标签栏：点击标签选中并通知，setTabSelected 只改选中状态
 */
public class VerticalTabLayout extends ScrollView {

    public interface TabAdapter {
        int getCount();

        VerticalTab getTab(int position);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(VerticalTab tab, int position);

        void onTabReselected(VerticalTab tab, int position);
    }

    private final LinearLayout tabsContainer;
    /**
     * Read when each tab is added, so a change affects only tabs added by a later setTabAdapter
     * call.
     */
    private int tabHeight = LinearLayout.LayoutParams.WRAP_CONTENT;
    private int selectedPosition;
    private OnTabSelectedListener onTabSelectedListener;

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.VERTICAL);
        addView(tabsContainer);
    }

    public void setTabHeight(int tabHeight) {
        this.tabHeight = tabHeight;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        onTabSelectedListener = listener;
    }

    public void setTabAdapter(TabAdapter adapter) {
        // Clearing first means every call rebuilds the whole column from the adapter.
        tabsContainer.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final VerticalTab tab = adapter.getTab(i);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking the tab that is already selected reports a reselect and leaves the
                    // state as it is.
                    if (position == selectedPosition) {
                        onTabSelectedListener.onTabReselected(tab, position);
                    } else {
                        // The checked state and the scroll are updated before onTabSelected runs.
                        setTabSelected(position);
                        onTabSelectedListener.onTabSelected(tab, position);
                    }
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, tabHeight));
        }
        // Always checks the first tab after a rebuild, without calling the listener. With zero
        // tabs nothing is checked and the scroll is skipped.
        setTabSelected(0);
    }

    public void setTabSelected(int position) {
        selectedPosition = position;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((VerticalTab) tabsContainer.getChildAt(i)).setChecked(i == position);
        }
        // Only the scroll is guarded. An out-of-range position still unchecks every tab and is
        // stored as selectedPosition.
        if (position < tabsContainer.getChildCount()) {
            smoothScrollTo(0, tabsContainer.getChildAt(position).getTop());
        }
    }
}
