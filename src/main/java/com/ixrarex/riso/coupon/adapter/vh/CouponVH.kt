/*
 * Binds one coupon entry to its list row. bind sets visibility, texts, colours and click handlers
 * from the entity's type, status and flags, and its if/else pairs set a view each way because the
 * holder is reused for other entries. The use button leads to onUseClick, which opens the coupon's
 * goods list through RisoRouter. The description bar leads to onDescToggleClick, which turns the
 * arrow with the two animation builders and expands or collapses the description.
 */
package com.ixrarex.riso.coupon.adapter.vh

import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixrarex.riso.coupon.R
import com.ixrarex.riso.coupon.bean.CouponEntity
import com.prinotix.riso.common.utils.RisoRouter
import com.bl.riso.utils.StringUtils

class CouponVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Second half of the arrow turn, from 180 to 360 degrees around the image's centre over 400
     * ms. fillAfter keeps the final angle, so after a forward and a back turn the arrow has made
     * one full turn and sits as it started.
     */
    private fun buildRotateBackAnimation(): Animation {
        val animation = RotateAnimation(180f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f)
        animation.fillAfter = true
        animation.duration = 400
        return animation
    }

    /**
     * First half of the arrow turn, from 0 to 180 degrees about the centre in 400 ms. fillAfter
     * holds the flipped angle until the back animation runs.
     */
    private fun buildRotateForwardAnimation(): Animation {
        val animation = RotateAnimation(0f, 180f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f)
        animation.fillAfter = true
        animation.duration = 400
        return animation
    }

    /**
     * lineCount is only valid once the TextView has been laid out, which is why bind posts this
     * call instead of running it directly. A one-line description leaves the arrow as it is.
     */
    private fun showBoardIfMultiLine(holder: CouponVH){
        if(holder.itemView.findViewById<TextView>(R.id.tv_desc).lineCount > 1) {
            holder.itemView.findViewById<ImageView>(R.id.img_board).visibility = View.VISIBLE
        }
    }

    /**
     * Opens the goods list using the coupon's template id, its name and its start and end times
     * joined together. The !! on couponTempId and couponName throws NullPointerException if either
     * is null.
     */
    fun onUseClick(holder: CouponVH, bean: CouponEntity){
        RisoRouter.openCouponGoodsList(
            holder.itemView.context,
            bean.couponTempId!!,
            bean.couponName!!,
            bean.startTime + "" + bean.endTime,
            ""
        )
    }

    /**
     * The expanded state lives on the entity in isUp, not on the view, so it follows the coupon
     * when the row is recycled. When expanded, the arrow turns back and the description is cut to
     * one line; when collapsed, the arrow turns forward and the description may grow to 10 lines.
     */
    fun onDescToggleClick(bean: CouponEntity, holder: CouponVH){
        if (bean.isUp) {
            holder.itemView.findViewById<ImageView>(R.id.img_board)
                .startAnimation(holder.buildRotateBackAnimation())
            holder.itemView.findViewById<TextView>(R.id.tv_desc).setLines(1)
            bean.isUp = false
        } else {
            holder.itemView.findViewById<ImageView>(R.id.img_board)
                .startAnimation(holder.buildRotateForwardAnimation())
            holder.itemView.findViewById<TextView>(R.id.tv_desc).maxLines = 10
            bean.isUp = true
        }
    }

    /**
     * Later checks can override earlier ones. For example, the use button shown at the isRecommend
     * check is hidden again by the grey branch below.
     */
    fun bind(bean: CouponEntity) {
        // Type "16" swaps the normal layout for the exchange image; the same type later keeps
        // img_money_type hidden.
        if ("16" == bean.couponTypeId) {
            itemView.findViewById<ImageView>(R.id.lly_coupon_exchange).visibility = View.VISIBLE //兑换券
            itemView.findViewById<RelativeLayout>(R.id.rly_normal).visibility = View.GONE
        } else {
            itemView.findViewById<ImageView>(R.id.lly_coupon_exchange).visibility = View.GONE //兑换券
            itemView.findViewById<RelativeLayout>(R.id.rly_normal).visibility = View.VISIBLE
        }

        if (bean.isRecommend == "") {
            itemView.findViewById<TextView>(R.id.tv_go_use).visibility =
                View.GONE
        } else {
            itemView.findViewById<TextView>(R.id.tv_go_use).visibility =
                View.VISIBLE
            // The listener is set again on every bind, so it captures the current bean and not one
            // from an earlier row.
            itemView.findViewById<TextView>(R.id.tv_go_use).setOnClickListener(View.OnClickListener {
                this@CouponVH.onUseClick(this, bean)
            })
        }

        itemView.findViewById<TextView>(R.id.tv_coupon_name).text = bean.couponName
        itemView.findViewById<TextView>(R.id.tv_desc).text = bean.couponDesc
        itemView.findViewById<TextView>(R.id.tv_time).text =
            String.format(
                "", (bean.startTime + "-" + bean.endTime)
            )
        itemView.findViewById<TextView>(R.id.money).text =
            String.format(
                "", bean.couponValue
            )
        itemView.findViewById<ImageView>(R.id.img_line).setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        itemView.findViewById<ImageView>(R.id.img_line2).setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // The status checks come first, so status 3, 4 or 6 takes precedence over isWillExpire.
        // The label text is only set in the same cases in which the next check shows the label.
        if ("3" == bean.couponStatusId) {
            itemView.findViewById<TextView>(R.id.is_will_expire).text =
                ""
        } else if ("4" == bean.couponStatusId) {
            itemView.findViewById<TextView>(R.id.is_will_expire).text =
                ""
        } else if ("6" == bean.couponStatusId) {
            itemView.findViewById<TextView>(R.id.is_will_expire).text =
                ""
        } else if ("1" == bean.isWillExpire) {
            itemView.findViewById<TextView>(R.id.is_will_expire).text =
                ""
        }
        // In these cases the label is shown and the amount-type image hidden. Otherwise the label
        // is hidden, so text left from a previous row is not seen.
        if (("1" == bean.isWillExpire)
            .or("4" == bean.couponStatusId)
            .or("3" == bean.couponStatusId)
            .or("6" == bean.couponStatusId)
        ) {
            itemView.findViewById<TextView>(R.id.is_will_expire).visibility = View.VISIBLE
            itemView.findViewById<ImageView>(R.id.img_money_type).visibility =
                View.GONE
        } else {
            itemView.findViewById<TextView>(R.id.is_will_expire).visibility = View.GONE
            //兑换券区别处理
            if ("16" != bean.couponTypeId) {
                itemView.findViewById<ImageView>(R.id.img_money_type).visibility = View.VISIBLE
                // The image follows the length of couponValue's string form. "5" (length 1) uses
                // the one background, "20" or "200" use the two background, and "1000" (length 4)
                // uses the three background.
                if (bean.couponValue.toString().length == 1) {
                    itemView.findViewById<ImageView>(R.id.img_money_type)
                        .setImageResource(R.drawable.coupon_icon_one_bg)
                } else if ((bean.couponValue.toString().length) > 3) {
                    itemView.findViewById<ImageView>(R.id.img_money_type)
                        .setImageResource(R.drawable.coupon_icon_three_bg)
                } else {
                    itemView.findViewById<ImageView>(R.id.img_money_type)
                        .setImageResource(R.drawable.coupon_icon_two_bg)
                }
            } else {
                itemView.findViewById<ImageView>(R.id.img_money_type).visibility = View.GONE
            }
        }
        if (StringUtils.isEmpty(bean.couponDesc)) {
            itemView.findViewById<TextView>(R.id.tv_desc).visibility =
                View.GONE
        } else {
            itemView.findViewById<TextView>(R.id.tv_desc).visibility =
                View.VISIBLE
        }

        itemView.findViewById<TextView>(R.id.money).text =
            String.format("", bean.couponValue)
        itemView.findViewById<TextView>(R.id.money_tag).visibility = View.VISIBLE
        // Statuses 3, 4 and 6, or the isMatch check, switch the row to the grey style and hide the
        // amount-type image, the use button and the arrow, overriding what the checks above set.
        if ((("4" == bean.couponStatusId)
                    .or("3" == bean.couponStatusId)
                    .or("6" == bean.couponStatusId)
                    .or(
                "".contains(bean.isMatch.orEmpty(), ignoreCase = true)
            ))
        ) {
            itemView.findViewById<ImageView>(R.id.img_money_type).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.tv_go_use).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.is_will_expire).setBackgroundColor(ContextCompat.getColor(itemView.context,R.color.color_cbd1d9))
            itemView.findViewById<TextView>(R.id.money_tag).setTextColor(ContextCompat.getColor(itemView.context,R.color.color_c3ccd8))
            itemView.findViewById<TextView>(R.id.money).setTextColor(ContextCompat.getColor(itemView.context,R.color.color_c3ccd8))
            itemView.findViewById<TextView>(R.id.tv_coupon_name).setTextColor(ContextCompat.getColor(itemView.context,R.color.color_97a3b4))
            itemView.findViewById<TextView>(R.id.tv_desc).setTextColor(ContextCompat.getColor(itemView.context,R.color.color_97a3b4))
            itemView.findViewById<TextView>(R.id.tv_time).setTextColor(ContextCompat.getColor(itemView.context,R.color.color_97a3b4))
            itemView.findViewById<ImageView>(R.id.img_board).visibility = (View.GONE)
            itemView.findViewById<ImageView>(R.id.lly_coupon_exchange).setBackgroundResource(R.drawable.icon_coupon_exchange_gray)
        } else {
            // This style resets each colour and the exchange background that the grey branch
            // changes, since a reused holder may still carry the grey values.
            itemView.findViewById<TextView>(R.id.is_will_expire).setBackgroundColor(ContextCompat.getColor(itemView.context,R.color.color_E87D3B))
            itemView.findViewById<TextView>(R.id.money).setTextColor(ContextCompat.getColor(itemView.context,R.color.color_E87D3B))
            itemView.findViewById<TextView>(R.id.money_tag).setTextColor(ContextCompat.getColor(itemView.context,R.color.color_E87D3B))
            itemView.findViewById<TextView>(R.id.tv_coupon_name).setTextColor(ContextCompat.getColor(itemView.context,R.color.color_333333))
            itemView.findViewById<TextView>(R.id.tv_desc).setTextColor(ContextCompat.getColor(itemView.context,R.color.color_888888))
            itemView.findViewById<TextView>(R.id.tv_time).setTextColor(ContextCompat.getColor(itemView.context,R.color.color_888888))
            itemView.findViewById<ImageView>(R.id.lly_coupon_exchange).setBackgroundResource(R.drawable.icon_coupon_exchange)

            // Posted so the line count is read after layout; the arrow then appears only for a
            // description that wraps.
            itemView.findViewById<TextView>(R.id.tv_desc).post { this.showBoardIfMultiLine(this)}
            itemView.findViewById<LinearLayout>(R.id.lly_board)
                .setOnClickListener(View.OnClickListener {
                    this@CouponVH.onDescToggleClick(bean, this)
                })
            itemView.findViewById<TextView>(R.id.tv_hint).visibility = View.GONE
            // Removes any click handler from the QR code frame for rows in the normal style.
            itemView.findViewById<FrameLayout>(R.id.flyQrCode).setOnClickListener(null)
        }

        // The hint is set both ways so a recycled row does not keep the hint of an earlier entry.
        if (bean.isFirstOtherStore) {
            //非互通卡券第一次出现的地方要有文案提示
            itemView.findViewById<LinearLayout>(R.id.llyOtherStoreHint).visibility =
                View.VISIBLE
        } else {
            itemView.findViewById<LinearLayout>(R.id.llyOtherStoreHint).visibility =
                View.GONE
        }
    }
}
