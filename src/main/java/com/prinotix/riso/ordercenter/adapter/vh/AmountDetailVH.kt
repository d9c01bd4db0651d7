/*
 * Fills the order amount breakdown. The item amount is always shown with the currency symbol.
 * Freight depends on the global default address held by RisoContext rather than on the item.
 * Coupon, points, ecp and promotion rows follow one pattern: OrderUtils.isZeroAmount hides the
 * row, and otherwise the value is shown negated through MoneyUtils.formatNegativeWithRmb. Every
 * optional row's visibility is set explicitly on each bind, except freight when there is no
 * default address.
 */
package com.prinotix.riso.ordercenter.adapter.vh

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.prinotix.riso.common.RisoContext
import com.prinotix.riso.common.utils.MoneyUtils
import com.prinotix.riso.ordercenter.R
import com.prinotix.riso.ordercenter.bean.VerifyProductCalculateEntity
import com.prinotix.riso.ordercenter.utils.OrderUtils
import com.quasato.groupadapter.GroupHolder

class AmountDetailVH(parent: ViewGroup) : GroupHolder<VerifyProductCalculateEntity>(R.layout.order_item_amount_detail, parent) {

	@SuppressLint("SetTextI18n")
	override fun bindVH(item: VerifyProductCalculateEntity) {
		itemView.findViewById<TextView>(R.id.tvAmount).text =
			itemView.context.getString(R.string.common_rmb_symbol) + item.itemAmount

		// When this is null, neither freight branch runs, so rlyFreight keeps whatever visibility
		// the layout or an earlier bind left.
		val currentAddressBean = RisoContext.getInstance().getDefaultAddress()

		if (currentAddressBean != null) {
			if (!TextUtils.isEmpty(currentAddressBean.addressId)) {
				// A zero freight shows the free-freight string instead of a formatted amount.
				itemView.findViewById<TextView>(R.id.tvFreight).text =
					if (OrderUtils.isZeroAmount(item.totalFreight)) {
						itemView.context.getString(R.string.order_free_freight)
					} else {
						MoneyUtils.formatWithRmbSymbol(itemView.context, item.totalFreight)
					}
				itemView.findViewById<RelativeLayout>(R.id.rlyFreight).visibility = View.VISIBLE
			} else {
				itemView.findViewById<RelativeLayout>(R.id.rlyFreight).visibility = View.GONE
			}
		}

		if (OrderUtils.isZeroAmount(item.couponAmount)) {
			itemView.findViewById<RelativeLayout>(R.id.rlyCoupon).visibility = View.GONE
		} else {
			itemView.findViewById<TextView>(R.id.tvCouponAmount).text =
				MoneyUtils.formatNegativeWithRmb(itemView.context, item.couponAmount)
			itemView.findViewById<RelativeLayout>(R.id.rlyCoupon).visibility = View.VISIBLE
		}

		if (OrderUtils.isZeroAmount(item.usePoint)) {
			itemView.findViewById<RelativeLayout>(R.id.rlyPoints).visibility = View.GONE
		} else {
			// Points are turned into money by dividing by item.rate. For example, 500 points at
			// rate 100 gives 5.0, and "5.0" is passed to the formatter.
			itemView.findViewById<TextView>(R.id.tvPointAmount).text =
				MoneyUtils.formatNegativeWithRmb(itemView.context, (item.usePoint.toDouble() / item.rate).toString())
			itemView.findViewById<RelativeLayout>(R.id.rlyPoints).visibility = View.VISIBLE
		}

		if (OrderUtils.isZeroAmount(item.userEcp)) {
			itemView.findViewById<RelativeLayout>(R.id.rlyEcp).visibility = View.GONE
		} else {
			itemView.findViewById<TextView>(R.id.tvEcpAmount).text =
				MoneyUtils.formatNegativeWithRmb(itemView.context, item.userEcp)
			itemView.findViewById<RelativeLayout>(R.id.rlyEcp).visibility = View.VISIBLE
		}

		if (OrderUtils.isZeroAmount(item.promotionAmount)) {
			itemView.findViewById<RelativeLayout>(R.id.rlyPromotion).visibility = View.GONE
		} else {
			itemView.findViewById<TextView>(R.id.tvPromotionAmount).text =
				MoneyUtils.formatNegativeWithRmb(itemView.context, item.promotionAmount)
			itemView.findViewById<RelativeLayout>(R.id.rlyPromotion).visibility = View.VISIBLE
		}
	}
}
