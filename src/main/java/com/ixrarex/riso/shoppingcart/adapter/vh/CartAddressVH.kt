/*
 * Binds the cart's delivery-address row. It shows the default address from RisoContext when one
 * exists and otherwise the street from LocationHelper. Tapping the row opens SelectAddrActivity.
 */
package com.ixrarex.riso.shoppingcart.adapter.vh

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrarex.riso.shoppingcart.R
import com.prinotix.riso.common.RisoContext
import com.prinotix.riso.common.activity.SelectAddrActivity
import com.prinotix.riso.common.utils.LocationHelper

class CartAddressVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * 修改地址
     *
     */
    fun bind(){
        val defaultAddress = RisoContext.getInstance().defaultAddress
        if (defaultAddress!=null){
            // address and addressSplit are joined with no separator, and there is no space after
            // the colon, unlike the fallback text.
            itemView.findViewById<TextView>(R.id.tvAddress).text = "配送至:"+defaultAddress.address+defaultAddress.addressSplit
        }else{
            itemView.findViewById<TextView>(R.id.tvAddress).text = "配送至: "+ LocationHelper.getStreet()
        }
        // setOnClickListener replaces any earlier listener, so binding the row again does not
        // stack listeners.
        itemView.setOnClickListener {
            val context = itemView.context
            context.startActivity(Intent(context, SelectAddrActivity::class.java))
        }
    }
}
