/*
 * Pager indicator title that keeps the parent's color transition and adds scaling between minScale
 * and 1.0 as the swipe fraction changes. When setBold(true) has been called, it also toggles fake
 * bold text on the title that is entering or being selected.
 */
package com.bl.pay.ui

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class ScaleTransitionPagerTitleView(context: Context?) :
    ColorTransitionPagerTitleView(context) {

    private var bold = false
    var minScale = 0.85f

    /**
     * 是否加粗。默认false（不加粗）
     */
    fun setBold(isBold: Boolean) {
        bold = isBold
    }

    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        if (bold) {
            paint.isFakeBoldText = true
        }
        invalidate()
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        super.onDeselected(index, totalCount)
        if (bold) {
            paint.isFakeBoldText = false
        }
        invalidate()
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        super.onLeave(index, totalCount, leavePercent, leftToRight)
        // Shrinks linearly from 1.0 to minScale. With 0.85 and leavePercent 0.4, the scale is 1 -
        // 0.15 * 0.4 = 0.94.
        scaleX = 1.0f + (minScale - 1.0f) * leavePercent
        scaleY = 1.0f + (minScale - 1.0f) * leavePercent
        if (bold) {
            paint.isFakeBoldText = false
        }
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        super.onEnter(index, totalCount, enterPercent, leftToRight)
        // Grows from minScale to 1.0. With 0.85 and enterPercent 0.4, the scale is 0.85 + 0.15 *
        // 0.4 = 0.91.
        scaleX = minScale + (1.0f - minScale) * enterPercent
        scaleY = minScale + (1.0f - minScale) * enterPercent
        if (bold) {
            paint.isFakeBoldText = true
        }
    }
}
