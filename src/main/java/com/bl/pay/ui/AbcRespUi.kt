package com.bl.pay.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

/**
 * Has no UI. It relays the "from_bankabc_param" extra as an ACTION_VIEW broadcast on the cashier
 * uri, then always finishes.
 */
class AbcRespUi : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.apply {
            getStringExtra("from_bankabc_param")?.let {
                // Receivers must match both this action and this uri, and be in this app. Nothing
                // is sent when the extra is absent.
                val broadcastIntent = Intent(Intent.ACTION_VIEW, Uri.parse("blmodule://ibaiLian/cashier")).apply {
                    putExtra("from_bankabc_param", it)
                    setPackage(packageName)
                }
                sendBroadcast(broadcastIntent)
            }
        }
        finish()
    }

    @SensorsDataInstrumented
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

}
