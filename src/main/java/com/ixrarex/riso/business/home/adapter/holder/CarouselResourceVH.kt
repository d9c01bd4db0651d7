/*
 * Shows a ConvenientBanner carousel of picTypeList entries on the home page, hidden when the list
 * is null or empty. Each bind sizes the banner to the full screen width with a height of 40% of
 * it. It also sets a centred two-image page indicator, auto-turning every 3000 ms and swiping, and
 * enables looping only when there are at least two pages. The pages come from
 * LocalImageHolderView. That class creates one SimpleDraweeView per page, loads the entry's
 * relativePath into it and, on click, tracks the resource and opens its linkUrl.
 */
package com.ixrarex.riso.business.home.adapter.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.ixrarex.riso.R
import com.ixrarex.riso.business.home.entity.ResourceEntity
import com.ixrarex.riso.business.home.entity.ResourceListEntity
import com.prinotix.riso.common.RisoProtocolManager
import com.prinotix.riso.common.utils.SensorsUtils
import com.prinotix.riso.common.utils.StoreUtlis
import com.bigkoo.convenientbanner.ConvenientBanner
import com.bigkoo.convenientbanner.holder.Holder
import com.bl.riso.utils.PhoneUtils
import com.bl.riso.utils.UnitUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.quasato.groupadapter.GroupHolder

/**
 * Description:  首页 - 轮播资源
 */
class CarouselResourceVH(viewGroup: ViewGroup) : GroupHolder<ResourceListEntity>(R.layout.item_home_resource_carousel, viewGroup) {
    /**
     * Kept for its context, which supplies the screen width used in sizing.
     */
    val container: ViewGroup = viewGroup

    override fun bindVH(item: ResourceListEntity) {
        val picTypeList = item.picTypeList
        if (picTypeList == null) {
            itemView.findViewById<ConvenientBanner>(R.id.rbvBl2227).visibility = View.GONE
        } else {
            if (picTypeList.size > 0) {
                itemView.findViewById<ConvenientBanner>(R.id.rbvBl2227).visibility = View.VISIBLE
                // The height is derived from the width, e.g. a screen 1080 px wide gives a 1080 x
                // 432 banner.
                val params = LinearLayout.LayoutParams(
                    PhoneUtils.getScreenWidth(container.context), (PhoneUtils.getScreenWidth(container.context) * 0.4).toInt()
                )
                params.topMargin = UnitUtils.dp2px(5f)
                itemView.findViewById<ConvenientBanner>(R.id.rbvBl2227).layoutParams = params
                //                 设置轮播
                itemView.findViewById<ConvenientBanner>(R.id.rbvBl2227).apply {
                    // The first drawable is the indicator for unselected pages and the second the
                    // one for the current page.
                    setPageIndicator(intArrayOf(R.drawable.icon_indicator_normal, R.drawable.icon_indicator_press))
                    setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    //                设置轮播速度
                    startTurning(3000)
                    // Lets the user swipe pages by hand in addition to the automatic turning.
                    setManualPageable(true)
                }
                // Looping with a single page would only repeat that page, so it is enabled just
                // for two or more entries.
                if (picTypeList.size > 1) {
                    itemView.findViewById<ConvenientBanner>(R.id.rbvBl2227).setCanLoop(true)
                } else {
                    itemView.findViewById<ConvenientBanner>(R.id.rbvBl2227).setCanLoop(false)
                }
                // The lambda builds a fresh LocalImageHolderView per page, so each page owns its
                // own image view.
                itemView.findViewById<ConvenientBanner>(R.id.rbvBl2227).setPages({ LocalImageHolderView() }, picTypeList)
            } else {
                itemView.findViewById<ConvenientBanner>(R.id.rbvBl2227).visibility = View.GONE
            }
        }
    }

    /**
     * ImageHolder
     */
    private inner class LocalImageHolderView : Holder<ResourceEntity> {
        /**
         * Set when the page view is created in createView(context); the bind call below relies on that
         * having run first.
         */
        private var imageView: SimpleDraweeView? = null

        /**
         * Creates the page view and keeps it in imageView for the later UpdateUI call.
         */
        override fun createView(context: Context): View {
            imageView = SimpleDraweeView(context)
            imageView!!.setScaleType(ImageView.ScaleType.CENTER)
            return imageView as SimpleDraweeView
        }

        /**
         * The default banner drawable is set as the background, beneath the image loaded from the
         * URI. The click handler captures this page's data, so each page tracks and opens its own
         * entry.
         */
        override fun UpdateUI(context: Context, position: Int, data: ResourceEntity) {
            imageView!!.setBackgroundResource(R.drawable.home_banner_default)
            imageView!!.setImageURI(data.relativePath)
            imageView!!.setOnClickListener {
                SensorsUtils.trackResourceClick(data.advPositionId, data.advId, "RISO_首页_" + StoreUtlis.getPkStoreId())
                RisoProtocolManager.open(context, data.linkUrl);
            }
        }
    }
}
