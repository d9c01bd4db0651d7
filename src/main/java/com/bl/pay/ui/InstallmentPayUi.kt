/*
 * Shows a full-screen popup listing installment options and hands the chosen one to a callback.
 * Selection events come from a ClickedData model obtained from Assignor, so list taps and this
 * popup share that state. Callers should call setEntities to fill the list and preselect the first
 * option, then call show with the confirm callback.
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
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bl.pay.ClickedData
import com.bl.pay.R
import com.bl.pay.entity.InstallmentEntity
import com.bl.pay.holder.AntInstallmentAdapter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.quasato.assignor.Assignor
import com.quasato.groupadapter.GroupEntity

class InstallmentPayUi(context: Context?) {
    val adapter = AntInstallmentAdapter()
    val popupWindow: PopupWindow
    /**
     * Set by setEntities and changed by selection events only while the popup is showing; may be
     * null when the list is empty.
     */
    var selectedEntity: InstallmentEntity? = null
    /**
     * Only show can assign this, so a confirm tap before any show call does nothing but dismiss.
     */
    var onConfirm: ((InstallmentEntity) -> Unit)? = null
        private set

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.ui_bp_installment, null)
        // Passing true makes the popup focusable.
        popupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
        popupWindow.isOutsideTouchable = true
        popupWindow.isTouchable = true
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.parseColor("#7f000000")))
        // Returns true only for a back-key press, marking it as handled; other keys are not
        // consumed.
        view.setOnKeyListener { view, i, keyEvent ->
            i == KeyEvent.KEYCODE_BACK && keyEvent.action == KeyEvent.ACTION_DOWN
        }
        // The model is keyed by the context's hash code, or by 0 when the context is null.
        val clickedData: ClickedData = Assignor.getModel(context?.hashCode() ?: 0, {})
        view.findViewById<TextView>(R.id.tv_title).text = clickedData.payClicked.getValue()?.payName ?: ""
        view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            popupWindow.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        view.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            // The callback runs only when both a callback and a selection exist; the popup is
            // dismissed in every case.
            onConfirm?.let { f ->
                selectedEntity?.let {
                    f(it)
                }
            }
            popupWindow.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        //  选择改变
        clickedData.installmentClicked.observe {
            // Selection events that arrive while the popup is hidden are ignored.
            if (popupWindow.isShowing) {
                adapter.selectInstallment(it.position)
                selectedEntity = it.entity
            }
        }
        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            this.layoutManager = LinearLayoutManager(context)
            this.adapter = this@InstallmentPayUi.adapter
        }
    }

    fun show(parent: View?, f: (InstallmentEntity) -> Unit) {
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0)
        onConfirm = f
    }

    fun setEntities(data: MutableList<InstallmentEntity>) {
        // Preselects the first entry. An empty list leaves no selection.
        selectedEntity = data.firstOrNull()
        // Each option (type 0) is followed by a separator (type 3), and the trailing separator is
        // removed. Three options give E,S,E,S,E, which is five items.
        adapter.setData(data.flatMap {
            mutableListOf(GroupEntity(0, it), GroupEntity(3, ""))
        }.toMutableList().apply { if (isNotEmpty()) removeAt(size - 1) })
    }

    fun hasEntries(): Boolean {
        return adapter.dataCount > 0
    }
}
