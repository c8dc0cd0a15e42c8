/*
 * Copies views from a layout into the personal fragment's fields and clears them again. bind looks
 * up each id under source through the ButterKnife Finder, casts the view to the field's declared
 * type and stores it on the target; unbind sets the same fields back to null. The fragment reaches
 * bind through ButterKnife.bind(this, root) in onCreateView and unbind through
 * ButterKnife.unbind(this) in onDestroyView, so the fields hold views only between those two
 * calls. Both methods touch the same 29 fields in the same order, and the two lists must stay in
 * step when a field is added or removed.
 */
package com.dalvebex.shoppingguide.page.index.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1285065.R;
import com.dalvebex.shoppingguide.ui.widget.NotifyingScrollView;

/**
 * T is bounded by IndexPersonalFragment so the binder also serves subclasses; it writes the
 * fragment's package-private fields directly, which is why it has to sit in the same package.
 */
public class IndexPersonalFragment$$ViewBinder<T extends IndexPersonalFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // One local is reused for every lookup; each lookup overwrites it before the cast reads it.
    View view;
    // findRequiredView fails with an error when the id is absent under source, so every one of
    // these views must exist in the inflated layout; none is optional. The quoted text only names
    // the field in that error message.
    view = finder.findRequiredView(source, R.id.linear_personal_title_base, "field 'linear_personal_title_base'");
    // castView casts to the type of the field being assigned, here LinearLayout; if the layout
    // declares a different widget type for this id, binding fails here rather than at first use.
    target.linear_personal_title_base = finder.castView(view, R.id.linear_personal_title_base, "field 'linear_personal_title_base'");
    view = finder.findRequiredView(source, R.id.linear_personal_to_setting, "field 'linear_personal_to_setting'");
    target.linear_personal_to_setting = finder.castView(view, R.id.linear_personal_to_setting, "field 'linear_personal_to_setting'");
    // Ids and field names follow different styles, e.g. scroll_personal feeds scrollPersonal; the
    // quoted description must name the field, not the id, to point at the right place when binding
    // fails.
    view = finder.findRequiredView(source, R.id.scroll_personal, "field 'scrollPersonal'");
    target.scrollPersonal = finder.castView(view, R.id.scroll_personal, "field 'scrollPersonal'");
    view = finder.findRequiredView(source, R.id.img_personal_user_logo, "field 'img_personal_user_logo'");
    target.img_personal_user_logo = finder.castView(view, R.id.img_personal_user_logo, "field 'img_personal_user_logo'");
    view = finder.findRequiredView(source, R.id.tv_personal_login_register, "field 'tv_personal_login_register'");
    target.tv_personal_login_register = finder.castView(view, R.id.tv_personal_login_register, "field 'tv_personal_login_register'");
    view = finder.findRequiredView(source, R.id.tv_personal_user_name, "field 'tv_personal_user_name'");
    target.tv_personal_user_name = finder.castView(view, R.id.tv_personal_user_name, "field 'tv_personal_user_name'");
    // The savings row and its value text are bound separately so the presenter can toggle the row
    // and set the text on their own.
    view = finder.findRequiredView(source, R.id.linear_personal_save_money_base, "field 'linear_personal_save_money_base'");
    target.linear_personal_save_money_base = finder.castView(view, R.id.linear_personal_save_money_base, "field 'linear_personal_save_money_base'");
    view = finder.findRequiredView(source, R.id.tv_personal_save_money_value, "field 'tv_personal_save_money_value'");
    target.tv_personal_save_money_value = finder.castView(view, R.id.tv_personal_save_money_value, "field 'tv_personal_save_money_value'");
    view = finder.findRequiredView(source, R.id.linear_to_my_order, "field 'linearToMyOrder'");
    target.linearToMyOrder = finder.castView(view, R.id.linear_to_my_order, "field 'linearToMyOrder'");
    view = finder.findRequiredView(source, R.id.linear_to_my_car, "field 'linearToMyCar'");
    target.linearToMyCar = finder.castView(view, R.id.linear_to_my_car, "field 'linearToMyCar'");
    view = finder.findRequiredView(source, R.id.linear_personal_favorite, "field 'linear_personal_favorite'");
    target.linear_personal_favorite = finder.castView(view, R.id.linear_personal_favorite, "field 'linear_personal_favorite'");
    view = finder.findRequiredView(source, R.id.linear_personal_foot, "field 'linearPersonalFoot'");
    target.linearPersonalFoot = finder.castView(view, R.id.linear_personal_foot, "field 'linearPersonalFoot'");
    view = finder.findRequiredView(source, R.id.linear_personal_suggestion, "field 'linearPersonalSuggestion'");
    target.linearPersonalSuggestion = finder.castView(view, R.id.linear_personal_suggestion, "field 'linearPersonalSuggestion'");
    view = finder.findRequiredView(source, R.id.linear_personal_service, "field 'linearPersonalService'");
    target.linearPersonalService = finder.castView(view, R.id.linear_personal_service, "field 'linearPersonalService'");
    view = finder.findRequiredView(source, R.id.linear_personal_help, "field 'linear_personal_help'");
    target.linear_personal_help = finder.castView(view, R.id.linear_personal_help, "field 'linear_personal_help'");
    view = finder.findRequiredView(source, R.id.linear_personal_share, "field 'linearPersonalShare'");
    target.linearPersonalShare = finder.castView(view, R.id.linear_personal_share, "field 'linearPersonalShare'");
    // The old update group: the clickable row, the layout holding the version name, and three
    // texts for the reminder, the version name and the notification.
    view = finder.findRequiredView(source, R.id.linear_personal_update_old, "field 'linearPersonalUpdateOld'");
    target.linearPersonalUpdateOld = finder.castView(view, R.id.linear_personal_update_old, "field 'linearPersonalUpdateOld'");
    view = finder.findRequiredView(source, R.id.linear_version_name_old, "field 'linearVersionNameOld'");
    target.linearVersionNameOld = finder.castView(view, R.id.linear_version_name_old, "field 'linearVersionNameOld'");
    view = finder.findRequiredView(source, R.id.tv_personal_version_name_remind_old, "field 'tvPersonalVersionNameRemindOld'");
    target.tvPersonalVersionNameRemindOld = finder.castView(view, R.id.tv_personal_version_name_remind_old, "field 'tvPersonalVersionNameRemindOld'");
    view = finder.findRequiredView(source, R.id.tv_personal_version_name_old, "field 'tvPersonalVersionNameOld'");
    target.tvPersonalVersionNameOld = finder.castView(view, R.id.tv_personal_version_name_old, "field 'tvPersonalVersionNameOld'");
    view = finder.findRequiredView(source, R.id.tv_personal_version_name_notification_old, "field 'tvPersonalVersionNameNotificationOld'");
    target.tvPersonalVersionNameNotificationOld = finder.castView(view, R.id.tv_personal_version_name_notification_old, "field 'tvPersonalVersionNameNotificationOld'");
    // The pro update group repeats the old group's five views with pro ids, and the two lines that
    // follow after it add the pro download status row and its text.
    view = finder.findRequiredView(source, R.id.linear_personal_update_pro, "field 'linearPersonalUpdatePro'");
    target.linearPersonalUpdatePro = finder.castView(view, R.id.linear_personal_update_pro, "field 'linearPersonalUpdatePro'");
    view = finder.findRequiredView(source, R.id.linear_version_name_pro, "field 'linearVersionNamePro'");
    target.linearVersionNamePro = finder.castView(view, R.id.linear_version_name_pro, "field 'linearVersionNamePro'");
    view = finder.findRequiredView(source, R.id.tv_personal_version_name_remind_pro, "field 'tvPersonalVersionNameRemindPro'");
    target.tvPersonalVersionNameRemindPro = finder.castView(view, R.id.tv_personal_version_name_remind_pro, "field 'tvPersonalVersionNameRemindPro'");
    view = finder.findRequiredView(source, R.id.tv_personal_version_name_pro, "field 'tvPersonalVersionNamePro'");
    target.tvPersonalVersionNamePro = finder.castView(view, R.id.tv_personal_version_name_pro, "field 'tvPersonalVersionNamePro'");
    view = finder.findRequiredView(source, R.id.tv_personal_version_name_notification_pro, "field 'tvPersonalVersionNameNotificationPro'");
    target.tvPersonalVersionNameNotificationPro = finder.castView(view, R.id.tv_personal_version_name_notification_pro, "field 'tvPersonalVersionNameNotificationPro'");
    view = finder.findRequiredView(source, R.id.linear_download_status_pro, "field 'linearDownloadStatusPro'");
    target.linearDownloadStatusPro = finder.castView(view, R.id.linear_download_status_pro, "field 'linearDownloadStatusPro'");
    view = finder.findRequiredView(source, R.id.tv_personal_app_update_download_status, "field 'tv_personal_app_update_download_status'");
    target.tv_personal_app_update_download_status = finder.castView(view, R.id.tv_personal_app_update_download_status, "field 'tv_personal_app_update_download_status'");
    view = finder.findRequiredView(source, R.id.linear_personal_about_us, "field 'linearPersonalAboutUs'");
    target.linearPersonalAboutUs = finder.castView(view, R.id.linear_personal_about_us, "field 'linearPersonalAboutUs'");
  }

  /**
   * Clears every field bound above so the fragment holds no reference to views after its view is
   * destroyed; any later access to these fields from the fragment sees null.
   */
  @Override
  public void unbind(T target) {
    target.linear_personal_title_base = null;
    target.linear_personal_to_setting = null;
    target.scrollPersonal = null;
    target.img_personal_user_logo = null;
    target.tv_personal_login_register = null;
    target.tv_personal_user_name = null;
    target.linear_personal_save_money_base = null;
    target.tv_personal_save_money_value = null;
    target.linearToMyOrder = null;
    target.linearToMyCar = null;
    target.linear_personal_favorite = null;
    target.linearPersonalFoot = null;
    target.linearPersonalSuggestion = null;
    target.linearPersonalService = null;
    target.linear_personal_help = null;
    target.linearPersonalShare = null;
    target.linearPersonalUpdateOld = null;
    target.linearVersionNameOld = null;
    target.tvPersonalVersionNameRemindOld = null;
    target.tvPersonalVersionNameOld = null;
    target.tvPersonalVersionNameNotificationOld = null;
    target.linearPersonalUpdatePro = null;
    target.linearVersionNamePro = null;
    target.tvPersonalVersionNameRemindPro = null;
    target.tvPersonalVersionNamePro = null;
    target.tvPersonalVersionNameNotificationPro = null;
    target.linearDownloadStatusPro = null;
    target.tv_personal_app_update_download_status = null;
    // The last field bound in bind is also the last cleared here; keeping the order identical
    // makes a missing entry easy to spot.
    target.linearPersonalAboutUs = null;
  }
}
