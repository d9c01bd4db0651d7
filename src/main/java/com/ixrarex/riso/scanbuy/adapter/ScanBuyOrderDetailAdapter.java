/*
 * Renders order lines (OrderSkuListItemBean) as rows of scanbuy_item_detail, reusing recycled
 * rows. Each bind sets every part of the row in both branches of each condition: image or
 * placeholder, gift tag, promotion texts, and quantity or weight. Because of that, nothing from an
 * earlier row stays visible. Prices take the currency symbol from a string resource, and flags on
 * the bean count only when they equal "1".
 */
package com.ixrarex.riso.scanbuy.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.ixrarex.riso.scanbuy.R;
import com.ixrarex.riso.scanbuy.databinding.ScanbuyItemDetailBinding;
import com.prinotix.riso.common.bean.OrderSkuListItemBean;
import com.bl.riso.utils.StringUtils;

import java.util.List;

/**
 * Des : 商品详情
 */

public class ScanBuyOrderDetailAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference; a null list reads as zero rows.
     */
    private List<OrderSkuListItemBean> items;

    public ScanBuyOrderDetailAdapter(Context context, List<OrderSkuListItemBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items==null?0:items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.scanbuy_item_detail,parent,false);
        }
        ViewHolder holder= new ViewHolder(convertView);
        holder.bind(items.get(position));
        return convertView;
    }

    private class ViewHolder{
        private ScanbuyItemDetailBinding binding;

        public ViewHolder(View view) {
            binding= DataBindingUtil.bind(view);
        }

        public void bind(@NonNull OrderSkuListItemBean bean) {
            // The check goes through StringUtils; when it reports the image string as empty, a
            // placeholder is shown instead.
            if(StringUtils.isEmpty((Object) bean.getSkuImg())){
                // Clearing the image first stops a recycled row from showing the previous item's
                // picture over the placeholder; the String cast picks the String overload for the
                // null argument.
                binding.ivSkuImg.setImageURI((String) null);
                binding.ivSkuImg.setBackgroundResource(R.drawable.bg_riso_no_default);
            }else{
                binding.ivSkuImg.setImageURI(bean.getSkuImg());
            }
            binding.tvSkuName.setText(bean.getSkuName());
            // With a price of "12.50" and a unit of "kg", the text is "单价: " followed by the
            // symbol and "12.50/kg".
            binding.tvSalesPrice.setText("单价: " + context.getString(R.string.common_rmb_symbol)+bean.getSalesPrice()+"/"+bean.getUnit());
            // The gift tag shows only for the exact string "1"; null or any other value hides it.
            if("1".equals(bean.getIsGift())){
                binding.giftTag.setVisibility(View.VISIBLE);
            }else{
                binding.giftTag.setVisibility(View.GONE);
            }
            // Line total, for example the symbol followed by "25.00".
            binding.tvSingleAmount.setText(context.getString(R.string.common_rmb_symbol)+bean.getSingleAmount());
            // Only "1" counts as having a promotion; null or any other value hides both promotion
            // texts.
            if("1".equals(bean.getIsHaveProm())){
                //有促销，显示优惠信息和划线原价
                if(!TextUtils.isEmpty(bean.getDiscountValue())){
                    // Reached only when the discount text is neither null nor empty, per
                    // TextUtils.isEmpty.
                    binding.tvDiscountValue.setVisibility(View.VISIBLE);
                    binding.tvDiscountValue.setText(bean.getDiscountValue());
                }else{
                    binding.tvDiscountValue.setVisibility(View.GONE);
                }
                binding.tvPromBeforeValue.setVisibility(View.VISIBLE);
                // The strike-through flag is added to the paint's existing flags. The view is
                // hidden in the other branch, so the flag is
                // never cleared.
                binding.tvPromBeforeValue.getPaint().setFlags(binding.tvPromBeforeValue.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                binding.tvPromBeforeValue.setText(context.getString(R.string.common_rmb_symbol)+bean.getPromBeforeValue());
            }else{
                //没有促销，隐藏优惠信息和原价
                binding.tvDiscountValue.setVisibility(View.GONE);
                binding.tvPromBeforeValue.setVisibility(View.GONE);
            }

            //判断是否标品
            if("1".equals(bean.getIsStandard())){
                // When isStandard is "1" the row shows a weight with its unit, for example "重量:
                // 0.5kg"; otherwise it shows a count, for example "数量: 3".
                binding.tvQuantity.setText("重量: " + bean.getWeightingQuantity()+bean.getUnit());
            }else{
                binding.tvQuantity.setText("数量: " + bean.getQuantity());
            }
        }
    }
}
