/*
 * RecyclerView that installs a horizontal, non-reversed LinearLayoutManager in its constructor, so
 * callers only need to supply an adapter.
 */
package com.dalvebex.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 横向的指示器列表（场次）
 */
public class RecyclerIndicatorView extends RecyclerView {

    public RecyclerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }
}
