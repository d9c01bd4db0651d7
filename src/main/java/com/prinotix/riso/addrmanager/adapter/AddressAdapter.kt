/*
 * Shows receiver addresses as rows, one per ReceiverInfoBean in the list passed in, and reports
 * taps through an AddressAction. onCreateViewHolder inflates a row and gives it the adapter's
 * action and tag. onBindViewHolder passes the entry at that position to AddressVH.bind, which
 * fills the texts and sets the listeners. The tag decides whether rows can be picked: only with
 * "orderAffirm" does a row get a select listener and status-based colours.
 */
package com.prinotix.riso.addrmanager.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.prinotix.riso.addrmanager.R
import com.prinotix.riso.common.bean.ReceiverInfoBean
import kotlinx.android.synthetic.main.addressmanager_item_addr_info.view.*

class AddressAdapter(private val dataList: MutableList<ReceiverInfoBean>, private val action: AddressAction,private val tag: String)
    : RecyclerView.Adapter<AddressAdapter.AddressVH>() {


    // Keeps the action and tag so that each bind can route taps and choose colours without going
    // back to the adapter.
    class AddressVH(itemView: View, val action: AddressAction,private val tag: String) : RecyclerView.ViewHolder(itemView) {

        /**
         * RecyclerView reuses this view for other entries, so every call sets the texts, label
         * visibility and listeners again. The listeners capture this entity, so a tap reports the
         * item the row shows now.
         */
        fun bind(entity: ReceiverInfoBean) {

            itemView.tvName.text = entity.receiverName
            itemView.tvPhoneNo.text = entity.receiverMphone
            itemView.tvAddrAlias.text = entity.addrAlias
            // Joins the two parts with no separator, so "Main St " and "No. 5" show as "Main St
            // No. 5".
            itemView.tvAddress.text = entity.address + entity.addressSplit

            // TextUtils.isEmpty treats null and "" alike, so a missing alias hides the label and
            // frees its space rather than leaving a blank chip.
            itemView.tvAddrAlias.visibility = if (TextUtils.isEmpty(entity.addrAlias)) View.GONE else View.VISIBLE
            //orderAffirm 确认下单
            if (tag == "orderAffirm") {
                // Status "3" rows get muted colours and this branch clears the row click listener.
                if (entity.addressStatus == "3") {
                    // A recycled row may still hold the select listener of an earlier entry, which
                    // is why it is removed here.
                    itemView.setOnClickListener(null)
                    itemView.tvName.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_B2CEAD))
                    itemView.tvPhoneNo.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_B2CEAD))
                    itemView.tvAddress.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_B2CEAD))
                    itemView.tvAddrAlias.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_B2CEAD))
                    itemView.tvAddrAlias.setBackgroundResource(R.drawable.bg_corner_gray_label)
                } else {
                    itemView.tvName.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_999999))
                    itemView.tvPhoneNo.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_999999))
                    itemView.tvAddress.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_333333))
                    // Sets the label colour and background for three alias values; any other alias
                    // matches no branch.
                    when (entity.addrAlias) {

                        "家" -> {
                            itemView.tvAddrAlias.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_c29651))
                            itemView.tvAddrAlias.setBackgroundResource(R.drawable.bg_corner_yellow_label)
                        }

                        "公司" -> {
                            itemView.tvAddrAlias.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_718ea8))
                            itemView.tvAddrAlias.setBackgroundResource(R.drawable.bg_corner_blue_label)
                        }
                        "学校" -> {
                            itemView.tvAddrAlias.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_8da076))
                            itemView.tvAddrAlias.setBackgroundResource(R.drawable.bg_corner_green_label)
                        }
                    }

                    // Selecting reports the entity captured at bind time.
                    itemView.setOnClickListener {
                        action.onSelect(entity)

                    }
                }
            }


            // Edit is set on every row whatever the tag or status, so muted rows can still be
            // edited.
            itemView.imgEdit.setOnClickListener {
                action.onEdit(entity)
            }
        }
    }

    override fun getItemCount(): Int {
        // Reads the list size live, so changes to dataList appear only after a notify call.
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressVH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.addressmanager_item_addr_info, parent, false)
        // Every row shares the adapter's single action and tag.
        return AddressVH(view, action,tag)
    }

    override fun onBindViewHolder(holder: AddressVH, position: Int) {
        holder.bind(dataList[position])
    }
}
