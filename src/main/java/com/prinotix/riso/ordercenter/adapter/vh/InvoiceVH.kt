/*
 * Binds the invoice row; the bound string is not used. Tapping the row starts the "invoice" action
 * of "OrderComponent" through CC, passing the current invoice bean as JSON. The result comes back
 * on the main thread, where it is parsed back into a bean and kept in invoiceBean for the next
 * tap. The bean is then handed to callback.onInvoiceSelected, and the label is set from its
 * billType.
 */
package com.prinotix.riso.ordercenter.adapter.vh

import android.view.ViewGroup
import android.widget.TextView

import cn.com.ixrarex.bailianmobile.libs.component.CC

import com.prinotix.riso.common.utils.GsonUtils
import com.prinotix.riso.ordercenter.ConfirmOrderCallback
import com.prinotix.riso.ordercenter.R
import com.prinotix.riso.ordercenter.bean.OrderInvoiceBean
import com.google.gson.Gson
import com.quasato.groupadapter.GroupHolder

class InvoiceVH(parent: ViewGroup, val callback: ConfirmOrderCallback) :
        GroupHolder<String>(R.layout.order_item_invoice, parent) {
	/**
	 * Persists across taps on this holder, so the invoice screen reopens with the previous choice.
	 */
	private var invoiceBean: OrderInvoiceBean? = null

	override fun bindVH(item: String) {
		itemView.findViewById<TextView>(R.id.tvBillContent).setOnClickListener {
			//点击进入发票调用
			if (invoiceBean == null) {
				invoiceBean = OrderInvoiceBean()
			}
			CC.obtainBuilder("OrderComponent").apply {
				setActionName("invoice")
				setContext(itemView.context)
				addParam("orderInvoiceBean", Gson().toJson(invoiceBean))
			}
					.build().callAsyncCallbackOnMainThread { cc, it ->
						invoiceBean = GsonUtils.gsonToBean(it.data["orderInvoiceBean"].toString(), OrderInvoiceBean::class.java)
						// Only a non-null parsed bean updates the callback and the label.
						invoiceBean?.let {
							callback.onInvoiceSelected(it)
							// billType "1" shows the personal label and "2" the company label. Any
							// other value shows the no-invoice label.
							if (it.billType == "1") {
								itemView.findViewById<TextView>(R.id.tvBillContent).text = itemView.context.getString(R.string.ordercenter_invoice_personal)
							} else if (it.billType == "2") {
								itemView.findViewById<TextView>(R.id.tvBillContent).text = itemView.context.getString(R.string.ordercenter_invoice_company)
							} else {
								itemView.findViewById<TextView>(R.id.tvBillContent).text = itemView.context.getString(R.string.ordercenter_invoice_no_need_choose)
							}
						}
					}
		}
	}

}
