/*
 * Renders a list of ProductBean rows in a RecyclerView, one item_cash_list row per product.
 * onCreateViewHolder inflates the row and the Holder attaches its data binding. onBindViewHolder
 * then writes the price line and total, toggles the divider and hands the bean to the binding. The
 * public products list is the only data source, and getItemCount reads it directly.
 */
package com.ixrarex.riso.mobilecash.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrarex.riso.mobilecash.R;
import com.ixrarex.riso.mobilecash.bean.ProductBean;
import com.ixrarex.riso.mobilecash.databinding.ItemCashListBinding;

import java.util.ArrayList;
import java.util.List;

public class CashListAdapter extends RecyclerView.Adapter<CashListAdapter.Holder>{

    @NonNull
    public List<ProductBean> products = new ArrayList<>();


    public CashListAdapter(Context context) {

    }

    @Override
    public void onBindViewHolder(CashListAdapter.Holder holder, int position) {
        // The divider is set in both branches because holders are recycled: a holder that was once
        // the last row would otherwise keep its divider hidden.
        if(position == getItemCount()-1){
            holder.binding.divider.setVisibility(View.GONE);
        }else {
            holder.binding.divider.setVisibility(View.VISIBLE);
        }
        ProductBean bean = products.get(position);
        // Only isBulk "1" shows weight and the weight total; for example, price "12.5", unit "kg"
        // and weight "0.4" give "¥12.5/kg x 0.4". Null or any other value uses the count and
        // productTotalPrice.
        if("1".equals(bean.getIsBulk())){
            holder.binding.priceQuantity.setText("¥"+bean.getProductPrice()+"/"+bean.getUnit()+" "+"x"+" "+bean.getProductWeigh());
            holder.binding.totalPrice.setText("¥"+bean.getProductWeighTotalPrice());
        }else {
            holder.binding.priceQuantity.setText("¥"+bean.getProductPrice()+"/"+bean.getUnit()+" "+"x"+" "+bean.getProductNum());
            holder.binding.totalPrice.setText("¥"+bean.getProductTotalPrice());
        }
        holder.bind(bean);
    }

    @Override
    public int getItemCount() {
        if (products!=null&&products.size()>0){
            return products.size();
        }else {

            return 0;
        }
    }


    @Override
    public CashListAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cash_list, parent, false);
        return new Holder(view);
    }

    public class Holder extends RecyclerView.ViewHolder {

        private ItemCashListBinding binding;
        public Holder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public void bind(@NonNull ProductBean bean) {
            binding.setProduct(bean);

        }
    }
}
