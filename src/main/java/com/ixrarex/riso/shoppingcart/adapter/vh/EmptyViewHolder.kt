/*
 * Wires the empty-cart button. Tapping btnBack builds JSON with jumpTo set to home and calls
 * ProtocolManager.openRouteForResult with the first two entries of shoppingcart_main2home_main and
 * Intent.FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.ixrarex.riso.shoppingcart.adapter.vh

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.ixrarex.riso.shoppingcart.R
import com.bl.riso.protocol.ProtocolManager
import com.google.gson.JsonObject

class EmptyViewHolder(val context: Context, itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bind() {
        itemView.findViewById<Button>(R.id.btnBack).setOnClickListener {
            val jsonObject = JsonObject()
            jsonObject.addProperty("jumpTo", "home")
            var array = context.resources.getStringArray(R.array.shoppingcart_main2home_main)
            ProtocolManager.openRouteForResult(context, array[0], array[1], jsonObject.toString(), Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

}
