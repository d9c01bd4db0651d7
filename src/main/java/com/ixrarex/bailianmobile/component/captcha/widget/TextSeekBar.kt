/*
 * A SeekBar that paints a centred gray hint over itself after its normal drawing; the hint can be
 * replaced or restored to the default, each change redrawing the bar.
 */
package com.ixrarex.bailianmobile.component.captcha.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.SeekBar

/**
 * 带提示文字的滑动条
 */
class TextSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SeekBar(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        textAlign = Paint.Align.CENTER
        // 14 times scaledDensity gives the pixel size of 14 sp, so it follows the user's font
        // scale.
        textSize = 14 * context.resources.displayMetrics.scaledDensity
    }

    private var text: String = DEFAULT_TEXT

    fun setSeekBarText(text: String) {
        this.text = text
        invalidate()
    }

    fun setDefaultText() {
        setSeekBarText(DEFAULT_TEXT)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // ascent is negative, so subtracting half of ascent plus descent lowers the baseline by
        // half the glyph height and centres the text vertically on the bar.
        val y = height / 2f - (paint.descent() + paint.ascent()) / 2
        canvas.drawText(text, width / 2f, y, paint)
    }

    companion object {
        private const val DEFAULT_TEXT = "向右拖动滑块完成拼图"
    }
}
