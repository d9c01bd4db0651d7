/*
 * Binds one ordered SKU row and switches its layout between weighed goods and goods sold by count.
 * When saleModel is "BL6001", the row shows a per-step unit price, the weighed quantity and an
 * optional price adjustment; otherwise it shows a plain unit price and the quantity. Presale, fall
 * and gift tags, the chosen spec and a struck-through original price are each shown or hidden from
 * the entity's fields, and the row total always comes from singleAmount. Each toggle sets
 * visibility in both branches because holders are reused across items.
 */
package com.prinotix.riso.ordercenter.adapter

import android.annotation.SuppressLint
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.prinotix.riso.common.utils.MoneyUtils
import com.prinotix.riso.ordercenter.R
import com.prinotix.riso.ordercenter.bean.OrderSkuListItemBean
import com.bl.riso.utils.StringUtils
import com.facebook.drawee.view.SimpleDraweeView

class ProductVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @SuppressLint("SetTextI18n")
    fun bind(entity: OrderSkuListItemBean) {
        // The presale image needs both conditions: isPresale equal to "D00002" and businessMode
        // other than "BL4105". Any other pair hides it.
        if ("D00002" == entity.isPresale && "BL4105" != entity.businessMode) {
            itemView.findViewById<ImageView>(R.id.img_presale).visibility = View.VISIBLE
        } else {
            itemView.findViewById<ImageView>(R.id.img_presale).visibility = View.GONE
        }
        itemView.findViewById<SimpleDraweeView>(R.id.img_goods_pic).setImageURI(entity.skuImg)
        itemView.findViewById<TextView>(R.id.tv_good_name).text = entity.skuName
        if ("BL6001" == entity.saleModel) {
            // Example: salesPrice "12.80", saleDisplayStepValue "500" and unit "g" give "单价: "
            // plus the currency symbol plus "12.80/500g", so the price is quoted per
            // saleDisplayStepValue units.
            itemView.findViewById<TextView>(R.id.tv_price).text = "单价: " +
                    itemView.context.getString(R.string.common_rmb_symbol) + entity.salesPrice +
                    "/" + entity.saleDisplayStepValue + entity.unit
            itemView.findViewById<TextView>(R.id.tv_goods_num).text =
                "重量: " + entity.weightingQuantity + entity.unit
            // The adjustment line is hidden when discrepancyPrice is empty or zero by MoneyUtils.
            // Otherwise a value such as "1.50" shows as "补差1.50元".
            if (TextUtils.isEmpty(entity.discrepancyPrice) || MoneyUtils.isZero(entity.discrepancyPrice)) {
                itemView.findViewById<TextView>(R.id.tv_discrepancy_pice).visibility = View.GONE
            }else{
                itemView.findViewById<TextView>(R.id.tv_discrepancy_pice).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_discrepancy_pice).text = "补差" + entity.discrepancyPrice + "元"
            }
        } else {
            itemView.findViewById<TextView>(R.id.tv_price).text =
                "单价: " + itemView.context.getString(R.string.common_rmb_symbol) + entity.salesPrice + "/" + entity.unit
            itemView.findViewById<TextView>(R.id.tv_goods_num).text = "数量: " + entity.quantity
            // Rows sold by count always hide the adjustment line, so a reused holder drops one
            // left over from a weighed item.
            itemView.findViewById<TextView>(R.id.tv_discrepancy_pice).visibility = View.GONE
        }
        // StringUtils.isEmpty decides whether the spec line appears, and the "已选规格: " label is
        // added only when it is shown.
        if (!StringUtils.isEmpty(entity.remarkName)){
            itemView.findViewById<TextView>(R.id.tv_sku_spec).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.tv_sku_spec).text = "已选规格: " + entity.remarkName
        } else {
            itemView.findViewById<TextView>(R.id.tv_sku_spec).visibility = View.GONE
        }
         // The original price appears only when isFall is "D00002" and MoneyUtils finds mktPrice
         // non-zero. Its text is built from singleMktPrice.
         if ("D00002" == entity.isFall) {
             itemView.findViewById<TextView>(R.id.tv_fall).visibility = View.VISIBLE
             if (!MoneyUtils.isZero(entity.mktPrice)) {
                 itemView.findViewById<TextView>(R.id.tv_priginal_pice).visibility = View.VISIBLE
                 itemView.findViewById<TextView>(R.id.tv_priginal_pice).text =
                     itemView.context.getString(R.string.common_rmb_symbol) + entity.singleMktPrice
                 // Assigning flags replaces the whole paint flag set with strike-through plus
                 // anti-aliasing, so the old price is drawn crossed out.
                 itemView.findViewById<TextView>(R.id.tv_priginal_pice).paint.flags =
                     Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
             } else {
                 itemView.findViewById<TextView>(R.id.tv_priginal_pice).visibility = View.GONE
             }
         } else {
             itemView.findViewById<TextView>(R.id.tv_fall).visibility = View.GONE
             itemView.findViewById<TextView>(R.id.tv_priginal_pice).visibility = View.GONE
         }
        itemView.findViewById<TextView>(R.id.tv_price_all).text =
            itemView.context.getString(R.string.common_rmb_symbol) + entity.singleAmount

        // The gift tag is shown only for the exact string "1"; null or any other value hides it.
        if ("1" == entity.isGift) {
            itemView.findViewById<TextView>(R.id.tv_gift).visibility = View.VISIBLE
        } else {
            itemView.findViewById<TextView>(R.id.tv_gift).visibility = View.GONE
        }
    }
}
