package com.quasato.groupadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Holder of one GroupAdapter row, inflated from layoutId into parent; bindVH gets the row's data.
 */
abstract class GroupHolder<T>(layoutId: Int, parent: ViewGroup?) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent!!.context).inflate(layoutId, parent, false)) {

    open fun bindVH(item: T) {}
}
