/*
 * RecyclerView adapter that shows one picture per ResourceEntity in the given list, inflating
 * item_home_bq_picture for each holder.
 */
package com.ixrarex.riso.business.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixrarex.riso.R
import com.ixrarex.riso.business.home.entity.ResourceEntity
import com.facebook.drawee.view.SimpleDraweeView

import java.util.ArrayList

class PicAdapter(private val dataList: ArrayList<ResourceEntity>) : RecyclerView.Adapter<PicAdapter.BQPictrueVH>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BQPictrueVH {
        return BQPictrueVH(LayoutInflater.from(parent.context).inflate(R.layout.item_home_bq_picture, parent, false))
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: BQPictrueVH, position: Int) {
        holder.bind(dataList[position])
    }

    class BQPictrueVH(itemView:View) : RecyclerView.ViewHolder(itemView){

        fun bind(resourceEntity: ResourceEntity){
            // relativePath is handed directly to the SimpleDraweeView as the image URI, so it must
            // be a form the image loader can resolve.
            itemView.findViewById<SimpleDraweeView>(R.id.sdvPic).setImageURI(resourceEntity.relativePath)
        }
    }
}
