/*
 * Holds the home index response: the hot search words, any of which may be marked as the default
 * search word, and the categories that become the home tabs.
 */
package com.dalvebex.shoppingguide.page.index.home.bean;

import com.dalvebex.shoppingguide.model.db.Goods_Search_Hot_New;
import com.dalvebex.shoppingguide.page.index.category1.bean.CategoryLevel1;

import java.util.List;

/**
 * 首页接口 home/index：搜索热词与首页分类
 */
public class HomeIndexBean {

    private List<Goods_Search_Hot_New> hot_search;
    private List<CategoryLevel1> category;

    public List<Goods_Search_Hot_New> getHot_search() {
        return hot_search;
    }

    public List<CategoryLevel1> getCategory() {
        return category;
    }
}
