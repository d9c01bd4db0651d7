/*
 * Fills a list widget with one row per ScanBuyInvalidProductBean, built from
 * scanbuy_item_goods_list through its data binding. The AdapterView asks getCount for the size and
 * getView for each row. getView reuses a recycled row when it gets one and fills it through a
 * short-lived ViewHolder, which writes the picture, name, price per unit, count and either the
 * gift tag or the normal tag.
 */
package com.ixrarex.riso.scanbuy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.ixrarex.riso.scanbuy.R;
import com.ixrarex.riso.scanbuy.bean.ScanBuyInvalidProductBean;
import com.ixrarex.riso.scanbuy.databinding.ScanbuyItemGoodsListBinding;

import java.util.List;

public class ScanBuyAffirmAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference, not copied, so the caller's later changes to the list show on the next
     * redraw; a null list reads as zero rows.
     */
    private List<ScanBuyInvalidProductBean> products;

    public ScanBuyAffirmAdapter(Context context, List<ScanBuyInvalidProductBean> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public int getCount() {
        return products==null?0:products.size();
    }

    @Override
    public Object getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the index, so ids shift when rows are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.scanbuy_item_goods_list,parent,false);
        }
        // A new holder is built on every call instead of being stored on the view, so the binding
        // is fetched from the row each time.
        ViewHolder holder= new ViewHolder(convertView);
        holder.bind(products.get(position));
        return convertView;
    }

    private class ViewHolder {
        private ScanbuyItemGoodsListBinding binding;

        public ViewHolder(View view) {
            binding= DataBindingUtil.bind(view);
        }

        public void bind(@NonNull ScanBuyInvalidProductBean bean) {
            binding.ivProductPicture.setImageURI(bean.getProductPicture());
            binding.tvProductName.setText(bean.getProductName());
            // For a price of "9.90" and a unit of "kg" this shows "9.90/kg"; a null part prints as
            // "null".
            binding.tvUnitPrice.setText(String.format("%s/%s",bean.getUnitPrice(),bean.getUnit()));
            binding.tvCartProductNum.setText("x"+bean.getCartProductNum());

            // Only the exact string "1" marks a gift; null or any other value shows the normal
            // tag. Both tags are set each time, so a recycled row keeps no tag from the row it
            // showed before.
            if("1".equals(bean.getIsGift())){
                binding.normalTag.setVisibility(View.GONE);
                binding.giftTag.setVisibility(View.VISIBLE);
            }else{
                binding.normalTag.setVisibility(View.VISIBLE);
                binding.giftTag.setVisibility(View.GONE);
            }
        }
    }

}
