/*
 * Turns the pager's sideways page motion into vertical motion, so each page slides up or down by
 * its own height.
 */
package com.dalvebex.shoppingguide.page.index.category1.widget.vertical;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 把横向排布的页面移到纵向位置
 */
public class VerticalPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        // The first shift cancels the pager's own horizontal slide and the second adds a vertical
        // one. At position 1 the page moves left one width, back over the current slot, and down
        // one height.
        page.setTranslationX(page.getWidth() * -position);
        page.setTranslationY(page.getHeight() * position);
    }
}
