/*
 * Bundles three strings, payName, payType and transType; the view argument is not kept as a
 * property.
 */
package com.bl.pay

import android.view.View

class PayClicked(
    val payName: String,
    val payType: String,
    val transType: String,
    view: View?
)
