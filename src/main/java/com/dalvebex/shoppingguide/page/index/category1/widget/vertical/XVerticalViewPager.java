/*
 * Makes a ViewPager page vertically by swapping each touch's x and y, scaled to the view's size,
 * before the stock paging logic sees the event.
 */
package com.dalvebex.shoppingguide.page.index.category1.widget.vertical;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 纵向翻页的 ViewPager：触摸的横纵坐标互换，配合 VerticalPageTransformer 纵向排布页面
 */
public class XVerticalViewPager extends ViewPager {

    public XVerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        // Coordinates are rescaled, not just swapped. On a 1080×1920 view, y=960 becomes x=540, so
        // a drag keeps the same share of the view. Swapping twice gives back the original point.
        ev.setLocation(ev.getY() / height * width, ev.getX() / width * height);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // The second swap restores the event, so children get the original coordinates when the
        // pager doesn't intercept.
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }
}
