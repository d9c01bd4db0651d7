/*
 * Builds AntHolder for view type 0 and LineHolder for every other type; selectInstallment sets the
 * selection flags.
 */
package com.bl.pay.holder

import android.view.ViewGroup
import com.bl.pay.entity.InstallmentEntity
import com.quasato.groupadapter.GroupAdapter
import com.quasato.groupadapter.GroupHolder

class AntInstallmentAdapter : GroupAdapter() {
    override fun createHolder(parent: ViewGroup, i: Int): GroupHolder<*> {
        return when (i) {
            0 -> AntHolder(parent)
            else -> LineHolder(parent)
        }
    }

    /**
     * position is a flat index over all inner items, line rows included: with groups [[a, line],
     * [b]], position 2 selects b and clears a.
     */
    fun selectInstallment(position: Int) {
        var index = 0
        for (item in groups) {
            for (innerItem in item) {
                val entity = innerItem.data
                if (entity is InstallmentEntity) {
                    entity.isSelected = position == index
                }
                index++
            }
        }
        // A full redraw makes every holder rebind its selection mark.
        notifyDataSetChanged()
    }
}
