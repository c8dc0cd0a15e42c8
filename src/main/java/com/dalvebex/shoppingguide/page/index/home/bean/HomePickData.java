/*
 * Adds the module list to the inherited featured-goods fields, so one response fills both the
 * entries and the grid.
 */
package com.dalvebex.shoppingguide.page.index.home.bean;

import java.util.List;

/**
 * 精选页接口 home/pick：首页模块与精选商品
 */
public class HomePickData extends HomePickGoods {

    private List<HomePageModulesListBean> modules;

    public List<HomePageModulesListBean> getModules() {
        return modules;
    }
}
