/*
 * Binds one category row, styles it as selected or not, and wires its tap to the listener. A badge
 * image appears only for one literal category name, with a normal or gray drawable chosen by
 * selection.
 */
package com.ixrarex.riso.business.type.adapter

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixrarex.riso.R
import com.ixrarex.riso.business.type.entity.CategoryEntity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlinx.android.synthetic.main.item_first_category.view.*

class FirstCategoryVH(itemView: View, val action: FirstCategoryListener) : RecyclerView.ViewHolder(itemView) {

    // Each styled property is set in both branches, because a recycled view otherwise keeps the
    // look of the row it showed before.
    fun bind(entity: CategoryEntity, position: Int, selectedPosition: Int) {
        itemView.tvTypeName.text = entity.categoryName
        if (selectedPosition == position) {
            itemView.tvTypeName.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_333333))
            itemView.llyContent.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.color_FFFFFF))
            itemView.tvTypeName.textSize = 14.0f
            if ("超级饭票" == entity.categoryName) {
                itemView.imgOffer.setBackgroundResource(R.drawable.ssof_icon_hui_normal)
            }

        } else {
            itemView.tvTypeName.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_666666))
            itemView.llyContent.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.color_f8f8f8))
            itemView.tvTypeName.textSize = 13.0f
            if ("超级饭票" == entity.categoryName) {
                itemView.imgOffer.setBackgroundResource(R.drawable.ssof_icon_hui_gray)
            }
        }
        // Visibility is decided apart from the drawable, so rows that don't match hide a badge
        // left over from a recycled view.
        if ("超级饭票" == entity.categoryName) {
            itemView.imgOffer.visibility = View.VISIBLE
        } else {
            itemView.imgOffer.visibility = View.GONE
        }
        // Reports the position captured at bind time, not the holder's current adapter position.
        itemView.setOnClickListener {
            action.onCategorySelected(position)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

    }
}
