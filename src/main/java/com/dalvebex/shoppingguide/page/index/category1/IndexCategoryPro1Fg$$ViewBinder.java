/*
 * Copies seven views from a source view tree into the matching fields of an IndexCategoryPro1Fg,
 * and clears them again on unbind.
 */
package com.dalvebex.shoppingguide.page.index.category1;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1285065.R;

public class IndexCategoryPro1Fg$$ViewBinder<T extends IndexCategoryPro1Fg> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the source, and the quoted field description
    // goes into that error. castView then converts the found view to the declared type of the
    // field it is assigned to.
    view = finder.findRequiredView(source, R.id.u3, "field 'linearSearchKeywordBac'");
    target.linearSearchKeywordBac = finder.castView(view, R.id.u3, "field 'linearSearchKeywordBac'");
    view = finder.findRequiredView(source, R.id.a7a, "field 'tvSearch'");
    target.tvSearch = finder.castView(view, R.id.a7a, "field 'tvSearch'");
    view = finder.findRequiredView(source, R.id.q9, "field 'linearLoading'");
    target.linearLoading = finder.castView(view, R.id.q9, "field 'linearLoading'");
    view = finder.findRequiredView(source, R.id.nj, "field 'linearCategoryBase'");
    target.linearCategoryBase = finder.castView(view, R.id.nj, "field 'linearCategoryBase'");
    view = finder.findRequiredView(source, R.id.qe, "field 'linearErrorReload'");
    target.linearErrorReload = finder.castView(view, R.id.qe, "field 'linearErrorReload'");
    view = finder.findRequiredView(source, R.id.a4g, "field 'tvNetErrorGoNetSetting'");
    target.tvNetErrorGoNetSetting = finder.castView(view, R.id.a4g, "field 'tvNetErrorGoNetSetting'");
    view = finder.findRequiredView(source, R.id.b0, "field 'btnErrorReload'");
    target.btnErrorReload = finder.castView(view, R.id.b0, "field 'btnErrorReload'");
  }

  /**
   * Each field that bind assigns is reset here, so the fragment no longer holds views from a
   * layout that has been torn down. A field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.linearSearchKeywordBac = null;
    target.tvSearch = null;
    target.linearLoading = null;
    target.linearCategoryBase = null;
    target.linearErrorReload = null;
    target.tvNetErrorGoNetSetting = null;
    target.btnErrorReload = null;
  }
}
