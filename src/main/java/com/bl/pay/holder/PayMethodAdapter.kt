/*
 * Maps view types 1 to 5 to their holders, with every other type falling back to MoreMethodHolder.
 * It also turns a flat position into the index of the group that contains it.
 */
package com.bl.pay.holder

import android.view.ViewGroup
import com.quasato.groupadapter.GroupAdapter

class PayMethodAdapter : GroupAdapter() {

    override fun createHolder(parent: ViewGroup, viewType: Int) =
        when (viewType) {
            1 -> MethodHolder(parent)
            2 -> OkpayMethodHolder(parent)
            3 -> LineHolder(parent)
            4 -> TitleHolder(parent)
            5 -> GroupMethodHolder(parent)
            else -> MoreMethodHolder(parent)
        }

    /**
     * Adds up group sizes in order. For example, with sizes 2 and 3, position 3 passes base 2 and
     * falls below base 5, giving group 1; a position past the end returns 0.
     */
    fun groupIndexOf(position: Int): Int {
        var base = 0
        for (i in 0 until groups.size) {
            val gidx = groups[i] as List<*>
            base += gidx.size
            if (position < base) {
                return i
            }
        }
        return 0
    }
}
