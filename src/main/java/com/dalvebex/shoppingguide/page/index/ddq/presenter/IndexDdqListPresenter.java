/*
 * Contract for one round's goods list: setup, loading by type, and the header update.
 */
package com.dalvebex.shoppingguide.page.index.ddq.presenter;

public interface IndexDdqListPresenter {

    void initData();

    void loadData(int type);

    void updatePosition(int position);
}
