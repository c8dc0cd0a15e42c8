/*
 * Lets the presenter reach the host activity and the personal page's widgets without depending on
 * the fragment: user info, savings, the share row, and two parallel update areas, old and pro,
 * each with its version texts, plus the pro download status.
 */
package com.dalvebex.shoppingguide.page.index.personal;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public interface IndexPersonalView {
    Activity getHostActivity();
    ImageView getUserLogo();
    TextView getLoginRegister();
    TextView getUserName();
    LinearLayout getSaveMoneyBase();
    TextView getSaveMoneyValue();
    LinearLayout getPersonalShare();
    // 自用升级
    LinearLayout getUpdateOld();
    TextView getVersionNameRemindOld();
    TextView getVersionNameOld();
    TextView getVersionNameNotificationOld();
    // Pro 版升级
    LinearLayout getUpdatePro();
    LinearLayout getVersionNameLayoutPro();
    TextView getVersionNamePro();
    TextView getVersionNameNotificationPro();
    TextView getVersionNameRemindPro();
    LinearLayout getDownloadStatusPro();

    TextView getDownloadStatusText();

}
