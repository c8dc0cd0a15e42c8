/*
 * Drives the personal tab, index 5 of the index screen: sign-in state, the entry rows and what
 * each starts, the two version rows, and a title that fades in as the page scrolls. Opening the
 * tab signed out starts the sign-in screen first, so each test either checks that intent or drains
 * it with nextStarted before reading later ones. User name, saved amount and links come from the
 * test server.
 */
package com.dalvebex.shoppingguide.page.index.personal;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dalvebex.shoppingguide.AppTestBase;
import com.dalvebex.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.dalvebex.shoppingguide.page.personal.login.UserLoginActivity;
import com.dalvebex.shoppingguide.page.personal.setting.UserSettingActivity;
import com.dalvebex.shoppingguide.util.track.PageTracker;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PersonalTest extends AppTestBase {

    private IndexPersonalFragment personal;

    private void launchPersonal() {
        launch(5);
        personal = tab(IndexPersonalFragment.class);
    }

    /**
     * Clicks an entry and names what it started: the class of an explicit intent, else the link of
     * an implicit one, so screen rows and link rows compare by one string.
     */
    private String started(View entry) {
        click(entry);
        Intent intent = nextStarted();
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString();
    }

    @Test
    public void signedOutOpensSignInSignedInShowsUser() {
        launchPersonal();
        assertEquals(UserLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(personal.tv_personal_login_register.isShown());
        signIn("demo", "123456");
        // The test expects cycling the activity from pause back to resume to make the tab show the
        // sign-in done meanwhile.
        controller.pause().stop().restart().start().resume();
        idle();
        assertEquals("省钱达人", personal.tv_personal_user_name.getText().toString());
        assertEquals("¥128.50", personal.tv_personal_save_money_value.getText().toString());
    }

    @Test
    public void entriesOpenWhatTheyNameAndAreTracked() {
        launchPersonal();
        // Drains the sign-in intent started on open, so started() reads each entry's own intent.
        nextStarted();
        assertEquals(UserSettingActivity.class.getName(), started(personal.linear_personal_to_setting));
        assertEquals("https://shop.example/orders", started(personal.linearToMyOrder));
        assertEquals("https://shop.example/cart", started(personal.linearToMyCar));
        assertEquals(BrowseGoodsActivity.class.getName(), started(personal.linearPersonalFoot));
        assertEquals("https://help.shopguide.example/suggestion", started(personal.linearPersonalSuggestion));
        assertEquals("https://help.shopguide.example/service", started(personal.linearPersonalService));
        assertEquals("https://help.shopguide.example/about", started(personal.linearPersonalAboutUs));
        assertEquals("https://help.shopguide.example/help", started(personal.linear_personal_help));
        click(personal.linearPersonalShare);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The shared text sits in the intent the chooser wraps under EXTRA_INTENT, not on the
        // chooser itself.
        assertEquals("领券再购物，一起省钱吧！", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        click(personal.linear_personal_favorite);
        // The favourite row starts no screen; it moves the index pager to page 4.
        assertEquals(4, ((android.support.v4.view.ViewPager) activity.findViewById(com.dataoke.shoppingguide.app1285065.R.id.index_pager)).getCurrentItem());
        // containsAll ignores order and extra events, so only these three ids must have been
        // logged.
        assertTrue(PageTracker.events.containsAll(java.util.List.of("personal_click_20006", "personal_click_20010", "personal_click_20005")));
    }

    @Test
    public void newerVersionIsFlaggedAndDownloadedOtherwiseSaidLatest() {
        launchPersonal();
        assertEquals("1.2.0", personal.tvPersonalVersionNameOld.getText().toString());
        // The old row offers 1.2.0 as newer while the pro row reports it is up to date, and the
        // two rows react differently below.
        assertTrue(personal.tvPersonalVersionNameRemindOld.isShown());
        assertEquals(View.GONE, personal.tvPersonalVersionNameRemindPro.getVisibility());
        assertEquals("已是最新版本", personal.tvPersonalVersionNameNotificationPro.getText().toString());
        click(personal.linearPersonalUpdatePro);
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        // Updating from the old row queues one DownloadManager request, which Robolectric's shadow
        // counts, and shows the download status.
        click(personal.linearPersonalUpdateOld);
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals("正在下载 1.2.0", personal.tv_personal_app_update_download_status.getText().toString());
    }

    @Test
    public void titleFadesInAsPageScrolls() {
        launchPersonal();
        // The alpha must be 0 at the top, 0.5 at 60 and 1 by 400, so changing the fade distance
        // breaks these values.
        assertEquals(0f, personal.linear_personal_title_base.getAlpha(), 0.01);
        personal.scrollPersonal.scrollTo(0, 60);
        assertEquals(0.5f, personal.linear_personal_title_base.getAlpha(), 0.01);
        personal.scrollPersonal.scrollTo(0, 400);
        assertEquals(1f, personal.linear_personal_title_base.getAlpha(), 0.01);
    }
}
