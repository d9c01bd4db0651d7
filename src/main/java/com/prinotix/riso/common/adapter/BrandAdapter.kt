/*
 * Lists brands in a RecyclerView where each brand can be switched on or off on its own. The
 * selected flag lives on each BrandBean in the list passed in. bind reads that flag to set the
 * text colour and the view's selected state. A click flips the flag and redraws every row, so
 * several brands can be selected at once, and the list itself holds the current selections.
 */
package com.prinotix.riso.common.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.prinotix.riso.common.R
import com.prinotix.riso.common.bean.BrandBean

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.home_item_brand.*

class BrandAdapter(val mContext: Context, private val list: ArrayList<BrandBean>) :
    RecyclerView.Adapter<BrandAdapter.BrandViewHolder>() {
    override fun onBindViewHolder(holder: BrandViewHolder, position: Int) {
        holder.bind(list[position])
    }

    // This always equals list.size because a size is never negative, so an empty list gives zero
    // rows.
    override fun getItemCount(): Int = if (list.size > 0) list.size else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandViewHolder {
        return BrandViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.home_item_brand, parent, false)
        )
    }

    inner class BrandViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        LayoutContainer {
        override val containerView: View?
            get() = itemView

        fun bind(bean: BrandBean) {
            mTvBrand.text = bean.brandName
            mTvBrand.isClickable = true
            mTvBrand.isFocusable = true

            if (bean.isSelected) {
                mTvBrand.isSelected = true
                mTvBrand.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_C71117
                    )
                )
            } else {
                mTvBrand.isSelected = false
                mTvBrand.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_333333
                    )
                )
            }

            // The listener only flips the bean. notifyDataSetChanged then rebinds all rows, and
            // bind applies the new colour and selected state.
            mTvBrand.setOnClickListener {
                bean.isSelected = !bean.isSelected
                notifyDataSetChanged()
            }
        }
    }
}
