/*
 * Hosts the six main tabs in a pager wired to a TabLayout and routes activity events to whichever
 * tab is showing. The order of the tabs array is a contract: onNewIntent, onRestart and onKeyDown
 * pick the fragment by pager position, and onKeyDown hard-codes which index is which tab. The
 * offscreen limit keeps every page alive, so the array entries are the fragments the pager
 * displays.
 */
package com.dalvebex.shoppingguide.page.index;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;

import com.dalvebex.shoppingguide.page.index.category1.IndexCategoryPro1Fg;
import com.dalvebex.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.dalvebex.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.dalvebex.shoppingguide.page.index.home.IndexHomeFragment;
import com.dalvebex.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.dalvebex.shoppingguide.page.index.personal.IndexPersonalFragment;
import com.dalvebex.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.dalvebex.shoppingguide.ui.widget.HackyViewPager;
import com.dataoke.shoppingguide.app1285065.R;

/**
 * 首页框架：底部标签栏切换六个首页标签（首页、9.9、咚咚抢、分类、收藏、我的）
 */
public class IndexActivity extends AppCompatActivity {

    private HackyViewPager pager;
    private BaseChildFragment[] tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        // Index order is 0 home, 1 nine, 2 ddq, 3 category, 4 collect and 5 personal. index_tabs
        // must give titles in the same order, with at least six entries.
        tabs = new BaseChildFragment[]{IndexHomeFragment.newInstance("home"), IndexNineNewFragment.newInstance("nine"),
                IndexDdqNewFragment.newInstance("ddq"), new IndexCategoryPro1Fg(),
                IndexCollectFragment.newInstance("collect"), IndexPersonalFragment.newInstance("personal")};
        final String[] titles = getResources().getStringArray(R.array.index_tabs);
        pager = findViewById(R.id.index_pager);
        // A limit of length − 1 = 5 makes the pager create all six tabs and keep them alive.
        pager.setOffscreenPageLimit(tabs.length - 1);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return tabs[position];
            }

            @Override
            public int getCount() {
                return tabs.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        ((TabLayout) findViewById(R.id.index_tabs)).setupWithViewPager(pager);
    }

    public void selectTab(int position) {
        // false switches tabs without the scroll animation.
        pager.setCurrentItem(position, false);
    }

    /**
     * 推送等带入的 Intent 交给当前标签；首页、9.9 之外的标签上，推送先回到首页
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Example: on the collect tab (4), an Intent carrying intentBean first switches to home,
        // and home then receives the Intent below. Tabs 0 and 1 keep the Intent themselves.
        if (pager.getCurrentItem() > 1 && intent.getSerializableExtra("intentBean") != null) {
            selectTab(0);
        }
        // Read after any switch, so the Intent goes to the tab that is now showing.
        tabs[pager.getCurrentItem()].onNewIntent(intent);
    }

    /**
     * 从其他页面（如登录）回来时，当前标签再次可见
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        tabs[pager.getCurrentItem()].setUserVisibleHint(true);
    }

    /**
     * 返回键先交给当前标签（首页先收起分类浮层），标签不处理时退出
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        int tab = pager.getCurrentItem();
        // Each helper is called for every key, and tabs 3 and 4 never claim one. Example: back on
        // tab 2 returns true whenever shouldHandleBack does, and super is not called.
        boolean handledByTab = tab == 0 ? IndexHomeFragment.handleBackKey(keyCode, event)
                : tab == 1 ? IndexNineNewFragment.isNotBackKey(keyCode, event)
                : tab == 2 ? IndexDdqNewFragment.shouldHandleBack(keyCode, event)
                : tab == 5 && IndexPersonalFragment.isNotBackKey(keyCode, event);
        // && binds before ||, so super runs for every non-back key and for any back key that the
        // tab did not claim.
        return keyCode == KeyEvent.KEYCODE_BACK && handledByTab || super.onKeyDown(keyCode, event);
    }
}
