/*
 * Abstract frame container that also implements Checkable, leaving the checked-state methods for
 * each subclass to supply around its own child views.
 */
package com.dalvebex.shoppingguide.page.index.category2.widget.verticaltablayout;

import android.content.Context;
import android.widget.Checkable;
import android.widget.FrameLayout;

public abstract class CheckableTabView extends FrameLayout implements Checkable {

    public CheckableTabView(Context context) {
        super(context);
    }

}
