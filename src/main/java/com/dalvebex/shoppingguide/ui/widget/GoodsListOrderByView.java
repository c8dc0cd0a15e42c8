/*
 * Horizontal bar of four equal-width text items, one per sort order. Clicking an item that is not
 * already chosen stores its key, recolors all items and tells the listener. ORDERS and TITLES are
 * parallel arrays, and showOrder relies on child i matching ORDERS[i].
 */
package com.dalvebex.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1285065.R;

/**
 * 商品列表排序栏：综合、最新、销量、价格
 */
public class GoodsListOrderByView extends LinearLayout {

    public interface OnOrderChangedListener {
        void onOrderChanged(String order);
    }

    /**
     * Keys passed to the listener; index i pairs with TITLES[i], so both arrays must keep the same
     * length and order.
     */
    private static final String[] ORDERS = {"default", "new", "sales", "price"};
    private static final String[] TITLES = {"综合", "最新", "销量", "价格"};

    /**
     * Starts at default, so the constructor's showOrder call highlights the first item.
     */
    private String order = ORDERS[0];
    private OnOrderChangedListener onOrderChangedListener;

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < ORDERS.length; i++) {
            final String itemOrder = ORDERS[i];
            TextView item = new TextView(context);
            item.setText(TITLES[i]);
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, 16, 0, 16);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking the current order does nothing, with no recolor and no callback, so
                    // the listener only sees real changes.
                    if (!itemOrder.equals(order)) {
                        order = itemOrder;
                        showOrder();
                        if (onOrderChangedListener != null) {
                            onOrderChangedListener.onOrderChanged(order);
                        }
                    }
                }
            });
            // Width 0 with weight 1 splits the bar evenly among the four items.
            addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        showOrder();
    }

    /**
     * Colors the chosen item bo and the rest al; assumes the children are exactly the items added
     * in the constructor, in order.
     */
    private void showOrder() {
        for (int i = 0; i < ORDERS.length; i++) {
            ((TextView) getChildAt(i)).setTextColor(getResources().getColor(ORDERS[i].equals(order) ? R.color.bo : R.color.al));
        }
    }

    public String getOrder() {
        return order;
    }

    public void setOnOrderChangedListener(OnOrderChangedListener listener) {
        onOrderChangedListener = listener;
    }
}
