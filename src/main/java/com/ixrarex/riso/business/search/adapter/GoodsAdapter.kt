/*
 * Feeds a RecyclerView with goods rows, optionally preceded by one header row inflated from
 * search_no_goods_head. While showHeader is on, position 0 is the header and every later position
 * p maps to mList[p - 1], so the count is mList.size + 1; otherwise positions map straight onto
 * the list. Goods rows are bound by GoodsVH, which gets the shared listener, and setShowHeader
 * switches the header and redraws every row.
 */
package com.ixrarex.riso.business.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixrarex.riso.R
import com.ixrarex.riso.business.search.adapter.vh.GoodsVH
import com.ixrarex.riso.business.search.adapter.vh.SearchHeadVH
import com.ixrarex.riso.business.search.entity.GoodsItem
import com.ixrarex.riso.business.search.iml.OnGoodsListener

class GoodsAdapter(var mList: ArrayList<GoodsItem>, private var listener: OnGoodsListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Off by default, so a new adapter shows only the goods rows.
     */
    private var showHeader = false
    private val headerViewType = 1
    private val itemViewType = 2

    override fun getItemViewType(position: Int): Int {
        return if (position==0&&showHeader) {
            headerViewType
        } else {
            itemViewType
        }
    }

    override fun getItemCount(): Int {
        return if (showHeader) {
            mList.size + 1
        } else {
            mList.size
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == headerViewType) {
            SearchHeadVH(inflater.inflate(R.layout.search_no_goods_head, parent, false))
        } else {
            GoodsVH(inflater.inflate(R.layout.search_item_gooslist, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) != headerViewType) {//只有当不是header时才去加载数据
            // Undo the header shift; with the header on and 3 items the count is 4 and position 3
            // binds mList[2].
            val index = if (showHeader) {
                position - 1
            } else {
                position
            }
            // The cast holds because onCreateViewHolder builds a GoodsVH for every type other than
            // the header type.
            val vh = (holder as GoodsVH)
            vh.bind(mList[index], listener)
        }

    }

    fun setShowHeader(showHeader: Boolean) {
        this.showHeader = showHeader
        this.notifyDataSetChanged()
    }
}
