/*
 * Keeps the footprint list as one JSON array in the private browse_goods preferences under the key
 * goods, and shows it. record loads the array, drops entries with the same id, puts the new goods
 * first and writes the array back. onResume reloads it every time, so goods recorded elsewhere
 * appear when the user returns. showGoods is static so other list pages with the same layout ids
 * can reuse it.
 */
package com.dalvebex.shoppingguide.page.footprint;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalvebex.shoppingguide.model.NormGoodsBean;
import com.dalvebex.shoppingguide.ui.adapter.GoodsListAdapter;
import com.dataoke.shoppingguide.app1285065.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Iterator;
import java.util.List;

/**
 * 足迹：打开过的商品，最近的在前
 */
public class BrowseGoodsActivity extends AppCompatActivity {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("browse_goods", Context.MODE_PRIVATE);
    }

    /**
     * When nothing is stored, the default "[]" parses to an empty list.
     */
    public static List<NormGoodsBean> load(Context context) {
        List<NormGoodsBean> goodsList = new Gson().fromJson(prefs(context).getString("goods", "[]"),
                new TypeToken<List<NormGoodsBean>>() {
                }.getType());
        return goodsList;
    }

    /**
     * 记下打开的商品：放到最前，去掉之前的同一商品
     */
    public static void record(Context context, NormGoodsBean goods) {
        List<NormGoodsBean> goodsList = load(context);
        // Removes every earlier entry with the same id, not just the first; for example [B, A, C]
        // plus A becomes [A, B, C].
        for (Iterator<NormGoodsBean> it = goodsList.iterator(); it.hasNext(); ) {
            if (it.next().getId().equals(goods.getId())) {
                it.remove();
            }
        }
        goodsList.add(0, goods);
        // apply writes in the background, but the in-memory preferences are updated at once, so an
        // immediate load sees the new list.
        prefs(context).edit().putString("goods", new Gson().toJson(goodsList)).apply();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide goods_list, goods_list_title and goods_list_empty.
        setContentView(R.layout.activity_goods_list);
        ((TextView) findViewById(R.id.goods_list_title)).setText(R.string.footprint_title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showGoods(this, load(this));
    }

    /**
     * 商品列表页（足迹、搜索结果）显示商品，没有时显示提示
     */
    public static void showGoods(AppCompatActivity activity, List<NormGoodsBean> goodsList) {
        RecyclerView list = activity.findViewById(R.id.goods_list);
        // The adapter is created only the first time for a given list view; later calls, such as
        // each onResume, just swap the data.
        if (list.getAdapter() == null) {
            list.setLayoutManager(new LinearLayoutManager(activity));
            list.setAdapter(new GoodsListAdapter(activity));
        }
        ((GoodsListAdapter) list.getAdapter()).setData(goodsList);
        // goodsList must be non-null, because an empty list is what turns on the empty-state view.
        activity.findViewById(R.id.goods_list_empty).setVisibility(goodsList.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
