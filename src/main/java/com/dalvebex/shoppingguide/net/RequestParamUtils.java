/*
 * Normalises request values and adds shared fields: sign replaces null with a blank and passes
 * other text through, while signParams adds the token to the given map in place and returns that
 * same map.
 */
package com.dalvebex.shoppingguide.net;

import android.content.Context;

import com.dalvebex.shoppingguide.util.common.LoginChecker;

import java.util.Map;

public class RequestParamUtils {

    public static String sign(String value) {
        return value == null ? "" : value;
    }

    /**
     * 加上公共参数：已登录时的 token
     */
    public static Map<String, Object> signParams(Map<String, Object> params, Context context) {
        if (context != null && LoginChecker.isLoggedIn(context)) {
            params.put("token", LoginChecker.getToken(context));
        }
        return params;
    }
}
