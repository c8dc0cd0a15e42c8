/*
 * Call init once before loadData; a loadData code of 70001 skips the loading layout.
 */
package com.dalvebex.shoppingguide.page.favorite.presenter;

public interface CollectPresenter {

    void init();

    void loadData(int type);
}
