/*
 * Binds one goods item into a search result row: image, name, brief, labels, prices and which of
 * the pre-sale, sold-out, next-day and add views show. Visibility is settled in order, first the
 * pre-sale or normal branch with stock checked by StockUtils, then the next-day tag, which can
 * override the sold-out state set before it. Each branch sets both states of the views it touches,
 * so a recycled row keeps no stale visibility. The content area and the pre-sale button open the
 * detail page, while the add button hands the item to OnGoodsListener.
 */
package com.ixrarex.riso.business.search.adapter.vh

import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrarex.riso.R
import com.ixrarex.riso.business.search.entity.GoodsItem
import com.ixrarex.riso.business.search.iml.OnGoodsListener
import com.prinotix.riso.common.utils.MoneyUtils
import com.prinotix.riso.common.utils.RisoRouter
import com.prinotix.riso.common.utils.StockUtils
import com.prinotix.riso.common.utils.UIUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class GoodsVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bind(entity: GoodsItem, listener: OnGoodsListener) {
        itemView.findViewById<SimpleDraweeView>(R.id.img_goods_pic).setImageURI(entity.productIcon)
        val productStock = entity.productStock
        // Pre-sale applies only when isPreSale is D00002 and businessMode is not BL4105; the add
        // button is hidden in both stock cases here.
        if ("D00002" == entity.isPreSale && "BL4105" != entity.businessMode) {//预售
            itemView.findViewById<ImageView>(R.id.img_presale).visibility = View.VISIBLE
            itemView.findViewById<ImageButton>(R.id.tv_add).visibility = View.GONE
            // Out of stock in pre-sale leaves the row with the mask and sold-out tag and no button
            // to tap.
            if (!StockUtils.isInStock(productStock)) {//无预售，无库存无加车按钮
                itemView.findViewById<ImageView>(R.id.img_goods_pic_masking).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_sold_out).visibility = View.VISIBLE

                itemView.findViewById<TextView>(R.id.tv_presalse).visibility = View.GONE
            } else {//预售，有库存无加车按钮
                itemView.findViewById<ImageView>(R.id.img_goods_pic_masking).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tv_sold_out).visibility = View.GONE
                //显示“预售”按钮
                itemView.findViewById<TextView>(R.id.tv_presalse).visibility = View.VISIBLE
            }
        } else {
            itemView.findViewById<ImageView>(R.id.img_presale).visibility = View.GONE

            itemView.findViewById<TextView>(R.id.tv_presalse).visibility = View.GONE

            // Stock decides between the sold-out mask and the add button, so exactly one of them
            // shows.
            if (!StockUtils.isInStock(productStock)) {//无库存
                itemView.findViewById<ImageView>(R.id.img_goods_pic_masking).visibility = View.VISIBLE

                //显示缺货标签
                itemView.findViewById<TextView>(R.id.tv_sold_out).visibility = View.VISIBLE

                itemView.findViewById<ImageButton>(R.id.tv_add).visibility = View.GONE
            } else {//有库存
                itemView.findViewById<ImageView>(R.id.img_goods_pic_masking).visibility = View.GONE

                itemView.findViewById<TextView>(R.id.tv_sold_out).visibility = View.GONE
                //显示加车按钮
                itemView.findViewById<ImageButton>(R.id.tv_add).visibility = View.VISIBLE
            }
        }
        //明日达标签
        if (!TextUtils.isEmpty(entity.deliveryNextDay)) {
            itemView.findViewById<TextView>(R.id.tv_delivery_nextday).visibility = View.VISIBLE
            // A non-empty deliveryNextDay hides the mask and sold-out tag even when the stock
            // check above showed them; the add button keeps its earlier state.
            itemView.findViewById<ImageView>(R.id.img_goods_pic_masking).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.tv_sold_out).visibility = View.GONE
        } else {
            itemView.findViewById<TextView>(R.id.tv_delivery_nextday).visibility = View.GONE
        }
        // Listeners are set again on every bind so they capture this entity, not one from a
        // recycled row.
        itemView.findViewById<TextView>(R.id.tv_presalse).setOnClickListener {
            openProduct(entity, it)
        }
        itemView.findViewById<FrameLayout>(R.id.fly_content).setOnClickListener {
            openProduct(entity, it)
        }
        //添加标签
        UIUtils.addLabels(itemView.context, itemView.findViewById<LinearLayout>(R.id.lly_label), entity.productLabelNameNewList)
        itemView.findViewById<TextView>(R.id.tv_good_name).text = entity.productFullName
        itemView.findViewById<TextView>(R.id.tv_intro).text = entity.productBrief
        //添加标签
        UIUtils.addLabels(itemView.context, itemView.findViewById<LinearLayout>(R.id.lly_label), entity.productLabelNameNewList)
        //价格
        itemView.findViewById<TextView>(R.id.tv_price).text = if ("BL6001" == entity.saleModel) {
            // For sale model BL6001 the step value sits between the slash and the unit, e.g. price
            // 12.5, step 500, unit g gives 12.5/500g; otherwise it gives 12.5/g.
            entity.productSalePrice.toString() + "/" + entity.saleDisplayStepValue + entity.productUnit
        } else {
            entity.productSalePrice.toString() + "/" + entity.productUnit
        }

        //原价
        if (MoneyUtils.isGreater(entity.productSalePrice, entity.productOriginalPrice)) {
            itemView.findViewById<TextView>(R.id.tv_original_price).text = "${itemView.context.getString(R.string.common_rmb_symbol)}${entity.productOriginalPrice}"

            // Strike-through is added to the existing paint flags.
            itemView.findViewById<TextView>(R.id.tv_original_price).paint.flags =
                itemView.findViewById<TextView>(R.id.tv_original_price).paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            itemView.findViewById<TextView>(R.id.tv_original_price).visibility = View.VISIBLE
        } else {
            itemView.findViewById<TextView>(R.id.tv_original_price).visibility = View.GONE
        }
        // The whole item goes to the listener; whether the button is visible was decided above.
        itemView.findViewById<ImageButton>(R.id.tv_add).setOnClickListener {
            listener.onGoodsItemSelected(entity)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

      /**
       * Opens the detail page by productId, then records the click.
       */
      private  fun openProduct(entity: GoodsItem, it: View) {
        RisoRouter.openGoodsDetailById(itemView.context, entity.productId)
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }

}
