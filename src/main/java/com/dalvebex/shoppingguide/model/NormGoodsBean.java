/*
 * Read-only goods record with no setters, so its fields are filled only by reflective JSON
 * deserialization. The id is the key used to dedupe footprints and to select favorites.
 */
package com.dalvebex.shoppingguide.model;

/**
 * 商品：invalid 为 1 表示已失效
 */
public class NormGoodsBean {

    private String id;
    private String title;
    private double price;
    private int sales;
    private String url;
    private int invalid;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public double getPrice() {
        return price;
    }

    public int getSales() {
        return sales;
    }

    public String getUrl() {
        return url;
    }

    public int getInvalid() {
        return invalid;
    }
}
