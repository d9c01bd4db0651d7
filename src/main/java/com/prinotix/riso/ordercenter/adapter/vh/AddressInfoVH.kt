/*
 * Renders the receiver-address card of the order confirmation list. bindVH either shows a
 * consignee block (name, phone, composed address) or, when the bean has no receiver name, a
 * location block with a prompt to pick an address. Tapping the address row opens the address list
 * through RisoRouter. When that returns data, the card is redrawn from the returned JSON and
 * callback.onConfirmed is called. Bound beans and picker results share showReceiverInfo as their
 * one rendering path.
 */
package com.prinotix.riso.ordercenter.adapter.vh

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import cn.com.ixrarex.bailianmobile.libs.component.CC
import cn.com.ixrarex.bailianmobile.libs.component.CCResult
import com.prinotix.riso.common.RisoContext
import com.prinotix.riso.common.bean.ReceiverInfoBean
import com.prinotix.riso.common.utils.RisoRouter
import com.prinotix.riso.common.utils.SensorsUtils
import com.prinotix.riso.ordercenter.ConfirmOrderCallback
import com.prinotix.riso.ordercenter.R
import com.bl.riso.utils.NetUtils
import com.google.gson.Gson
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.quasato.groupadapter.GroupHolder
import org.json.JSONObject

class AddressInfoVH(parent: ViewGroup, action: ConfirmOrderCallback) :
		GroupHolder<ReceiverInfoBean>(R.layout.order_item_address_info, parent) {

	/**
	 * Set once from the constructor argument; other classes can read it but only this holder can
	 * replace it.
	 */
	var callback = action
		private set

	private fun onAddressClick(v: View) {
		SensorsUtils.trackButtonClick("RISO选择收货地址按钮", "RISO确认订单页", "页面头部", "RISO_ConfirmOrder")
		// The lambda runs asynchronously after the address list returns. A null ccResult.data
		// leaves the card as it was and does not call onConfirmed.
		RisoRouter.openAddressListForResult(itemView.context, "orderAffirm") { _: CC, ccResult: CCResult ->
			val addressInfo = ccResult.data
			if (addressInfo != null) {
				showReceiverInfo(addressInfo)
				callback.onConfirmed()
			}
		}
		// Runs right after the router call is issued, not after the picker result arrives.
		SensorsDataAutoTrackHelper.trackViewOnClick(v)
	}

	/**
	 * Switches to the consignee block and joins the address parts with no separator, in the order
	 * city, district, address, addressSplit. Empty parts are skipped, so "A", "", "C" gives "AC".
	 */
	private fun showReceiverInfo(jsonObject: JSONObject) {
		itemView.findViewById<LinearLayout>(R.id.llyConsigneeInfo).visibility = View.VISIBLE
		itemView.findViewById<LinearLayout>(R.id.llyLocation).visibility = View.GONE

		itemView.findViewById<TextView>(R.id.tvName).text = jsonObject.getString("receiverName")
		itemView.findViewById<TextView>(R.id.tvPhoneNo).text = jsonObject.optString("receiverMphone")
		var address = ""
		if (!jsonObject.optString("cityName").isNullOrEmpty()) {
			address += jsonObject.optString("cityName")
		}
		if (!jsonObject.optString("districtName").isNullOrEmpty()) {
			address += jsonObject.optString("districtName")
		}
		if (!jsonObject.optString("address").isNullOrEmpty()) {
			address += jsonObject.optString("address")
		}
		// addressSplit is read with getString, which throws on a missing key, so has() is checked
		// first.
		if (jsonObject.has("addressSplit") && !TextUtils.isEmpty(jsonObject.getString("addressSplit"))) {
			address += jsonObject.getString("addressSplit")
		}
		itemView.findViewById<TextView>(R.id.tvAddr).text = address
	}

	override fun bindVH(item: ReceiverInfoBean) {
		// An empty receiverName selects location mode. The text comes from item.address, else
		// RisoContext's locationAddress, else an error string chosen by network state.
		if (item.receiverName.isNullOrEmpty()) {
			itemView.findViewById<LinearLayout>(R.id.llyConsigneeInfo).visibility = View.GONE
			itemView.findViewById<LinearLayout>(R.id.llyLocation).visibility = View.VISIBLE
			if (item.address.isNullOrEmpty()) {
				val address = RisoContext.getInstance().locationAddress
				if (address.isEmpty()) {
					itemView.findViewById<TextView>(R.id.tvLocationAddr).text = itemView.context.getString(
						if (!NetUtils.isNetworkAvailable(itemView.context)) {
							R.string.common_net_error
						} else {
							R.string.common_location_fail
						}
					)
				} else {
					itemView.findViewById<TextView>(R.id.tvLocationAddr).text = address
				}
			} else {
				itemView.findViewById<TextView>(R.id.tvLocationAddr).text = item.address
			}
			itemView.findViewById<TextView>(R.id.tvLocationHint).text = itemView.context.getString(R.string.ordercenter_choose_address)
		} else {
			// The bean is round-tripped through Gson into a JSONObject so bound data and the
			// address-picker result share one rendering path. showReceiverInfo reads receiverName
			// with getString, so that key must be present; other missing keys read as empty.
			showReceiverInfo(JSONObject(Gson().toJson(item)))
		}

		// Set again on every bind. The listener does not capture the item, so rebinding only
		// replaces it with an equivalent one.
		itemView.findViewById<LinearLayout>(R.id.llyAddress).setOnClickListener {
			onAddressClick(it)
		}
	}
}
