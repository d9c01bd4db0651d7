/*
 * Holds pay click and installment click events, plus click and exposure counters, as observable
 * BodyData slots.
 */
package com.bl.pay

import com.quasato.assignor.BodyData
import com.quasato.assignor.BodyModel

class ClickedData : BodyModel() {
    val payClicked: BodyData<PayClicked> = BodyData()
    val clickCount: BodyData<Int> = BodyData()
    val exposureCount: BodyData<Int> = BodyData()
    val installmentClicked: BodyData<InstallmentCliced> = BodyData()
}
