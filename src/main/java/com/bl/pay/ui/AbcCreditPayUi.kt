/*
 * Builds an AbcCreditVM from the parsed "param" extra and the raw "ccId" extra, but only when the
 * parsed merId is non-empty; otherwise it shows a tip and finishes. After that it passes each
 * activity result and each resume to the vm, and acts as its IPayView by returning itself as the
 * activity.
 */
package com.bl.pay.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import cn.com.ixrarex.bailianmobile.libs.widget.Tips

import com.bl.pay.AbcCreditVM
import com.bl.pay.entity.PayParam
import com.bl.pay.views.IPayView
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.quasato.assignor.Assignor

class AbcCreditPayUi : Activity(), IPayView {
    /**
     * Assigned only in onCreate's non-empty-merId branch, yet onActivityResult and onResume both
     * read it.
     */
    lateinit var vm: AbcCreditVM

    override fun getActivity(): Activity = this

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The request code is not passed on, so the vm treats every result the same way.
        vm.onActivityResult(resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Parses the "param" extra into a PayParam; the callback does nothing with the result
        val payParam = Assignor.deserialize<PayParam>(intent.getStringExtra("param")) {}
        if (!TextUtils.isEmpty(payParam?.merId)) {
            this.vm = AbcCreditVM(this, payParam!!, intent.getStringExtra("ccId"))
        } else {
            Tips.showCenter(this, "入参错误...")
            finish()
        }
    }

    @SensorsDataInstrumented
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    override fun onResume() {
        super.onResume()
        vm.cancelPay()
    }
}
