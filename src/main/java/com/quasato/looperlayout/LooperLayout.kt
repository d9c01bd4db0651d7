/*
 * Shows one item view at a time. Every interval milliseconds it slides that view up and out while
 * the next item's view slides in from below, wrapping from the last item to the first. setData
 * resets the layout, and schedule posts the next Runnable, which calls showNext; showNext builds
 * the next view through the adapter and reschedules itself. Attaching to a window restarts the
 * cycle and detaching stops it, so no switch runs while the layout is off screen.
 */
package com.quasato.looperlayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * 轮播条：一次显示一项，每隔 interval 毫秒向上滑出，换下一项，循环播放
 */
class LooperLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface LooperAdapter<T> {
        fun onCreateView(parent: ViewGroup, position: Int): View?
        fun onBindView(view: View, value: T, position: Int)
    }

    /**
     * Read each time schedule posts, so a change takes effect from the next switch.
     */
    var interval = 3000L
    private var adapter: LooperAdapter<Any>? = null
    private var items: Array<out Any?> = emptyArray()
    private var index = 0
    private val next = Runnable { showNext() }

    @Suppress("UNCHECKED_CAST")
    fun <T> setOnLooperAdapter(adapter: LooperAdapter<T>) {
        // Items reach onBindView without a type check, so every non-null item must be of the
        // adapter's T.
        this.adapter = adapter as LooperAdapter<Any>
    }

    fun setData(data: Array<out Any?>) {
        // Cancels a pending switch and drops the old views so the new data starts at item 0. The
        // adapter must be set first, or no view is created. The array is kept as passed, not
        // copied.
        removeCallbacks(next)
        removeAllViews()
        items = data
        index = 0
        if (data.isNotEmpty()) {
            addItemView(0)
            schedule()
        }
    }

    private fun schedule() {
        // a single item stays put
        if (items.size > 1 && isAttachedToWindow) postDelayed(next, interval)
    }

    private fun addItemView(position: Int): View? {
        val view = adapter?.onCreateView(this, position) ?: return null
        // A null item still gets its view added, just without a call to onBindView.
        items[position]?.let { adapter?.onBindView(view, it, position) }
        addView(view)
        return view
    }

    private fun showNext() {
        if (items.isEmpty()) return
        // Wraps around: with 3 items, index 2 becomes (2+1)%3 = 0.
        index = (index + 1) % items.size
        val old = if (childCount > 0) getChildAt(0) else null
        addItemView(index)?.apply {
            // The new view starts one full layout height below and moves to 0 over 300 ms,
            // matching the old view's exit.
            translationY = this@LooperLayout.height.toFloat()
            animate().translationY(0f).setDuration(300).start()
        }
        // The outgoing view is removed only when its 300 ms exit ends, so both views sit in the
        // layout during the slide.
        old?.animate()?.translationY(-this.height.toFloat())?.setDuration(300)?.withEndAction { removeView(old) }?.start()
        schedule()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing the callback first keeps a re-attach from leaving two switches queued.
        removeCallbacks(next)
        schedule()
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(next)
        super.onDetachedFromWindow()
    }
}
