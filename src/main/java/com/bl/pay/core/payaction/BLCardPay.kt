/*
 * Clears loading, then opens MemberCardUi with the param serialized by Gson under the "param"
 * extra. If the activity has been collected, nothing opens. No result is read back from that
 * screen.
 */
package com.bl.pay.core.payaction

import android.app.Activity
import android.content.Intent
import com.bl.pay.BLPayData
import com.bl.pay.entity.PayParam
import com.bl.pay.entity.ResponseEntity
import com.bl.pay.ui.MemberCardUi
import com.google.gson.Gson
import java.lang.ref.WeakReference

internal class BLCardPay(act: WeakReference<Activity>, data: BLPayData, param: PayParam) :
    PayAction(data, param) {
    private var activityRef: WeakReference<Activity> = act

    override fun onPay() {
        data.loading.setValue(false)
        val activity = activityRef.get()
        val intent = Intent(activity, MemberCardUi::class.java)
        intent.putExtra("param", Gson().toJson(param))
        activity?.startActivity(intent)
    }

    override fun onResponse(resp: ResponseEntity) {}

    /**
     * The result is dispatched whenever back is reported, whatever happened on the card screen.
     */
    override fun onBack() {
        dispatchResult()
    }
}
