/*
 * Shows an order list in a RecyclerView, or a single empty-state row when there are no orders.
 * View type 0 means the empty state and 1 means an order. The order holder receives the button
 * listener so its buttons report back to whoever created the adapter.
 */
package com.prinotix.riso.ordercenter.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinotix.riso.ordercenter.adapter.vh.EmptyVH;
import com.prinotix.riso.ordercenter.adapter.vh.ProductListVH;
import com.prinotix.riso.ordercenter.bean.OrderListItemBean;
import com.prinotix.riso.ordercenter.listener.OrderListBtnListener;

import java.util.List;

/**
 * 订单列表适配器
 */
public class OrderProductsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 订单列表按钮点击回调
    private OrderListBtnListener btnListener;

    // 数据
    private List<OrderListItemBean> items;

    public OrderProductsAdapter(List<OrderListItemBean> items, OrderListBtnListener btnListener) {
        this.items = items;
        this.btnListener = btnListener;
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one row so the empty placeholder appears. The list itself
        // must be non-null.
        return items.size() == 0?1:items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether the list is empty, not on the position, so all rows
        // share one type.
        return items.size()==0?0:1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new EmptyVH(LayoutInflater.from(parent.getContext()).inflate(EmptyVH.layoutRes, parent, false));
        }
        return new ProductListVH(LayoutInflater.from(parent.getContext()).inflate(ProductListVH.itemLayoutRes, parent, false), btnListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The empty holder takes no data, so only order holders are bound.
        if (holder instanceof ProductListVH) {
            ((ProductListVH) holder).bindOrder(items.get(position));
        }
    }
}
