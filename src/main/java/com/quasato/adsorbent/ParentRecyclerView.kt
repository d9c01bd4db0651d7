package com.quasato.adsorbent

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * 外层列表，最后一项里嵌着 ChildRecyclerView：外层滑到底后把向上的 fling 交给子列表，
 * 子列表回到顶部后把向下的 fling 交回外层
 */
class ParentRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle), com.quasato.adsorbent.OnFlingListener {

    /** Whether the child list is scrolled to its own top. */
    private var childAtTop = true

    override fun onTopStatusChanged(isTop: Boolean, top: Int) {
        childAtTop = isTop
    }

    /** The child was dragged at velocity; going back up from its top continues on this list. */
    override fun onFling(velocity: Int) {
        if (childAtTop && velocity < 0) {
            fling(0, velocity)
        }
    }

    override fun fling(velocityX: Int, velocityY: Int): Boolean {
        if (velocityY > 0 && !canScrollVertically(1)) {
            val child = findChildList(this)
            if (child != null) {
                child.onChildFling(velocityY)
                return true
            }
        }
        return super.fling(velocityX, velocityY)
    }

    private fun findChildList(view: View): OnChildFlingListener? {
        if (view !== this && view is OnChildFlingListener) return view
        if (view is ViewGroup) {
            for (i in view.childCount - 1 downTo 0) {
                findChildList(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }
}
