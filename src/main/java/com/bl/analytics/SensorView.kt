/*
 * Reports a one-time exposure event for its SensorViewBean once at least 98% of this FrameLayout
 * has stayed on screen for more than a second. Attach, detach, visibility and window-visibility
 * changes, and scrolls of the nearest enclosing RecyclerView and ViewPager, all call
 * checkExposure. That method re-measures visibility, reports if the current visible streak began
 * over 1000 ms earlier, then starts or clears the streak. Because the check runs only on these
 * callbacks, a view that stays still reports at the first callback after the second has passed.
 * The exposed flag limits it to one report, and a reattach clears it only when the data's title
 * changed.
 */
package com.bl.analytics

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import cn.com.ixrarex.bailianmobile.libs.analysis.SensorsAnalysisUtil
import cn.com.ixrarex.bailianmobile.libs.analysis.SensorsDataAnalysis
import cn.com.ixrarex.bailianmobile.libs.util.log.Logger

//神策公共上报视图基础控件
class SensorView : FrameLayout {
    /**
     * True when the last measurement found at least 98% of viewArea on screen.
     */
    private var visible = false
    private var viewArea = 0
    /**
     * Set after the first report attempt that passes both SensorsAnalysisUtil checks; blocks
     * further reports until a reattach with changed data clears it.
     */
    private var exposed = false
    /**
     * Set by the data setter when the new title differs from the old one; consumed and cleared in
     * onAttachedToWindow.
     */
    private var dataChanged = false
    /**
     * Time in ms when the current visible streak began, or -1 while not visible.
     */
    private var startTime = -1L
    private var width = -1
    private var height = -1

    //曝光对应的key
    var exposureKey: String = ""

    //上报对应的页面key
    var pageKey: String = ""

    //当前的位置
    var postion: Int = -1
    var data: SensorViewBean? = null
        set(value) {
            // TextUtils.equals treats two null titles as equal, so replacing a bean with another
            // of the same title keeps the earlier exposure.
            dataChanged = !TextUtils.equals(field?.title, value?.title)
            field = value
        }
    /**
     * Kept as fields so the same instances registered on attach can be removed on detach.
     */
    private val pageChangeListener = ViewPageChangeListener()
    private val scrollListener = RecyclerViewScrollListener()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {
    }

    //更新可见性
    private fun updateVisibility() {
        val globalVisiblePart = Rect()
        // Example: a 100x200 view has viewArea 20000 and needs 19600 visible pixels, so a 100x196
        // visible rect counts and 100x195 does not; viewArea 0, before the first size change,
        // never counts.
        visible = if (getGlobalVisibleRect(globalVisiblePart)) {
            val areaVisible = (globalVisiblePart.width() * globalVisiblePart.height()).toDouble()
            areaVisible >= (0.98 * viewArea) && viewArea != 0
        } else {
            false
        }
    }

    //检查曝光
    private fun checkExposure() {
        updateVisibility()
        val currentTime = System.currentTimeMillis()
        // Reporting is checked before the streak is reset, so a check that finds the view just
        // gone off screen still reports if it had been visible over 1000 ms.
        if (startTime != -1L && currentTime - startTime > 1000) {
            trackExposure()
        }
        if (!visible) {
            startTime = -1L
        } else if (visible && startTime == -1L) {
            startTime = currentTime
        }
    }
    //上报曝光
    private fun trackExposure() {
        // If either SensorsAnalysisUtil check fails, exposed stays false and a later check can
        // still report.
        if (!exposed && SensorsAnalysisUtil.getInstance().isFlagOn(exposureKey) && SensorsAnalysisUtil.getInstance().isAllowed(pageKey)) {
            Logger.debug("SensorView", "track " + data?.title + " type " + data?.type + " postion " + postion + " hashcode" + hashCode())
            data?.let { bean ->
                val title = if (postion != -1) {
                    // Position is zero-based, so position 0 with title Sale reports Sale-1.
                    bean.title + "-" + (postion + 1)
                } else bean.title
                SensorsDataAnalysis.trackExposure(
                    bean.moduleId,
                    bean.blockId,
                    bean.pageId,
                    title,
                    bean.type,
                    null
                )
            }
            // Set even when data is null, so a view without a bean also stops attempting.
            exposed = true
        }
    }

    //attached
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Clearing exposed only on a title change lets a reused view report new content, while a
        // view reattached with the same content does not report again.
        if (dataChanged) {
            exposed = false
            dataChanged = false
        }
        checkExposure()
        //注册监听
        var parent = this.parent
        // Walks up to the nearest RecyclerView ancestor only; any outer RecyclerView gets no
        // listener.
        while (parent != null) {
            if (parent is RecyclerView) {
                parent.addOnScrollListener(scrollListener)
                break
            }
            parent = parent.parent
        }
        // Same walk for the nearest ViewPager, so page swipes also re-check exposure.
        var parent2 = this.parent
        while (parent2 != null) {
            if (parent2 is ViewPager) {
                parent2.addOnPageChangeListener(pageChangeListener)
                break
            }
            parent2 = parent2.parent
        }
    }

    //detach
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Runs before the listeners are removed, letting a streak longer than a second report as
        // the view leaves the window.
        checkExposure()
        //反注册
        var parent = this.parent
        while (parent != null) {
            if (parent is RecyclerView) {
                parent.removeOnScrollListener(scrollListener)
                break
            }
            parent = parent.parent
        }
        var parent2 = this.parent
        while (parent2 != null) {
            if (parent2 is ViewPager) {
                parent2.removeOnPageChangeListener(pageChangeListener)
                break
            }
            parent2 = parent2.parent
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        height = h
        width = w
        // viewArea is the baseline for the 98% test in updateVisibility.
        viewArea = w * h
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        Log.e("sensorView", "onVisibilityChanged: ${data?.title} $visibility")
        checkExposure()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        Log.e("sensorView", "onWindowVisibilityChanged: ${data?.title} $visibility")
        checkExposure()
    }

    private inner class ViewPageChangeListener : ViewPager.OnPageChangeListener {
        /**
         * Fires for each scroll frame, re-checking while the pager moves; selection and state
         * changes are ignored.
         */
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            checkExposure()
        }

        override fun onPageSelected(value: Int) {}
        override fun onPageScrollStateChanged(value: Int) {}
    }

    private inner class RecyclerViewScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            checkExposure()
        }
    }
}
