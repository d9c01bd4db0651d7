/*
 * Lists an order's parcels in a RecyclerView, one row per waybill number, each titled by its
 * one-based position. A null list yields no rows.
 */
package com.prinotix.riso.ordercenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.prinotix.riso.ordercenter.R;
import com.prinotix.riso.ordercenter.databinding.OrderItemParcelBinding;

import java.util.List;

public class OrderParcelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<String> parcelNumbers;

    public OrderParcelAdapter(Context context, List<String> parcelNumbers) {
        this.context = context;
        this.parcelNumbers = parcelNumbers;
    }


    @Override
    public int getItemCount() {
        return parcelNumbers == null ? 0 : parcelNumbers.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.order_item_parcel, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever builds this holder type.
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.bindParcel(parcelNumbers.get(position), position);
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        private OrderItemParcelBinding binding;

        public ViewHolder(View view) {
            super(view);
            // The binding is created once per holder, and bindParcel reuses it each time the
            // holder is recycled.
            binding = DataBindingUtil.bind(view);
        }

        private void bindParcel(String parcelNo, int index) {
            // For example, index 0 with number 12345 shows "包裹1" and "运单号:12345".
            binding.parcelTitle.setText("包裹" + (index + 1));
            binding.waybillNo.setText("运单号:" + parcelNo);
        }

    }
}
