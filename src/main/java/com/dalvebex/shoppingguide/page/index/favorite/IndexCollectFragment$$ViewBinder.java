/*
 * Wires the collect-list fragment's layout into its fields. bind looks up each view in the source
 * by resource id, casts it to the field's declared type and stores it on the target. unbind sets
 * the same fields back to null. ButterKnife calls bind when the fragment binds its root view, and
 * calls unbind from its own unbind call, so the fields are usable only between those two calls.
 * Both methods cover the same fields, so any field added to the fragment needs a matching pair of
 * lines in bind and a null assignment in unbind.
 */
package com.dalvebex.shoppingguide.page.index.favorite;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1285065.R;

/**
 * The type bound T lets this binder fill IndexCollectFragment or a subclass of it, since every
 * field is reached through T.
 */
public class IndexCollectFragment$$ViewBinder<T extends com.dalvebex
    .shoppingguide.page.index.favorite.IndexCollectFragment> implements ButterKnife
        .ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which throws if the id is missing from source, and the
   * quoted text names the field in that error. castView then converts the view to the field's type
   * and fails with the same text if the view has another type. A failure stops binding partway:
   * fields set before it stay filled and the rest stay null.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; its value matters only between a find and the cast
    // that follows it.
    View view;
    // Title text view; the fragment's initView writes the page title into it, so it must be bound
    // before initView runs.
    view = finder.findRequiredView(source, R.id.a37, "field 'tvGoodsListTitle'");
    target.tvGoodsListTitle = finder.castView(view, R.id.a37, "field 'tvGoodsListTitle'");
    view = finder.findRequiredView(source, R.id.q6, "field 'linearRightBack'");
    target.linearRightBack = finder.castView(view, R.id.q6, "field 'linearRightBack'");
    view = finder.findRequiredView(source, R.id.nq, "field 'linear_collect_manage'");
    target.linear_collect_manage = finder.castView(view, R.id.nq, "field 'linear_collect_manage'");
    view = finder.findRequiredView(source, R.id.a1v, "field 'tv_collect_manage'");
    target.tv_collect_manage = finder.castView(view, R.id.a1v, "field 'tv_collect_manage'");
    // The next seven views form the invalid-items selection row: its container, the checkbox area,
    // the checkbox, a hint, and a bracketed count built from three separate text views.
    view = finder.findRequiredView(source, R.id.pl, "field 'linear_invalid_base'");
    target.linear_invalid_base = finder.castView(view, R.id.pl, "field 'linear_invalid_base'");
    view = finder.findRequiredView(source, R.id.pm, "field 'linear_invalid_cbx'");
    target.linear_invalid_cbx = finder.castView(view, R.id.pm, "field 'linear_invalid_cbx'");
    view = finder.findRequiredView(source, R.id.bi, "field 'checkbox_collect_invalid'");
    target.checkbox_collect_invalid = finder.castView(view, R.id.bi, "field 'checkbox_collect_invalid'");
    view = finder.findRequiredView(source, R.id.a1u, "field 'tv_collect_invalid_remind'");
    target.tv_collect_invalid_remind = finder.castView(view, R.id.a1u, "field 'tv_collect_invalid_remind'");
    view = finder.findRequiredView(source, R.id.a1r, "field 'tv_collect_invalid_bracket1'");
    target.tv_collect_invalid_bracket1 = finder.castView(view, R.id.a1r, "field 'tv_collect_invalid_bracket1'");
    view = finder.findRequiredView(source, R.id.a1t, "field 'tv_collect_invalid_num'");
    target.tv_collect_invalid_num = finder.castView(view, R.id.a1t, "field 'tv_collect_invalid_num'");
    view = finder.findRequiredView(source, R.id.a1s, "field 'tv_collect_invalid_bracket2'");
    target.tv_collect_invalid_bracket2 = finder.castView(view, R.id.a1s, "field 'tv_collect_invalid_bracket2'");
    // The same seven-view layout repeats for the select-all row, followed by the delete area.
    view = finder.findRequiredView(source, R.id.nb, "field 'linear_all_base'");
    target.linear_all_base = finder.castView(view, R.id.nb, "field 'linear_all_base'");
    view = finder.findRequiredView(source, R.id.nc, "field 'linear_all_cbx'");
    target.linear_all_cbx = finder.castView(view, R.id.nc, "field 'linear_all_cbx'");
    view = finder.findRequiredView(source, R.id.bh, "field 'checkbox_collect_all'");
    target.checkbox_collect_all = finder.castView(view, R.id.bh, "field 'checkbox_collect_all'");
    view = finder.findRequiredView(source, R.id.a1q, "field 'tv_collect_all_remind'");
    target.tv_collect_all_remind = finder.castView(view, R.id.a1q, "field 'tv_collect_all_remind'");
    view = finder.findRequiredView(source, R.id.a1n, "field 'tv_collect_all_bracket1'");
    target.tv_collect_all_bracket1 = finder.castView(view, R.id.a1n, "field 'tv_collect_all_bracket1'");
    view = finder.findRequiredView(source, R.id.a1p, "field 'tv_collect_all_num'");
    target.tv_collect_all_num = finder.castView(view, R.id.a1p, "field 'tv_collect_all_num'");
    view = finder.findRequiredView(source, R.id.a1o, "field 'tv_collect_all_bracket2'");
    target.tv_collect_all_bracket2 = finder.castView(view, R.id.a1o, "field 'tv_collect_all_bracket2'");
    view = finder.findRequiredView(source, R.id.np, "field 'linear_collect_delete'");
    target.linear_collect_delete = finder.castView(view, R.id.np, "field 'linear_collect_delete'");
    // The list and its pull-to-refresh container; the fragment's initView registers itself as the
    // refresh listener on the container, which needs this field set first.
    view = finder.findRequiredView(source, R.id.a03, "field 'recyclerGoodsList'");
    target.recyclerGoodsList = finder.castView(view, R.id.a03, "field 'recyclerGoodsList'");
    view = finder.findRequiredView(source, R.id.a00, "field 'mSwipeToLoadLayout'");
    target.mSwipeToLoadLayout = finder.castView(view, R.id.a00, "field 'mSwipeToLoadLayout'");
    // Floating button views: a current/total counter and a back-to-top control.
    view = finder.findRequiredView(source, R.id.x1, "field 'relativeFloatBtn'");
    target.relativeFloatBtn = finder.castView(view, R.id.x1, "field 'relativeFloatBtn'");
    view = finder.findRequiredView(source, R.id.o_, "field 'linearFloatBtnNum'");
    target.linearFloatBtnNum = finder.castView(view, R.id.o_, "field 'linearFloatBtnNum'");
    view = finder.findRequiredView(source, R.id.a2p, "field 'tvFloatBtnNumCurrent'");
    target.tvFloatBtnNumCurrent = finder.castView(view, R.id.a2p, "field 'tvFloatBtnNumCurrent'");
    view = finder.findRequiredView(source, R.id.a2q, "field 'tvFloatBtnNumTotal'");
    target.tvFloatBtnNumTotal = finder.castView(view, R.id.a2q, "field 'tvFloatBtnNumTotal'");
    view = finder.findRequiredView(source, R.id.oa, "field 'linearFloatBtnToTop'");
    target.linearFloatBtnToTop = finder.castView(view, R.id.oa, "field 'linearFloatBtnToTop'");
    // Error, loading and not-logged-in views; the fragment's getters return these to the
    // presenter.
    view = finder.findRequiredView(source, R.id.qe, "field 'linearErrorReload'");
    target.linearErrorReload = finder.castView(view, R.id.qe, "field 'linearErrorReload'");
    view = finder.findRequiredView(source, R.id.a4g, "field 'tvNetErrorGoNetSetting'");
    target.tvNetErrorGoNetSetting = finder.castView(view, R.id.a4g, "field 'tvNetErrorGoNetSetting'");
    view = finder.findRequiredView(source, R.id.b0, "field 'btnErrorReload'");
    target.btnErrorReload = finder.castView(view, R.id.b0, "field 'btnErrorReload'");
    view = finder.findRequiredView(source, R.id.q9, "field 'linearLoading'");
    target.linearLoading = finder.castView(view, R.id.q9, "field 'linearLoading'");
    view = finder.findRequiredView(source, R.id.ck, "field 'tvLoadingMessage'");
    target.tvLoadingMessage = finder.castView(view, R.id.ck, "field 'tvLoadingMessage'");
    view = finder.findRequiredView(source, R.id.qh, "field 'linear_not_login'");
    target.linear_not_login = finder.castView(view, R.id.qh, "field 'linear_not_login'");
    view = finder.findRequiredView(source, R.id.b4, "field 'btn_to_login'");
    target.btn_to_login = finder.castView(view, R.id.b4, "field 'btn_to_login'");
  }

  /**
   * Releases every view reference so the fragment no longer holds the destroyed view tree. After
   * this, each field, and the fragment getter that returns it, yields null until the next bind.
   */
  @Override
  public void unbind(T target) {
    target.tvGoodsListTitle = null;
    target.linearRightBack = null;
    target.linear_collect_manage = null;
    target.tv_collect_manage = null;
    target.linear_invalid_base = null;
    target.linear_invalid_cbx = null;
    target.checkbox_collect_invalid = null;
    target.tv_collect_invalid_remind = null;
    target.tv_collect_invalid_bracket1 = null;
    target.tv_collect_invalid_num = null;
    target.tv_collect_invalid_bracket2 = null;
    target.linear_all_base = null;
    target.linear_all_cbx = null;
    target.checkbox_collect_all = null;
    target.tv_collect_all_remind = null;
    target.tv_collect_all_bracket1 = null;
    target.tv_collect_all_num = null;
    target.tv_collect_all_bracket2 = null;
    target.linear_collect_delete = null;
    target.recyclerGoodsList = null;
    target.mSwipeToLoadLayout = null;
    target.relativeFloatBtn = null;
    target.linearFloatBtnNum = null;
    target.tvFloatBtnNumCurrent = null;
    target.tvFloatBtnNumTotal = null;
    target.linearFloatBtnToTop = null;
    target.linearErrorReload = null;
    target.tvNetErrorGoNetSetting = null;
    target.btnErrorReload = null;
    target.linearLoading = null;
    target.tvLoadingMessage = null;
    target.linear_not_login = null;
    target.btn_to_login = null;
  }
}
