/*
 * Shows a list of time strings with at most one highlighted row, marked by an icon, a green colour
 * and bold text. A tap only reports the time and its index through TimeAction. The highlight moves
 * only when setSelectedPosition is called, so the listener has to call it. action is lateinit and
 * must be assigned before the first onCreateViewHolder, or creating a row throws.
 */
package com.prinotix.riso.ordercenter.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.prinotix.riso.ordercenter.R

class TimeAdapter(private var timeList:ArrayList<String>) :RecyclerView.Adapter<TimeAdapter.TimeVH>(){

    /**
     * -1 matches no index, so no row starts highlighted.
     */
    private var selectedPosition = -1
    lateinit var action: TimeAction
    /**
     * selectedPosition is kept, so the same index stays highlighted in the new list.
     */
    fun setTimeList(list:ArrayList<String>){
        this.timeList = list
        notifyDataSetChanged()
    }
    override fun onBindViewHolder(holder: TimeVH, position: Int) {
        holder.bind(timeList[position],position,selectedPosition)
    }

    override fun getItemCount(): Int {
        return timeList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeVH {
        val inflate =
            LayoutInflater.from(parent.context).inflate(R.layout.riso_time_content, parent, false)
        return TimeVH(inflate, action)
    }

    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
        // A full refresh is used because both the old and the new highlighted rows must be
        // redrawn.
        notifyDataSetChanged()
    }

    interface TimeAction {
        fun onTimeSelected(time:String,position:Int)
    }
    class TimeVH(itemView: View, val action: TimeAction) : RecyclerView.ViewHolder(itemView) {

        fun bind(time: String, position: Int, selectedPosition: Int) {
            itemView.findViewById<TextView>(R.id.tv_content).text = time
           // Each bind sets both states, so a recycled row never keeps a previous highlight.
           if (selectedPosition == position){
                itemView.findViewById<ImageView>(R.id.img_delivery_time).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_content).setTextColor(ContextCompat.getColor(itemView.context,R.color.color_57854E))
                itemView.findViewById<TextView>(R.id.tv_content).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            } else {
                // INVISIBLE keeps the icon's space, so text does not shift between states.
                itemView.findViewById<ImageView>(R.id.img_delivery_time).visibility = View.INVISIBLE
                itemView.findViewById<TextView>(R.id.tv_content).setTextColor(ContextCompat.getColor(itemView.context,R.color.color_1E1E1E))
                itemView.findViewById<TextView>(R.id.tv_content).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            }
            // The listener is reset on every bind, so it captures the currently bound time and
            // position.
            itemView.findViewById<RelativeLayout>(R.id.rlyTime).setOnClickListener {
             action.onTimeSelected(time,position)
            }
        }
    }
}
