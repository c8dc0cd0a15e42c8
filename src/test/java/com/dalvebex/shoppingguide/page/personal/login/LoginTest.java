/*
 * Checks sign-in through the login screen and sign-out from the settings screen, reading the
 * stored state with LoginChecker. signIn returns the login activity: a finishing one means the
 * sign-in succeeded, while a refused one stays open with a toast.
 */
package com.dalvebex.shoppingguide.page.personal.login;

import android.widget.TextView;

import com.dalvebex.shoppingguide.AppTestBase;
import com.dalvebex.shoppingguide.page.personal.setting.UserSettingActivity;
import com.dalvebex.shoppingguide.util.common.LoginChecker;
import com.dataoke.shoppingguide.app1285065.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTestBase {

    @Test
    public void signInKeepsAccountAndSettingsSignsOut() {
        assertTrue(signIn("demo", "123456").isFinishing());
        assertTrue(LoginChecker.isLoggedIn(RuntimeEnvironment.getApplication()));
        UserSettingActivity setting = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        assertEquals("demo", ((TextView) setting.findViewById(R.id.setting_account)).getText().toString());
        // Signing out must clear the stored state and close the settings screen.
        click(setting.findViewById(R.id.setting_logout));
        assertFalse(LoginChecker.isLoggedIn(setting));
        assertTrue(setting.isFinishing());
    }

    @Test
    public void emptyFieldOrWrongPasswordIsRefusedWithMessage() {
        assertFalse(signIn("demo", "").isFinishing());
        // An empty password gets its own message, while a wrong one gets 账号或密码错误, the text the
        // server sends when account and password do not match.
        assertEquals("请输入账号和密码", ShadowToast.getTextOfLatestToast());
        assertFalse(signIn("demo", "wrong").isFinishing());
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(LoginChecker.isLoggedIn(RuntimeEnvironment.getApplication()));
    }
}
