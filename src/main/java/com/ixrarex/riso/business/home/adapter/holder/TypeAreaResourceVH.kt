/*
 * Binds the home page's type-area block from resource groups, each routed by its advType, which is
 * compared case-insensitively. BL2216 fills a five-column grid of FunctionAdapter items, BL2215
 * loads the first picture as a GIF background, and BL2232 drives a text notice whose taps are
 * tracked and then opened through RisoProtocolManager. A null or empty picTypeList hides the
 * matching section, and other advType values are skipped.
 */
package com.ixrarex.riso.business.home.adapter.holder

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import com.ixrarex.riso.R
import com.ixrarex.riso.business.home.entity.ResourceEntity
import com.ixrarex.riso.business.home.entity.ResourceListEntity
import com.ixrarex.riso.shell.adapter.FunctionAdapter
import com.prinotix.riso.common.RisoProtocolManager
import com.prinotix.riso.common.utils.GifUtils
import com.prinotix.riso.common.utils.SensorsUtils
import com.prinotix.riso.common.utils.StoreUtlis
import com.quasato.groupadapter.GroupHolder
import kotlinx.android.synthetic.main.item_home_resource_type_area.view.*

class TypeAreaResourceVH(viewGroup: ViewGroup) :
    GroupHolder<ArrayList<ResourceListEntity>>(R.layout.item_home_resource_type_area, viewGroup) {

    // The parent view group supplies the Context for the adapter, the layout manager and link
    // opening.
    val container = viewGroup
    // This is fixed when the holder is created, so it keeps the store id read at that moment
    // across later binds.
    val pagePrefix = "RISO_首页_${StoreUtlis.getPkStoreId()}"
    override fun bindVH(data: ArrayList<ResourceListEntity>) {
        // Sections with no matching entity in data keep whatever visibility an earlier bind left;
        // if two entities share an advType, the later one's settings win.
        for (entity: ResourceListEntity in data) {
            if ("BL2216".equals(entity.advType, true)) {
                val list: ArrayList<ResourceEntity>? = entity.picTypeList
                if (list != null) {
                    if (list.size > 0) {
                        itemView.flyBl2216.visibility = View.VISIBLE
                        val adapter = FunctionAdapter(container.context, list)
                        itemView.gvBl2216.layoutManager = GridLayoutManager(container.context, 5)
                        itemView.gvBl2216.adapter = adapter
                        adapter.notifyDataSetChanged()
                    } else {
                        itemView.flyBl2216.visibility = View.GONE
                    }
                } else {
                    itemView.flyBl2216.visibility = View.GONE
                }
            } else if ("BL2215".equals(entity.advType, true)) {
                val list = entity.picTypeList
                if (list != null) {
                    if (list.size > 0) {
                        itemView.sdvBg.visibility = View.VISIBLE
                        // Only the first entry of the list is used as the background.
                        GifUtils.loadGif(itemView.sdvBg, list[0].relativePath)
                    } else {
                        itemView.sdvBg.visibility = View.GONE
                    }
                } else {
                    itemView.sdvBg.visibility = View.GONE
                }
            } else if ("BL2232".equals(entity.advType, true)) {
                val strList = ArrayList<String>()
                val shownList = ArrayList<ResourceEntity>()
                val list = entity.picTypeList
                if (list != null) {
                    if (list.size > 0) {
                        itemView.llyBl2232.visibility = View.VISIBLE
                        // strList and shownList grow together and skip entries with a null
                        // advPositionName, so a notice index picks the same entry in shownList.
                        for (info: ResourceEntity in list) {
                            info.advPositionName?.let {
                                strList.add(it)
                                shownList.add(info)
                            }
                        }
                        itemView.astNotice.list = strList
                        itemView.astNotice.setClickLisener {
                            onNoticeClick(shownList, it)
                        }
                        // This checks the size before null names were dropped, so two entries with
                        // one null name still start scrolling over a single string.
                        if (list.size == 1) {
                            itemView.astNotice.text = list[0].advPositionName
                            itemView.astNotice.stopScroll()
                        } else {
                            itemView.astNotice.startScroll()
                        }
                    } else {
                        itemView.llyBl2232.visibility = View.GONE
                    }
                } else {
                    itemView.llyBl2232.visibility = View.GONE
                }

            }
        }
    }

    // index is the notice position reported by astNotice and must lie inside list; the click is
    // tracked with pagePrefix before the link opens.
    private fun onNoticeClick(list: ArrayList<ResourceEntity>, index: Int) {
        SensorsUtils.trackResourceClick(
            list[index].advPositionId,
            list[index].advId,
            pagePrefix
        )
        RisoProtocolManager.open(container.context, list[index].linkUrl)
    }
}
