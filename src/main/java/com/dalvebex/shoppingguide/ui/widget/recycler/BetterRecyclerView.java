/*
 * RecyclerView subclass that adds nothing beyond the two-argument constructor used when inflating
 * from layout XML.
 */
package com.dalvebex.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 商品列表
 */
public class BetterRecyclerView extends RecyclerView {

    public BetterRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
