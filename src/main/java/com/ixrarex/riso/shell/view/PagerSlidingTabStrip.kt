/*
 * Hosts caller-made tab views in one LinearLayout inside a horizontal scroller. setTabs replaces
 * the tabs, wires each click to select, selects the clamped start position and starts a one-second
 * tick on the main looper. select tells the listener which tab was left and which was chosen, then
 * scrolls the new tab toward the centre. The tick rewrites each tab's timer text and reposts
 * itself until countDown reports an end; stopCountdown, which setTabs also calls first, removes
 * the tick.
 */
package com.ixrarex.riso.shell.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import com.ixrarex.riso.R

/**
 * 限时购时段标签条：横向排列各时段的标签视图，点击切换选中；进行中时段（mTxtStutas 为 HH:mm:ss）
 * 每秒倒数，任一倒数到零即停止并回调 onFinish。
 */
class PagerSlidingTabStrip @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    HorizontalScrollView(context, attrs) {

    interface OnTabSelectedListener {
        fun onTabSelected(position: Int, view: View?)
        fun onTabUnselected(tabView: View?)
    }

    interface OnTimingStatusListener {
        fun onFinish()
    }

    private val container = LinearLayout(context)
    private var shouldExpand = false
    /**
     * -1 means nothing selected, so the first select sends no unselect.
     */
    private var selected = -1
    private var tabSelectedListener: OnTabSelectedListener? = null
    private var timingListener: OnTimingStatusListener? = null
    /**
     * Main-looper handler, so tick runs on the UI thread, where it edits view text.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            // After onFinish the tick is not reposted, so counting stays stopped until setTabs
            // runs again.
            if (countDown()) timingListener?.onFinish() else handler.postDelayed(this, 1000)
        }
    }

    init {
        isHorizontalScrollBarEnabled = false
        addView(container, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setShouldExpand(expand: Boolean) {
        shouldExpand = expand
        // Fill-viewport stretches the container to the scroller's width, which the zero-width,
        // weight-1 params in setTabs need in order to share the space.
        isFillViewport = expand
    }

    fun setOnTabSelectedListener(listener: OnTabSelectedListener) {
        tabSelectedListener = listener
    }

    fun setOnTimingStatusListener(listener: OnTimingStatusListener) {
        timingListener = listener
    }

    fun setTabs(views: List<View>, position: Int) {
        stopCountdown()
        container.removeAllViews()
        selected = -1
        views.forEachIndexed { index, view ->
            (view.parent as? LinearLayout)?.removeView(view)
            val lp = if (shouldExpand) LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
            else LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
            container.addView(view, lp)
            // Each listener captures its index, which stays correct only while the container order
            // matches the list.
            view.setOnClickListener { select(index) }
        }
        // Clamps the start: position 7 with 3 views selects index 2. An empty list selects
        // nothing, but the tick is still posted.
        if (views.isNotEmpty()) select(position.coerceIn(0, views.size - 1))
        // stopCountdown at the top ensures at most one tick is queued.
        handler.postDelayed(tick, 1000)
    }

    private fun select(position: Int) {
        // Tapping the selected tab again is ignored, so no listener call repeats.
        if (position == selected) return
        if (selected >= 0) tabSelectedListener?.onTabUnselected(container.getChildAt(selected))
        selected = position
        val view = container.getChildAt(position)
        tabSelectedListener?.onTabSelected(position, view)
        // Scroll x that centres the tab: left 500 and width 100 in a 300-wide strip give 500 - 100
        // = 400. HorizontalScrollView clamps values outside the scroll range.
        smoothScrollTo(view.left - (width - view.width) / 2, 0)
    }

    /** One second off every running tab; true when one of them has come to its end. */
    private fun countDown(): Boolean {
        var ended = false
        for (i in 0 until container.childCount) {
            // Tabs without that view are skipped.
            val status = container.getChildAt(i).findViewById<TextView>(R.id.mTxtStutas) ?: continue
            val parts = status.text.toString().split(":")
            // Only text of three numeric parts counts; any other status text is left unchanged.
            if (parts.size != 3 || parts.any { it.toLongOrNull() == null }) continue
            // Seconds left after this tick: 00:01:05 gives 0 + 60 + 5 - 1 = 64, shown as 00:01:04.
            val left = parts[0].toLong() * 3600 + parts[1].toLong() * 60 + parts[2].toLong() - 1
            // One tab at 0 ends the countdown, but the loop continues so every tab is updated in
            // this tick.
            if (left <= 0) ended = true
            val s = left.coerceAtLeast(0)
            // Hours are not limited to 24: 90061 seconds show as 25:01:01.
            status.text = String.format("%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
        }
        return ended
    }

    fun stopCountdown() {
        // The tick reposts itself until a count ends, so this is the only way to stop it earlier,
        // for example when the strip leaves the screen.
        handler.removeCallbacks(tick)
    }
}
