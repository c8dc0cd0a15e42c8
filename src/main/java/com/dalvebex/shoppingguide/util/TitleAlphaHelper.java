/*
 * Sets the title's alpha to the scroll offset divided by 120dp, clamped to 0..1. At density 2, y
 * 120 gives 0.5, and y 240 or more gives 1.
 */
package com.dalvebex.shoppingguide.util;

import android.content.Context;
import android.view.View;

/**
 * 标题栏随滑动渐显：滑过 120dp 时完全显示
 */
public class TitleAlphaHelper {

    public static void updateTitleAlpha(Context context, int y, int oldY, View title) {
        float distance = 120 * context.getResources().getDisplayMetrics().density;
        title.setAlpha(Math.max(0f, Math.min(1f, y / distance)));
    }
}
