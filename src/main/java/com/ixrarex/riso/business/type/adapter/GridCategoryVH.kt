/*
 * Binds one grid cell: its name, a highlight color when its position equals the selected one, and
 * a tap handler.
 */
package com.ixrarex.riso.business.type.adapter

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixrarex.riso.R
import com.ixrarex.riso.business.type.entity.ChildCategorysEntity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlinx.android.synthetic.main.type_item_second_type.view.*

class GridCategoryVH(itemView: View, val action: OnItemClickListener) : RecyclerView.ViewHolder(itemView) {

    fun bind(entity: ChildCategorysEntity, position: Int, selectedPosition: Int) {
        itemView.tvName.text = entity.categoryName
        itemView.tvName.setTextColor(if (selectedPosition == position) ContextCompat.getColor(itemView.context, R.color.color_c29651) else ContextCompat.getColor(itemView.context, R.color.color_7e7e7e))
        // Only the text view is clickable, and the tap passes both the bind-time position and the
        // entity to the listener.
        itemView.tvName.setOnClickListener {
            action.onItemClick(position, entity)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }
}
