/*
 * Holder for the empty-list placeholder row; it keeps the inflated view and binds no data.
 */
package com.ixrarex.riso.coupon.adapter.vh

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EmptyVH(itemView: View) : RecyclerView.ViewHolder(itemView)
