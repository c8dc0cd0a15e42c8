/*
 * Favourites tab tests. Signed out, the tab starts the sign-in screen once and then offers a
 * button for it. Signed in, it lists favourites with total and invalid counts. Manage mode selects
 * invalid or all items and deletes them. A pull with the server down shows the error view.
 */
package com.dalvebex.shoppingguide.page.index.favorite;

import android.provider.Settings;
import android.view.View;

import com.dalvebex.shoppingguide.AppTestBase;
import com.dalvebex.shoppingguide.page.personal.login.UserLoginActivity;
import com.dalvebex.shoppingguide.util.common.LoginChecker;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class CollectTest extends AppTestBase {

    private IndexCollectFragment collect;

    private void launchCollect() {
        launch(4);
        collect = tab(IndexCollectFragment.class);
    }

    @Test
    public void signedOutOpensSignInOnceAndOffersIt() {
        launchCollect();
        // Opening the tab while signed out starts sign-in by itself.
        assertEquals(UserLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(collect.linear_not_login.isShown());
        // Leaving the tab and coming back must not start sign-in a second time, so nextStarted is
        // null.
        activity.selectTab(0);
        activity.selectTab(4);
        idle();
        assertNull(nextStarted());
        // The button still starts sign-in whenever it is pressed.
        click(collect.btn_to_login);
        assertEquals(UserLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void signedInListsFavouritesWithCounts() {
        signIn("demo", "123456");
        launchCollect();
        assertFalse(collect.linear_not_login.isShown());
        // The third item is listed even though it is invalid; it is marked 已失效 and counted in the
        // invalid total of 1.
        assertEquals(List.of("针织开衫", "辣条零食", "旧款保温杯"), goodsTitles(collect.recyclerGoodsList));
        assertTrue(texts(collect.recyclerGoodsList).contains("已失效"));
        assertEquals("3", collect.tv_collect_all_num.getText().toString());
        assertEquals("1", collect.tv_collect_invalid_num.getText().toString());
        // Manage mode is entered before signing out, to check that coming back to the tab resets
        // both the counts and the manage label.
        click(collect.linear_collect_manage);
        // Signs out directly, without going through any screen.
        LoginChecker.logout(activity);
        activity.selectTab(0);
        activity.selectTab(4);
        idle();
        assertEquals("0", collect.tv_collect_all_num.getText().toString());
        assertEquals("管理", collect.tv_collect_manage.getText().toString());
    }

    @Test
    public void manageModeSelectsInvalidOrAllAndDeletesThem() {
        signIn("demo", "123456");
        launchCollect();
        click(collect.linear_collect_manage);
        assertEquals("完成", collect.tv_collect_manage.getText().toString());
        assertEquals(View.VISIBLE, collect.linear_all_cbx.getVisibility());
        click(collect.linear_collect_delete);
        // Delete with nothing selected only shows a toast.
        assertEquals("请先选择要删除的商品", ShadowToast.getTextOfLatestToast());
        // Selecting only the invalid items leaves select-all unchecked, since the valid items stay
        // unselected.
        click(collect.checkbox_collect_invalid);
        assertFalse(collect.checkbox_collect_all.isChecked());
        click(collect.linear_collect_delete);
        assertEquals(List.of("针织开衫", "辣条零食"), goodsTitles(collect.recyclerGoodsList));
        assertEquals("0", collect.tv_collect_invalid_num.getText().toString());
        // Select-all followed by delete empties the list.
        click(collect.checkbox_collect_all);
        click(collect.linear_collect_delete);
        assertEquals(List.of(), goodsTitles(collect.recyclerGoodsList));
        click(collect.linear_collect_manage);
        assertEquals("管理", collect.tv_collect_manage.getText().toString());
    }

    @Test
    public void pullReloadsAndShowsErrorWhenServerIsDown() throws Exception {
        signIn("demo", "123456");
        launchCollect();
        server.stop();
        // The pull runs a reload that fails against the stopped server.
        pull(collect.mSwipeToLoadLayout);
        assertTrue(collect.linearErrorReload.isShown());
        click(collect.tvNetErrorGoNetSetting);
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, nextStarted().getAction());
    }
}
