/*
 * Plain Serializable holder for a push click's target, so it can be carried as an Intent or Bundle
 * extra.
 */
package com.dalvebex.shoppingguide.aapush.bean;

import java.io.Serializable;

/**
 * 推送点击带入的数据：type 6 打开链接，13 首页精选
 */
public class IntentDataBean implements Serializable {

    private int type;
    private String url;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
