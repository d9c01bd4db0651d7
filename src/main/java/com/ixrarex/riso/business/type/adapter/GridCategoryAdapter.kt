/*
 * Feeds a grid of second-level categories into a RecyclerView and colors the item at the selected
 * index differently. It forwards taps through action and redraws all cells when
 * setSelectedPosition changes the index.
 */
package com.ixrarex.riso.business.type.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixrarex.riso.R
import com.ixrarex.riso.business.type.entity.ChildCategorysEntity

class GridCategoryAdapter(private val dataList: ArrayList<ChildCategorysEntity>) : RecyclerView.Adapter<GridCategoryVH>() {
    private var selectedPosition = 0
    /**
     * Must be assigned before the first onCreateViewHolder, or reading it throws
     * UninitializedPropertyAccessException; each holder keeps the value set when it was created.
     */
    lateinit var action: OnItemClickListener

    override fun onBindViewHolder(holder: GridCategoryVH, position: Int) {
        holder.bind(dataList[position], position, selectedPosition)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridCategoryVH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.type_item_second_type, parent, false)
        return GridCategoryVH(view, action)
    }

    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
        this.notifyDataSetChanged()
    }
}
