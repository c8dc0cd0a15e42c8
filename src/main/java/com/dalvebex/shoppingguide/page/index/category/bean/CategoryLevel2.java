/*
 * Serializable entry of a second-level category page. It is built through setters and travels
 * inside CategoryLevel2Base in a fragment's arguments.
 */
package com.dalvebex.shoppingguide.page.index.category.bean;

import java.io.Serializable;

/**
 * 二级分类页的一项：item_type 4 头条，2 广告图，1 子分类
 */
public class CategoryLevel2 implements Serializable {

    private int parentPosition;
    private String c_id;
    /**
     * In CategoryLevel2Fragment, type 1 takes one of three columns, every other type takes a full
     * row, and type 4 is drawn bold.
     */
    private int item_type;
    private String title;
    private String pic;
    /**
     * jump_type and jump_value are passed unchanged to IntentUtils.jump when the item is tapped.
     */
    private int jump_type;
    private String jump_value;

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    public void setC_id(String c_id) {
        this.c_id = c_id;
    }

    public int getItem_type() {
        return item_type;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getJump_type() {
        return jump_type;
    }

    public void setJump_type(int jump_type) {
        this.jump_type = jump_type;
    }

    public String getJump_value() {
        return jump_value;
    }

    public void setJump_value(String jump_value) {
        this.jump_value = jump_value;
    }
}
