/*
 * Lists delivery days and highlights at most one of them by index. A tap reports the day text and
 * its position through DayAction, but it does not change the highlight itself. The owner must call
 * setSelectedPosition, which redraws every row.
 */
package com.prinotix.riso.ordercenter.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.prinotix.riso.ordercenter.R
import com.prinotix.riso.ordercenter.bean.StoreDeliveryTimesEntity

import kotlinx.android.synthetic.main.order_item_day.view.*

class DayAdapter(private val dayList: ArrayList<StoreDeliveryTimesEntity>) : RecyclerView.Adapter<DayAdapter.DayVH>() {
    // This is read when a holder is created, so it must be assigned before the list is first laid
    // out.
    lateinit var action: DayAction

    // The value -1 matches no position, so no day is highlighted until a position is set.
    private var selectedPosition = -1

    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
        // A full refresh rebinds both the previously selected row and the newly selected one.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: DayVH, position: Int) {

        val deliveryDayDesc = dayList[position].deliveryDayDesc

        // Each entry must have a non-null deliveryDayDesc; a null one throws when its row is
        // bound.
        holder.bind(deliveryDayDesc!!, position, selectedPosition)

    }

    override fun getItemCount(): Int {
        return dayList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayVH {

        return DayVH(LayoutInflater.from(parent.context).inflate(R.layout.order_item_day, parent, false), action);
    }

    class DayVH(contentView: View, val action: DayAction) : RecyclerView.ViewHolder(contentView) {

        fun bind(day: String, position: Int, selectedPosition: Int) {

            itemView.tvDay.text = day

            // Both branches set the background and typeface, so a recycled holder does not keep
            // the style of the row it showed before.
            if (selectedPosition == position) {
                itemView.tvDay.setBackgroundResource(R.color.color_FFFFFF)
                itemView.tvDay.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                itemView.tvDay.setBackgroundResource(R.color.color_F5F5F5)
                itemView.tvDay.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }

            itemView.tvDay.setOnClickListener {
                // The position is the one captured at bind time, which is what DayAction receives.
                action.onDaySelected(day, position)
            }
        }
    }

    interface DayAction {
        fun onDaySelected(day: String, position: Int)
    }
}
