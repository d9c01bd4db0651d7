/*
 * Fills one search result row from a SelfHelpSearchGoodsEntity and passes its clicks to the action
 * given at construction. bind looks each view up again by id on every call. It also resets
 * everything it sets: click listeners, stock mask, add icon, original price and tag labels. That
 * way a recycled row keeps nothing from the goods it showed before. Stock decides whether the add
 * button works, and a price comparison decides whether the original price is shown.
 */
package com.ixrarex.riso.selfserviceorderfood.adapter.holder

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrarex.riso.selfserviceorderfood.R
import com.ixrarex.riso.selfserviceorderfood.adapter.SelfHelpSearchAdapter
import com.ixrarex.riso.selfserviceorderfood.bean.SelfHelpSearchGoodsEntity
import com.ixrarex.riso.selfserviceorderfood.uitls.SsofUtils
import com.prinotix.riso.common.utils.MoneyUtils
import com.prinotix.riso.common.utils.StockUtils
import com.bl.riso.NoDoubleClickListener
import com.facebook.drawee.view.SimpleDraweeView

class SelfHelpGoodsVH : RecyclerView.ViewHolder {

    val action: SelfHelpSearchAdapter.SelfHelpSearchAction

    constructor(itemView: View,
                action: SelfHelpSearchAdapter.SelfHelpSearchAction): super(itemView) {
        this.action = action
    }

    fun bind(entity: SelfHelpSearchGoodsEntity) {

        // Row taps go through NoDoubleClickListener's onDebouncedClick rather than a plain
        // listener, and pass the bound entity to onItemClick.
        itemView.findViewById<LinearLayout>(R.id.llyContent).setOnClickListener(object : NoDoubleClickListener() {
            override fun onDebouncedClick(view: View?) {
                action.onItemClick(entity)
            }
        })

        // In stock: the picture mask is hidden and the add icon gets a listener. Otherwise the
        // mask shows, a gray icon is used, and the listener is removed.
        if (StockUtils.isInStock(entity.productStock)) {
            itemView.findViewById<LinearLayout>(R.id.llyGoodsPicMasking).visibility = View.GONE
            itemView.findViewById<ImageView>(R.id.imgAdd).setBackgroundResource(R.drawable.icon_add_cart)
            itemView.findViewById<ImageView>(R.id.imgAdd).setOnClickListener {
                action.onAddClick(entity, itemView.findViewById<ImageView>(R.id.imgAdd))
            }
        } else {
            itemView.findViewById<LinearLayout>(R.id.llyGoodsPicMasking).visibility = View.VISIBLE
            itemView.findViewById<ImageView>(R.id.imgAdd).setBackgroundResource(R.drawable.ssof_icon_add_gray)

            // Clears any listener a recycled row still holds, so an out-of-stock item cannot be
            // added.
            itemView.findViewById<ImageView>(R.id.imgAdd).setOnClickListener(null)
        }

        itemView.findViewById<SimpleDraweeView>(R.id.sdvPic).setImageURI(entity.productIcon)
        itemView.findViewById<TextView>(R.id.tvGoodsName).setText(entity.productFullName)
        itemView.findViewById<TextView>(R.id.tvGoodsBef).setText(entity.productBrief)

        // MoneyUtils.isGreater receives the sale price first and the original price second. When
        // it returns true, the row shows the currency symbol string followed by the raw original
        // price.
        if (MoneyUtils.isGreater(entity.productSalePrice, entity.productOriginalPrice)) {
            itemView.findViewById<TextView>(R.id.tvOriginalPrice).setText("" + itemView.context.getString(R.string.common_rmb_symbol) + entity.productOriginalPrice)
            // The strike-through flag is OR-ed in, so the paint's other flags stay set.
            itemView.findViewById<TextView>(R.id.tvOriginalPrice).paint.flags = itemView.findViewById<TextView>(R.id.tvOriginalPrice).paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            itemView.findViewById<TextView>(R.id.tvOriginalPrice).visibility = View.VISIBLE
        } else {
            itemView.findViewById<TextView>(R.id.tvOriginalPrice).visibility = View.GONE
        }

        itemView.findViewById<TextView>(R.id.tvPrice).setText(entity.productSalePrice)
        itemView.findViewById<TextView>(R.id.tvUnit).setText("/"+entity.productUnit)

        // Cleared on every bind so labels from a recycled row do not pile up. New labels are added
        // only for a non-null, non-empty tag list.
        itemView.findViewById<LinearLayout>(R.id.llyLabel).removeAllViews()
        val tagList = entity.tags;
        if (tagList != null && !tagList.isEmpty()) {
            SsofUtils.addPromotionTags(itemView.context, itemView.findViewById<LinearLayout>(R.id.llyLabel), tagList)
        }
    }
}
