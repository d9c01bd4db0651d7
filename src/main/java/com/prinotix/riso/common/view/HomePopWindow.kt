/*
 * A PopupWindow that, just before showing, sets its height to the distance from the bottom of the
 * anchor view to the bottom of rootView; for example, bottoms of 1920 and 400 give 1520. If either
 * view is null or has no visible rectangle, the height given to the constructor is kept.
 */
package com.prinotix.riso.common.view

import android.graphics.Rect
import android.view.View
import android.widget.PopupWindow

/**
 * 排序筛选弹窗：贴底弹出，高度为排序栏（showAtLocation 的 parent）底边到 rootView（页面）底边的距离，盖住下方列表而露出排序栏
 */
class HomePopWindow(contentView: View?, width: Int, height: Int, private val rootView: View?) :
    PopupWindow(contentView, width, height) {

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        val barFrame = Rect()
        val pageFrame = Rect()
        if (parent != null && rootView != null && parent.getGlobalVisibleRect(barFrame) && rootView.getGlobalVisibleRect(pageFrame)) {
            height = pageFrame.bottom - barFrame.bottom
        }
        // The height has to be set before super.showAtLocation so that the window opens at that
        // size.
        super.showAtLocation(parent, gravity, x, y)
    }
}
