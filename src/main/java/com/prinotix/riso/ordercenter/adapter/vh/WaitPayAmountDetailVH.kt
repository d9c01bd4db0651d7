/*
 * Fills the cost breakdown of an unpaid order: an optional remark, goods total, freight, four
 * deduction rows, the amount due and the store phone. Each deduction goes through showAmount,
 * which hides the row when the value is zero and otherwise prints it with a leading minus.
 */
package com.prinotix.riso.ordercenter.adapter.vh

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.prinotix.riso.common.utils.MoneyUtils
import com.prinotix.riso.ordercenter.R
import com.prinotix.riso.ordercenter.bean.WaitPayResultEntity
import com.prinotix.riso.ordercenter.view.NoUnderlineSpan
import com.quasato.groupadapter.GroupHolder

/**
 * 费用明细
 */
class WaitPayAmountDetailVH(parent: ViewGroup) : GroupHolder<WaitPayResultEntity>(R.layout.order_item_wait_pay_amount_detail, parent){

    /**
     * An amount of 12.5 prints as a minus, the currency symbol and formatMoney(12.5); exactly 0.0
     * collapses the whole row, label included.
     */
    private fun showAmount(amount: Double, view: TextView, layout: RelativeLayout){
        if(amount!=0.0){
            view.text = "-"+itemView.context.getString(R.string.common_rmb_symbol)+ MoneyUtils.formatMoney(amount)
            layout.visibility = View.VISIBLE
        }else{
            layout.visibility = View.GONE
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bindVH(data: WaitPayResultEntity) {
        // The remark row shows only when memberComment is non-null and non-empty; otherwise the
        // whole row is hidden.
        if(data.memberComment != null && data.memberComment!!.isNotEmpty()){ itemView.findViewById<TextView>(R.id.tvRemark).text = data.memberComment
            itemView.findViewById<RelativeLayout>(R.id.rlyRemark).visibility = View.VISIBLE }
        else { itemView.findViewById<RelativeLayout>(R.id.rlyRemark).visibility = View.GONE }

        // Goods total and freight go through formatAmount on their string form, while the
        // deductions and the total use formatMoney on the Double.
        itemView.findViewById<TextView>(R.id.tvGoodsMoney).text = itemView.context.getString(R.string.common_rmb_symbol)+MoneyUtils.formatAmount(data.allGoodsPrice.toString())
        itemView.findViewById<TextView>(R.id.tvFreight).text = itemView.context.getString(R.string.common_rmb_symbol)+MoneyUtils.formatAmount(data.fright.toString())

        val couponAmount = data.couponAmount

        itemView.findViewById<TextView>(R.id.tvDiscountCoupon).let { showAmount(couponAmount, it, itemView.findViewById(R.id.rlyCoupon)) }

        // points and ecp are stored in cents
        val pointAmount = data.point / 100.0

        // A point value of 250 becomes 2.5 here; 0 hides the points row.
        itemView.findViewById<TextView>(R.id.tvPointAmount).let {showAmount(pointAmount, it, itemView.findViewById(R.id.rlyPoints))}

        val ecpAmount = data.ecp / 100.0

        itemView.findViewById<TextView>(R.id.tvEcp).let { showAmount(ecpAmount, it, itemView.findViewById(R.id.rlyEcp))}

        val discountAmount = data.discountAmount

        itemView.findViewById<TextView>(R.id.tvDiscount).let { showAmount(discountAmount, it, itemView.findViewById(R.id.rlyDiscount))}

        // The amount due always shows, even when zero.
        itemView.findViewById<TextView>(R.id.tvTotalPrice).text = itemView.context.getString(R.string.common_rmb_symbol)+MoneyUtils.formatMoney(data.needAmount)

        // The cast to Spannable holds only if the TextView keeps a spannable buffer; otherwise the
        // exception is caught and the phone number stays plain text.
        try {
            val storeTel = data.storeTel
            if (storeTel != null) {
                itemView.findViewById<TextView>(R.id.tvPhoneNo).text = storeTel
                val noLineClickSpan = NoUnderlineSpan()
                (itemView.findViewById<TextView>(R.id.tvPhoneNo).text as Spannable).setSpan(noLineClickSpan, 0,
                    (itemView.findViewById<TextView>(R.id.tvPhoneNo).text as Spannable).length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        } catch (e: Exception) {
        }
    }

}
