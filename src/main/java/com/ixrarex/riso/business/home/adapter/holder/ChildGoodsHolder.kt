/*
 * Binds one product tile of a goods grid: a square image sized from the screen width, the name, up
 * to two labels, the price and unit, and a click that opens the goods detail. Label views are
 * created in code on every bind after the label row is cleared, so a recycled holder never shows
 * another product's labels. When a product has no labels, an invisible placeholder keeps the row's
 * height. The click records a tracking event with the productId before routing to the detail page.
 */
package com.ixrarex.riso.business.home.adapter.holder

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ixrarex.riso.R
import com.ixrarex.riso.shell.bean.HomePageProductBean
import com.prinotix.riso.common.utils.GifUtils
import com.prinotix.riso.common.utils.RisoRouter
import com.prinotix.riso.common.utils.SensorsUtils
import com.bl.riso.utils.PhoneUtils
import com.bl.riso.utils.UnitUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.quasato.groupadapter.GroupHolder

class ChildGoodsHolder(parent: ViewGroup) : GroupHolder<HomePageProductBean>(R.layout.home_item_child_goods, parent) {

    /**
     * Computed once per holder as 45% of the screen width, e.g. 1080 px gives a 486 x 486 image.
     */
    private val imageSize = (PhoneUtils.getScreenWidth(itemView.context) * 0.45).toInt()

    @SuppressLint("SetTextI18n")
    override fun bindVH(item: HomePageProductBean) {

        // The square params are rebuilt each bind and centre the image horizontally in its
        // RelativeLayout parent.
        itemView.findViewById<SimpleDraweeView>(R.id.img_good).layoutParams = RelativeLayout.LayoutParams(imageSize, imageSize).apply {
            this.addRule(RelativeLayout.CENTER_HORIZONTAL)
        }
        GifUtils.loadGif(itemView.findViewById(R.id.img_good), item?.productIcon)
        // When productName is null or empty, the longer productFullName is shown instead.
        if (!TextUtils.isEmpty(item?.productName)) {
            itemView.findViewById<TextView>(R.id.tv_good_name).setText(item?.productName)
        } else {
            itemView.findViewById<TextView>(R.id.tv_good_name).setText(item?.productFullName)
        }
        // One params object is shared by every label view in this bind: wrap content with a 5 dp
        // right margin between labels.
        var params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.setMargins(0, 0, UnitUtils.dp2px(5f), 0)
        // Clears labels added by an earlier bind before new ones are appended.
        itemView.findViewById<LinearLayout>(R.id.lly_label).removeAllViews()
        val labels = item?.productLabelNameNewList
        if (labels != null && labels.size > 0) {
            var count = labels.size
            if (count > 0) {
                // 最多显示两个标签
                var labelIndex = 0
                // Shows at most two labels: labelIndex takes 0 and 1, and the break after the increment
                // stops at count, so one label gives one view.
                while (labelIndex <= 1) {
                    val productLabelIcon = TextView(itemView.context)
                    productLabelIcon.setLines(1)
                    productLabelIcon.setEllipsize(TextUtils.TruncateAt.END)
                    productLabelIcon?.setText(labels.get(labelIndex)?.pop)
                    // Labels of type "1" get red text on a pink rounded background, and every
                    // other type gets grey text on the bg_limit_b background.
                    if (labels.get(labelIndex)?.type == "1") {
                        productLabelIcon.setTextColor(Color.parseColor("#C71117"))
                        productLabelIcon?.setBackgroundResource(R.drawable.gd_bg_corner_pink_b)
                    } else {
                        productLabelIcon.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_999999))
                        productLabelIcon?.setBackgroundResource(R.drawable.bg_limit_b)
                        productLabelIcon.visibility = View.VISIBLE
                    }
                    productLabelIcon.textSize = 10f
                    productLabelIcon.setPadding(UnitUtils.dp2px(3f), 0, UnitUtils.dp2px(3f), 0)
                    productLabelIcon.setLayoutParams(params)
                    itemView.findViewById<LinearLayout>(R.id.lly_label).addView(productLabelIcon)
                    if (++labelIndex >= count) {
                        break
                    }
                }
            }

        } else {
            // INVISIBLE still takes up layout space, so this padded 10sp placeholder keeps a
            // label-less tile as tall as tiles with labels.
            var productLabel = TextView(itemView.context)
            productLabel.setText("占位")
            productLabel.textSize = 10f
            productLabel.setPadding(UnitUtils.dp2px(3f), 0, UnitUtils.dp2px(3f), 0)
            productLabel.setLayoutParams(params)
            productLabel.visibility = View.INVISIBLE
            itemView.findViewById<LinearLayout>(R.id.lly_label).addView(productLabel)
        }

        itemView.findViewById<TextView>(R.id.tv_price).setText(item?.productSalePrice)
        // For sale model "BL6001" the unit is prefixed with the step value, e.g. step "500" and
        // unit "g" give "/500g". Otherwise it reads "/g".
        if ("BL6001" == item?.saleModel) {
            itemView.findViewById<TextView>(R.id.tv_unit).setText("/" + item?.saleDisplayStepValue + item?.productUnit)
        } else {
            itemView.findViewById<TextView>(R.id.tv_unit).setText("/" + item?.productUnit)
        }
        // The whole tile is clickable. It tracks the click with the productId, then opens the
        // detail page for that same id.
        itemView.findViewById<RelativeLayout>(R.id.lly_goods).setOnClickListener {
            SensorsUtils.trackButtonClick("RISO猜你喜欢商品按钮", "RISO首页", "页面底部", "RISO_HomePage", "商品id", item.productId)
            RisoRouter.openGoodsDetailById(this.itemView.context, item.productId)
        }
    }
}
