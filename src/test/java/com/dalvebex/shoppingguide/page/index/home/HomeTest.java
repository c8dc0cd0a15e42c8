/*
 * Drives the home tab of the index screen against the test server: each test launches tab 0, works
 * the fragment's views and the pager's visible page, then checks the shown texts or the next
 * started intent. The home pager is read through a static field of the fragment, so currentPage
 * only means something after launchHome has run. Tests that stop the server or edit server.data do
 * it before launch or between steps, because the fragment asks the server on load and again on
 * reload, retry or pull.
 */
package com.dalvebex.shoppingguide.page.index.home;

import android.content.Intent;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.dalvebex.shoppingguide.AppTestBase;
import com.dalvebex.shoppingguide.aapush.bean.IntentDataBean;
import com.dalvebex.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.dalvebex.shoppingguide.page.search.SearchResultActivity;
import com.dataoke.shoppingguide.app1285065.R;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class HomeTest extends AppTestBase {

    /**
     * Set by launchHome; null until a test calls it.
     */
    private IndexHomeFragment home;

    private IndexHomeFragment launchHome() {
        launch(0);
        return home = tab(IndexHomeFragment.class);
    }

    /**
     * Reads the static pager, so it follows whichever page the last click or push selected.
     */
    private View currentPage() {
        return page(IndexHomeFragment.pager);
    }

    @Test
    public void homeShowsHotWordPickPageAndCategoryGoods() {
        launchHome();
        // The search hint must equal the hot word at index 1 of the cached list, as the next line
        // checks, not the first entry.
        assertEquals("纸巾", home.tvTitleSearchDesc.getText().toString());
        assertEquals("纸巾", com.dalvebex.shoppingguide.page.index.home.data.HomeDataCache.hotSearchList.get(1).getName());
        // 165 matches the server's pick answer, which sums every user's saved amount and rounds
        // it, so changing the users in the data changes this text.
        assertTrue(texts(currentPage()).containsAll(List.of("今日精选", "领券中心", "已为大家节省 165 元", "辣条零食", "抽纸 24 包")));
        clickText(home.getView(), "食品");
        assertEquals(List.of("坚果礼盒", "辣条零食", "牛肉干"), goodsTitles(currentPage()));
    }

    @Test
    public void orderChangesListAndGoodsOpensLinkIntoFootprint() {
        launchHome();
        clickText(home.getView(), "食品");
        clickText(currentPage(), "价格");
        // The server sorts by ascending price for one order and by descending time for the newest,
        // so the three food goods swap places between the two clicks.
        assertEquals(List.of("辣条零食", "牛肉干", "坚果礼盒"), goodsTitles(currentPage()));
        clickText(currentPage(), "最新");
        assertEquals(List.of("辣条零食", "坚果礼盒", "牛肉干"), goodsTitles(currentPage()));
        clickText(currentPage(), "坚果礼盒");
        // Opening goods both starts a view intent on its link and records it, so the footprint's
        // first entry is the goods just opened.
        assertEquals("https://shop.example/item/g4", nextStarted().getDataString());
        assertEquals("g4", BrowseGoodsActivity.load(activity).get(0).getId());
    }

    @Test
    public void categoryOverlayPicksPageAndClosesByMaskOrBack() {
        launchHome();
        click(home.linearTodayDeploy);
        View overlay = home.getView().findViewById(R.id.n0);
        assertTrue(overlay.isShown());
        assertEquals(List.of("精选", "女装", "食品", "日用"), texts(home.getView().findViewById(R.id.f7)));
        // Position 3 is the fourth overlay entry, 日用, so the pager must land on page 3 and the
        // overlay close; idle runs the queued work before the pager is read.
        home.getGridView().performItemClick(null, 3, 3);
        idle();
        assertEquals(3, IndexHomeFragment.pager.getCurrentItem());
        assertFalse(overlay.isShown());
        click(home.linearTodayDeploy);
        // Tapping the view a_1 must close the overlay too.
        click(home.getView().findViewById(R.id.a_1));
        assertFalse(overlay.isShown());
        click(home.linearTodayDeploy);
        // Back must close the open overlay and be consumed there, so the activity does not finish.
        pressBack();
        assertFalse(overlay.isShown());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void floatImageOpensItsLinkAndCloses() {
        launchHome();
        click(home.imageFloatContent);
        assertEquals("https://shop.example/activity/1212", nextStarted().getDataString());
        click(home.linearFloatClose);
        assertFalse(home.imageFloatContent.isShown());
    }

    @Test
    public void searchBarAndFootprintButtonOpenTheirScreens() {
        launchHome();
        click(home.linearTitleSearchBac);
        Intent search = nextStarted();
        assertEquals(SearchResultActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("纸巾", ((com.dalvebex.shoppingguide.model.db.Goods_Search_Hot_New) search.getSerializableExtra("intent_search_word")).getName());
        click(home.linearTitleFoot);
        assertEquals(BrowseGoodsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void loadErrorOffersNetworkSettingsAndReloadsOnceServerIsUp() throws Exception {
        // Stopping the server before launch makes the first load fail, so the error panel is what
        // the tab shows.
        server.stop();
        launchHome();
        assertTrue(home.linearErrorReload.isShown());
        click(home.tvNetErrorGoNetSetting);
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, nextStarted().getAction());
        restartServer();
        click(home.btnErrorReload);
        assertFalse(home.linearErrorReload.isShown());
        // After reload the category names, the pick page and the float image must all come back,
        // not only the page list.
        assertTrue(texts(home.getView()).contains("女装"));
        assertTrue(texts(currentPage()).contains("领券中心"));
        assertTrue(home.imageFloatContent.isShown());
    }

    @Test
    public void categoryPageListsAllItsGoods() {
        // 21 copies of the first goods should give 24 under 女装, which holds only if that entry is
        // in 女装 and the category had 3 goods; the edit comes before launch because the server
        // filters this array on every request.
        for (int i = 0; i < 21; i++) {
            server.data.getAsJsonArray("goods").add(server.data.getAsJsonArray("goods").get(0));
        }
        launchHome();
        clickText(home.getView(), "女装");
        assertTrue(texts(currentPage()).contains("共 24 件"));
    }

    @Test
    public void goodsPageShowsEmptyViewAndErrorWithRetryOnPull() throws Exception {
        // Index 7 goes first so removing it does not shift index 6; the test expects the two
        // removals to leave 日用 without goods.
        server.data.getAsJsonArray("goods").remove(7);
        server.data.getAsJsonArray("goods").remove(6);
        launchHome();
        clickText(home.getView(), "日用");
        assertTrue(currentPage().findViewById(R.id.goods_empty).isShown());
        server.stop();
        // With the server stopped, pulling the list must swap the empty view for the error view.
        pull(currentPage().findViewById(R.id.a00));
        assertTrue(currentPage().findViewById(R.id.goods_error).isShown());
        restartServer();
        click(currentPage().findViewById(R.id.goods_retry));
        // The retried list has both daily goods again, so the restarted server answers from data
        // without the two removals.
        assertEquals(List.of("抽纸 24 包", "洗碗布"), goodsTitles(currentPage()));
    }

    @Test
    public void pushOfTypeSixOpensUrlAndTypeThirteenShowsPickPage() {
        launchHome();
        // Selecting 食品 leaves the home pager on page 2, so the type 13 push below has to move it
        // back to 0.
        clickText(home.getView(), "食品");
        activity.selectTab(2);
        IntentDataBean bean = new IntentDataBean();
        bean.setType(6);
        bean.setUrl("https://shop.example/push");
        controller.newIntent(new Intent().putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean", bean));
        assertEquals("https://shop.example/push", nextStarted().getDataString());
        // Starting from tab 5 checks that a type 13 push also returns the index pager to the home
        // tab.
        activity.selectTab(5);
        bean.setType(13);
        controller.newIntent(new Intent().putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean", bean));
        assertEquals(0, IndexHomeFragment.pager.getCurrentItem());
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.index_pager)).getCurrentItem());
    }
}
