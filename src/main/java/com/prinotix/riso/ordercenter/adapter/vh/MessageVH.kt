/*
 * Lets the user enter an order remark. Tapping the content opens RemarkDialog through the
 * activity's supportFragmentManager. The entered remark then replaces the text and is passed to
 * callback.onError.
 */
package com.prinotix.riso.ordercenter.adapter.vh

import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.prinotix.riso.ordercenter.ConfirmOrderCallback
import com.prinotix.riso.ordercenter.R
import com.prinotix.riso.ordercenter.view.RemarkDialog
import com.quasato.groupadapter.GroupHolder

class MessageVH(parent: ViewGroup, val callback: ConfirmOrderCallback) :
        GroupHolder<Any>(R.layout.order_item_message, parent) {

    override fun bindVH(item: Any) {
        itemView.findViewById<TextView>(R.id.tvContent).setOnClickListener {
            // The cast requires the item view's context to be an AppCompatActivity, or the tap
            // throws.
            RemarkDialog.newInstance({ remark ->
                itemView.findViewById<TextView>(R.id.tvContent).text = remark
                callback.onError(remark)
            }, ((itemView.context) as AppCompatActivity).supportFragmentManager)
        }
    }
}
