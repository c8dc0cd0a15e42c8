/*
 * Search results screen built on the shared goods list layout, with its title swapped for a search
 * bar. The search box is filled from an optional search-word extra, and a search runs straight
 * away and again on each submit. Each search requests goods/list for the trimmed keyword and
 * passes the returned list to BrowseGoodsActivity.showGoods.
 */
package com.dalvebex.shoppingguide.page.search;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dalvebex.shoppingguide.model.NormGoodsBean;
import com.dalvebex.shoppingguide.model.db.Goods_Search_Hot_New;
import com.dalvebex.shoppingguide.net.ApiResult;
import com.dalvebex.shoppingguide.net.HttpRequestBuilder;
import com.dalvebex.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.dalvebex.shoppingguide.util.common.Logger;
import com.dataoke.shoppingguide.app1285065.R;

import java.util.List;

import rx.functions.Action1;

/**
 * 搜索结果：搜索框里的词与找到的商品
 */
public class SearchResultActivity extends AppCompatActivity {

    private EditText searchWord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_list);
        // The goods list layout carries both a title and a search bar; this screen shows only the
        // bar.
        findViewById(R.id.goods_list_title).setVisibility(View.GONE);
        findViewById(R.id.search_bar).setVisibility(View.VISIBLE);
        searchWord = findViewById(R.id.search_word);
        // The extra is optional; without it the box starts empty and the first search only shows
        // the empty-keyword toast.
        Goods_Search_Hot_New word = (Goods_Search_Hot_New) getIntent().getSerializableExtra("intent_search_word");
        searchWord.setText(word == null ? null : word.getName());
        findViewById(R.id.search_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        // Runs once on open so that a word from the extra shows results without a tap.
        search();
    }

    /**
     * 搜索框里的词：为空时提示，不发请求
     */
    private void search() {
        // Trimmed, so "  shoes " is sent as "shoes" and a box of only spaces counts as empty.
        String keyword = searchWord.getText().toString().trim();
        if (keyword.isEmpty()) {
            Toast.makeText(this, R.string.search_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        HttpRequestBuilder.api(this, "goods/list", "keyword", keyword).subscribe(new Action1<ApiResult<List<NormGoodsBean>>>() {
            @Override
            public void call(ApiResult<List<NormGoodsBean>> result) {
                BrowseGoodsActivity.showGoods(SearchResultActivity.this, result.getData());
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // A failure is logged and shown as a toast.
                Logger.error("SearchResultActivity--search-->" + throwable);
                Toast.makeText(SearchResultActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
