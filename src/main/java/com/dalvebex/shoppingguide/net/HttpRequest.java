/*
 * Runs one form-encoded POST and turns the JSON reply into the type that the success callback
 * declares. HttpRequestBuilder creates the request, subscribeOn and observeOn optionally choose
 * its threads, and subscribe starts it. Nothing goes over the network until subscribe is called.
 * Connection failures, non-200 statuses and JSON parse failures all reach the error callback
 * instead of the success callback.
 */
package com.dalvebex.shoppingguide.net;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 一次接口请求：表单 POST，返回的 JSON 按回调的类型参数解析
 */
public class HttpRequest {

    private final String url;
    private final Map<String, Object> params;
    /**
     * Both schedulers default to immediate, so without subscribeOn and observeOn the POST and both
     * callbacks run on the thread that calls subscribe.
     */
    private Scheduler subscribeOn = Schedulers.immediate();
    private Scheduler observeOn = Schedulers.immediate();

    /**
     * Package-private, so outside this package a request is obtained only through
     * HttpRequestBuilder.params or api.
     */
    HttpRequest(String url, Map<String, Object> params) {
        this.url = url;
        this.params = params;
    }

    /**
     * 请求所在线程
     */
    public HttpRequest subscribeOn(Scheduler scheduler) {
        subscribeOn = scheduler;
        return this;
    }

    /**
     * 回调所在线程
     */
    public HttpRequest observeOn(Scheduler scheduler) {
        observeOn = scheduler;
        return this;
    }

    public <T> Subscription subscribe(Action1<T> onNext, Action1<Throwable> onError) {
        // The parse type is read from the callback's class before anything runs. fromCallable then
        // defers post() until subscription, and an exception from post() or Gson is passed to
        // onError.
        final Type type = responseType(onNext);
        return Observable.fromCallable(() -> new Gson().<T>fromJson(post(), type))
                .subscribeOn(subscribeOn).observeOn(observeOn).subscribe(onNext, onError);
    }

    /**
     * Returns X from the Action1<X> that the callback's class directly implements; for example, an
     * anonymous new Action1<ApiResult<Object>>() gives ApiResult<Object>. A lambda, or a class
     * that only inherits Action1, has no type argument here, so Object.class comes back and Gson
     * builds generic maps and lists instead.
     */
    private static Type responseType(Object callback) {
        for (Type t : callback.getClass().getGenericInterfaces()) {
            if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == Action1.class) {
                return ((ParameterizedType) t).getActualTypeArguments()[0];
            }
        }
        return Object.class;
    }

    private String post() throws IOException {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            // Each key and value is URL-encoded as UTF-8 and the pairs are joined with &; for
            // example {a=1, b=x y} gives a=1&b=x+y, in the map's iteration order.
            body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(e.getKey(), "UTF-8"))
                    .append('=').append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // The connect timeout is 5 s and each read times out after 10 s. A timeout is an
        // IOException, so it ends up in onError.
        conn.setConnectTimeout(5000);
        conn.setReadTimeout(10000);
        // setDoOutput makes HttpURLConnection send a request body, which turns the request into a
        // POST.
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = conn.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // Any status other than 200, including other 2xx codes, is raised as an IOException with
        // the code in its message.
        if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new IOException("HTTP " + conn.getResponseCode());
        }
        try (InputStream in = conn.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // read returns -1 at end of stream, which ends the loop; the whole body is buffered
            // and then decoded as UTF-8.
            for (int n; (n = in.read(buf)) > 0; ) {
                bytes.write(buf, 0, n);
            }
            return bytes.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }
}
