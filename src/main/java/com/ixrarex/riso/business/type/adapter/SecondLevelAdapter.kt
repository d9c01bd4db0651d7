/*
 * Lists second-level category titles in a RecyclerView, colors the selected index and forwards
 * taps to listener. The inner holder reads selectedPosition and listener directly from the
 * adapter, so listener is looked up at tap time rather than fixed when the holder is created.
 */
package com.ixrarex.riso.business.type.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixrarex.riso.R
import com.ixrarex.riso.business.type.entity.ChildCategorysEntity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlinx.android.synthetic.main.type_item_second_title.view.*

class SecondLevelAdapter(private val dataList: ArrayList<ChildCategorysEntity>) : RecyclerView.Adapter<SecondLevelAdapter.ViewHolder>() {
    private var selectedPosition = 0
    // Only needs to be set before the first tap, since holders read it when clicked; if it is
    // still unset then, it throws UninitializedPropertyAccessException.
    lateinit var listener: OnItemClickListener

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(dataList[position], position)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.type_item_second_title, parent, false)
        return ViewHolder(view)
    }

    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
        this.notifyDataSetChanged()
    }

    // Declared inner so bind can read the adapter's selectedPosition and listener without them
    // being passed in.
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(entity: ChildCategorysEntity, position: Int) {
            itemView.tvName.text = entity.categoryName
            itemView.tvName.setTextColor(if (selectedPosition == position) ContextCompat.getColor(itemView.context, R.color.color_c29651) else ContextCompat.getColor(itemView.context, R.color.color_7e7e7e))
            itemView.tvName.setOnClickListener {
                listener.onItemClick(position, entity)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    // A nested type distinct from the top-level OnItemClickListener with the same signature; an
    // implementation of one does not satisfy the other.
    interface OnItemClickListener {
        fun onItemClick(position: Int, entity: ChildCategorysEntity)
    }

}
