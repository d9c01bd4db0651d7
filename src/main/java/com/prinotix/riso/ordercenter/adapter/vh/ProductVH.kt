/*
 * Fills one product row from a ProductEntity: picture, name, an optional remark, unit-price and
 * quantity text, and either a price block or a gift label. Every check sets visibility in both
 * branches, so a recycled row never keeps the state of its previous product.
 */
package com.prinotix.riso.ordercenter.adapter.vh

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prinotix.riso.ordercenter.R
import com.prinotix.riso.ordercenter.bean.ProductEntity
import com.bl.riso.utils.StringUtils
import com.facebook.drawee.view.SimpleDraweeView

class ProductVH(itemView: View) : RecyclerView.ViewHolder(itemView){
    @SuppressLint("SetTextI18n")
    fun  bindProduct(data :ProductEntity){
        // tv_spread shows only when isBackward equals D00002; any other value, null included,
        // hides it.
        if("D00002" == data.isBackward){
            itemView.findViewById<TextView>(R.id.tv_spread).visibility = View.VISIBLE
        }else{
            itemView.findViewById<TextView>(R.id.tv_spread).visibility = View.GONE
        }
        itemView.findViewById<SimpleDraweeView>(R.id.img_goods_pic).setImageURI(data.productPicture)
        itemView.findViewById<TextView>(R.id.tv_intro).text = data.productName

        // The remark line stays visible only for a non-empty remarkAttributeNames.
        if(!StringUtils.isEmpty(data.remarkAttributeNames)){
            itemView.findViewById<TextView>(R.id.tv_remark).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.tv_remark).text = data.remarkAttributeNames
        }else{
            itemView.findViewById<TextView>(R.id.tv_remark).visibility = View.GONE
        }
        // For saleModel BL6001 the price reads per step, e.g. unitPrice 12.80, step 500 and unit g
        // give 12.80/500g, and the count uses weighQuantity with the unit; otherwise it reads
        // 12.80/g with cartProductNum.
        if("BL6001" ==data.saleModel){
            itemView.findViewById<TextView>(R.id.tv_original_price).text =data.unitPrice +"/" +data.saleDisplayStepValue +data.unit
            itemView.findViewById<TextView>(R.id.tv_goods_num).text = "x${data.weighQuantity}${data.unit}"
        }else{
            itemView.findViewById<TextView>(R.id.tv_original_price).text =data.unitPrice +"/" +data.unit
            itemView.findViewById<TextView>(R.id.tv_goods_num).text = "x${data.cartProductNum}"
        }
        // An isGift of "1" hides the whole price block and shows the gift label instead.
        if("1" == data.isGift){
            itemView.findViewById<LinearLayout>(R.id.lly_price).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.tv_gift).visibility = View.VISIBLE
        }else{
            itemView.findViewById<LinearLayout>(R.id.lly_price).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.tv_gift).visibility = View.GONE
        }
    }
}
