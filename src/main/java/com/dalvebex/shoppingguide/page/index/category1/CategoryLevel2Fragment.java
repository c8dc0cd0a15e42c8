/*
 * Shows one first-level category's items as a three-column grid built in code. The list comes from
 * the CategoryLevel2Base in the fragment's arguments, and a span lookup gives sub-classes one cell
 * and every other item a full row. Each tap goes to IntentUtils.jump with the item's jump fields.
 * Create the fragment only through newInstance, because onCreateView reads the arguments it sets.
 */
package com.dalvebex.shoppingguide.page.index.category1;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvebex.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.dalvebex.shoppingguide.page.index.category1.bean.CategoryLevel2Base;
import com.dalvebex.shoppingguide.util.intent.IntentUtils;
import com.dataoke.shoppingguide.app1285065.R;

import java.util.List;

/**
 * 一个一级分类的二级分类页：头条、广告图各占一行，子分类三列
 */
public class CategoryLevel2Fragment extends Fragment {

    public static CategoryLevel2Fragment newInstance(CategoryLevel2Base categoryLevel2Base) {
        Bundle args = new Bundle();
        // Kept in the arguments so the system can rebuild the page from them after recreation.
        args.putSerializable("category", categoryLevel2Base);
        CategoryLevel2Fragment fragment = new CategoryLevel2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final List<CategoryLevel2> items = ((CategoryLevel2Base) getArguments().getSerializable("category")).getCategoryLevel2();
        RecyclerView list = new RecyclerView(getActivity());
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Example: item types [4, 2, 1, 1, 1, 1] give a headline row, a banner row, a row
                // of three sub-classes, and a row with the last one.
                return items.get(position).getItem_type() == 1 ? 1 : 3;
            }
        });
        list.setLayoutManager(layoutManager);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView item = new TextView(parent.getContext());
                item.setGravity(Gravity.CENTER);
                item.setPadding(8, 16, 8, 16);
                // ViewHolder is abstract, hence the empty anonymous subclass; the padding values
                // are in pixels.
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final CategoryLevel2 item = items.get(position);
                TextView view = (TextView) holder.itemView;
                view.setText(item.getTitle());
                // The typeface and drawable are set on every bind, so a recycled cell never keeps
                // the bold style or picture of a previous item.
                view.setTypeface(null, item.getItem_type() == 4 ? Typeface.BOLD : Typeface.NORMAL);
                // Resource id 0 means no top drawable, which is what headlines and any other type
                // get.
                int pic = item.getItem_type() == 2 ? R.drawable.placeholder_banner
                        : item.getItem_type() == 1 ? R.drawable.placeholder_icon : 0;
                view.setCompoundDrawablesWithIntrinsicBounds(0, pic, 0, 0);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtils.jump(getActivity(), item.getJump_type(), item.getJump_value());
                    }
                });
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
        return list;
    }
}
