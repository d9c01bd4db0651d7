/*
 * Loads the first picture of a resource entry into one image view through GifUtils and makes it
 * open that picture's link when tapped; a null or empty picture list hides the view.
 */
package com.ixrarex.riso.business.home.adapter.holder

import android.view.View
import android.view.ViewGroup
import com.ixrarex.riso.R
import com.ixrarex.riso.business.home.entity.ResourceListEntity
import com.prinotix.riso.common.RisoProtocolManager
import com.prinotix.riso.common.utils.GifUtils
import com.prinotix.riso.common.utils.SensorsUtils
import com.prinotix.riso.common.utils.StoreUtlis
import com.facebook.drawee.view.SimpleDraweeView
import com.quasato.groupadapter.GroupHolder

class PxResourceVH(private var parent: ViewGroup) : GroupHolder<ResourceListEntity>(R.layout.item_home_px_resource, parent) {
    fun getParentView(): ViewGroup = parent
    override fun bindVH(item: ResourceListEntity) {

        // Inside apply, this is the picTypeList itself, so this[0] below and item.picTypeList!![0]
        // are the same first element.
        item.picTypeList?.apply {
            if (item.picTypeList!!.size > 0) {
                itemView.findViewById<SimpleDraweeView>(R.id.sdvBl2228).visibility = View.VISIBLE
                GifUtils.loadGif(itemView.findViewById<SimpleDraweeView>(R.id.sdvBl2228), item.picTypeList!![0].relativePath)

                // Each click rebuilds the tracking tag from the current store id, logs the click
                // with that picture's position and ad ids, and only then opens its link.
                itemView.findViewById<SimpleDraweeView>(R.id.sdvBl2228).setOnClickListener {
                    SensorsUtils.trackResourceClick(this[0].advPositionId, this[0].advId, "RISO_首页_${StoreUtlis.getPkStoreId()}")
                    RisoProtocolManager.open(getParentView().context, this[0].linkUrl)
                }
            } else {
                itemView.findViewById<SimpleDraweeView>(R.id.sdvBl2228).visibility = View.GONE
            }
        } ?: let {
            itemView.findViewById<SimpleDraweeView>(R.id.sdvBl2228).visibility = View.GONE
        }
    }
}
