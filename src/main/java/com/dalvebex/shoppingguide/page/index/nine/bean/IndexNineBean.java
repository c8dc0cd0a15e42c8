/*
 * Response data of the nine/index request: the navigation entries for the horizontal strip and the
 * tabs that each become a goods page.
 */
package com.dalvebex.shoppingguide.page.index.nine.bean;

import com.dalvebex.shoppingguide.page.index.category1.bean.CategoryLevel1;
import com.dalvebex.shoppingguide.page.index.home.bean.HomePageModulesDataBean;

import java.util.List;

/**
 * 9.9 接口 nine/index：导航与标签
 */
public class IndexNineBean {

    /**
     * Order matters: the presenter maps a clicked strip position straight back to this list.
     */
    private List<HomePageModulesDataBean> navigation;
    private List<CategoryLevel1> tabs;

    public List<HomePageModulesDataBean> getNavigation() {
        return navigation;
    }

    public List<CategoryLevel1> getTabs() {
        return tabs;
    }
}
