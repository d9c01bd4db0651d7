/*
 * Binds one recommended product's icon, short name, sale price and original price to a grid item,
 * and forwards clicks on the whole item to a ProductAction.
 */
package com.prinotix.riso.common.adapter

import android.annotation.SuppressLint
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.prinotix.riso.common.R
import com.prinotix.riso.common.bean.RecommendBean

import kotlinx.android.synthetic.main.item_gridview_recommend.view.*

class ProductVH(itemView: View, val action: ProductAction) : RecyclerView.ViewHolder(itemView) {

    @SuppressLint("SetTextI18n")
    fun bind(recommend: RecommendBean) {
        itemView.img_good.setImageURI(recommend.productIcon)
        itemView.tv_good_name.text = recommend.productShortName
        itemView.tv_price.text = recommend.productSalePrice
        // Only the original price gets the currency symbol string resource in front of it; the
        // sale price is shown as the raw string. The suppressed lint check covers this
        // concatenated text.
        itemView.tv_original_price.text =
            itemView.context.resources.getString(R.string.common_rmb_symbol) + recommend.productOriginalPrice

        itemView.setOnClickListener {
            action.onProductClick(recommend)
        }
    }
}
