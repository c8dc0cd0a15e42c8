/*
 * Pairs a list of NormGoodsBean items with a saving amount held as a long. The list stays null and
 * saving stays 0 until set, and setList keeps the caller's list reference rather than a copy.
 */
package com.dalvebex.shoppingguide.page.index.home.bean;

import com.dalvebex.shoppingguide.model.NormGoodsBean;

import java.util.List;

public class HomePickGoods {

    private List<NormGoodsBean> list;
    private long saving;

    public List<NormGoodsBean> getList() {
        return list;
    }

    public long getSaving() {
        return saving;
    }

    public void setList(List<NormGoodsBean> list) {
        this.list = list;
    }

    public void setSaving(long saving) {
        this.saving = saving;
    }
}
