/*
 * Backs a RecyclerView list of top-level categories from a list the caller owns, and highlights
 * the row at one selected index. Clicks reach the listener as positions only, so the caller moves
 * the highlight by calling setSelectedPosition.
 */
package com.ixrarex.riso.business.type.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixrarex.riso.R
import com.ixrarex.riso.business.type.entity.CategoryEntity

class FirstCategoryAdapter(
        private val dataList: ArrayList<CategoryEntity>,
        private val action: FirstCategoryListener
) : RecyclerView.Adapter<FirstCategoryVH>() {

    /**
     * Starts at 0, so the first row is highlighted before any selection is made.
     */
    private var selectedPosition = 0

    override fun onBindViewHolder(holder: FirstCategoryVH, position: Int) {
        holder.bind(dataList[position], position, selectedPosition)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FirstCategoryVH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_first_category, parent, false)
        return FirstCategoryVH(view, action)
    }

    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
        // Rebinds every row, so the old highlight is cleared as well as the new one drawn.
        this.notifyDataSetChanged()
    }

}
