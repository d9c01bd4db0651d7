/*
 * Shows an invitation rewards list in a RecyclerView: one header row with a total user count,
 * followed by one row per MineMyRawardsItemBean. Position 0 is always the header view type, and
 * every later position p binds list[p - 1]. The caller supplies the count through setUserCount,
 * which only stores the string; the header picks it up the next time position 0 is bound. Each row
 * holder reads the item's phone number, dates, coupon state and progress state, then restyles its
 * text views, icons and click handling to match.
 */
package com.ixrarex.riso.mine.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixrarex.riso.mine.R
import com.ixrarex.riso.mine.bean.MineMyRawardsItemBean
import com.prinotix.riso.common.utils.UIUtils
import com.bl.riso.protocol.ProtocolManager
import com.facebook.drawee.view.SimpleDraweeView
import kotlinx.android.extensions.LayoutContainer

/**
 * The adapter of My Rewards.
 */
class MineCheckMyRawardsAdapter(
    private var context: Context,
    private var list: ArrayList<MineMyRawardsItemBean>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type values returned by getItemViewType and matched again in onCreateViewHolder; they
     * only need to differ from each other.
     */
    private var headerViewType: Int = 1
    private var normalViewType: Int = 0

    /**
     * Header text, empty until setUserCount is called; it is shown as-is in tv_all_user_count.
     */
    private var userCount: String = ""

    /**
     * Stores the value without notifying the adapter, so the visible header changes only after
     * position 0 is rebound, for example after the caller calls notifyItemChanged(0) or
     * notifyDataSetChanged().
     */
    fun setUserCount(userCount: String) {
        this.userCount = userCount
    }

    /**
     * An empty list gives 0 rows, so the header is hidden as well. Otherwise one extra row is
     * added for the header, so 3 items give 4 rows.
     */
    override fun getItemCount(): Int {
        return if (list.size > 0) {
            list.size + 1
        } else {
            0
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) headerViewType else normalViewType
    }

    /**
     * Header type inflates the head layout into a MyRawardsAllUserViewHolder, and every other type
     * inflates the item layout. attachToRoot is false because RecyclerView attaches the view
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == headerViewType) {
            val view: View = LayoutInflater.from(context).inflate(
                R.layout.mine_item_my_invitation_head,
                parent, false
            )
            MyRawardsAllUserViewHolder(view)
        } else {
            val view: View =
                LayoutInflater.from(context).inflate(R.layout.mine_item_my_invitation, parent, false)
            MyRawardsViewHolder(view)
        }
    }

    /**
     * Subtracts one to skip the header, so position 3 binds list[2]. The as? casts mean a holder
     * of the wrong class binds nothing instead of throwing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position == 0) {
            (holder as? MyRawardsAllUserViewHolder)?.setUserCount(userCount)
        } else {
            (holder as? MyRawardsViewHolder)?.bindData(list[position - 1])
        }
    }

    /**
     * Row for one invited user; it is an inner class so it can reach the adapter's context through
     * getContext().
     */
    inner class MyRawardsViewHolder(itemVIew: View) : RecyclerView.ViewHolder(itemVIew),
        LayoutContainer {

        /**
         * Returns itemView, which RecyclerView.ViewHolder always holds as non-null, so the !! on
         * containerView below does not throw.
         */
        override val containerView: View?
            get() = itemView

        /**
         * Rows are reused by RecyclerView, so every field is written on each bind instead of only
         * when present; for the same reason the name falls back to empty text.
         */
        fun bindData(data: MineMyRawardsItemBean) {
            containerView!!.findViewById<SimpleDraweeView>(R.id.sd_view).setImageURI(data.headPortrait)
            // Mask the middle digits of an 11-digit phone number
            if (!TextUtils.isEmpty(data.phoneNum) && data.phoneNum!!.length == 11) {
                // Keeps characters 0-2 and 7-10, so 13812345678 becomes 138****5678. A null or
                // empty value, or any other length, takes the else branch and shows blank.
                val name = data.phoneNum!!.substring(
                    0, 3
                ) +
                        "****" +
                        data.phoneNum!!.substring(7, data.phoneNum!!.length)
                containerView!!.findViewById<TextView>(R.id.tv_user_name).text = name
            } else {
                containerView!!.findViewById<TextView>(R.id.tv_user_name).text = ""
            }

            containerView!!.findViewById<TextView>(R.id.tv_register_date).text =
                data.registrationTime

            containerView!!.findViewById<TextView>(R.id.tv_submit_order_data).text =
                data.orderTime

            containerView!!.findViewById<TextView>(R.id.tv_get_order_data).text =
                data.receiptTime

                // Coupon label. "0" shows grey pending text that is not clickable. "1" shows the
                // credited text in mine_color_c90 with a click that opens the coupon list. Other
                // values leave the label as it was.
                when (data.couponState) {
                "0" -> {
                    containerView!!.findViewById<TextView>(R.id.tv_coupons_status).text =
                        getContext().getString(R.string.mine_text_received_goods_after_get_coupon)
                    containerView!!.findViewById<TextView>(R.id.tv_coupons_status).setTextColor(
                        ContextCompat.getColor(
                            getContext(),
                            R.color.mine_color_99
                        )
                    )
                    containerView!!.findViewById<TextView>(R.id.tv_coupons_status).isClickable = false

                    // For a fully completed invitation (state 2), the pending text is replaced
                    // with the contact-service prompt, and the colour stays mine_color_99.
                    if(data.state != null && data.state == 2) {
                        containerView!!.findViewById<TextView>(R.id.tv_coupons_status).text =
                            getContext().getString(R.string.mine_text_please_contact_service)
                        containerView!!.findViewById<TextView>(R.id.tv_coupons_status).setTextColor(
                            ContextCompat.getColor(
                                getContext(),
                                R.color.mine_color_99
                            )
                        )
                    }
                }
                "1" -> {
                    containerView!!.findViewById<TextView>(R.id.tv_coupons_status).text =
                        getContext().getString(R.string.mine_text_coupon_has_to_account)
                    containerView!!.findViewById<TextView>(R.id.tv_coupons_status).setTextColor(
                        ContextCompat.getColor(
                            getContext(),
                            R.color.mine_color_c90
                        )
                    )
                    containerView!!.findViewById<TextView>(R.id.tv_coupons_status).isClickable = true

                    containerView!!.findViewById<TextView>(R.id.tv_coupons_status)
                        .setOnClickListener {
                            // The route is read from the first two entries of the
                            // mine_main2coupon_list string array on each click, so that array
                            // needs at least two items.
                            val stringArray = getContext().resources.getStringArray(R.array.mine_main2coupon_list)
                            ProtocolManager.openRoute(getContext(), stringArray[0], stringArray[1], null)
                        }
                }
            }
            // Progress through three steps: register, submit order and get order. State 0 marks
            // only register as done, 1 marks register and submit order, and 2 marks all three.
            // Done steps get mine_color_33 text and the finish icon; pending steps get
            // mine_color_cc and the unfinish icon.
            if(data.state != null && data.state == 0) {
                containerView!!.findViewById<TextView>(R.id.tv_register).setTextColor(
                    ContextCompat.getColor(
                        getContext(),
                        R.color.mine_color_33
                    )
                )
                containerView!!.findViewById<TextView>(R.id.tv_get_order).setTextColor(
                    ContextCompat.getColor(
                        getContext(),
                        R.color.mine_color_cc
                    )
                )
                containerView!!.findViewById<TextView>(R.id.tv_submit_order).setTextColor(
                    ContextCompat.getColor(
                        getContext(),
                        R.color.mine_color_cc
                    )
                )

                // setCompoundDrawables draws with the drawable's own bounds, so a 5dp square is
                // set first, or the icon would have no size. This one instance is shared by both
                // pending steps.
                val drawables2 =
                    ContextCompat.getDrawable(getContext(), R.drawable.mine_icon_invitailn_status_unfinish)
                drawables2!!.setBounds(0, 0, UIUtils.dpToPx(getContext(), 5f), UIUtils.dpToPx(getContext(),5f))
                containerView!!.findViewById<TextView>(R.id.tv_get_order).setCompoundDrawables(
                    drawables2,
                    null,
                    null,
                    null
                )
                containerView!!.findViewById<TextView>(R.id.tv_submit_order).setCompoundDrawables(
                    drawables2,
                    null,
                    null,
                    null
                )

                val drawables =
                    ContextCompat.getDrawable(getContext(), R.drawable.mine_icon_invitailn_status_finish)
                drawables!!.setBounds(0, 0, UIUtils.dpToPx(getContext(), 5f), UIUtils.dpToPx(getContext(),5f))
                containerView!!.findViewById<TextView>(R.id.tv_register).setCompoundDrawables(
                    drawables,
                    null,
                    null,
                    null
                )

            } else if(data.state != null && data.state == 1) {
                containerView!!.findViewById<TextView>(R.id.tv_register).setTextColor(
                    ContextCompat.getColor(getContext(), R.color.mine_color_33)
                )
                containerView!!.findViewById<TextView>(R.id.tv_get_order).setTextColor(
                    ContextCompat.getColor(getContext(), R.color.mine_color_cc)
                )
                containerView!!.findViewById<TextView>(R.id.tv_submit_order).setTextColor(
                    ContextCompat.getColor(getContext(), R.color.mine_color_33)
                )

                val drawables2 =
                    ContextCompat.getDrawable(getContext(), R.drawable.mine_icon_invitailn_status_unfinish)
                drawables2!!.setBounds(0, 0, UIUtils.dpToPx(getContext(), 5f), UIUtils.dpToPx(getContext(),5f))
                containerView!!.findViewById<TextView>(R.id.tv_get_order).setCompoundDrawables(
                    drawables2,
                    null,
                    null,
                    null
                )

                val drawables =
                    ContextCompat.getDrawable(getContext(), R.drawable.mine_icon_invitailn_status_finish)
                drawables?.setBounds(0, 0, UIUtils.dpToPx(getContext(), 5f), UIUtils.dpToPx(getContext(),5f))
                containerView!!.findViewById<TextView>(R.id.tv_register).setCompoundDrawables(
                    drawables,
                    null,
                    null,
                    null
                )
                containerView!!.findViewById<TextView>(R.id.tv_submit_order).setCompoundDrawables(
                    drawables,
                    null,
                    null,
                    null
                )
            } else if(data.state != null && data.state == 2) {
                containerView!!.findViewById<TextView>(R.id.tv_register).setTextColor(
                    ContextCompat.getColor(getContext(), R.color.mine_color_33)
                )
                containerView!!.findViewById<TextView>(R.id.tv_get_order).setTextColor(
                    ContextCompat.getColor(getContext(), R.color.mine_color_33)
                )
                containerView!!.findViewById<TextView>(R.id.tv_submit_order).setTextColor(
                    ContextCompat.getColor(getContext(), R.color.mine_color_33)
                )

                val drawables =
                    ContextCompat.getDrawable(getContext(), R.drawable.mine_icon_invitailn_status_finish)
                drawables!!.setBounds(0, 0, UIUtils.dpToPx(getContext(), 5f), UIUtils.dpToPx(getContext(),5f))
                containerView!!.findViewById<TextView>(R.id.tv_get_order).setCompoundDrawables(
                    drawables,
                    null,
                    null,
                    null
                )
                containerView!!.findViewById<TextView>(R.id.tv_submit_order).setCompoundDrawables(
                    drawables,
                    null,
                    null,
                    null
                )
                containerView!!.findViewById<TextView>(R.id.tv_register).setCompoundDrawables(
                    drawables,
                    null,
                    null,
                    null
                )
            }
        }
    }

    /**
     * Gives the inner holders the constructor context for strings, colours, drawables and routing.
     */
    fun getContext(): Context {
        return context
    }

    /**
     * Header row whose only content is the user count string.
     */
    inner class MyRawardsAllUserViewHolder(itemVIew: View) : RecyclerView.ViewHolder(itemVIew),
        LayoutContainer {
        override val containerView: View?
            get() = itemView

        fun setUserCount(userCount: String) {
            containerView!!.findViewById<TextView>(R.id.tv_all_user_count).text = userCount
        }
    }

}
