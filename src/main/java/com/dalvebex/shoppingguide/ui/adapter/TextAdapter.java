/*
 * Adapter for a row of plain text items built in code. It highlights at most one selected position
 * in a different colour and reports taps by position to a listener. Positions index texts
 * directly, so a caller maps a tap back to its own list kept in the same order.
 */
package com.dalvebex.shoppingguide.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1285065.R;

import java.util.List;

/**
 * 文字条目的横向列表（导航、场次），可标出选中项
 */
public class TextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final List<String> texts;
    private final OnItemClickListener onItemClickListener;
    /**
     * -1 matches no position, so nothing is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition = -1;

    public TextAdapter(List<String> texts, OnItemClickListener onItemClickListener) {
        this.texts = texts;
        this.onItemClickListener = onItemClickListener;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // The whole list rebinds, so the old highlight is cleared too.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView item = new TextView(parent.getContext());
        item.setGravity(Gravity.CENTER);
        // Padding values are in pixels and are not scaled for screen density.
        item.setPadding(24, 16, 24, 16);
        return new RecyclerView.ViewHolder(item) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TextView item = (TextView) holder.itemView;
        item.setText(texts.get(position));
        // The selected item gets colour bo and all others get al.
        item.setTextColor(item.getResources().getColor(position == selectedPosition ? R.color.bo : R.color.al));
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time; the adapter doesn't change the
                // highlight on click itself.
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return texts.size();
    }
}
