/*
 * Shows a one-line announcement strip built from the advPositionName of each picTypeList entry.
 * The strip is hidden when picTypeList is null or empty. A single entry is set as static text with
 * scrolling stopped, while several entries scroll. A click maps the text position back to its
 * entry, records the position and ad ids, then opens that entry's linkUrl.
 */
package com.ixrarex.riso.business.home.adapter.holder

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.ixrarex.riso.R
import com.ixrarex.riso.business.home.entity.ResourceListEntity
import com.prinotix.riso.common.RisoProtocolManager
import com.prinotix.riso.common.utils.SensorsUtils
import com.prinotix.riso.common.utils.StoreUtlis
import com.prinotix.riso.common.view.AutoScrollTextView
import com.quasato.groupadapter.GroupHolder

/**
 * Description: 首页 - 公告
 */
class BulletinVH protected constructor() : GroupHolder<ResourceListEntity>(0, null) {

    lateinit var container: ViewGroup
        private set

    override fun bindVH(item: ResourceListEntity) {
        // Entries with a null advPositionName are skipped here. The click handler filters the same
        // way, so both sides use matching indices.
        val list: ArrayList<String> = ArrayList()
        val picTypeList = item.picTypeList
        if (picTypeList == null) {
            itemView.findViewById<LinearLayout>(R.id.llyBl2232).visibility = View.GONE
        } else {
            if (picTypeList.size > 0) {
                itemView.findViewById<LinearLayout>(R.id.llyBl2232).visibility = View.VISIBLE
                for (i in 0..(picTypeList.size - 1)) {
                    val bulletin = picTypeList[i]
                    bulletin.advPositionName?.let { list.add(it) }
                }
                itemView.findViewById<AutoScrollTextView>(R.id.astNotice).setList(list)
                // The clicked position indexes the shown picTypeList entries to pick the tracked ids
                // and the link to open.
                itemView.findViewById<AutoScrollTextView>(R.id.astNotice).setClickLisener { position ->
                    val entry = picTypeList.filter { it.advPositionName != null }[position]
                    SensorsUtils.trackResourceClick(entry.advPositionId, entry.advId, "RISO_首页_" + StoreUtlis.getPkStoreId())
                    RisoProtocolManager.open(itemView.context, entry.linkUrl)
                }
                // With one entry there is nothing to cycle through, so the text is set directly
                // and scrolling is stopped instead of started.
                if (picTypeList.size == 1) {
                    itemView.findViewById<AutoScrollTextView>(R.id.astNotice).setText(picTypeList[0].advPositionName?.let { it })
                    itemView.findViewById<AutoScrollTextView>(R.id.astNotice).stopScroll()
                } else {
                    itemView.findViewById<AutoScrollTextView>(R.id.astNotice).startScroll()
                }
            } else {
                itemView.findViewById<LinearLayout>(R.id.llyBl2232).visibility = View.GONE
            }
        }
    }

}
