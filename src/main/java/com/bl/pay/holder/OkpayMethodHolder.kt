/*
 * Binds a group header row. The group icon is shown only when it is an http URL, and the row shows
 * either the plain group description or the order amount parsed as HTML, never both.
 */
package com.bl.pay.holder

import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.bl.pay.R
import com.bl.pay.entity.GroupMethod
import com.quasato.groupadapter.GroupHolder
import kotlinx.android.synthetic.main.item_bp_okpay.view.*

internal
class OkpayMethodHolder(parent: ViewGroup) : GroupHolder<GroupMethod>(R.layout.item_bp_okpay, parent) {
    override fun bindVH(item: GroupMethod) {
        // Starts as GONE, so a null or non-http icon leaves the logo hidden.
        var visibility = View.GONE
        item.groupIcon?.let {
            if (it.startsWith("http")) {
                itemView.dv_oklogo.setImageURI(it)
                visibility = View.VISIBLE
            }
        }
        itemView.dv_oklogo.visibility = visibility

        if (TextUtils.isEmpty(item.orderAmt)) {
            itemView.tv_title.text = item.groupDesc
            itemView.tv_title.visibility = View.VISIBLE
            itemView.tv_service_amount.visibility = View.GONE
        } else {
            // FROM_HTML_MODE_LEGACY exists from API 24, and the check "greater than M" means API
            // 24 and up; older versions use the one-argument overload.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                itemView.tv_service_amount.text = Html.fromHtml(item.orderAmt, Html.FROM_HTML_MODE_LEGACY)
            } else {
                itemView.tv_service_amount.text = Html.fromHtml(item.orderAmt)
            }
            itemView.tv_title.visibility = View.GONE
            itemView.tv_service_amount.visibility = View.VISIBLE
        }
    }
}
