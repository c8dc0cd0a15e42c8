/*
 * Mutable id and title of one first-level category; the title becomes a vertical tab's label.
 */
package com.dalvebex.shoppingguide.page.index.category1.bean;

/**
 * 一级分类（标签）
 */
public class CategoryLevel1 {

    private String c_id;
    private String title;

    public String getC_id() {
        return c_id;
    }

    public void setC_id(String c_id) {
        this.c_id = c_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
