/*
 * Binds a payment method group row with a placeholder logo, the group's icon URI and its name. A
 * debounced tap posts the row's adapterPosition to exposureCount in the ClickedData keyed by the
 * context's hashCode.
 */
package com.bl.pay.holder

import android.view.View
import android.view.ViewGroup
import cn.com.ixrarex.bailianmobile.libs.widget.NoDoubleClickListener
import com.bl.pay.ClickedData
import com.bl.pay.R
import com.bl.pay.entity.GroupMethod
import com.quasato.assignor.Assignor
import com.quasato.groupadapter.GroupHolder
import kotlinx.android.synthetic.main.item_bp_method_group.view.*

class GroupMethodHolder(parent: ViewGroup) : GroupHolder<GroupMethod>(R.layout.item_bp_method_group, parent) {

    override fun bindVH(item: GroupMethod) {
        // The placeholder is set before the URI, so it shows until the image loads.
        itemView.groupLogo.hierarchy.setPlaceholderImage(R.mipmap.bp_icon_digatl_bin)
        // groupIcon is loaded as the logo's image URI.
        itemView.groupLogo.setImageURI(item.groupIcon)
        itemView.groupName.text = item.groupName
        itemView.setOnClickListener(object :NoDoubleClickListener(){
            override fun onDebouncedClick(view: View?) {
                // click data shared per context
                Assignor.getModel<ClickedData>(view?.context?.hashCode() ?: 0) {}.exposureCount.setValue(adapterPosition)
            }
        })
    }
}
