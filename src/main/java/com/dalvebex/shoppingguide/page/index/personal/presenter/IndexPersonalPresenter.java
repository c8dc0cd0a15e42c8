/*
 * Actions the personal center screen triggers; IndexPersonalPresenterImpl holds the state behind
 * them.
 */
package com.dalvebex.shoppingguide.page.index.personal.presenter;

public interface IndexPersonalPresenter {

    void bindEvents();

    void loadData();

    void refresh();

    void loadUserInfo();

    void openPage(int page);

    void openShare();

    void trackClick(int event);

    void openUpdateOld();

    void openUpdatePro();
}
