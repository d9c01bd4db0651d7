/*
 * Home-page block for a limited-time sale, showing a horizontal goods list, a start label or a
 * live countdown, and a "more" link. setTimeData parses the server's current, start and end times
 * from the first sale entry and chooses the state. Before the start it shows when the sale begins;
 * while the sale runs, a CountDownTimer refreshes the hour, minute and second fields every second.
 * setGoodsList refills the list that the adapter shares. Tapping tv_more opens
 * HomeLimitedTimeActivity and reports the click to the analytics helper.
 */
package com.ixrarex.riso.shell.view

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrarex.riso.R
import com.ixrarex.riso.shell.activity.HomeLimitedTimeActivity
import com.ixrarex.riso.shell.adapter.LimitBuyGoodsAdpater
import com.ixrarex.riso.shell.bean.HomeLimiterTimeBuyTimeBean
import com.ixrarex.riso.shell.bean.HomeLimiterTimeGoodsItemBean
import com.prinotix.riso.common.view.BetterRecyclerView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import java.text.SimpleDateFormat

class LimitedBuyView : LinearLayout {
    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place rather
     * than replaced.
     */
    private val goodsList = ArrayList<HomeLimiterTimeGoodsItemBean>()
    private var goodsAdapter: LimitBuyGoodsAdpater? = null
    /**
     * Readable from outside but assigned only here; setTimeData cancels the previous timer before
     * a new one can be created.
     */
    var countDown: CountDownTimer? = null
        private set
    /**
     * dateFormat parses the server strings; the days format compares calendar days, and the month
     * and hours formats render the start label.
     */
    private lateinit var dateFormat: SimpleDateFormat
    private lateinit var dateFormatHours: SimpleDateFormat
    private lateinit var dateFormatDays: SimpleDateFormat
    private lateinit var dateFormatMonth: SimpleDateFormat

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initView(context)
    }

    /**
     * Splits milliseconds into fields and folds days into hours, so the hour can exceed 24. For
     * example, 90061000 ms is 1 day, 1 h, 1 min and 1 s, which shows as 25:01:01.
     */
    private fun updateCountDown(times: Long) {
        val day = times / (1000 * 60 * 60 * 24)
        val hours = times % (1000 * 60 * 60 * 24) / (1000 * 60 * 60)
        val minute = times % (1000 * 60 * 60) / (1000 * 60)
        val second = times % (1000 * 60) / 1000
        val hourText = formatTwoDigits(day.toLong() * 24 + hours)
        val minuteText = formatTwoDigits(minute)
        val secondText = formatTwoDigits(second)
        findViewById<View>(R.id.lly_time).findViewById<TextView>(R.id.tv_hour).text =
            hourText
        findViewById<View>(R.id.lly_time).findViewById<TextView>(R.id.tv_minute).text =
            minuteText
        findViewById<View>(R.id.lly_time).findViewById<TextView>(R.id.tv_second).text =
            secondText
    }

    private fun initView(context: Context) {
        // The inflated layout becomes this view's child, and every later findViewById searches it.
        addView(View.inflate(context, R.layout.home_limit_buy_view, null))
        dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        dateFormatDays = SimpleDateFormat("yyyy-MM-dd")
        dateFormatMonth = SimpleDateFormat("MM.dd HH:mm:ss")
        dateFormatHours = SimpleDateFormat("HH:mm:ss")
        findViewById<BetterRecyclerView>(R.id.rv_goods).layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        goodsAdapter = LimitBuyGoodsAdpater(context, goodsList)
        findViewById<BetterRecyclerView>(R.id.rv_goods).adapter = goodsAdapter
        findViewById<TextView>(R.id.tv_more).setOnClickListener { onMoreClicked(context,it) }
    }

    /**
     * All three strings must match yyyy-MM-dd HH:mm:ss, because SimpleDateFormat.parse throws
     * ParseException otherwise. After the finish time neither branch runs, so visibility and the
     * text stay as they were.
     */
    private fun updateState(curDate: String, startDate: String, finishDate: String) {
        val startTime = dateFormat.parse(startDate)
        val finishTime = dateFormat.parse(finishDate)
        val curTime = dateFormat.parse(curDate)
        val curTimeDays = dateFormatDays.parse(curDate)
        val startTimeDays = dateFormatDays.parse(startDate)
        if (curTime.time < startTime.time) {
            findViewById<View>(R.id.lly_time).visibility = GONE
            findViewById<TextView>(R.id.tv_start_time).visibility = VISIBLE
            // Compares dates only: a start later the same day gives 0 and prints just the time,
            // while a start on another day adds month and day.
            val duration = startTimeDays.time - curTimeDays.time
            val formatter = if (duration == 0L) {
                dateFormatHours
            } else {
                dateFormatMonth
            }
            findViewById<TextView>(R.id.tv_start_time).text = "${formatter.format(startTime)} 开始"
        } else if (curTime.time >= startTime.time && curTime.time < finishTime.time) {
            findViewById<TextView>(R.id.tv_start_time).visibility = GONE
            findViewById<View>(R.id.lly_time).visibility = VISIBLE
            // The length comes from the server's current time, not the device clock, and the timer
            // ticks every 1000 ms.
            countDown = object : CountDownTimer(finishTime.time - curTime.time, 1000) {
                override fun onFinish() {
                    (countDown as CountDownTimer).cancel()
                }

                override fun onTick(millisUntilFinished: Long) {
                    updateCountDown(millisUntilFinished)
                }
            }
            (countDown as CountDownTimer).start()
        }
    }

    private fun formatTwoDigits(time: Long): String {
        // Pads to two digits; larger values print in full, so 120 hours shows as "120".
        return String.format("%02d", time)
    }

    @SensorsDataInstrumented
    private fun onMoreClicked(context:Context, view: View) {
        context.startActivity(Intent(context, HomeLimitedTimeActivity::class.java))
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    fun setGoodsList(productList: ArrayList<HomeLimiterTimeGoodsItemBean>) {
        goodsList.clear()
        goodsList.addAll(productList)
        // The adapter exists once any constructor has run initView.
        goodsAdapter!!.notifyDataSetChanged()
    }

    /**
     * Cancelling first stops an earlier timer from also writing to the same text views. advList
     * must hold at least one entry, and only the first is used.
     */
    fun setTimeData(bean: HomeLimiterTimeBuyTimeBean) {
        countDown?.cancel()
        updateState(
            bean.curTime,
            bean.advList[0].startTime,
            bean.advList[0].endTime)
    }
}
