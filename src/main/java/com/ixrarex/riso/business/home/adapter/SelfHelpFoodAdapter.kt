/*
 * RecyclerView adapter that inflates item_home_self_help_food for each holder and binds the
 * SelfOrderListEntity at each position through SelfHelpFoodVH.bind; the item count is the size of
 * the list passed in.
 */
package com.ixrarex.riso.business.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixrarex.riso.R
import com.ixrarex.riso.business.home.entity.SelfOrderListEntity

import java.util.ArrayList

class SelfHelpFoodAdapter(private val dataList: ArrayList<SelfOrderListEntity>) : RecyclerView.Adapter<SelfHelpFoodVH>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelfHelpFoodVH {
        return SelfHelpFoodVH(LayoutInflater.from(parent.context).inflate(R.layout.item_home_self_help_food, parent, false))
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: SelfHelpFoodVH, position: Int) {
        holder.bind(dataList[position])
    }
}
