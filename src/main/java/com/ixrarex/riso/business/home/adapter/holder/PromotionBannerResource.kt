/*
 * Shows the first picture of a resource entry as a tappable image loaded through GifUtils, and
 * hides the image when the picture list is null or empty.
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

class PromotionBannerResource(private var parent: ViewGroup) : GroupHolder<ResourceListEntity>(R.layout.item_home_promotion_banner, parent) {
    /**
     * Returns the ViewGroup given to the constructor; its context is later used to open links.
     */
    fun getParentView(): ViewGroup = parent
    override fun bindVH(item: ResourceListEntity) {
        item.picTypeList?.apply {
            if (item.picTypeList!!.size > 0) {
                itemView.findViewById<SimpleDraweeView>(R.id.sdvBl2229).visibility = View.VISIBLE
                GifUtils.loadGif(itemView.findViewById<SimpleDraweeView>(R.id.sdvBl2229), item.picTypeList!![0].relativePath)

                // On click, logs the resource click for the first picture with a tag built from
                // the store id current at click time, then opens that picture's link with the
                // parent's context.
                itemView.findViewById<SimpleDraweeView>(R.id.sdvBl2229).setOnClickListener {
                    SensorsUtils.trackResourceClick(this[0].advPositionId, this[0].advId, "RISO_首页_${StoreUtlis.getPkStoreId()}")
                    RisoProtocolManager.open(getParentView().context, this[0].linkUrl)
                }
            } else {
                itemView.findViewById<SimpleDraweeView>(R.id.sdvBl2229).visibility = View.GONE
            }

        } ?: let {
            itemView.findViewById<SimpleDraweeView>(R.id.sdvBl2229).visibility = View.GONE
        }
    }
}
