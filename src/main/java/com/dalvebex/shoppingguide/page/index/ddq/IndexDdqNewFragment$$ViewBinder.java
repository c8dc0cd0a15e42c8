/*
 * Connects IndexDdqNewFragment's seven @Bind fields to views found inside the given source. bind
 * looks up each id once and stores the cast view in the matching field, and unbind clears those
 * same seven fields.
 */
package com.dalvebex.shoppingguide.page.index.ddq;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1285065.R;
import com.dalvebex.shoppingguide.ui.widget.HackyViewPager;
import com.dalvebex.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

public class IndexDdqNewFragment$$ViewBinder<T extends com.dalvebex.shoppingguide.page.index.ddq.IndexDdqNewFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup goes through findRequiredView, so a layout lacking any of these ids fails
        // with an exception that names the field from the description string; castView then casts
        // the view to the field's declared type.
        target.relativeTabBac = finder.castView((View) finder.findRequiredView(source, R.id.xr, "field 'relativeTabBac'"), R.id.xr, "field 'relativeTabBac'");
        target.recIndicator = finder.castView((View) finder.findRequiredView(source, R.id.wq, "field 'recIndicator'"), R.id.wq, "field 'recIndicator'");
        target.viewpager = finder.castView((View) finder.findRequiredView(source, R.id.a_e, "field 'viewpager'"), R.id.a_e, "field 'viewpager'");
        target.linearLoading = finder.castView((View) finder.findRequiredView(source, R.id.q9, "field 'linearLoading'"), R.id.q9, "field 'linearLoading'");
        target.linearErrorReload = finder.castView((View) finder.findRequiredView(source, R.id.qe, "field 'linearErrorReload'"), R.id.qe, "field 'linearErrorReload'");
        target.tvNetErrorGoNetSetting = finder.castView((View) finder.findRequiredView(source, R.id.a4g, "field 'tvNetErrorGoNetSetting'"), R.id.a4g, "field 'tvNetErrorGoNetSetting'");
        target.btnErrorReload = finder.castView((View) finder.findRequiredView(source, R.id.b0, "field 'btnErrorReload'"), R.id.b0, "field 'btnErrorReload'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields stops the fragment from holding the old view tree once it is torn
        // down; IndexDdqNewFragment triggers this through ButterKnife.unbind in onDestroyView.
        target.relativeTabBac = null;
        target.recIndicator = null;
        target.viewpager = null;
        target.linearLoading = null;
        target.linearErrorReload = null;
        target.tvNetErrorGoNetSetting = null;
        target.btnErrorReload = null;
    }
}
