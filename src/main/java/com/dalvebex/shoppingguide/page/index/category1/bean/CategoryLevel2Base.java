/*
 * Serializable wrapper around one first-level category's item list. It, and CategoryLevel2, must
 * stay Serializable, because CategoryLevel2Fragment.newInstance stores it in the fragment's
 * arguments.
 */
package com.dalvebex.shoppingguide.page.index.category1.bean;

import com.dalvebex.shoppingguide.page.index.category.bean.CategoryLevel2;

import java.io.Serializable;
import java.util.List;

/**
 * 一个一级分类的二级分类页
 */
public class CategoryLevel2Base implements Serializable {

    private String c_id;
    private String c_name;
    private List<CategoryLevel2> categoryLevel2;

    public void setC_id(String c_id) {
        this.c_id = c_id;
    }

    public void setC_name(String c_name) {
        this.c_name = c_name;
    }

    /**
     * CategoryLevel2Fragment reads this list directly and needs it non-null.
     */
    public List<CategoryLevel2> getCategoryLevel2() {
        return categoryLevel2;
    }

    public void setCategoryLevel2(List<CategoryLevel2> categoryLevel2) {
        this.categoryLevel2 = categoryLevel2;
    }
}
