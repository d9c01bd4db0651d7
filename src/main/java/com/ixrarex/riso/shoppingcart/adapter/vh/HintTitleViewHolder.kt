/*
 * Binds a section header row in the shopping cart list: the header title always comes from the
 * bean, and the bean's dataType decides which extras show. A "loseEfficacy" header shows a
 * separator and a delete button. Clicking that button logs an analytics event, collects the cart
 * item ids of every dataList entry whose viewType is 3 and whose dataType is "loseEfficacy", and,
 * if there are any, asks for confirmation before deleting them through a new ShoppingcartItemVM. A
 * "general" header shows only the separator, and any other dataType hides both extras.
 */
package com.ixrarex.riso.shoppingcart.adapter.vh

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixrarex.riso.shoppingcart.R
import com.ixrarex.riso.shoppingcart.bean.ShoppingcartPromotionItemBean
import com.ixrarex.riso.shoppingcart.viewmodel.ShoppingcartItemVM
import com.prinotix.riso.common.activity.RisoActivity
import com.prinotix.riso.common.utils.SensorsUtils

class HintTitleViewHolder(val context: Context,
                          private val dataList: List<ShoppingcartPromotionItemBean>,
                          itemView: View)
    : RecyclerView.ViewHolder(itemView) {
    /**
     * Walks the whole of dataList. A viewType that is not numeric makes Integer.parseInt throw
     * NumberFormatException, and a matching entry with a null cartItemId throws at the !!. For
     * example, the entries (viewType "3", "loseEfficacy", id "a") and (viewType "2",
     * "loseEfficacy", id "b") give ["a"], because the second entry fails the viewType check.
     */
    private fun getLoseEfficacyCartItemIds(): List<String> {
        val loseEfficacyCartItemIds = ArrayList<String>()
        for (i in dataList.indices) {
            if (3 == Integer.parseInt(dataList[i].viewType)) {
                if (dataList[i].dataType == "loseEfficacy") {
                    loseEfficacyCartItemIds.add(dataList[i].cartItemId!!)
                }
            }
        }
        return loseEfficacyCartItemIds
    }

    fun bind(bean :ShoppingcartPromotionItemBean) {
        itemView.findViewById<TextView>(R.id.tv_title).text = bean.viewTitle
        if (bean.dataType == "loseEfficacy") {
            itemView.findViewById<LinearLayout>(R.id.lly_separation).visibility = View.VISIBLE
            itemView.findViewById<ImageButton>(R.id.ibtn_delete).visibility = View.VISIBLE
            // A view only keeps one click listener, so binding a fresh bean replaces the previous
            // bean's listener.
            itemView.findViewById<ImageButton>(R.id.ibtn_delete).setOnClickListener {
                SensorsUtils.trackButtonClick("RISO删除所选商品按钮","RISO购物车页","页面中间","RISO_ShoppingCart")
                // These ids only decide whether to show the dialog. The confirm handler collects
                // the ids again, so the deletion uses dataList as it stands when the user
                // confirms.
                val loseEfficacyCartItemIds = getLoseEfficacyCartItemIds()
                // With no invalid items the click only logs the event. Otherwise context must be a
                // RisoActivity, or the cast throws ClassCastException.
                if(loseEfficacyCartItemIds.isNotEmpty()){
                    (context as RisoActivity).showDialog(
                            context.getString(R.string.shoppingcart_delete_goods),
                            context.getString(R.string.shoppingcart_isdelete_goods2),
                            context.getString(R.string.delete),
                            DialogInterface.OnClickListener { dialog, _ ->
                                ShoppingcartItemVM().deleteCartItems(getLoseEfficacyCartItemIds())
                                dialog.dismiss()
                            },
                            context.getString(R.string.cancel),
                            DialogInterface.OnClickListener { dialog, _ ->
                                dialog.dismiss()
                            })
                }
            }
        } else {
            // Both views are set on every bind because a recycled row may last have shown a
            // "loseEfficacy" header.
            if (bean.dataType == "general") {
                itemView.findViewById<LinearLayout>(R.id.lly_separation).visibility = View.VISIBLE
            } else {
                itemView.findViewById<LinearLayout>(R.id.lly_separation).visibility = View.GONE
            }
            itemView.findViewById<ImageButton>(R.id.ibtn_delete).visibility = View.GONE
        }
    }

}
