/*
 * A RecyclerView that, while conflict handling is on, tells the nearest ancestor implementing
 * OnFlingListener whether its content sits at the top, and gives that ancestor the drag speed when
 * a drag ends. Every touch event and every return to idle sends the top report. The ancestor is
 * found once by walking up the parents and is then held weakly. In the other direction, the
 * ancestor can call onChildFling to make this list fling vertically.
 */
package com.quasato.adsorbent

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

/**
 * 开启冲突解决，嵌套在父布局的内部
 */
class ChildRecyclerView : RecyclerView, OnChildFlingListener {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs,
        defStyle
    ) {
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (enableConflict && newState == SCROLL_STATE_IDLE) {
                    notifyParentOfScroll()
                    // elapsed runs from the start of the drag to the moment the list comes to
                    // rest, while scrollDistance counts only the dy moved during dragging.
                    val elapsed = (System.currentTimeMillis() - scrollStartTime).toInt()
                    // Pixels per second, with elapsed time floored at 1 ms. For example, 600 px
                    // dragged in 400 ms gives 600*1000/400 = 1500.
                    val speed: Int = scrollDistance * 1000 / (elapsed.coerceAtLeast(1))
                    parentListenerRef?.get()?.onFling(speed)
                } else if (SCROLL_STATE_DRAGGING == newState) {
                    // A new drag resets the distance and the clock used for the next speed.
                    scrollDistance = 0
                    scrollStartTime = System.currentTimeMillis()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (SCROLL_STATE_DRAGGING == scrollState) {
                    scrollDistance += dy
                }
            }
        })
    }

    /**
     * 标记开启事件传递冲突解决
     */
    var enableConflict = true

    private fun notifyParentOfScroll() {
        var listener = parentListenerRef?.get()

        if (listener == null) {
            var parent = this.parent
            while (parent != null) {
                if (parent is com.quasato.adsorbent.OnFlingListener) {
                    parentListenerRef = WeakReference<com.quasato.adsorbent.OnFlingListener>(parent)
                    break
                }
                parent = parent.parent
            }
            // After the loop, parent is either the listener that was found or null.
            listener = parent as? com.quasato.adsorbent.OnFlingListener
        }

        // isTop is true when the list cannot scroll further up; top is this view's top edge within
        // its parent.
        listener?.onTopStatusChanged(!canScrollVertically(-1), top)
    }

    override fun onChildFling(velocity: Int) {
        fling(0, velocity)
    }

    /**
     * 父类的OnFlingListener接口实现对象
     */
    private var parentListenerRef: WeakReference<com.quasato.adsorbent.OnFlingListener>? = null

    /**
     * 拖动距离和开始时间，用于计算交给父布局的滑动速度
     */
    private var scrollDistance = 0
    private var scrollStartTime = 0L

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (enableConflict) {
            notifyParentOfScroll()
        }
        return super.dispatchTouchEvent(event)
    }
}
