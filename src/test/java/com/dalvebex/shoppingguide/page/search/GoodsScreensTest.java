/*
 * Covers the search results screen and the footprint screen of viewed goods. startSearch opens the
 * index screen on the home tab once per test and starts search the way the app does, then builds
 * the screen from the started intent; searchFor types a word and submits it. The footprint tests
 * read the list kept as goods are opened from search, home or the footprint itself.
 */
package com.dalvebex.shoppingguide.page.search;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dalvebex.shoppingguide.AppTestBase;
import com.dalvebex.shoppingguide.model.db.Goods_Search_Hot_New;
import com.dalvebex.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.dalvebex.shoppingguide.util.intent.IntentUtils;
import com.dataoke.shoppingguide.app1285065.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class GoodsScreensTest extends AppTestBase {

    /** The search screen as the app starts it for the word, from the home tab. */
    private SearchResultActivity startSearch(String name) {
        // A null name leaves the word null, which the screen must treat as an empty search.
        Goods_Search_Hot_New word = null;
        if (name != null) {
            word = new Goods_Search_Hot_New();
            word.setName(name);
        }
        // Only the first call launches; later calls reuse the same index activity.
        if (activity == null) {
            launch(0);
        }
        IntentUtils.start(activity, "intent_search_from_normal_start", word);
        // The screen is built from the intent IntentUtils.start produced, so it gets the extras
        // the app really sends.
        SearchResultActivity search = Robolectric.buildActivity(SearchResultActivity.class, nextStarted()).setup().get();
        idle();
        return search;
    }

    private static void searchFor(SearchResultActivity search, String word) {
        ((EditText) search.findViewById(R.id.search_word)).setText(word);
        click(search.findViewById(R.id.search_submit));
    }

    @Test
    public void searchShowsWordAndGoodsFoundAndSearchesAnotherWord() {
        SearchResultActivity search = startSearch("零食");
        assertEquals("零食", ((EditText) search.findViewById(R.id.search_word)).getText().toString());
        // Only 辣条零食 has 零食 in its title; the server matches the keyword as a plain substring.
        assertEquals(List.of("辣条零食"), goodsTitles(search.findViewById(R.id.goods_list)));
        searchFor(search, "连衣裙");
        assertEquals(List.of("纯棉连衣裙"), goodsTitles(search.findViewById(R.id.goods_list)));
        searchFor(search, "手机");
        // A word no title contains shows the empty view.
        assertTrue(search.findViewById(R.id.goods_list_empty).isShown());
    }

    @Test
    public void emptyWordShowsMessageAndSendsNothing() {
        SearchResultActivity search = startSearch(null);
        assertEquals("请输入搜索词", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(), goodsTitles(search.findViewById(R.id.goods_list)));
        searchFor(search, "零食");
        // Clearing toasts first makes the check below prove the blank word raised its own toast; a
        // word of spaces counts as empty and keeps the earlier list.
        ShadowToast.reset();
        searchFor(search, "  ");
        assertEquals("请输入搜索词", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("辣条零食"), goodsTitles(search.findViewById(R.id.goods_list)));
    }

    @Test
    public void searchErrorShowsMessage() {
        server.stop();
        startSearch("零食");
        assertEquals("网络不给力，请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void openedGoodsOpenTheirLinkAndFootprintListsThemNewestFirst() {
        // Before any goods is opened the footprint shows its empty view.
        BrowseGoodsActivity empty = Robolectric.buildActivity(BrowseGoodsActivity.class).setup().get();
        assertTrue(empty.findViewById(R.id.goods_list_empty).isShown());
        SearchResultActivity search = startSearch("零食");
        clickText(search.findViewById(R.id.goods_list), "辣条零食");
        assertEquals(Intent.ACTION_VIEW, nextStarted().getAction());
        // Opening 抽纸, 辣条, 抽纸 must list 抽纸 then 辣条: a repeat moves to the front and is not listed
        // twice.
        clickText(activity.findViewById(R.id.index_pager), "抽纸 24 包");
        clickText(activity.findViewById(R.id.index_pager), "辣条零食");
        clickText(activity.findViewById(R.id.index_pager), "抽纸 24 包");
        ActivityController<BrowseGoodsActivity> footprint = Robolectric.buildActivity(BrowseGoodsActivity.class).setup();
        View list = footprint.get().findViewById(R.id.goods_list);
        assertEquals(List.of("抽纸 24 包", "辣条零食"), goodsTitles(list));
        clickText(list, "辣条零食");
        assertEquals("https://shop.example/item/g5", nextStarted().getDataString());
        // Opening 辣条零食 from the footprint records it again, so after the cycle it is listed first.
        footprint.pause().stop().restart().start().resume();
        idle();
        assertEquals(List.of("辣条零食", "抽纸 24 包"), goodsTitles(list));
    }
}
