package com.bl.pay.views

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.TextView
import java.util.Locale

/**
 * Shows the time left to pay as "HH:mm:ss" and counts it down once a second to zero.
 */
class BLPayCountDownLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    private val handler = Handler(Looper.getMainLooper())
    private var remain = 0L
    private val tick = object : Runnable {
        override fun run() {
            show()
            if (remain > 0) {
                remain--
                handler.postDelayed(this, 1000)
            }
        }
    }

    /** Starts counting down from [seconds]; a negative value shows zero. */
    fun setCountDown(seconds: Long) {
        handler.removeCallbacks(tick)
        remain = if (seconds < 0) 0 else seconds
        tick.run()
    }

    private fun show() {
        text = String.format(Locale.CHINA, "支付剩余时间 %02d:%02d:%02d", remain / 3600, remain / 60 % 60, remain % 60)
    }

    override fun onDetachedFromWindow() {
        handler.removeCallbacks(tick)
        super.onDetachedFromWindow()
    }
}
