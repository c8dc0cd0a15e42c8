/*
 * Declares a single call that a view uses to request its pager data.
 */
package com.dalvebex.shoppingguide.page.index.ddq.presenter;

public interface IndexDdqPresenter {

    void loadPagerData();
}
