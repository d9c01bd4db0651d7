/*
 * Holds one installment option. computeCharges must be called before installmentCharge and
 * serviceCharge hold display text.
 */
package com.bl.pay.entity

import com.bl.pay.utils.NumberUtils
import java.math.BigDecimal
import java.math.RoundingMode

class InstallmentEntity {

    var isSelected = false

    var installPeriod =""

    var preAmt = ""

    var serviceFee = ""

    var rate =""

    var serviceCharge = ""

    var installmentCharge = ""

    fun computeCharges() {
        // Both values are divided by 100 and cut to two decimals. If preAmt gives 12345 and
        // installPeriod is "12", the result is "123.45 x 12期".
        val preAmtDecimal = NumberUtils.getNumber(preAmt).divide(BigDecimal(100)).setScale(2, RoundingMode.DOWN)
        val feeDecimal = NumberUtils.getNumber(serviceFee).divide(BigDecimal(100)).setScale(2, RoundingMode.DOWN)

        installmentCharge ="${preAmtDecimal.toPlainString()} x $installPeriod" + "期"

        serviceCharge = "手续费" + feeDecimal.toPlainString()+"元/期，费率$rate%"
    }

}
