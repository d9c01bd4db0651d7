/*
 * Displays product icons in a RecyclerView, one popuwindow_item cell per
 * ProductDetailSaleableBean. The list passed to the constructor replaces the empty default and is
 * held by reference, so changes made by the caller show up after a notify. The context argument is
 * not stored.
 */
package com.prinotix.riso.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.prinotix.riso.common.R;
import com.prinotix.riso.common.bean.ProductDetailSaleableBean;
import com.prinotix.riso.common.databinding.PopuwindowItemBinding;

import java.util.ArrayList;
import java.util.List;

public class PopuwindoLayerDapter extends RecyclerView.Adapter<PopuwindoLayerDapter.PopuwindoLayerHolder> {

    private List<ProductDetailSaleableBean> items = new ArrayList<>();

    public PopuwindoLayerDapter(List<ProductDetailSaleableBean> items, Context context) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull PopuwindoLayerHolder holder, int position) {
        holder.bind(position, items.get(position));
    }

    @Override
    public int getItemCount() {
        // Both branches return items.size(), so an empty list gives zero; the list itself must be
        // non-null.
        return items.size() != 0 ? items.size() : 0;
    }

    @NonNull
    @Override
    public PopuwindoLayerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.popuwindow_item, parent, false);
        return new PopuwindoLayerHolder(view);
    }

    class PopuwindoLayerHolder extends RecyclerView.ViewHolder {

        private PopuwindowItemBinding binding;

        public PopuwindoLayerHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public void bind(int position, final ProductDetailSaleableBean data) {

            // Only the icon is bound, and its string is passed straight to the drawee view's
            // setImageURI.
            binding.itemIvPopuwindow.setImageURI(data.getProductIcon());
        }
    }

}
