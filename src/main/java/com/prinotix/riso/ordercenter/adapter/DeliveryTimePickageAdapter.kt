/*
 * Shows delivery packages as tabs whose width depends on how many packages there are. Each tab's
 * colours come from the entity's isSelected flag. A tap only reports the position and packLineNum
 * through PackageAction. To move the highlight, the owner updates the entities and notifies this
 * adapter.
 */
package com.prinotix.riso.ordercenter.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.prinotix.riso.ordercenter.R
import com.prinotix.riso.ordercenter.bean.PackageEntity
import com.bl.riso.utils.PhoneUtils
import com.bl.riso.utils.UnitUtils

import kotlinx.android.synthetic.main.order_item_pickage_info.view.*

class DeliveryTimePickageAdapter(private val dataList: ArrayList<PackageEntity>) : RecyclerView.Adapter<DeliveryTimePickageAdapter.PickageVH>() {
    // This is read in onCreateViewHolder, so it must be assigned before the first row is created.
    lateinit var action: PackageAction

    override fun onBindViewHolder(holder: PickageVH, position: Int) {
        // The list size is passed so that each row can work out its own width.
        holder.bind(dataList[position], position, dataList.size)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PickageVH {

        return PickageVH(LayoutInflater.from(parent.context).inflate(R.layout.order_item_pickage_info, parent, false), action);
    }

    class PickageVH(contentView: View, val action: PackageAction) : RecyclerView.ViewHolder(contentView) {

        fun bind(entity: PackageEntity, position: Int, count: Int) {

            // With fewer than four packages the screen width is shared equally, so three packages
            // on a 1080px screen get 360px each. With four or more, each tab is a fixed 100dp and
            // the row scrolls. bind is never called with a count of zero because the list is then
            // empty.
            if(count < 4){//一行显示
                itemView.tvPickageName.width = PhoneUtils.getScreenWidth(itemView.context) / count

            }else{
                itemView.tvPickageName.width = UnitUtils.dp2px(100f) //每个item的宽度
            }

            itemView.tvPickageName.text = entity.packageName

            itemView.tvPickageName.setOnClickListener {
                // Each entity must have a non-null packLineNum when its tab is tapped.
                action.onPackageSelected(position , entity.packLineNum!!)
            }

            // Setting both the text and background colour in each branch keeps recycled holders
            // from showing stale colours.
            if(entity.isSelected){
                itemView.tvPickageName.setTextColor(ContextCompat.getColor(itemView.context , R.color.color_57854E))
                itemView.tvPickageName.setBackgroundColor(ContextCompat.getColor(itemView.context , R.color.white))
            }else{
                itemView.tvPickageName.setTextColor(ContextCompat.getColor(itemView.context , R.color.color_666666))
                itemView.tvPickageName.setBackgroundColor(ContextCompat.getColor(itemView.context , R.color.color_F4F5F6))
            }
        }
    }

    interface PackageAction {
        fun onPackageSelected(position: Int , packLineNum : String)
    }
}
