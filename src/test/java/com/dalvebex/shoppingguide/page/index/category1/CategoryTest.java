/*
 * Category tab tests against the server's data. The vertical tabs and the pager follow each other
 * both ways, and the search bar and page items start searches or open links. A failed first load
 * shows an error view whose settings link and reload button both work.
 */
package com.dalvebex.shoppingguide.page.index.category1;

import android.content.Intent;
import android.provider.Settings;

import com.dalvebex.shoppingguide.AppTestBase;
import com.dalvebex.shoppingguide.model.db.Goods_Search_Hot_New;
import com.dalvebex.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTab;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CategoryTest extends AppTestBase {

    private IndexCategoryPro1Fg category;

    private void launchCategory() {
        launch(3);
        category = tab(IndexCategoryPro1Fg.class);
    }

    /**
     * Reads back the search word that IntentUtils.start put in; the cast fails if the intent
     * carries no such word.
     */
    private static String searchedWord(Intent search) {
        return ((Goods_Search_Hot_New) search.getSerializableExtra("intent_search_word")).getName();
    }

    @Test
    public void categoriesShowInTabsAndPagesThatFollowEachOther() {
        launchCategory();
        // One text per category, in the tab column's order.
        assertEquals(List.of("女装", "食品", "日用"), texts(IndexCategoryPro1Fg.tabLayout));
        assertTrue(((VerticalTab) tabAt(0)).isChecked());
        // 女装 appears twice on the first page; clickText later takes the first shown match, and
        // that item's jump is a link.
        assertEquals(List.of("女装", "女装", "连衣裙", "开衫"), texts(page(IndexCategoryPro1Fg.viewPager)));
        clickText(IndexCategoryPro1Fg.tabLayout, "食品");
        assertEquals(1, IndexCategoryPro1Fg.viewPager.getCurrentItem());
        assertEquals(List.of("食品", "坚果"), texts(page(IndexCategoryPro1Fg.viewPager)));
        // Moves the pager directly, with no tab click, to check the other direction: the tab
        // column follows the page.
        IndexCategoryPro1Fg.viewPager.setCurrentItem(2, false);
        idle();
        assertTrue(((VerticalTab) tabAt(2)).isChecked());
        assertFalse(((VerticalTab) tabAt(1)).isChecked());
    }

    private android.view.View tabAt(int position) {
        // The tab column keeps its tabs in one inner container, its first child.
        return ((android.view.ViewGroup) IndexCategoryPro1Fg.tabLayout.getChildAt(0)).getChildAt(position);
    }

    @Test
    public void searchBarOpensSearchWithHotWordAndItemsFollowTheirJump() {
        launchCategory();
        assertEquals("纸巾", category.tvSearch.getText().toString());
        click(category.linearSearchKeywordBac);
        // The hot word shown in the bar is the word that gets searched.
        assertEquals("纸巾", searchedWord(nextStarted()));
        // Page items carry their own jump: 连衣裙 starts a search, and the first 女装 item opens a
        // link.
        clickText(page(IndexCategoryPro1Fg.viewPager), "连衣裙");
        assertEquals("连衣裙", searchedWord(nextStarted()));
        clickText(page(IndexCategoryPro1Fg.viewPager), "女装");
        assertEquals("https://shop.example/women", nextStarted().getDataString());
    }

    @Test
    public void loadErrorShowsReloadWhichLoadsOnceServerIsUp() throws Exception {
        // Stopping the server before launch makes the first load fail.
        server.stop();
        launchCategory();
        assertTrue(category.linearErrorReload.isShown());
        click(category.tvNetErrorGoNetSetting);
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, nextStarted().getAction());
        // Reload succeeds only after the restart; the error view hides and the same three
        // categories appear.
        restartServer();
        click(category.btnErrorReload);
        assertFalse(category.linearErrorReload.isShown());
        assertTrue(category.linearCategoryBase.isShown());
        assertEquals(List.of("女装", "食品", "日用"), texts(IndexCategoryPro1Fg.tabLayout));
    }
}
