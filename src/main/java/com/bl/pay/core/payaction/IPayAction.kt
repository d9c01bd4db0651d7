package com.bl.pay.core.payaction

import android.content.Intent

/**
 * Interface implemented by concrete payment method handlers.
 */
interface IPayAction {
    /** Starts the payment flow. */
    fun onPay()

    /**
     * Handles the back navigation event. Default implementation is no-op.
     */
    fun onBack() {}

    /**
     * Called when a child Activity returns a result.
     * @param resultCode The result code returned by the child Activity.
     * @param data The Intent containing any extra data from the child Activity.
     */
    fun onActivityResult(resultCode: Int, data: Intent?)
}
