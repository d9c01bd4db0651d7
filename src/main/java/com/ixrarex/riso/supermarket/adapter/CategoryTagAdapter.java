/*
 * Feeds a RecyclerView of category tags. Each holder inflates the tag layout, binds its generated
 * data binding and shows the category name colored by the bean's selected flag. A click on a tag's
 * root layout hands its position and bean to the supplied listener, which decides what selection
 * changes and redraws follow.
 */
package com.ixrarex.riso.supermarket.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrarex.riso.supermarket.R;
import com.ixrarex.riso.supermarket.bean.CategoryDetailBean;
import com.ixrarex.riso.supermarket.databinding.SupermarketGoodsItemCategoryTagBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * @关键字: 商品分类列表 标签内容
 */
public class CategoryTagAdapter extends RecyclerView.Adapter<CategoryTagAdapter.Holder> {

    @NonNull
    public List<CategoryDetailBean> categoryList;
    private OnItemClickListener listener;//点击事件

    public CategoryTagAdapter(Context context,
                               List<CategoryDetailBean> categoryList,
                               OnItemClickListener listener) {

        this.categoryList = categoryList;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @SuppressLint("RecyclerView") int position) {
        // A new listener is set on each bind, so a recycled holder reports the position and bean
        // of its current item, not the one it showed before.
        holder.binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                listener.onCategoryClick(position, categoryList.get(position));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }

        });
        holder.bind(categoryList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        if (categoryList != null && categoryList.size() > 0) {
            return categoryList.size();
        }
        return 0;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.supermarket_goods_item_category_tag, parent, false);
        return new Holder(view);
    }

    public class Holder extends RecyclerView.ViewHolder {

        private SupermarketGoodsItemCategoryTagBinding binding;

        public Holder(View itemView) {
            super(itemView);
            // Attaches the generated binding to the already inflated view; its rootLayout and
            // tvName fields are then used by onBindViewHolder and bind.
            binding = DataBindingUtil.bind(itemView);
        }


        public void bind(@NonNull CategoryDetailBean bean) {

            if (bean != null) {
                // Formatting with %s shows a null name as the text null.
                binding.tvName.setText(String.format("%s", bean.getCategoryName()));
                // The color is set in both cases, so a recycled holder never keeps the previous
                // item's selected color.
                binding.tvName
                        .setTextColor(
                        bean.isSelected() ? Color.parseColor("#ff5a5f") : Color.parseColor("#999999"));

            }

        }

    }


    public interface OnItemClickListener {
        void onCategoryClick(int index, CategoryDetailBean bean);
    }
}
