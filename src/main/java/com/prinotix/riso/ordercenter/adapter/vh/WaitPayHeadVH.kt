/*
 * Runs a seconds countdown in the header of an unpaid order and calls action.execute when it
 * reaches zero. bindVH starts the timer from the bound number. endTime keeps the elapsed-realtime
 * deadline, so detaching cancels the timer and a later reattach restarts it from the time left.
 */
package com.prinotix.riso.ordercenter.adapter.vh

import android.os.CountDownTimer
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.prinotix.riso.ordercenter.R
import com.prinotix.riso.ordercenter.WaitPayOrderAction
import com.prinotix.riso.ordercenter.utils.OrderUtils
import com.quasato.groupadapter.GroupHolder

/**
 * 待支付 增值 套餐类头部
 */
class WaitPayHeadVH(parent: ViewGroup, val action: WaitPayOrderAction) : GroupHolder<Any>(R.layout.order_item_wait_head, parent){

    private var countDownTimer: CountDownTimer? = null
    /**
     * Zero means no countdown to resume.
     */
    private var endTime = 0L

    init {
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                if (countDownTimer == null && endTime > 0) {
                    // Remaining seconds round up: 1500 ms left gives (1500 + 999) / 1000 = 2.
                    startCountDown(((endTime - SystemClock.elapsedRealtime() + 999) / 1000).toInt())
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                countDownTimer?.cancel()
                countDownTimer = null
            }
        })
    }

    override fun bindVH(item: Any) {
        // The item must be a Number of seconds; any other type throws ClassCastException.
        startCountDown((item as Number).toInt())
    }

    fun startCountDown(seconds: Int){
        // Cancelling first keeps a rebind from leaving two timers writing to tvTime.
        countDownTimer?.cancel()
        val time = (seconds * 1000).toLong()
        endTime = SystemClock.elapsedRealtime() + time
        countDownTimer = object : CountDownTimer(time, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                itemView.findViewById<TextView>(R.id.tvTime).text =
                    OrderUtils.formatDuration((millisUntilFinished / 1000).toInt())
            }

            override fun onFinish() {
                itemView.findViewById<TextView>(R.id.tvTime).text = "00:00:00"
                // Clearing endTime stops a reattach from restarting a finished countdown.
                endTime = 0L
                action.execute()

            }
        }
        countDownTimer!!.start()
    }
}
