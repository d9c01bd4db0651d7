/*
 * Binds a section title row by setting its text to the group's groupDesc, and uses nothing else
 * from GroupMethod.
 */
package com.bl.pay.holder

import android.view.ViewGroup
import com.bl.pay.R
import com.bl.pay.entity.GroupMethod
import com.quasato.groupadapter.GroupHolder
import kotlinx.android.synthetic.main.item_bp_title.view.*

internal
class TitleHolder(parent: ViewGroup) : GroupHolder<GroupMethod>(R.layout.item_bp_title, parent) {
    override fun bindVH(item: GroupMethod) {
        itemView.tv_title_name.text = item.groupDesc
    }
}
