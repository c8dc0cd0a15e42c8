/*
 * One static list shared across pages. The home index load replaces it, so readers see an empty
 * list until that load succeeds.
 */
package com.dalvebex.shoppingguide.page.index.home.data;

import com.dalvebex.shoppingguide.model.db.Goods_Search_Hot_New;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页数据缓存：首页加载的搜索热词，分类页也读取
 */
public class HomeDataCache {

    public static List<Goods_Search_Hot_New> hotSearchList = new ArrayList<>();
}
