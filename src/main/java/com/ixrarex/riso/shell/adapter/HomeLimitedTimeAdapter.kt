/*
 * Binds a list of limited-time goods to RecyclerView cards and switches each card between in-stock
 * and sold-out styling. onBindViewHolder fills one card from the bean at its position and attaches
 * two click listeners. Each listener calls a handler in the companion object and then reports the
 * click to Sensors Data. The buy handler opens goods detail when the bean's remark flag equals
 * "D00002"; otherwise it adds one unit of the SKU to the cart. The detail handler always opens
 * goods detail. Every position uses the same layout.
 */
package com.ixrarex.riso.shell.adapter

import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixrarex.riso.R
import com.ixrarex.riso.shell.bean.HomeLimiterTimeGoodsItemBean
import com.prinotix.riso.common.utils.ShoppingCartUtils
import com.prinotix.riso.common.utils.StockUtils
import com.prinotix.riso.common.utils.UIUtils
import com.bl.riso.protocol.ProtocolManager
import com.facebook.drawee.view.SimpleDraweeView
import com.google.gson.JsonObject
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * goodsList may be null, and getItemCount treats a null list as empty.
 */
class HomeLimitedTimeAdapter(val context: Context, private var goodsList: List<HomeLimiterTimeGoodsItemBean>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Returned for every position and stays 0 in the code shown, so all rows share one holder
     * type.
     */
    private var itemViewType = 0

    companion object {
        /**
         * The handlers live in the companion and take the adapter as a parameter so they can reach
         * its context.
         */
        @JvmStatic
        @SensorsDataInstrumented
        private fun onBuyClick(bean: HomeLimiterTimeGoodsItemBean,
                               adapter: HomeLimitedTimeAdapter,
                               view: View) {
            //是否需要备注
            if ("D00002" == bean.isHaveRemark) {
                // The route argument is a JSON string, for example {"productId":"123"}.
                val protocol = JsonObject()
                protocol.addProperty("productId", bean.productId)
                // Only the first two entries of this string array are passed as route identifiers,
                // so the array needs at least two entries or the indexing throws.
                val protocolResId: Array<String> = adapter.context.resources.getStringArray(R.array.home_main2goods_detail)
                ProtocolManager.openRoute(adapter.context, protocolResId[0], protocolResId[1], protocol.toString())
            } else {
                // Adds a quantity of "1" (passed as a string) of the bean's SKU to the cart.
                ShoppingCartUtils.addToCart(adapter.context, bean.productSkuId, "1")
            }
        }

        /**
         * Builds the same route and payload as the remark branch of onBuyClick, but runs for every
         * item regardless of stock.
         */
        @JvmStatic
        @SensorsDataInstrumented
        private fun onDetailClick(bean: HomeLimiterTimeGoodsItemBean,
                                  adapter: HomeLimitedTimeAdapter,
                                  view: View) {
            val protocol = JsonObject()
            protocol.addProperty("productId", bean.productId)
            val protocolResId: Array<String> = adapter.context.resources.getStringArray(R.array.home_main2goods_detail)
            ProtocolManager.openRoute(adapter.context, protocolResId[0], protocolResId[1], protocol.toString())
        }
    }

    override fun getItemCount(): Int {
        // A null or empty list gives 0, so RecyclerView never binds a position when there is no
        // list.
        return if (goodsList != null && goodsList!!.size > 0) {
            goodsList!!.size
        } else {
            0
        }
    }

    override fun getItemViewType(i: Int): Int {
        return itemViewType
    }

    /**
     * The view type is ignored and the same layout is always inflated; attachToRoot is false
     * because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.home_item_limited_time, viewGroup, false)
        return LimitedTimeViewHolder(view)
    }

    /**
     * Holders are recycled, so every property changed in one branch is set again in the other;
     * otherwise a card could keep the colors or listener of an earlier item.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        val limitedTimeViewHolder: LimitedTimeViewHolder = viewHolder as LimitedTimeViewHolder
        // Strike-through is added to the existing paint flags.
        limitedTimeViewHolder.originalPriceView.paint.flags =
            limitedTimeViewHolder.originalPriceView.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        // This non-null assertion holds because a null list makes getItemCount return 0, so
        // binding never happens.
        val bean: HomeLimiterTimeGoodsItemBean = goodsList!![i]
        limitedTimeViewHolder.picView.setImageURI(bean.productIcon)
        // Example: originalPrice "12.50" is shown as "¥12.50". The current price below gets no
        // prefix and appears beside yuanUnitView.
        limitedTimeViewHolder.originalPriceView.text = "¥" + bean.originalPrice + ""
        limitedTimeViewHolder.priceView.text = "" + bean.effectPrice
        limitedTimeViewHolder.nameView.text = "" + bean.productName
        // An empty or null brief hides the line; its text is still assigned below, so a reused
        // view never shows an earlier brief.
        if (TextUtils.isEmpty(bean.productBrief)) {
            limitedTimeViewHolder.contentView.visibility = View.GONE
        } else {
            limitedTimeViewHolder.contentView.visibility = View.VISIBLE
        }
        limitedTimeViewHolder.contentView.text = bean.productBrief
        // Example: productUnit "kg" is shown as "/kg" after the price.
        limitedTimeViewHolder.unitView.text = "/" + bean.productUnit
        // Fills labelLayout with this product's labels from productLabelNameNewList.
        UIUtils.addLabelsLimited(context, limitedTimeViewHolder.labelLayout, bean.productLabelNameNewList)
        // The stock string alone decides which style and which plus-button behavior the card gets.
        if (StockUtils.isInStock(bean.productStock)) {
            //有库存
            limitedTimeViewHolder.nameView.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
            limitedTimeViewHolder.priceView.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
            limitedTimeViewHolder.unitView.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
            limitedTimeViewHolder.yuanUnitView.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
            limitedTimeViewHolder.contentView.setTextColor(ContextCompat.getColor(context, R.color.color_999999))
            limitedTimeViewHolder.originalPriceView.setTextColor(ContextCompat.getColor(context, R.color.color_aaaaaa))
            limitedTimeViewHolder.plusImage.setBackgroundResource(R.drawable.home_plus)
            limitedTimeViewHolder.soldOutView.visibility = View.GONE
            limitedTimeViewHolder.maskImage.visibility = View.GONE
            // The listener is replaced on every bind, so it always captures the bean of the
            // current position. Android's setOnClickListener also makes the view clickable again
            // after a sold-out bind turned that off.
            limitedTimeViewHolder.plusImage.setOnClickListener { view: View ->
                onBuyClick(bean, this, view)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        } else {
            // In the sold-out state, all texts turn grey and the mask and sold-out label are
            // shown.
            limitedTimeViewHolder.nameView.setTextColor(ContextCompat.getColor(context, R.color.color_cccccc))
            limitedTimeViewHolder.priceView.setTextColor(ContextCompat.getColor(context, R.color.color_cccccc))
            limitedTimeViewHolder.unitView.setTextColor(ContextCompat.getColor(context, R.color.color_cccccc))
            limitedTimeViewHolder.yuanUnitView.setTextColor(ContextCompat.getColor(context, R.color.color_cccccc))
            limitedTimeViewHolder.contentView.setTextColor(ContextCompat.getColor(context, R.color.color_cccccc))
            limitedTimeViewHolder.originalPriceView.setTextColor(ContextCompat.getColor(context, R.color.color_cccccc))
            limitedTimeViewHolder.soldOutView.visibility = View.VISIBLE
            limitedTimeViewHolder.maskImage.visibility = View.VISIBLE
            limitedTimeViewHolder.plusImage.setBackgroundResource(R.drawable.home_plus_gray)
            // The buy listener is removed so that a holder recycled from an in-stock item cannot
            // add that earlier item to the cart.
            limitedTimeViewHolder.plusImage.setOnClickListener(null)
            limitedTimeViewHolder.plusImage.isClickable = false
        }
        // The detail listener is set for both stock states, so sold-out items can still be opened.
        limitedTimeViewHolder.contentLayout.setOnClickListener { view: View ->
            onDetailClick(bean, this, view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    /**
     * Looks up each child once when the holder is created, so binding does not search the view
     * tree again. Each ID must exist in home_item_limited_time, or the non-null property
     * assignment fails.
     */
    class LimitedTimeViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val rootView: View = view
        val picView: SimpleDraweeView = rootView.findViewById(R.id.sdv_goods_pic)
        val nameView: TextView = rootView.findViewById(R.id.mTxtGoodsName)
        val contentView: TextView = rootView.findViewById(R.id.mTxtContent)
        val labelLayout: LinearLayout = rootView.findViewById(R.id.mLayoutLable)
        val yuanUnitView: TextView = rootView.findViewById(R.id.tv_yuan_unit)
        val priceView: TextView = rootView.findViewById(R.id.mTxtPrice)
        val unitView: TextView = rootView.findViewById(R.id.tv_unit)
        val originalPriceView: TextView = rootView.findViewById(R.id.mTxtOringlePrice)
        val plusImage: ImageView = rootView.findViewById(R.id.mImgPlus)
        val maskImage: ImageView = rootView.findViewById(R.id.img_masking)
        val soldOutView: TextView = rootView.findViewById(R.id.tv_sell_out)
        val contentLayout: LinearLayout = rootView.findViewById(R.id.llyContent)
    }
}
