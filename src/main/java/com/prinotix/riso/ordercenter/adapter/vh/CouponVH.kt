/*
 * Drives the coupon row of the confirmation page. bindVH summarizes the server's coupon list,
 * counts the coupons flagged isSelect "1", and on the first bind reports them to the callback.
 * Tapping the row opens a CouponPopupView. Each change there calls onSelected, which asks the
 * server for a fresh list for the current picks and feeds it back into the popup. onConfirmed
 * updates the summary and reports the final picks. couponGoodsList and couponList are stored at
 * bind time and reused by those popup callbacks.
 */
package com.prinotix.riso.ordercenter.adapter.vh

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.ixrarex.riso.coupon.bean.CouponInfoBean
import com.ixrarex.riso.coupon.bean.CouponListSalesBean
import com.ixrarex.riso.coupon.bean.CouponSalesBean
import com.ixrarex.riso.coupon.view.CouponPopupView
import com.prinotix.riso.common.activity.RisoActivity
import com.prinotix.riso.common.bean.ProductSkuItemBean
import com.prinotix.riso.common.callback.NetCallBack
import com.prinotix.riso.common.utils.GsonUtils
import com.prinotix.riso.common.utils.MoneyUtils
import com.prinotix.riso.common.utils.NetHelper
import com.prinotix.riso.ordercenter.ConfirmOrderCallback
import com.prinotix.riso.ordercenter.R
import com.bl.riso.network.okhttp.entity.ResponseEntity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.quasato.groupadapter.GroupHolder

class CouponVH(parent: ViewGroup, action: ConfirmOrderCallback) :
		GroupHolder<CouponListSalesBean>(R.layout.order_item_coupon, parent), CouponPopupView.SelectCouponListener {
	/**
	 * Assigned only in bindVH's non-empty branch. onSelected and onConfirmed dereference these
	 * with !!, so they rely on an earlier bind that had coupons.
	 */
	private var couponGoodsList: ArrayList<ProductSkuItemBean>? = null
	private var couponList: ArrayList<CouponSalesBean>? = null
	/**
	 * One popup per holder, built in init and reused across binds. bindVH registers this holder as
	 * its listener.
	 */
	private val popupView: CouponPopupView
	private var callback: ConfirmOrderCallback = action

	init {
		popupView = CouponPopupView(itemView.context)
	}

	/**
	 * Casts the context to RisoActivity for the loading indicator, so the holder must live inside
	 * one. Products and chosen coupons are posted as JSON strings along with fixed channel fields.
	 * On failure the loading indicator is hidden and the response message is shown as a toast.
	 */
	private fun requestCoupons(productSkuList: ArrayList<ProductSkuItemBean>,
							   recommendCoupons: ArrayList<CouponInfoBean>) {
		(itemView.context as RisoActivity).showLoading()
		val bodyParams = HashMap<String, Any>()
		bodyParams["channelId"] = "13"
		bodyParams["channelCode"] = "BL0201"
		val productInfos = GsonUtils.gsonString(productSkuList)
		bodyParams["productInfos"] = productInfos
		val couponParam = GsonUtils.gsonString(recommendCoupons)
		bodyParams["coupons"] = couponParam

		NetHelper.postMap("/coupon/getOrderCouponListV2.json", bodyParams,
			object : NetCallBack<CouponListSalesBean>() {
				override fun onSuccess(bean: CouponListSalesBean?) {
					if (bean != null) {
						// A null bean leaves the popup's list unchanged; loading is hidden either
						// way.
						popupView.setCoupons(bean.couponList)
					}
					(itemView.context as RisoActivity).hideLoading()
				}

				override fun handleEntity(entity: ResponseEntity?) {
					(itemView.context as RisoActivity).hideLoading()
					if (entity != null) {
						Toast.makeText(itemView.context,
							entity.message,
							Toast.LENGTH_SHORT).show()
					}
				}
			})
	}

	@SuppressLint("SetTextI18n")
	override fun bindVH(item: CouponListSalesBean) {
		// With no coupons, only the no-coupon text is shown. No click listener is set in this
		// branch.
		if (item.couponList.isNullOrEmpty() || item.couponList.size == 0) {
			itemView.findViewById<TextView>(R.id.tvUseCouponSize).visibility = View.GONE
			itemView.findViewById<TextView>(R.id.tvCoupon).text = itemView.context.getString(R.string.ordercenter_no_coupon)
		} else {
			couponGoodsList = item.couponGoodsList
			couponList = item.couponList
			val recommendCoupons = ArrayList<CouponInfoBean>()

			// Each CouponInfoBean wraps exactly one code. For example, 3 coupons with 2 flagged
			// "1" give 2 entries and a count of 2.
			for (couponSalesBean in item.couponList) {
				if (couponSalesBean.isSelect == "1") {
					val couponInfoBean = CouponInfoBean()
					val couponCodes = ArrayList<String>()
					couponCodes.add(couponSalesBean.couponCode)
					couponInfoBean.couponCodes = couponCodes
					couponInfoBean.couponRuleId = couponSalesBean.couponRuleId
					recommendCoupons.add(couponInfoBean)
				}
			}
			if (recommendCoupons.size > 0) {
				// The count and discount are shown only when couponAmount is present. Otherwise
				// the text falls back to the number of available coupons.
				if (!item.couponAmount.isNullOrEmpty()) {
					itemView.findViewById<TextView>(R.id.tvUseCouponSize).text = "已选" + recommendCoupons.size + "张"
					itemView.findViewById<TextView>(R.id.tvUseCouponSize).visibility = View.VISIBLE
					itemView.findViewById<TextView>(R.id.tvCoupon).text = "优惠" + MoneyUtils.formatAmount(
						item.couponAmount) + "元"
				} else {
					itemView.findViewById<TextView>(R.id.tvUseCouponSize).visibility = View.GONE
					itemView.findViewById<TextView>(R.id.tvCoupon).text = String.format(itemView.context.getString(R.string.ordercenter_have_coupon), item.couponList.size)
				}
				// item.first limits the report of preselected coupons to the initial bind, so
				// rebinding the same data does not send them again.
				if (item.first) callback.onCouponsLoaded(recommendCoupons)
			} else {
				itemView.findViewById<TextView>(R.id.tvUseCouponSize).visibility = View.GONE
				itemView.findViewById<TextView>(R.id.tvCoupon).text = String.format(itemView.context.getString(R.string.ordercenter_have_coupon), item.couponList.size)
			}
			popupView.setSelectCouponListener(this)
			itemView.findViewById<RelativeLayout>(R.id.rlyCoupons).setOnClickListener {
				onCouponClick(item, it)
			}
		}
	}

	override fun onSelected(couponList: List<CouponSalesBean>) {
		val recommendCoupons = ArrayList<CouponInfoBean>()

		for (i in 0 until couponList.size) {
			val couponInfoBean = CouponInfoBean()
			val couponCodes = ArrayList<String>()
			couponCodes.add(couponList[i].couponCode)
			couponInfoBean.couponCodes = couponCodes
			couponInfoBean.couponRuleId = couponList[i].couponRuleId
			recommendCoupons.add(couponInfoBean)
		}
		requestCoupons(couponGoodsList!!, recommendCoupons)
	}

	/**
	 * A non-empty pick updates only the count label and leaves tvCoupon as it was. In every case
	 * the callback receives the picks, as an empty list when none remain.
	 */
	override fun onConfirmed(selected: List<CouponSalesBean>?) {
		val recommendCoupons = ArrayList<CouponInfoBean>()

		if (selected != null && selected.isNotEmpty()) {
			for (i in 0 until selected.size) {
				val couponInfoBean = CouponInfoBean()
				val couponCodes = ArrayList<String>()
				couponCodes.add(selected[i].couponCode)
				couponInfoBean.couponCodes = couponCodes
				couponInfoBean.couponRuleId = selected[i].couponRuleId
				recommendCoupons.add(couponInfoBean)
			}
			itemView.findViewById<TextView>(R.id.tvUseCouponSize).text = "已选" + recommendCoupons.size + "张"
			itemView.findViewById<TextView>(R.id.tvUseCouponSize).visibility = View.VISIBLE
		} else {
			itemView.findViewById<TextView>(R.id.tvUseCouponSize).visibility = View.GONE
			itemView.findViewById<TextView>(R.id.tvCoupon).text =
				if (couponList!!.size > 0) String.format(
					itemView.context.getString(R.string.ordercenter_have_coupon),
					couponList!!.size.toString()
				) else itemView.context.getString(R.string.ordercenter_no_coupon)
		}
		callback.onCouponsLoaded(recommendCoupons)
	}

	private fun onCouponClick(item: CouponListSalesBean, v: View) {
		// The isShowing check keeps repeated taps from opening the popup twice.
		if (!popupView.isShowing) {
			popupView.show(item.couponList)
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(v)
	}
}
