/*
 * Connects IndexDdqNewListFragment's seven @Bind fields to views found inside the given source.
 * bind resolves the list, the refresh layout, the error, loading and empty panels and the retry
 * controls, and unbind clears all seven fields.
 */
package com.dalvebex.shoppingguide.page.index.ddq;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1285065.R;
import com.dalvebex.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public class IndexDdqNewListFragment$$ViewBinder<T extends IndexDdqNewListFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when an id is missing from the layout, and the description
        // string names the field in that error; castView then casts the view to the declared field
        // type.
        target.recyclerGoodsList = finder.castView((View) finder.findRequiredView(source, R.id.a03, "field 'recyclerGoodsList'"), R.id.a03, "field 'recyclerGoodsList'");
        target.mSwipeToLoadLayout = finder.castView((View) finder.findRequiredView(source, R.id.a00, "field 'mSwipeToLoadLayout'"), R.id.a00, "field 'mSwipeToLoadLayout'");
        target.linearErrorReload = finder.castView((View) finder.findRequiredView(source, R.id.qe, "field 'linearErrorReload'"), R.id.qe, "field 'linearErrorReload'");
        target.tvNetErrorGoNetSetting = finder.castView((View) finder.findRequiredView(source, R.id.a4g, "field 'tvNetErrorGoNetSetting'"), R.id.a4g, "field 'tvNetErrorGoNetSetting'");
        target.btnErrorReload = finder.castView((View) finder.findRequiredView(source, R.id.b0, "field 'btnErrorReload'"), R.id.b0, "field 'btnErrorReload'");
        target.linearLoading = finder.castView((View) finder.findRequiredView(source, R.id.q9, "field 'linearLoading'"), R.id.q9, "field 'linearLoading'");
        target.relativeEmptyBase = finder.castView((View) finder.findRequiredView(source, R.id.x0, "field 'relativeEmptyBase'"), R.id.x0, "field 'relativeEmptyBase'");
    }

    @Override
    public void unbind(T target) {
        // IndexDdqNewListFragment calls this through ButterKnife.unbind in onDestroyView, so the
        // fields no longer point into the destroyed view.
        target.recyclerGoodsList = null;
        target.mSwipeToLoadLayout = null;
        target.linearErrorReload = null;
        target.tvNetErrorGoNetSetting = null;
        target.btnErrorReload = null;
        target.linearLoading = null;
        target.relativeEmptyBase = null;
    }
}
