/*
 * An ImageView that draws a puzzle-piece bitmap over its image at the top edge, shifted right by
 * currentSwipeValue. Each change of the offset or the piece triggers a redraw, and reset moves the
 * piece back to the left edge.
 */
package com.ixrarex.bailianmobile.component.captcha.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.ImageView

/**
 * 滑动验证码图片：背景图上按滑动距离画出拼图块（mask）
 */
class SwipeCaptchaPicView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs) {

    private var mask: Bitmap? = null

    /** 拼图块当前的水平偏移（像素） */
    var currentSwipeValue: Int = 0
        set(value) {
            // Clamped to the slide range: for a 300 px view and a 60 px piece, 500 becomes 240 and
            // -5 becomes 0; before layout the width is 0, so any value becomes 0.
            field = value.coerceIn(0, maxSwipeValue)
            invalidate()
        }

    /** 拼图块可滑动的最大距离：控件宽度减去拼图块宽度 */
    val maxSwipeValue: Int
        get() = (width - (mask?.width ?: 0)).coerceAtLeast(0)

    fun setMaskBitMap(bitmap: Bitmap?) {
        mask = bitmap
        invalidate()
    }

    fun reset() {
        currentSwipeValue = 0
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        mask?.let { canvas.drawBitmap(it, currentSwipeValue.toFloat(), 0f, null) }
    }
}
