/*
 * Builds a full-screen popup that lists payment method groups through PayMethodAdapter. The
 * constructor inflates the layout, sets up the window, and wires the close button and back-key
 * handling. Callers then supply data with setGroups, display the popup at the bottom of the
 * anchor's window with show, and close it with dismiss.
 */
package com.bl.pay.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bl.pay.ClickedData
import com.bl.pay.R
import com.bl.pay.holder.PayMethodAdapter
import com.quasato.assignor.Assignor
import com.quasato.groupadapter.GroupEntity

class MethodGroupUi(context: Context?) {

    private val popupWindow: PopupWindow
    private val payMethodAdapter = PayMethodAdapter()

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.ui_bp_pop_group, null)
        // The final true makes the window focusable, so it receives key events such as the back
        // key handled below.
        popupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
        popupWindow.isOutsideTouchable = true
        popupWindow.isTouchable = true
        val colorDrawable = ColorDrawable(Color.parseColor("#7f000000"))
        popupWindow.setBackgroundDrawable(colorDrawable)
        view.setOnKeyListener { _, keyCode, event ->
            if (KeyEvent.KEYCODE_BACK == keyCode) {
                // The back key is consumed on ACTION_DOWN only. The matching ACTION_UP returns
                // false and falls through to default handling.
                if (event.action == KeyEvent.ACTION_DOWN) {
                    return@setOnKeyListener true
                }
                return@setOnKeyListener false
            } else {
                return@setOnKeyListener false
            }
        }

        // A null context falls back to key 0.
        Assignor.getModel<ClickedData>(context?.hashCode() ?: 0) { }

        view.findViewById<ImageView>(R.id.close).setOnClickListener {
            dismiss()
        }

        val recyclerView = view.findViewById<RecyclerView>(R.id.methodContent)
        recyclerView.layoutManager = LinearLayoutManager(context)
        val recyRes = view.findViewById<RecyclerView>(R.id.methodContent)
        recyRes.adapter = payMethodAdapter
    }

    fun dismiss() {
        popupWindow.dismiss()
    }

    fun show(anchor: View?) {
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0)
    }

    fun setGroups(data: List<GroupEntity>) {
        payMethodAdapter.setGroups(data)
    }
}
