/*
 * Generic reply envelope that HttpRequest fills through Gson using the callback's full type, for
 * example ApiResult<List<NormGoodsBean>>.
 */
package com.dalvebex.shoppingguide.net;

/**
 * 接口返回：status 0 成功，否则 msg 为原因
 */
public class ApiResult<T> {

    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
