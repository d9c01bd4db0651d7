/*
 * Binds one promotion header row from a ShoppingcartPromotionItemBean: the promotion name, a met
 * or not-met label, a description line and a go-to-buy link. Rows whose promotionType is "6" take
 * their own branch, which hides the link and shows a product name with its quantity, or a sold-out
 * message when the quantity is missing or zero. Taps on the link and on the description open
 * routes through ProtocolManager, using the first two entries of a string array plus a JSON
 * payload built from the bean.
 */
package com.ixrarex.riso.shoppingcart.adapter.vh

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixrarex.riso.shoppingcart.R
import com.ixrarex.riso.shoppingcart.bean.ShoppingcartPromotionItemBean
import com.bl.riso.protocol.ProtocolManager
import com.google.gson.JsonObject

class DiscountTitleViewHolder(val context: Context, itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bind(bean: ShoppingcartPromotionItemBean) {

        if (!bean.isMatch) {
            itemView.findViewById<TextView>(R.id.tv_match).text = ""
        }
        // Every type other than "6", including null, lands here. When matched, the link is visible
        // but blank; when not matched, it shows the make-single text. The description is the plain
        // promotiomDes in black.
        if (bean.promotionType != "6") {
            if (bean.isMatch) {
                itemView.findViewById<TextView>(R.id.tv_to_buy).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_to_buy).text = ""
                itemView.findViewById<TextView>(R.id.tv_match).text = "已满足"
            } else {
                itemView.findViewById<TextView>(R.id.tv_to_buy).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_to_buy).text = context.getString(R.string.shoppingcart_make_single)
                itemView.findViewById<TextView>(R.id.tv_match).text = "未满足"
            }
            // A met label uses color_FF5151 and a not-met label uses black.
            itemView.findViewById<TextView>(R.id.tv_match).setTextColor(ContextCompat.getColor(context, if (bean.isMatch) R.color.color_FF5151 else R.color.black))
            itemView.findViewById<TextView>(R.id.tv_discount).text = bean.promotiomDes
            itemView.findViewById<TextView>(R.id.tv_discount).setTextColor(ContextCompat.getColor(context, R.color.black))
        } else {
            itemView.findViewById<TextView>(R.id.tv_to_buy).visibility = View.GONE
            val qty = bean.qty
            // qty is a string, so toInt throws NumberFormatException for non-integer text such as
            // "2.0". For example, qty "3" with promotiomProductName "Cup" shows "Cup x 3" in
            // color_FF5151.
            if (qty == null || qty.isEmpty() || qty.toInt() == 0) {
                itemView.findViewById<TextView>(R.id.tv_match).text = ""
                itemView.findViewById<TextView>(R.id.tv_discount).text = "来晚了，赠品已赠完"
                itemView.findViewById<TextView>(R.id.tv_discount).setTextColor(ContextCompat.getColor(context, R.color.black))
            } else {
                itemView.findViewById<TextView>(R.id.tv_match).text = if (bean.isMatch) "已满足" else "未满足"
                itemView.findViewById<TextView>(R.id.tv_match).setTextColor(ContextCompat.getColor(context, if (bean.isMatch) R.color.color_FF5151 else R.color.black))
                itemView.findViewById<TextView>(R.id.tv_discount).text = bean.promotiomProductName+ " x " + qty
                itemView.findViewById<TextView>(R.id.tv_discount).setTextColor(ContextCompat.getColor(context, R.color.color_FF5151))
            }
        }
        // The payload carries ruleId, ruleType, a from value of "shoppingCart" and promotiomDes.
        // The array must have at least two entries, because entries 0 and 1 are passed as the
        // route's leading arguments.
        itemView.findViewById<TextView>(R.id.tv_to_buy).setOnClickListener {
            val promotionObj = JsonObject()
            promotionObj.addProperty("ruleId", bean.promotionId)
            promotionObj.addProperty("ruleType", bean.promotionType)
            promotionObj.addProperty("from", "shoppingCart")
            promotionObj.addProperty("promotiomDes", bean.promotiomDes)
            var array = context.resources.getStringArray(R.array.shoppingcart_main2supermarket_promotions_list)
            ProtocolManager.openRoute(context, array[0], array[1], promotionObj.toString())
        }
        itemView.findViewById<TextView>(R.id.tv_discount).setOnClickListener {
            // Only type "6" rows with a non-empty spuId respond to a tap; the spuId is sent as
            // productId to the goods-detail route.
            if ("6" == bean.promotionType && !TextUtils.isEmpty(bean.spuId)) {
                val obj = JsonObject()
                obj.addProperty("productId", bean.spuId)
                var array = context.resources.getStringArray(R.array.shoppingcart_main2shoppingcart_goods_detail)
                ProtocolManager.openRoute(context, array[0], array[1], obj.toString())
            }
        }
        // The promotion name is set on every bind, whichever branch ran above.
        itemView.findViewById<TextView>(R.id.tv_type).text = bean.promotiomName
    }

}
