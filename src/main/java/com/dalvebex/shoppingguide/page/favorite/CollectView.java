/*
 * Exposes the favorites page's widgets to CollectPresenterImpl, which drives the whole page
 * through these getters instead of owning the views.
 */
package com.dalvebex.shoppingguide.page.favorite;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface CollectView {

    /**
     * Used as the Context for the adapter, login checks, requests, toasts and starting the login
     * page.
     */
    Activity getHostActivity();

    CheckBox getCheckboxCollectAll();

    CheckBox getInvalidCheckbox();

    TextView getCollectManageText();

    TextView getInvalidRemindText();

    TextView getCollectAllRemindText();

    LinearLayout getAllBaseLayout();

    LinearLayout getAllCbxLayout();

    LinearLayout getInvalidBaseLayout();

    LinearLayout getInvalidCbxLayout();

    TextView getInvalidBracketLeft();

    TextView getInvalidBracketRight();

    TextView getCollectAllBracketLeft();

    TextView getCollectAllNum();

    TextView getInvalidNumText();

    TextView getCollectAllBracketRight();

    RecyclerView getGoodsListView();

    LinearLayout getCollectDeleteLayout();

    SwipeToLoadLayout getSwipeToLoadLayout();

    LinearLayout getErrorReloadLayout();

    Button getErrorReloadButton();

    /**
     * The presenter treats a null return as a sign that the page is gone and drops late network
     * results.
     */
    LinearLayout getLoadingLayout();

    TextView getLoadingMessageView();

    LinearLayout getCollectManageLayout();

    LinearLayout getNotLoginLayout();
}
