/*
 * A checkable tab with one centred TextView that fills it. Its checked flag drives both the text
 * colour and the background colour, and toggle goes through setChecked so the flag and the colours
 * never drift apart.
 */
package com.dalvebex.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.dalvebex.shoppingguide.page.index.category2.widget.verticaltablayout.CheckableTabView;
import com.dataoke.shoppingguide.app1285065.R;

/**
 * 纵向标签：选中时红字白底
 */
public class VerticalTab extends CheckableTabView {

    private final TextView titleView;
    /**
     * Kept separately because the colours can't be read back; isChecked and toggle rely on it.
     */
    private boolean checked;

    public VerticalTab(Context context) {
        super(context);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Applies the unchecked colours at once, so a new tab never shows the default look.
        setChecked(false);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        titleView.setTextColor(getResources().getColor(checked ? R.color.bo : R.color.al));
        setBackgroundColor(getResources().getColor(checked ? android.R.color.white : R.color.f0));
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
