/*
 * Binds the first ResourceListEntity of the list into the home page's bottom section. When that
 * entity's picTypeList has entries, it shows the title and a vertical RecyclerView backed by
 * RisoSpecialEditionAdpater. When the list is empty, it hides both views.
 */
package com.ixrarex.riso.business.home.adapter.holder

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrarex.riso.R
import com.ixrarex.riso.business.home.entity.ResourceListEntity
import com.ixrarex.riso.shell.adapter.RisoSpecialEditionAdpater
import com.ixrarex.riso.shell.view.MyTextView
import com.prinotix.riso.common.utils.UIUtils
import com.quasato.groupadapter.GroupHolder

/**
 * Description: 首页底部资源
 */
class BottomResourcesVH(viewGroup: ViewGroup) : GroupHolder<ArrayList<ResourceListEntity>>(R.layout.item_home_resource_bottom, viewGroup) {

    /**
     * The parent's context is used to build the layout manager and adapter on each bind.
     */
    private val container: ViewGroup = viewGroup

    /**
     * Only item[0] is read, so any later entries in the list are ignored.
     */
    override fun bindVH(item: ArrayList<ResourceListEntity>) {
        if (item.isEmpty()) {
            // An empty list leaves the views exactly as an earlier bind left them.
            return
        }
        val picTypeList = item[0].picTypeList!!
        if (!picTypeList.isEmpty()) {
            if (picTypeList.size > 0) {
                itemView.setPadding(0, UIUtils.dpToPx(itemView.context, 20f), 0, 0)
            }
            itemView.findViewById<MyTextView>(R.id.tvName).visibility = View.VISIBLE
            itemView.findViewById<RecyclerView>(R.id.rvProducts).visibility = View.VISIBLE
            // A new layout manager and adapter are attached on every bind, so a recycled holder
            // never keeps the previous entity's products.
            itemView.findViewById<RecyclerView>(R.id.rvProducts).layoutManager = LinearLayoutManager(container.context)
            itemView.findViewById<RecyclerView>(R.id.rvProducts).adapter = RisoSpecialEditionAdpater(container.context, picTypeList)
        } else {
            itemView.findViewById<MyTextView>(R.id.tvName).visibility = View.GONE
            itemView.findViewById<RecyclerView>(R.id.rvProducts).visibility = View.GONE
        }

    }


}
