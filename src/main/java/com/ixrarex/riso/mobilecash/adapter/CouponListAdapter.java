/*
 * Shows a selectable list of CouponBean entries, one item_coupon_list row each, and reports row
 * taps to the onItemClickListener passed to the constructor. onBindViewHolder fills each row from
 * its coupon: name, spending limit, end date, the value or gift line, and the checkbox image. It
 * then attaches a fresh click handler to the row. The adapter never changes a coupon's isCheck
 * flag; the checkbox only reflects that flag on each bind.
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
import com.ixrarex.riso.mobilecash.bean.CouponBean;
import com.ixrarex.riso.mobilecash.databinding.ItemCouponListBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class CouponListAdapter extends RecyclerView.Adapter<CouponListAdapter.Holder>{

    /**
     * Called for every row tap with the coupon and the position the row had when it was bound.
     */
    private onItemClickListener listener;
    @NonNull
    public List<CouponBean> coupons = new ArrayList<>();

    public CouponListAdapter(Context context,onItemClickListener listener) {
        this.listener = listener;
    }

    public interface onItemClickListener{
        void onItemClick(CouponBean bean,int position);
    }

    @Override
    public void onBindViewHolder(CouponListAdapter.Holder holder, int position) {

        // The divider is set in both branches because a recycled holder would otherwise keep the
        // hidden divider of an earlier last row.
        if(position == getItemCount()-1){
            holder.binding.divider.setVisibility(View.GONE);
        }else {
            holder.binding.divider.setVisibility(View.VISIBLE);
        }
        CouponBean coupon =  coupons.get(position);
        holder.binding.couponName.setText(String.format("%s",coupon.getCouponName()));
        // %.0f rounds to a whole number, half up, so a limit of 99.5 shows as 100.
        holder.binding.priceLimit.setText(String.format("（满%.0f元可用）",coupon.getTotalPriceLimit()));
        holder.binding.endTime.setText(String.format("有效期至:%s",coupon.getEndTime()));
        // One coupon type shows a whole-number amount with its unit, so 5.0 shows as "5". Every
        // other type hides the unit and names the first gift product instead.
        if(coupon.getCouponType().equals("BL3701")){
            holder.binding.valueUnit.setVisibility(View.VISIBLE);
            holder.binding.couponValue.setText(String.format("%.0f", (coupon.getCouponValue())));
        }else {
            holder.binding.valueUnit.setVisibility(View.GONE);
            if(coupon.getGiftProductList()!=null&&coupon.getGiftProductList().size()>0){
                holder.binding.couponValue.setText(String.format("赠%s", coupon.getGiftProductList().get(0).getProductName()));
            }else {
                // The text is cleared explicitly so a recycled row does not keep an earlier
                // coupon's value text.
                holder.binding.couponValue.setText("");
            }
        }
        if (coupon.isCheck){
            holder.binding.checkbox.setBackgroundResource(R.drawable.checkbox_checked);
        }else {
            holder.binding.checkbox.setBackgroundResource(R.drawable.checkbox_unchecked);
        }
        // A new handler is set on each bind and captures this coupon and position; the analytics
        // call runs after the listener returns.
        holder.binding.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                listener.onItemClick(coupon,position);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    @Override
    public int getItemCount() {
        if (coupons!=null&&coupons.size()>0){
            return coupons.size();
        }else {

            return 0;
        }
    }

    @Override
    public CouponListAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_list, parent, false);
        return new Holder(view);
    }

    public class Holder extends RecyclerView.ViewHolder {

        private ItemCouponListBinding binding;
        public Holder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
