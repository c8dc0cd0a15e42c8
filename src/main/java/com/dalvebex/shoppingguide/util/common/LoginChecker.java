/*
 * Keeps sign-in state in a private shared-preferences file. login writes the account and token
 * together, logout clears the whole file, and being signed in means only that a token is stored.
 * Writes use apply, so reads see them at once while they reach disk asynchronously.
 */
package com.dalvebex.shoppingguide.util.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 登录状态：登录成功后账号与令牌保存在本机
 */
public class LoginChecker {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("user_login", Context.MODE_PRIVATE);
    }

    public static boolean isLoggedIn(Context context) {
        return getToken(context) != null;
    }

    public static String getToken(Context context) {
        return prefs(context).getString("token", null);
    }

    public static String getAccount(Context context) {
        return prefs(context).getString("account", "");
    }

    public static void login(Context context, String account, String token) {
        prefs(context).edit().putString("account", account).putString("token", token).apply();
    }

    public static void logout(Context context) {
        prefs(context).edit().clear().apply();
    }
}
