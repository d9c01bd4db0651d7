/*
 * Fills the item rows of an order detail view, one data-bound row per SKU. getView inflates or
 * reuses a row and hands the SKU to a holder. The holder sets tag visibility and formats the price
 * and quantity lines with the currency symbol from resources. It shows the price-difference,
 * specification and struck-through market price lines only when the data calls for them.
 */
package com.prinotix.riso.ordercenter.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.prinotix.riso.common.utils.MoneyUtils;
import com.prinotix.riso.ordercenter.R;
import com.prinotix.riso.ordercenter.bean.OrderSkuListItemBean;
import com.prinotix.riso.ordercenter.databinding.OrderItemDetailBodyBinding;
import com.bl.riso.utils.StringUtils;

import java.util.List;

/**
 * 订单详情适配器
 */
public class OrderDetailAdapter extends BaseAdapter {
    private Context context;
    private List<OrderSkuListItemBean> skuItems;

    public OrderDetailAdapter(Context context, List<OrderSkuListItemBean> skuItems) {
        this.context = context;
        this.skuItems = skuItems;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are drawn.
        return skuItems == null ? 0 : skuItems.size();
    }

    @Override
    public Object getItem(int position) {
        return skuItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.order_item_detail_body, parent, false);
        }

        // A new holder is made on each call. DataBindingUtil.bind returns the binding already
        // attached to a reused row, so no second binding is created.
        ViewHolder holder = new ViewHolder(convertView);
        holder.bind(skuItems.get(position));

        return convertView;
    }

    private class ViewHolder {
        private OrderItemDetailBodyBinding binding;

        public ViewHolder(View view) {
            binding = DataBindingUtil.bind(view);
        }

        public void bind(@NonNull OrderSkuListItemBean bean){

            // The presale tag shows only when the presale flag is D00002 and the business mode is
            // not BL4105. Every other combination hides it, which also resets recycled rows.
            if ("D00002".equals(bean.getIsPresale())){
                if ("BL4105".equals(bean.getBusinessMode())){
                    binding.presaleTag.setVisibility(View.GONE);
                }else {
                    binding.presaleTag.setVisibility(View.VISIBLE);
                }
            }else {
                binding.presaleTag.setVisibility(View.GONE);
            }

            binding.skuImage.setImageURI(bean.getSkuImg());
            binding.skuName.setText(bean.getSkuName());
            if ("BL6001".equals(bean.getSaleModel())){
                //散重商品
                binding.unitPrice.setText("单价: " + context.getString(R.string.common_rmb_symbol) + bean.getSalesPrice() + "/" + bean.getSaleDisplayStepValue() + bean.getUnit());
                binding.quantity.setText("重量: "+bean.getWeightingQuantity() + bean.getUnit());
                //补差判断
                if (TextUtils.isEmpty(bean.getDiscrepancyPrice()) || MoneyUtils.isZero(bean.getDiscrepancyPrice())){
                    binding.discrepancyPrice.setVisibility(View.GONE);
                }else {
                    binding.discrepancyPrice.setVisibility(View.VISIBLE);
                    binding.discrepancyPrice.setText("补差"+bean.getDiscrepancyPrice()+"元");
                }
            }else {
                binding.unitPrice.setText("单价: "+ context.getString(R.string.common_rmb_symbol) + bean.getSalesPrice() + "/" + bean.getUnit());
                binding.quantity.setText("数量: "+bean.getQuantity());
                // Rows that are not weighed always hide the price-difference line, because a
                // recycled row may still carry it from a weighed item.
                binding.discrepancyPrice.setVisibility(View.GONE);
            }

            //规格
            if (!StringUtils.isEmpty((Object) bean.getRemarkName())){
                binding.specName.setVisibility(View.VISIBLE);
                binding.specName.setText("已选规格: "+bean.getRemarkName());
            }else {
                binding.specName.setVisibility(View.GONE);
            }

            //划线价
            if ("D00002".equals(bean.getIsFall())){
                binding.marketPriceLayout.setVisibility(View.VISIBLE);
                if (!MoneyUtils.isZero(bean.getMktPrice())){
                    binding.marketPrice.setVisibility(View.VISIBLE);
                    binding.marketPrice.setText(context.getString(R.string.common_rmb_symbol) + bean.getSingleMktPrice());
                    // setFlags replaces all paint flags with anti-aliasing plus strike-through, so
                    // the price is drawn crossed out.
                    binding.marketPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG|Paint.STRIKE_THRU_TEXT_FLAG);
                }else {
                    binding.marketPrice.setVisibility(View.GONE);
                }
            }else {
                binding.marketPriceLayout.setVisibility(View.GONE);
            }

            //价格  单品价格  单品
            binding.singleAmount.setText(context.getString(R.string.common_rmb_symbol) + bean.getSingleAmount());

            //是否赠品
            if ("1".equals(bean.getIsGift())){
                binding.giftTag.setVisibility(View.VISIBLE);
            }else {
                binding.giftTag.setVisibility(View.GONE);
            }
        }
    }
}
