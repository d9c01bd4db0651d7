package com.bl.pay.views

import android.app.Activity
import cn.com.ixrarex.bailianmobile.libs.commonbean.resource.AdvListBean
import com.bl.pay.holder.PayMethodAdapter

/**
 * The cashier page as BLPayVM drives it: the method list, the paid amount, the notices and the
 * loading dialog.
 */
interface IBLPayView : IProgress {
    val activity: Activity
    val payMethodAdapter: PayMethodAdapter
    fun showPayResult(payAmount: String, orderAmount: String)
    fun onNoticeView(data: List<AdvListBean?>)
}
