/*
 * Connects IndexHomeFragment's annotated view fields to its layout. bind looks up each view by
 * resource id in the source and casts it to the field's declared type. unbind sets the same
 * fourteen fields back to null so the fragment keeps no views after its layout is gone. The list
 * here has to match the @Bind fields in the fragment.
 */
package com.dalvebex.shoppingguide.page.index.home;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1285065.R;

/**
 * T is bounded to IndexHomeFragment and this class sits in the same package, so bind can assign
 * the fragment's package-private fields directly.
 */
public class IndexHomeFragment$$ViewBinder<T extends com.dalvebex.shoppingguide.page.index.home.IndexHomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when the id is not found in the source and uses the quoted field
   * description in its message, so a missing view fails here at bind time rather than later as a
   * null field.
   */
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.u3, "field 'linearTitleSearchBac'");
    target.linearTitleSearchBac = finder.castView(view, R.id.u3, "field 'linearTitleSearchBac'");
    view = finder.findRequiredView(source, R.id.a7a, "field 'tvTitleSearchDesc'");
    target.tvTitleSearchDesc = finder.castView(view, R.id.a7a, "field 'tvTitleSearchDesc'");
    view = finder.findRequiredView(source, R.id.u0, "field 'linearTitleFoot'");
    target.linearTitleFoot = finder.castView(view, R.id.u0, "field 'linearTitleFoot'");
    view = finder.findRequiredView(source, R.id.ub, "field 'linearTodayDeploy'");
    target.linearTodayDeploy = finder.castView(view, R.id.ub, "field 'linearTodayDeploy'");
    view = finder.findRequiredView(source, R.id.a06, "field 'tab'");
    target.tab = finder.castView(view, R.id.a06, "field 'tab'");
    view = finder.findRequiredView(source, R.id.tt, "field 'linearTab'");
    target.linearTab = finder.castView(view, R.id.tt, "field 'linearTab'");
    view = finder.findRequiredView(source, R.id.tv, "field 'linear_tab_pick'");
    target.linear_tab_pick = finder.castView(view, R.id.tv, "field 'linear_tab_pick'");
    view = finder.findRequiredView(source, R.id.a8e, "field 'tv_tab_pick'");
    target.tv_tab_pick = finder.castView(view, R.id.a8e, "field 'tv_tab_pick'");
    view = finder.findRequiredView(source, R.id.qe, "field 'linearErrorReload'");
    target.linearErrorReload = finder.castView(view, R.id.qe, "field 'linearErrorReload'");
    view = finder.findRequiredView(source, R.id.a4g, "field 'tvNetErrorGoNetSetting'");
    target.tvNetErrorGoNetSetting = finder.castView(view, R.id.a4g, "field 'tvNetErrorGoNetSetting'");
    view = finder.findRequiredView(source, R.id.b0, "field 'btnErrorReload'");
    target.btnErrorReload = finder.castView(view, R.id.b0, "field 'btnErrorReload'");
    view = finder.findRequiredView(source, R.id.ob, "field 'linearFloatClose'");
    target.linearFloatClose = finder.castView(view, R.id.ob, "field 'linearFloatClose'");
    view = finder.findRequiredView(source, R.id.fv, "field 'imageFloatContent'");
    target.imageFloatContent = finder.castView(view, R.id.fv, "field 'imageFloatContent'");
    // viewCutLineIndicator is declared as a plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.a9t, "field 'viewCutLineIndicator'");
    target.viewCutLineIndicator = view;
  }

  /**
   * Clears the fields in the order bind set them; a field added to bind also needs clearing here.
   */
  @Override
  public void unbind(T target) {
    target.linearTitleSearchBac = null;
    target.tvTitleSearchDesc = null;
    target.linearTitleFoot = null;
    target.linearTodayDeploy = null;
    target.tab = null;
    target.linearTab = null;
    target.linear_tab_pick = null;
    target.tv_tab_pick = null;
    target.linearErrorReload = null;
    target.tvNetErrorGoNetSetting = null;
    target.btnErrorReload = null;
    target.linearFloatClose = null;
    target.imageFloatContent = null;
    target.viewCutLineIndicator = null;
  }
}
