/*
 * Binds the seven views of IndexNineNewFragment. bind looks up each view by resource id in source
 * through the ButterKnife finder and assigns it to the matching package-private field of target,
 * and unbind clears the same seven fields. findRequiredView fails when an id is missing from the
 * inflated layout, and the string passed with it names the field in that failure message. bind
 * therefore needs the fragment's layout to exist already, and unbind lets the fragment drop its
 * view references once its views are destroyed.
 */
package com.dalvebex.shoppingguide.page.index.nine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1285065.R;
import com.dalvebex.shoppingguide.ui.widget.HackyViewPager;

public class IndexNineNewFragment$$ViewBinder<T extends IndexNineNewFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wt, "field 'recyclerNineNewNavigation'");
    // castView converts to the field's declared type, so a layout view of a different class fails
    // here at bind time rather than later in use.
    target.recyclerNineNewNavigation = finder.castView(view, R.id.wt, "field 'recyclerNineNewNavigation'");
    view = finder.findRequiredView(source, R.id.a06, "field 'indicatorBase'");
    target.indicatorBase = finder.castView(view, R.id.a06, "field 'indicatorBase'");
    view = finder.findRequiredView(source, R.id.a_e, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.a_e, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.q9, "field 'linearLoading'");
    target.linearLoading = finder.castView(view, R.id.q9, "field 'linearLoading'");
    view = finder.findRequiredView(source, R.id.qe, "field 'linearErrorReload'");
    target.linearErrorReload = finder.castView(view, R.id.qe, "field 'linearErrorReload'");
    view = finder.findRequiredView(source, R.id.a4g, "field 'tvNetErrorGoNetSetting'");
    target.tvNetErrorGoNetSetting = finder.castView(view, R.id.a4g, "field 'tvNetErrorGoNetSetting'");
    view = finder.findRequiredView(source, R.id.b0, "field 'btnErrorReload'");
    target.btnErrorReload = finder.castView(view, R.id.b0, "field 'btnErrorReload'");
  }

  @Override
  public void unbind(T target) {
    // Only the bound fields are cleared here. The static fields of the fragment are reset by hand
    // in its onDestroyView.
    target.recyclerNineNewNavigation = null;
    target.indicatorBase = null;
    target.viewpager = null;
    target.linearLoading = null;
    target.linearErrorReload = null;
    target.tvNetErrorGoNetSetting = null;
    target.btnErrorReload = null;
  }
}
