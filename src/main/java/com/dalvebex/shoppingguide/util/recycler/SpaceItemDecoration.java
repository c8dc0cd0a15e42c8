/*
 * Gives every item, including the last, a bottom gap of the given dp converted to pixels.
 */
package com.dalvebex.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 纵向列表的条目间距
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    /**
     * @param type    列表类型（10018 纵向列表）
     * @param spaceDp 间距 dp
     */
    public SpaceItemDecoration(Context context, int type, int spaceDp) {
        // Truncates rather than rounds: 5dp at density 2.75 gives 13 pixels, not 14.
        space = (int) (spaceDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;
    }
}
