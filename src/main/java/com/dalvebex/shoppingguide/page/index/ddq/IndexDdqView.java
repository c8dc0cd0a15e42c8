/*
 * Contract that IndexDdqNewFragment offers its pager presenter: the loading and error panels with
 * the retry button, the tab background, indicator and view pager, the host activity, and a
 * fragment manager for pages nested in the host.
 */
package com.dalvebex.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dalvebex.shoppingguide.ui.widget.HackyViewPager;
import com.dalvebex.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

public interface IndexDdqView {

    LinearLayout getLinearLoading();

    LinearLayout getLinearErrorReload();

    Button getBtnErrorReload();

    RelativeLayout getRelativeTabBac();

    RecyclerIndicatorView getRecIndicator();

    HackyViewPager getViewpager();

    Activity getHostActivity();

    FragmentManager getHostFragmentManager();
}
