/*
 * Sizes a PopupWindow so that it reaches from its anchor down to the bottom of the screen. On
 * Android 7.0 and later, each show override measures where the anchor or parent ends on screen and
 * sets the window height to the remaining screen height plus the absolute vertical offset. The
 * soft-keyboard check picks the reference height: with a keyboard, the app's display metrics
 * height; otherwise, the physical screen height from screenHeight. contentView must be set before
 * any show call, because every helper takes its context from it.
 */
package com.ixrarex.riso.shell.view

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import kotlin.math.abs

class HomePopWindow : PopupWindow() {
    /**
     * Set by isSoftKeyboardShowing to the activity's content view and replaced on each call.
     */
    private var measureView: View? = null

    /**
     * 获取真实的屏幕高度
     *
     * @return 返回屏幕真实高度值
     */
    fun screenHeight(): Int {
        val manager =
            contentView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val point = Point()
        // On API 17 and later getRealSize includes system bars; older versions fall back to
        // getSize.
        val i = Build.VERSION.SDK_INT
        val defaultDisplay = manager.defaultDisplay
        if (i >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            defaultDisplay.getRealSize(point)
        } else {
            defaultDisplay.getSize(point)
        }
        return point.y
    }

    /**
     * 获取状态栏高度
     *
     * @return 返回状态栏高度值
     */
    fun statusBarHeight(): Int {
        // Looks up the platform's status bar dimension by name; the result stays 0 when the
        // resource is missing or the context is null.
        val resourceId: Int? = contentView.context?.resources?.getIdentifier(
            "status_bar_height",
            "dimen",
            "android"
        )
        var statusHeight = 0
        if (resourceId != null && resourceId > 0) {
            statusHeight = contentView.context?.resources?.getDimensionPixelSize(
                resourceId
            )!!
        }
        return statusHeight
    }

    /**
     * 仅适用于true全屏模式或者 window.decorView.fitsSystemWindows=false 的界面
     * 判断软键盘是否弹出
     * @param context 上下文
     * @return 返回true表示软键盘弹出中
     */
    fun isSoftKeyboardShowing(context: Context): Boolean {
        val outRect = Rect()
        try {
            // A context that is not an Activity throws ClassCastException here, which makes the
            // method return false.
            measureView = (context as Activity).findViewById<View>(android.R.id.content)
            context.window.decorView.getWindowVisibleDisplayFrame(outRect)
        } catch (e: ClassCastException) {
            e.printStackTrace()
            return false
        }
        //获取屏幕内容高度
        measureView?.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // Reads the view's current layout height; the measure call above does not change this
        // value.
        val contentHeight = measureView?.height!!
        // The status bar term appears on both sides and cancels, so this is true whenever the
        // content height differs from the screen height; for example, content 2000 and screen 2340
        // gives true.
        return contentHeight - statusBarHeight() != screenHeight() - statusBarHeight()
    }

    /**
     * Calls super both before and after the height is set. On Android 7.0 and later, the height is
     * the reference height minus the anchor's bottom.
     */
    override fun showAsDropDown(anchor: View?) {
        super.showAsDropDown(anchor)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // android 7.0以上
            val visibleFrame = Rect()

            // With a null anchor the rect stays all zero, so the standard branch gives the full
            // screen height.
            anchor?.getGlobalVisibleRect(visibleFrame)

            val height = when {
                // 根据context判断当前是否有软键盘显示
                // 有软键盘，用当前屏幕高度（即应用页面高度）-anchor 底部y坐标值，
                isSoftKeyboardShowing(
                    contentView.context
                ) -> anchor?.resources?.displayMetrics?.heightPixels!! - visibleFrame.bottom + abs(0)

                else -> { //标准高度计算
                    // Example: screen 2340 and anchor bottom 400 give height 1940.
                    screenHeight() - visibleFrame.bottom + abs(0)
                }
            }
            this.height = height
        }
        super.showAsDropDown(anchor)
    }

    /**
     * Sets the height before showing; yoff's absolute value is added. For example, screen 2340,
     * anchor bottom 400 and yoff -20 give 1960.
     */
    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // android 7.0以上
            val visibleFrame = Rect()
            anchor?.getGlobalVisibleRect(visibleFrame)
            val height = when {
                // 根据context判断当前是否有软键盘显示
                // 有软键盘，用当前屏幕高度（即应用页面高度）-anchor 底部y坐标值，
                isSoftKeyboardShowing(
                    contentView.context
                ) -> anchor?.resources?.displayMetrics?.heightPixels!! - visibleFrame.bottom + abs(
                    yoff
                )

                else -> { //标准高度计算
                    screenHeight() - visibleFrame.bottom + abs(yoff)
                }
            }
            this.height = height
        }
        super.showAsDropDown(anchor, xoff, yoff)
    }

    /**
     * Same height rule as the three-argument overload; gravity is only passed on to super.
     */
    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int, gravity: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // android 7.0以上
            val visibleFrame = Rect()
            anchor?.getGlobalVisibleRect(visibleFrame)
            val height = when {
                // 根据context判断当前是否有软键盘显示
                // 有软键盘，用当前屏幕高度（即应用页面高度）-anchor 底部y坐标值，
                isSoftKeyboardShowing(
                    contentView.context
                ) -> anchor?.resources?.displayMetrics?.heightPixels!! - visibleFrame.bottom + abs(
                    yoff
                )
                else -> { //标准高度计算
                    screenHeight() - visibleFrame.bottom + abs(
                        yoff
                    )
                }
            }
            this.height = height
        }
        super.showAsDropDown(anchor, xoff, yoff, gravity)
    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        // Disabling clipping lets the window extend past the screen edges, which the computed
        // height can require.
        this.isClippingEnabled = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // android 7.0以上
            val visibleFrame = Rect()
            parent?.getGlobalVisibleRect(visibleFrame)
            // No keyboard check here: the height is always the real screen height minus the
            // parent's visible bottom plus |y|.
            height = screenHeight() - visibleFrame.bottom + abs(
                y
            )
        }
        super.showAtLocation(parent, gravity, x, y)
    }
}
