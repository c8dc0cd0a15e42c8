/*
 * Serializable record of one hot search word. The name can also be set in code, while assign is
 * only read.
 */
package com.dalvebex.shoppingguide.model.db;

import java.io.Serializable;

/**
 * 搜索热词：assign 为 1 的词显示在搜索框
 */
public class Goods_Search_Hot_New implements Serializable {

    private String name;
    private int assign;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAssign() {
        return assign;
    }
}
