/*
 * Shows category chips and keeps one selected row, where -1 means none, passing it to
 * SearchCategoryVH on each bind to pick the style. action is lateinit and is read in
 * onCreateViewHolder, so it must be assigned before the list first lays out.
 */
package com.ixrarex.riso.business.search.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixrarex.riso.R
import com.ixrarex.riso.business.search.entity.CategoryEntity

class SearchCategorysAdapter(private var categoryList: ArrayList<CategoryEntity>) : RecyclerView.Adapter<SearchCategoryVH>() {
    private var selectedPosition = -1
    lateinit var action: SearchCategoryAction
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchCategoryVH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.home_item_search_catrgory, parent, false)
        return SearchCategoryVH(view, action)
    }

    override fun onBindViewHolder(holder: SearchCategoryVH, position: Int) {
        val entity = categoryList[position]
        holder.bind(entity, position, selectedPosition)
    }


    override fun getItemCount(): Int {
        return categoryList.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
        notifyDataSetChanged()
    }

}
