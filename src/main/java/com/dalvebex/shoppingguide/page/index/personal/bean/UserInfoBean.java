/*
 * User data shared by user/info, which is read for the name and amount saved, and by user/login,
 * which is read for the token only.
 */
package com.dalvebex.shoppingguide.page.index.personal.bean;

/**
 * 用户信息（user/info）；登录（user/login）时带 token
 */
public class UserInfoBean {

    private String name;
    private double saved;
    private String token;

    public String getName() {
        return name;
    }

    public double getSaved() {
        return saved;
    }

    public String getToken() {
        return token;
    }
}
