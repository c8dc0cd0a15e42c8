/*
 * Converts dp to pixels with the system display density, rounding to the nearest pixel; 10dp at
 * density 1.5 gives 15.
 */
package com.dalvebex.shoppingguide.util.common;

import android.content.res.Resources;

public class DensityUtil {

    public static int dp2px(double dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5);
    }
}
