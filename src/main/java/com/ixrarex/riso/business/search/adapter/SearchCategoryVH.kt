package com.ixrarex.riso.business.search.adapter

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixrarex.riso.R
import com.ixrarex.riso.business.search.entity.CategoryEntity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class SearchCategoryVH(itemView: View, val action: SearchCategoryAction) : RecyclerView.ViewHolder(itemView) {
    fun bind(entity: CategoryEntity, position: Int, selectedPosition: Int) {
        // The tag records whether the selected style is shown; this branch runs whenever the
        // position is the selected one, whatever the tag held before.
        if (position == selectedPosition) {
            itemView.tag = true
            itemView.findViewById<TextView>(R.id.tvCategory).setBackgroundResource(R.drawable.home_bg_corner_search_category_selected)
            itemView.findViewById<TextView>(R.id.tvCategory).setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
            itemView.findViewById<TextView>(R.id.tvCategory).setOnClickListener {
                // Tapping the selected row clears the choice: an empty code and no selected row.
                action.onCategoryClick("", -1)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        } else {
            itemView.tag = false
            itemView.findViewById<TextView>(R.id.tvCategory).setBackgroundResource(R.drawable.home_bg_corner_search_category_unselected)
            itemView.findViewById<TextView>(R.id.tvCategory).setTextColor(ContextCompat.getColor(itemView.context, R.color.color_777777))
            itemView.findViewById<TextView>(R.id.tvCategory).setOnClickListener {
                // A null categoryCode is sent as an empty code.
                action.onCategoryClick(entity.categoryCode ?: "", position)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
        itemView.findViewById<TextView>(R.id.tvCategory).text = entity.categoryName
    }
}
