/*
 * Supplies a RecyclerView with ten rows, each inflated from shoppingcart_item_redemption with no
 * data bound, so every row shows the layout's own content.
 */
package com.ixrarex.riso.shoppingcart.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixrarex.riso.shoppingcart.R
import kotlinx.android.extensions.LayoutContainer

class ShoppingCartRedemptionAdapter(private val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is a constant that is not tied to any data, so changing the number of rows means
     * changing this value.
     */
    override fun getItemCount(): Int {
        return 10
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var view = LayoutInflater.from(mContext).inflate(R.layout.shoppingcart_item_redemption, parent, false)
        return RedemptionViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // 行内容是布局中的静态内容
    }

    /**
     * Implementing LayoutContainer with itemView as containerView lets synthetic view lookups run
     * against the row.
     */
    private class RedemptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), LayoutContainer {

        override val containerView: View
            get() = itemView

    }
}
