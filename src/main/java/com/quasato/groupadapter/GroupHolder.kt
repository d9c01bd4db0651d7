package com.quasato.groupadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Holder of one GroupAdapter row, inflated from layoutId into parent; bindVH gets the row's data.
 * Some holders name the row's view `a` and bind in `b`: bindVH hands the data on to b.
 */
abstract class GroupHolder<T>(layoutId: Int, parent: ViewGroup?) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent!!.context).inflate(layoutId, parent, false)) {

    val a: View get() = itemView

    open fun bindVH(item: T) = b(item)

    open fun b(item: T) {}
}
