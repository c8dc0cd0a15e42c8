/*
 * Holds the display settings of one home-page module as plain fields, each with a getter and a
 * setter: title texts, background colour and image, margins, paddings, size, row count and logo.
 * Nothing here computes or checks a value. A setter stores exactly what it is given, and a getter
 * returns it unchanged. Whatever code fills the object decides what the numbers mean, and the view
 * code that reads them back applies that meaning.
 */
package com.dalvebex.shoppingguide.page.index.home.bean;

public class HomePageModulesInfoBean {

    /**
     * after_close, btn_interval and close_btn have no initializer, so they read 0 until set. Every
     * field from title down has an explicit start value of 0 or an empty string, so a string
     * getter returns an empty string, not null, unless a setter was given null.
     */
    private int after_close;
    private int btn_interval;
    private int close_btn;
    private String title = "";
    private String subtitle = "";
    /**
     * This is an int flag rather than a boolean, and no code here maps its values. Whoever reads
     * it decides which numbers make the title show.
     */
    private int title_visible = 0;
    private String bg_color = "";
    private String bg_image = "";
    /**
     * Margins and paddings are stored per side as plain ints with no range check, so negative or
     * very large values pass through unchanged to whoever applies them.
     */
    private int margin_top = 0;
    private int margin_bottom = 0;
    private int margin_left = 0;
    private int margin_right = 0;
    private int padding_left = 0;
    private int padding_right = 0;
    private int padding_top = 0;
    private int padding_bottom = 0;
    /**
     * width_unit is kept apart from module_width and module_height, and this class does no
     * conversion between them. Any unit must be applied by the code that reads these sizes.
     */
    private int width_unit = 0;
    private int module_width = 0;
    private int module_height = 0;
    private int row_quantity = 0;
    private String logo = "";

    public int getAfter_close() {
        return after_close;
    }

    public String getBg_color() {
        return bg_color;
    }

    public String getBg_image() {
        return bg_image;
    }

    public int getBtn_interval() {
        return btn_interval;
    }

    public int getClose_btn() {
        return close_btn;
    }

    public String getLogo() {
        return logo;
    }

    public int getMargin_bottom() {
        return margin_bottom;
    }

    public int getMargin_left() {
        return margin_left;
    }

    public int getMargin_right() {
        return margin_right;
    }

    public int getMargin_top() {
        return margin_top;
    }

    public int getModule_height() {
        return module_height;
    }

    public int getModule_width() {
        return module_width;
    }

    public int getPadding_bottom() {
        return padding_bottom;
    }

    public int getPadding_left() {
        return padding_left;
    }

    public int getPadding_right() {
        return padding_right;
    }

    public int getPadding_top() {
        return padding_top;
    }

    public int getRow_quantity() {
        return row_quantity;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public int getTitle_visible() {
        return title_visible;
    }

    public int getWidth_unit() {
        return width_unit;
    }

    /**
     * None of the setters validate or copy. An int setter overwrites the default, and a String
     * setter given null replaces the empty-string default, so the matching getter can then return
     * null.
     */
    public void setAfter_close(int after_close) {
        this.after_close = after_close;
    }

    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }

    public void setBg_image(String bg_image) {
        this.bg_image = bg_image;
    }

    public void setBtn_interval(int btn_interval) {
        this.btn_interval = btn_interval;
    }

    public void setClose_btn(int close_btn) {
        this.close_btn = close_btn;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMargin_bottom(int margin_bottom) {
        this.margin_bottom = margin_bottom;
    }

    public void setMargin_left(int margin_left) {
        this.margin_left = margin_left;
    }

    public void setMargin_right(int margin_right) {
        this.margin_right = margin_right;
    }

    public void setMargin_top(int margin_top) {
        this.margin_top = margin_top;
    }

    public void setModule_height(int module_height) {
        this.module_height = module_height;
    }

    public void setModule_width(int module_width) {
        this.module_width = module_width;
    }

    public void setPadding_bottom(int padding_bottom) {
        this.padding_bottom = padding_bottom;
    }

    public void setPadding_left(int padding_left) {
        this.padding_left = padding_left;
    }

    public void setPadding_right(int padding_right) {
        this.padding_right = padding_right;
    }

    public void setPadding_top(int padding_top) {
        this.padding_top = padding_top;
    }

    public void setRow_quantity(int row_quantity) {
        this.row_quantity = row_quantity;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitle_visible(int title_visible) {
        this.title_visible = title_visible;
    }

    public void setWidth_unit(int width_unit) {
        this.width_unit = width_unit;
    }
}
