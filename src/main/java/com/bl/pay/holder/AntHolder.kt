package com.bl.pay.holder

import android.view.View
import android.view.ViewGroup
import com.bl.pay.ClickedData
import com.bl.pay.InstallmentCliced
import com.bl.pay.R
import com.bl.pay.entity.InstallmentEntity
import com.bl.pay.utils.ResultUtils
import com.quasato.assignor.Assignor
import com.quasato.groupadapter.GroupHolder
import kotlinx.android.synthetic.main.item_bp_installment.view.*

class AntHolder(parent: ViewGroup) : GroupHolder<InstallmentEntity>(R.layout.item_bp_installment, parent) {

    override fun bindVH(item: InstallmentEntity) {
        itemView?.apply {

            tv_name.text = item.installmentCharge
            tv_detail.text = item.serviceCharge

            // INVISIBLE keeps the tick's space, so rows don't shift when selection moves.
            iv_selected.visibility = if (item.isSelected) View.VISIBLE else View.INVISIBLE

            // Taps that pass the 500 debounce post adapterPosition and this item as InstallmentCliced to the
            // ClickedData keyed by the context's hashCode.
            setOnClickListener {
                // click data shared per context
                if (ResultUtils.passesDebounce500()) Assignor.getModel<ClickedData>(it.context.hashCode()) {}.installmentClicked.setValue(InstallmentCliced(adapterPosition, item))
            }
        }
    }
}
