/*
 * Renders a "more methods" row whose bound string is ignored. After the 150 ms debounce check, a
 * click publishes the holder's position to clickCount on the per-context ClickedData model.
 */
package com.bl.pay.holder

import android.view.ViewGroup
import com.bl.pay.ClickedData
import com.bl.pay.R
import com.bl.pay.utils.ResultUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.quasato.assignor.Assignor
import com.quasato.groupadapter.GroupHolder

internal
class MoreMethodHolder(parent: ViewGroup) : GroupHolder<String>(R.layout.item_bp_pay_more, parent) {
    override fun bindVH(item: String) {
        itemView.setOnClickListener {
            if (ResultUtils.passesDebounce150()) {
                // adapterPosition is read at click time, so it gives the row's current position
                // rather than the one it had when bound.
                Assignor.getModel<ClickedData>(it.context.hashCode()) {}.clickCount.setValue(adapterPosition)
            }
            // Tracking runs even when the 150 ms debounce rejects the click.
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }
}
