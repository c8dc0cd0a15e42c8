/*
 * Drives tab 1 of the index screen, the 9.9 screen: its navigation list, the category indicator, a
 * pager with one goods page per tab, pull refresh and the error panel. The server lists only goods
 * priced 9.9 or less here and adds a category tab only when it has such goods, which fixes the
 * expected tabs and titles. The app bar and swipe layout are static fields of the fragment, read
 * through the class after launchNine.
 */
package com.dalvebex.shoppingguide.page.index.nine;

import android.content.Intent;
import android.provider.Settings;

import com.dalvebex.shoppingguide.AppTestBase;
import com.dalvebex.shoppingguide.aapush.bean.IntentDataBean;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class NineTest extends AppTestBase {

    private IndexNineNewFragment nine;

    private void launchNine() {
        launch(1);
        nine = tab(IndexNineNewFragment.class);
    }

    @Test
    public void nineShowsNavigationTabsAndEachTabsGoodsUpToNineNine() {
        launchNine();
        assertEquals(List.of("食品专区", "新人专享"), texts(nine.recyclerNineNewNavigation));
        // 精选 is missing because it has no goods at 9.9 or less, while 全部 is always added first
        // with cid 0.
        assertEquals(List.of("全部", "女装", "食品", "日用"), texts(nine.indicatorBase));
        assertEquals(List.of("针织开衫", "辣条零食", "牛肉干", "洗碗布"), goodsTitles(page(nine.viewpager)));
        clickText(nine.indicatorBase, "日用");
        assertEquals(List.of("洗碗布"), goodsTitles(page(nine.viewpager)));
    }

    @Test
    public void navigationAndPushShowTheTabTheirUrlNamesElseOpenIt() {
        launchNine();
        // 食品专区 names a tab, so it selects 食品 at index 2; 新人专享 names none and is opened as a link
        // instead.
        clickText(nine.recyclerNineNewNavigation, "食品专区");
        assertEquals(2, nine.viewpager.getCurrentItem());
        assertEquals(List.of("辣条零食", "牛肉干"), goodsTitles(page(nine.viewpager)));
        clickText(nine.recyclerNineNewNavigation, "新人专享");
        assertEquals("https://shop.example/newcomer", nextStarted().getDataString());
        IntentDataBean bean = new IntentDataBean();
        // A pushed url carrying cid=1 must select the tab at index 1.
        bean.setUrl("sg://nine?cid=1");
        controller.newIntent(new Intent().putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean", bean));
        assertEquals(1, nine.viewpager.getCurrentItem());
    }

    @Test
    public void pullRefreshesOnlyWhileAppBarIsExpanded() {
        launchNine();
        server.stop();
        // Collapsing without animation and then idle makes the offset settle before the pull;
        // while collapsed the pull must not load, so no error panel appears though the server is
        // down.
        IndexNineNewFragment.appBarLayout.setExpanded(false, false);
        idle();
        pull(IndexNineNewFragment.swipeLayout);
        assertFalse(nine.linearErrorReload.isShown());
        IndexNineNewFragment.appBarLayout.setExpanded(true, false);
        idle();
        // Expanded again, the same pull loads, fails on the stopped server and shows the error
        // panel.
        pull(IndexNineNewFragment.swipeLayout);
        assertTrue(nine.linearErrorReload.isShown());
    }

    @Test
    public void loadErrorOffersNetworkSettingsAndReloadsOnceServerIsUp() throws Exception {
        server.stop();
        launchNine();
        assertTrue(nine.linearErrorReload.isShown());
        click(nine.tvNetErrorGoNetSetting);
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, nextStarted().getAction());
        restartServer();
        click(nine.btnErrorReload);
        assertFalse(nine.linearErrorReload.isShown());
        // Four pages match the four tabs, 全部 plus three categories.
        assertEquals(4, nine.viewpager.getAdapter().getCount());
    }
}
