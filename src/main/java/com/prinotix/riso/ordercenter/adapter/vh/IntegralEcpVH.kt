/*
 * Binds the confirm-order row for paying with points and with ECP. The points part shows or hides
 * on a boot config flag, and the ECP part shows or hides on item.availableEcp. Each section starts
 * from the entity's values. The local vars points and ecpAmount are captured by the click
 * listeners, and every listener reports both through callback.onResult. Each checkbox keeps its
 * checked state as a Boolean in its ImageView tag. showPointsSelected and showPointsUnselected set
 * that tag along with the drawable, and the listeners read it to decide which way to toggle.
 */
package com.prinotix.riso.ordercenter.adapter.vh

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.prinotix.riso.common.RisoContext
import com.prinotix.riso.common.utils.MoneyUtils
import com.prinotix.riso.common.utils.SensorsUtils
import com.prinotix.riso.ordercenter.ConfirmOrderCallback
import com.prinotix.riso.ordercenter.R
import com.prinotix.riso.ordercenter.bean.VerifyProductCalculateEntity
import com.prinotix.riso.ordercenter.utils.OrderUtils
import com.prinotix.riso.ordercenter.view.OrderUpdatePointPop
import com.bl.riso.utils.StringUtils
import com.quasato.groupadapter.GroupHolder

import java.util.Locale

class IntegralEcpVH(parent: ViewGroup, val callback: ConfirmOrderCallback) :
        GroupHolder<VerifyProductCalculateEntity>(R.layout.order_item_integral_ecp, parent) {
    @SuppressLint("SetTextI18n")
    override fun bindVH(item: VerifyProductCalculateEntity) {
        // These vars outlive bindVH inside the listener closures and are shared between the points
        // and ECP listeners of this bind. A change made by one listener is what the other one
        // reports.
        var points = item.usePoint
        var ecpAmount = item.userEcp
        val maxPoint = item.maxUsePoint
        //是否启用积分
        if ("N" == RisoContext.getInstance().bootConfig.points_deduction_opt.toUpperCase(Locale.ROOT)) {
            itemView.findViewById<RelativeLayout>(R.id.rlyPoints).visibility = View.GONE
        } else {
            //启用积分
            itemView.findViewById<RelativeLayout>(R.id.rlyPoints).visibility = View.VISIBLE
            // With a zero maximum, the checkbox is only disabled. This branch sets no tag and no
            // texts.
            if (OrderUtils.isZeroAmount(maxPoint)) {
                //积分值为0
                itemView.findViewById<ImageView>(R.id.cbPoints).isEnabled = false
            } else if (OrderUtils.isZeroAmount(item.usePoint)) {
                //用户抵扣积分为0
                itemView.findViewById<TextView>(R.id.tvPointHint).text =
                        String.format(itemView.context.getString(R.string.ordercenter_point_money), maxPoint, "" + maxPoint.toDouble() / item.rate)
                // The edit field defaults to the maximum, so ticking the box later reports the
                // full allowed points.
                itemView.findViewById<TextView>(R.id.etPoints).text = maxPoint
                showPointsUnselected()

            } else {
                //用户抵扣积分为不为0
                itemView.findViewById<TextView>(R.id.tvPointHint).text =
                        String.format(itemView.context.getString(R.string.ordercenter_point_money), item.usePoint, "" + item.usePoint.toDouble() / item.rate)

                // Example: usePoint "300" with rate 100 gives a hint of 300 points worth 3.0. The
                // line below shows "-", the currency symbol and MoneyUtils' format of 3.0.
                itemView.findViewById<TextView>(R.id.etPoints).text = item.usePoint
                // The box is already ticked, so the tag lets the first click deselect it.
                itemView.findViewById<ImageView>(R.id.cbPoints).tag = true
                showPointsSelected()
                itemView.findViewById<TextView>(R.id.tvPonitsMoney).text =
                        "-" + itemView.context.getString(R.string.common_rmb_symbol) + MoneyUtils.formatMoney(itemView.findViewById<TextView>(R.id.etPoints).text.toString().toDouble() / item.rate)
            }
            //点击启用积分
            itemView.findViewById<ImageView>(R.id.cbPoints).setOnClickListener {
                SensorsUtils.trackButtonClick("RISO\u70b9\u51fb\u79ef\u5206\u6309\u94ae", "RISO\u786e\u8ba4\u8ba2\u5355\u9875", "\u9875\u9762\u4e2d\u95f4", "RISO_ConfirmOrder")
                // The tag must have been set as a Boolean by this bind's branches before this cast
                // runs.
                if (itemView.findViewById<ImageView>(R.id.cbPoints).tag as Boolean) {
                    // Deselecting reports an empty points value.
                    points = ""
                    //如果选中了,取消选中
                    showPointsUnselected()
                } else {
                    //如果取消选中了,选中
                    ecpAmount = ""
                    // Takes whatever etPoints shows now, which may have been changed through the
                    // popup.
                    points = itemView.findViewById<TextView>(R.id.etPoints).text.toString()
                    showPointsSelected()
                }
                callback.onResult(points, ecpAmount)
            }
            //编辑积分抵扣额度
            itemView.findViewById<TextView>(R.id.etPoints).setOnClickListener {
                // The popup receives item.maxUsePoint and returns the chosen value through
                // setCallback.
                val orderUpdatePointPop = OrderUpdatePointPop(itemView.context, item.maxUsePoint)
                orderUpdatePointPop.setCallback {
                    points = it
                    itemView.findViewById<TextView>(R.id.etPoints).text = points
                    // An empty or zero value hides the money line. Any other value must parse as
                    // an integer.
                    if (StringUtils.isEmpty(points) || points.toInt() == 0) {
                        itemView.findViewById<TextView>(R.id.tvPonitsMoney).visibility = View.GONE
                    } else {
                        itemView.findViewById<TextView>(R.id.tvPonitsMoney).visibility = View.VISIBLE
                        // Unlike the initial bind, the amount here is not passed through
                        // MoneyUtils. For example, "250" at rate 100 shows "-", the symbol and
                        // "2.5".
                        itemView.findViewById<TextView>(R.id.tvPonitsMoney).text = "-" + itemView.context.getString(R.string.common_rmb_symbol) + points.toDouble() / item.rate
                    }
                    // Reports the edited points together with the current ecpAmount.
                    callback.onResult(points, ecpAmount)
                }
                orderUpdatePointPop.showAtCenter()
            }
        }
        //是否使用ecp
        if (item.availableEcp) {
            itemView.findViewById<RelativeLayout>(R.id.rlyEcp).visibility = View.VISIBLE
            // The initial ECP state comes from userEcp: zero means unchecked, anything else means
            // checked.
            if (OrderUtils.isZeroAmount(item.userEcp)) {
                //用户ECP为0
                itemView.findViewById<TextView>(R.id.tvEcpHint).text = String.format(itemView.context.getString(R.string.ordercenter_ecp_hint), item.maxUseEcp)
                itemView.findViewById<ImageView>(R.id.cbEcp).setBackgroundResource(R.drawable.checkbox_unchecked)
                itemView.findViewById<ImageView>(R.id.cbEcp).tag = false
                itemView.findViewById<TextView>(R.id.tvEcpMoney).text = ""
            } else {
                itemView.findViewById<ImageView>(R.id.cbEcp).setBackgroundResource(R.drawable.checkbox_checked)
                itemView.findViewById<TextView>(R.id.tvEcpHint).text = String.format(itemView.context.getString(R.string.ordercenter_ecp_use_hint), item.maxUseEcp)
                // The checked state shows maxUseEcp as the deduction.
                itemView.findViewById<TextView>(R.id.tvEcpMoney).text = "-" + itemView.context.getString(R.string.common_rmb_symbol) + item.maxUseEcp
                itemView.findViewById<ImageView>(R.id.cbEcp).tag = true
            }
            itemView.findViewById<ImageView>(R.id.cbEcp).setOnClickListener {
                //点击ECP
                SensorsUtils.trackButtonClick("RISO\u70b9\u51fbECP\u6309\u94ae", "RISO\u786e\u8ba4\u8ba2\u5355\u9875", "\u9875\u9762\u4e2d\u95f4", "RISO_ConfirmOrder")
                // Toggles on the tag set in the branch above. The hint and amount here use
                // item.ecpAmount.
                if (itemView.findViewById<ImageView>(R.id.cbEcp).tag as Boolean) {
                    itemView.findViewById<ImageView>(R.id.cbEcp).tag = false
                    ecpAmount = ""
                    itemView.findViewById<TextView>(R.id.tvEcpHint).text = String.format(itemView.context.getString(R.string.ordercenter_ecp_hint), item.ecpAmount)
                    itemView.findViewById<TextView>(R.id.tvEcpMoney).text = ""
                } else {
                    itemView.findViewById<ImageView>(R.id.cbEcp).tag = true
                    // Ticking ECP clears points in the report, but the points views keep their
                    // state.
                    points = ""
                    ecpAmount = item.ecpAmount
                    itemView.findViewById<TextView>(R.id.tvEcpHint).text = String.format(itemView.context.getString(R.string.ordercenter_ecp_use_hint), item.ecpAmount)
                    itemView.findViewById<TextView>(R.id.tvEcpMoney).text = "-" + itemView.context.getString(R.string.common_rmb_symbol) + item.ecpAmount
                }

                // Sends the pair after either toggle, so the callback always sees at most one
                // non-empty side when the change comes from here.
                callback.onResult(points, ecpAmount)
            }
        } else {
            itemView.findViewById<RelativeLayout>(R.id.rlyEcp).visibility = View.GONE
        }
    }

    /**
     * 选中积分
     */
    private fun showPointsSelected() {
        // Writing the tag here keeps it in step with the checked drawable that the cbPoints
        // listener relies on.
        itemView.findViewById<TextView>(R.id.tvPonitsMoney).visibility = View.VISIBLE
        itemView.findViewById<LinearLayout>(R.id.llyUsePoints).visibility = View.VISIBLE
        itemView.findViewById<TextView>(R.id.tvPointHint).visibility = View.GONE
        itemView.findViewById<ImageView>(R.id.cbPoints).tag = true
        itemView.findViewById<ImageView>(R.id.cbPoints).setBackgroundResource(R.drawable.checkbox_checked)
    }

    /**
     * 未选中积分
     */
    private fun showPointsUnselected() {
        // Clearing tvPonitsMoney's text also drops any earlier deduction amount.
        itemView.findViewById<TextView>(R.id.tvPonitsMoney).visibility = View.GONE
        itemView.findViewById<LinearLayout>(R.id.llyUsePoints).visibility = View.GONE
        itemView.findViewById<TextView>(R.id.tvPointHint).visibility = View.VISIBLE
        itemView.findViewById<TextView>(R.id.tvPonitsMoney).text = ""
        itemView.findViewById<ImageView>(R.id.cbPoints).tag = false
        itemView.findViewById<ImageView>(R.id.cbPoints).setBackgroundResource(R.drawable.checkbox_unchecked)
    }
}
