/*
 * Shows an empty-state page whose message and button depend on a numeric state from the bound
 * item. State 1 and state 2 set a message and keep the layout's button text. State 3 sets its own
 * message and replaces the button text. The button calls onEmptyActionSecond for state 3 and
 * onEmptyActionFirst for any other state.
 */
package com.ixrarex.riso.business.home.adapter.holder

import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.ixrarex.riso.R
import com.ixrarex.riso.business.home.adapter.EmptyAction
import com.quasato.groupadapter.GroupHolder

/**
 * Description:  空页面
 */
class EmptyVH(viewGroup: ViewGroup, emptyAction: EmptyAction) : GroupHolder<Any>(R.layout.item_home_empty, viewGroup) {

    val action: EmptyAction = emptyAction

    /**
     * Read from the layout before any bind, so showState can restore it after state 3 changed the
     * text.
     */
    private val defaultBtnText: CharSequence = itemView.findViewById<Button>(R.id.btnName).text

    override fun bindVH(item: Any) {
        // The item must be a Number, such as Int or Long. Any other type makes the cast throw
        // ClassCastException.
        showState((item as Number).toInt())
    }

    fun showState(state: Int) {
        itemView.findViewById<Button>(R.id.btnName).text = defaultBtnText
        // States other than 1, 2 and 3 leave tvName's previous text unchanged but still reset the
        // button.
        when (state) {
            // 服务器异常
            1 -> itemView.findViewById<TextView>(R.id.tvName).text = "服务器繁忙，先来碗面吧"
            // 网络异常
            2 -> itemView.findViewById<TextView>(R.id.tvName).text = "网络错误"
            // 不在门店内
            3 -> {
                itemView.findViewById<TextView>(R.id.tvName).text = "抱歉，该服务仅提供顾客在店内使用"
                // Only state 3 replaces the default button text.
                itemView.findViewById<Button>(R.id.btnName).text = "重新定位"
            }
        }

        itemView.findViewById<Button>(R.id.btnName).setOnClickListener {
            if (state == 3) {
                action.onEmptyActionSecond()
            } else {
                action.onEmptyActionFirst()
            }
        }
    }

}
