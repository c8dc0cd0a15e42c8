/*
 * Opens the search results screen with an entry type and a search word in its extras, and maps a
 * jump type and value to either a search or a link.
 */
package com.dalvebex.shoppingguide.util.intent;

import android.content.Context;
import android.content.Intent;

import com.dalvebex.shoppingguide.model.db.Goods_Search_Hot_New;
import com.dalvebex.shoppingguide.page.search.SearchResultActivity;

public class IntentUtils {

    /**
     * 打开搜索结果页，type 为入口
     */
    public static void start(Context context, String type, Goods_Search_Hot_New searchWord) {
        // The extra keys must match what the search screen reads; tests read intent_search_word
        // back as a serializable Goods_Search_Hot_New.
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putExtra("intent_type", type);
        intent.putExtra("intent_search_word", searchWord);
        context.startActivity(intent);
    }

    /**
     * 按跳转类型打开：1 搜索 value 的商品，2 打开链接 value
     */
    public static void jump(Context context, int jumpType, String jumpValue) {
        // Any jump type other than 1 or 2 is ignored without notice.
        if (jumpType == 1) {
            // A search jump wraps the value as a word's name, so it goes through the same start
            // path as the normal search entry.
            Goods_Search_Hot_New word = new Goods_Search_Hot_New();
            word.setName(jumpValue);
            start(context, "intent_search_from_normal_start", word);
        } else if (jumpType == 2) {
            IntentUtil.openUrl(context, jumpValue);
        }
    }
}
