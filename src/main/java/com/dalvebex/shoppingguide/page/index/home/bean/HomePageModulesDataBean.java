/*
 * A read-only title and url pair; both stay null unless the response sets them.
 */
package com.dalvebex.shoppingguide.page.index.home.bean;

/**
 * 首页模块的一项（也用于浮动图、导航）：点击打开 url
 */
public class HomePageModulesDataBean {

    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
