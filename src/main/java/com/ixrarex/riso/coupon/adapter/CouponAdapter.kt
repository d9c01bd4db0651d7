/*
 * RecyclerView adapter for a coupon list that falls back to a single placeholder row when the list
 * is empty. getItemCount and getItemViewType test the same emptiness. An empty list therefore
 * gives one EmptyVH, and a non-empty list gives one CouponVH per entry, which onBindViewHolder
 * fills through CouponVH.bind.
 */
package com.ixrarex.riso.coupon.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixrarex.riso.coupon.R
import com.ixrarex.riso.coupon.adapter.vh.CouponVH
import com.ixrarex.riso.coupon.adapter.vh.EmptyVH
import com.ixrarex.riso.coupon.bean.CouponEntity

class CouponAdapter(mList: ArrayList<CouponEntity>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val viewTypeEmpty: Int = 0x01
    private val viewTypeCoupon: Int = 0x02

    /**
     * The list passed in is held as the same object, not copied.
     */
    private var coupons: ArrayList<CouponEntity> = mList

    override fun getItemCount(): Int {
        // Example: 0 coupons give 1 row (the placeholder), and 3 coupons give 3 rows.
        return if(coupons.isEmpty()) 1 else coupons.size
    }

    override fun getItemViewType(position: Int): Int {
        return if(coupons.isEmpty()) viewTypeEmpty else viewTypeCoupon
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val mLayoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            viewTypeEmpty -> {
                // make the inflated view as the holder user interface
                val view: View = mLayoutInflater.inflate(R.layout.item_coupon_empty_view, parent, false)
                EmptyVH(view)
            }
            else -> {
                // make the inflated view as the holder user interface
                val view: View = mLayoutInflater.inflate(R.layout.item_coupon_view, parent, false)
                CouponVH(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The placeholder row has no data to bind. Past this check the view type is the coupon
        // type, so the holder is a CouponVH and position indexes coupons directly.
        if(coupons.isEmpty()) return
        val viewHolder: CouponVH = holder as CouponVH
        val bean = coupons[position]
        viewHolder.bind(bean)
    }
}
