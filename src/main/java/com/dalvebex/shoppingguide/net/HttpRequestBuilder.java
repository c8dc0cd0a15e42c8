/*
 * Builds HttpRequest objects. url picks the address, params binds the form fields, and api does
 * both for the API host: it normalises values, adds the login token, requests on the io scheduler
 * and calls back on the main thread.
 */
package com.dalvebex.shoppingguide.net;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HttpRequestBuilder {

    public static final String API_URL = "http://mapi.shopguide.example/";
    /**
     * 系统属性：设置后请求发往它给出的服务器地址
     */
    public static final String API_URL_PROPERTY = "shoppingguide.api.url";

    private final String url;

    private HttpRequestBuilder(String url) {
        // When the property is set it replaces every url passed in, not only API_URL.
        this.url = System.getProperty(API_URL_PROPERTY, url);
    }

    public static HttpRequestBuilder url(String url) {
        return new HttpRequestBuilder(url);
    }

    public HttpRequest params(Map<String, Object> params) {
        return new HttpRequest(url, params);
    }

    /**
     * 请求接口 api，参数按 键, 值, 键, 值... 给出；在 io 线程请求，主线程回调
     */
    public static HttpRequest api(Context context, String api, Object... keyValues) {
        // This is a HashMap, so a key given twice keeps its last value and the field order is not
        // fixed.
        Map<String, Object> reqParams = new HashMap<>();
        reqParams.put("", RequestParamUtils.sign(api));
        // keyValues must alternate String keys and values. An odd count throws
        // ArrayIndexOutOfBoundsException, and a null value is sent as the text "null" by
        // String.valueOf.
        for (int i = 0; i < keyValues.length; i += 2) {
            reqParams.put((String) keyValues[i], RequestParamUtils.sign(String.valueOf(keyValues[i + 1])));
        }
        return url(API_URL).params(RequestParamUtils.signParams(reqParams, context))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
