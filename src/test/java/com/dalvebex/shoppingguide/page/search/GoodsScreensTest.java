package com.dalvebex.shoppingguide.page.search;

import android.content.Intent;
import android.widget.TextView;

import com.dalvebex.shoppingguide.AppTestBase;
import com.dalvebex.shoppingguide.model.db.Goods_Search_Hot_New;
import com.dalvebex.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.dataoke.shoppingguide.app1285065.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class GoodsScreensTest extends AppTestBase {

    @Test
    public void searchShowsWordAndGoodsFoundAndFootprintListsOpenedGoodsNewestFirst() {
        Goods_Search_Hot_New word = new Goods_Search_Hot_New();
        word.setName("零食");
        SearchResultActivity search = Robolectric.buildActivity(SearchResultActivity.class,
                new Intent().putExtra("intent_search_word", word)).setup().get();
        idle();
        assertEquals("零食", ((TextView) search.findViewById(R.id.goods_list_title)).getText().toString());
        assertEquals(List.of("辣条零食"), goodsTitles(search.findViewById(R.id.goods_list)));
        BrowseGoodsActivity empty = Robolectric.buildActivity(BrowseGoodsActivity.class).setup().get();
        assertTrue(empty.findViewById(R.id.goods_list_empty).isShown());
        launch(0);
        clickText(activity.findViewById(R.id.index_pager), "抽纸 24 包");
        clickText(activity.findViewById(R.id.index_pager), "辣条零食");
        clickText(activity.findViewById(R.id.index_pager), "抽纸 24 包");
        BrowseGoodsActivity footprint = Robolectric.buildActivity(BrowseGoodsActivity.class).setup().get();
        idle();
        assertEquals(List.of("抽纸 24 包", "辣条零食"), goodsTitles(footprint.findViewById(R.id.goods_list)));
    }
}
