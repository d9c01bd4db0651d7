/*
 * Lists invalid order products in an AdapterView, one data-bound row per product. getView reuses a
 * recycled row when it is given one and wraps that row in a new holder on every call. The holder
 * sets each tag, price line and quantity line from the product's flags and sale model.
 */
package com.prinotix.riso.ordercenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.prinotix.riso.ordercenter.R;
import com.prinotix.riso.ordercenter.bean.OrderInvalidProductBean;
import com.prinotix.riso.ordercenter.databinding.OrderItemGoodsListBinding;
import com.bl.riso.utils.StringUtils;

import java.util.List;

public class OrderAdapter extends BaseAdapter {
    private Context context;
    private List<OrderInvalidProductBean> invalidProducts;

    /**
     * The no-argument constructor leaves the context and the list null, so getCount reports zero
     * rows.
     */
    public OrderAdapter() {
    }

    public OrderAdapter(Context context, List<OrderInvalidProductBean> invalidProducts) {
        this.context = context;
        this.invalidProducts = invalidProducts;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows.
        return invalidProducts == null ? 0 : invalidProducts.size();
    }

    @Override
    public Object getItem(int position) {
        return invalidProducts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are only positions, so an id follows the slot and not the product when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.order_item_goods_list, parent, false);
        }

        // A holder is built on every call instead of being kept in the view's tag.
        // DataBindingUtil.bind returns the binding already attached to a recycled row, so
        // rebinding reuses it.
        ViewHolder holder = new ViewHolder(convertView);
        holder.bind(invalidProducts.get(position));

        return convertView;
    }

    private class ViewHolder {
        private OrderItemGoodsListBinding binding;

        public ViewHolder(View view) {
            binding = DataBindingUtil.bind(view);
        }

        public void bind(@NonNull OrderInvalidProductBean bean){
            // Each visibility is set in both branches because rows are recycled; otherwise a tag
            // shown for an earlier product would stay on the new one.
            if ("D00002".equals(bean.getIsBackward())){
                binding.backwardTag.setVisibility(View.VISIBLE);
            }else {
                binding.backwardTag.setVisibility(View.GONE);
            }
            binding.productImage.setImageURI(bean.getProductPicture());
            binding.productName.setText(bean.getProductName());
            // The remark line shows only for a non-empty value and is hidden otherwise, so a
            // recycled row never keeps old remark text.
            if (!StringUtils.isEmpty((Object) bean.getRemarkAttributeNames())){
                binding.remarkAttributes.setVisibility(View.VISIBLE);
                binding.remarkAttributes.setText(bean.getRemarkAttributeNames());
            }else {
                binding.remarkAttributes.setVisibility(View.GONE);
            }
            // For example, unit price 12.80, step value 500, unit g and weighed quantity 750 give
            // "12.80/500g" and "x750g". Other items read like "12.80/kg" and show the cart count
            // as "x3".
            if ("BL6001".equals(bean.getSaleModel())){
                //散重商品
                binding.unitPrice.setText(bean.getUnitPrice()+"/"+bean.getSaleDisplayStepValue()+bean.getUnit());
                binding.quantity.setText("x"+bean.getWeighQuantity()+bean.getUnit());
            }else {
                binding.unitPrice.setText(bean.getUnitPrice()+"/"+bean.getUnit());
                binding.quantity.setText("x"+bean.getCartProductNum());
            }
            // Exactly one of the gift and non-gift tags is visible, and only the exact string "1"
            // counts as a gift.
            if ("1".equals(bean.getIsGift())){
                binding.nonGiftTag.setVisibility(View.GONE);
                binding.giftTag.setVisibility(View.VISIBLE);
            }else {
                binding.nonGiftTag.setVisibility(View.VISIBLE);
                binding.giftTag.setVisibility(View.GONE);
            }
        }
    }
}
