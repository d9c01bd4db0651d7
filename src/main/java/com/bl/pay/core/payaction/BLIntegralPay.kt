package com.bl.pay.core.payaction

import android.app.Activity
import android.content.Intent
import com.bl.pay.BLPayData
import com.bl.pay.entity.PayParam
import com.bl.pay.entity.ResponseEntity
import com.bl.pay.ui.IntegralUi
import com.google.gson.Gson
import java.lang.ref.WeakReference

internal class BLIntegralPay(act: WeakReference<Activity>, data: BLPayData, param: PayParam) :
    PayAction(data, param) {
    private var activityRef: WeakReference<Activity> = act

    /**
     * The param travels as JSON to IntegralUi under request code 200. If the activity was
     * collected, nothing opens but loading is still cleared.
     */
    override fun onPay() {
        data.loading.setValue(false)
        val activity = activityRef.get()
        val intent = Intent(activity, IntegralUi::class.java)
        intent.putExtra("param", Gson().toJson(param))
        activity?.startActivityForResult(intent, 200)
    }

    override fun onResponse(resp: ResponseEntity) {}

    /**
     * Only RESULT_OK dispatches; cancellations produce no callback.
     */
    override fun onActivityResult(resultCode: Int, data: Intent?) {
        if (Activity.RESULT_OK == resultCode) {
            dispatchResult()
        }
    }
}
