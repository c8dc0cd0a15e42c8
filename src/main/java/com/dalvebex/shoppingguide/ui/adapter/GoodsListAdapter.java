/*
 * RecyclerView adapter for a goods list with two modes. Normally a tap opens the goods item; in
 * checkable mode taps toggle selection, kept as goods ids in selectedIds, and call a listener.
 * setData and setCheckable both clear the selection, and select changes it in bulk for all goods
 * or only invalid ones. Every change rebinds all rows so that each checkbox reflects the set.
 */
package com.dalvebex.shoppingguide.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dalvebex.shoppingguide.model.NormGoodsBean;
import com.dalvebex.shoppingguide.util.intent.IntentUtil;
import com.dataoke.shoppingguide.app1285065.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 商品列表：点击打开商品；可选模式下点击勾选
 */
public class GoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Activity activity;
    /**
     * Refilled by setData; getData returns this same list.
     */
    private final List<NormGoodsBean> goodsList = new ArrayList<>();
    /**
     * Holds ids rather than positions; insertion order is kept and duplicates collapse.
     */
    private final Set<String> selectedIds = new LinkedHashSet<>();
    private boolean checkable;
    /**
     * Called after each tap toggle in checkable mode, so it must be non-null whenever checkable is
     * true.
     */
    private Runnable onSelectionChanged;

    public GoodsListAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<NormGoodsBean> data) {
        goodsList.clear();
        goodsList.addAll(data);
        // Old ids may not exist in the new data, so the selection starts empty.
        selectedIds.clear();
        notifyDataSetChanged();
    }

    public List<NormGoodsBean> getData() {
        return goodsList;
    }

    public void setCheckable(boolean checkable, Runnable onSelectionChanged) {
        this.checkable = checkable;
        this.onSelectionChanged = onSelectionChanged;
        // Switching mode either way starts from an empty selection.
        selectedIds.clear();
        notifyDataSetChanged();
    }

    /**
     * 勾选 invalidOnly 为真时的失效商品，否则全部；selected 为假时取消
     */
    public void select(boolean selected, boolean invalidOnly) {
        for (NormGoodsBean goods : goodsList) {
            // An invalid value of 1 marks the item for invalidOnly. Example: with three goods of
            // which one is invalid, select(true, true) adds one id and select(false, false)
            // removes all three. Unlike a tap, this doesn't call onSelectionChanged.
            if (!invalidOnly || goods.getInvalid() == 1) {
                if (selected) {
                    selectedIds.add(goods.getId());
                } else {
                    selectedIds.remove(goods.getId());
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live set, not a copy.
     */
    public Set<String> getSelectedIds() {
        return selectedIds;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_goods, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Both price strings get price and sales as format arguments; an invalid item uses
        // goods_invalid instead of goods_price.
        final NormGoodsBean goods = goodsList.get(position);
        ((TextView) holder.itemView.findViewById(R.id.goods_title)).setText(goods.getTitle());
        ((TextView) holder.itemView.findViewById(R.id.goods_price)).setText(activity.getString(
                goods.getInvalid() == 1 ? R.string.goods_invalid : R.string.goods_price, goods.getPrice(), goods.getSales()));
        CheckBox check = holder.itemView.findViewById(R.id.goods_check);
        check.setVisibility(checkable ? View.VISIBLE : View.GONE);
        // Check state comes from the id set on every bind, since a recycled holder still shows the
        // previous row's box.
        check.setChecked(selectedIds.contains(goods.getId()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkable) {
                    IntentUtil.openGoods(activity, goods);
                } else {
                    // remove returns false when the id wasn't selected, and the id is then added,
                    // so one call toggles.
                    if (!selectedIds.remove(goods.getId())) {
                        selectedIds.add(goods.getId());
                    }
                    notifyDataSetChanged();
                    onSelectionChanged.run();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }
}
