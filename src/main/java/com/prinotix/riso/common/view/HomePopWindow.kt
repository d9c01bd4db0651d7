package com.prinotix.riso.common.view

import android.graphics.Rect
import android.view.View
import android.widget.PopupWindow

/**
 * 排序筛选弹窗：贴底弹出，高度为 rootView（排序栏）底边到窗口底边的距离，盖住下方列表而露出排序栏
 */
class HomePopWindow(contentView: View?, width: Int, height: Int, private val rootView: View?) :
    PopupWindow(contentView, width, height) {

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        rootView?.let {
            val rootFrame = Rect()
            val windowFrame = Rect()
            if (it.getGlobalVisibleRect(rootFrame)) {
                it.getWindowVisibleDisplayFrame(windowFrame)
                height = windowFrame.bottom - rootFrame.bottom
            }
        }
        super.showAtLocation(parent, gravity, x, y)
    }
}
