/*
 * Produces the list of installment plans offered for a payment, either parsed from a server reply
 * or built locally from three fixed terms and rates. Both paths call computeCharges on each entry
 * and mark the first entry selected, so a non-empty list always starts with one chosen plan.
 */
package com.bl.pay.utils

import com.bl.pay.entity.InstallmentEntity
import com.google.gson.JsonObject
import com.quasato.assignor.Assignor
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 分期信息
 */
object InstallmentKit {
    @JvmStatic
    public fun parseInstallments(jsonObject: JsonObject): MutableList<InstallmentEntity> {
        val list = mutableListOf<InstallmentEntity>()
        // A reply without an "obj" member gives an empty list.
        jsonObject.get("obj")?.asJsonArray?.let {
            val objList = Assignor.deserializeElement<List<InstallmentEntity>>(it, InstallmentListCallback)
            objList?.forEach {
                it.computeCharges()
                list.add(it)
            }
            if (list.isNotEmpty()) {
                list[0].isSelected = true
            }
        }
        return list
    }

    @JvmStatic
    public fun createInstallments(amt: String): MutableList<InstallmentEntity> {
        val periods: IntArray = intArrayOf(3, 6, 12)
        val rates: Array<String> = arrayOf("2.3", "4.5", "7.5");
        val payAmtList: MutableList<InstallmentEntity> = ArrayList();
        var i = 0;
        var index = 0;


        val amount = NumberUtils.getNumber(amt);
        while (i < periods.size) {
            var installPeriod = periods[i].toString();

            val entity = InstallmentEntity().apply {
                // Per-period amount in fen, kept at the input's scale during division: amt "1000"
                // gives 100000 / 3 = 33333, stored as "33333.00".
                preAmt = amount.multiply(BigDecimal(100)).divide(
                    BigDecimal(periods[i]),
                    RoundingMode.HALF_EVEN
                ).setScale(2, RoundingMode.DOWN).toPlainString()
                rate = rates[index + 0];
                index += 1;
                // The fee is amount × rate rounded to a whole number, then split across the
                // periods: 1000 × 2.3 = 2300, and 2300 / 3 = 767 with half-even rounding.
                serviceFee = amount.multiply(BigDecimal(rate)).setScale(
                    0,
                    RoundingMode.HALF_EVEN
                ).divide(BigDecimal(periods[i]), RoundingMode.HALF_EVEN)
                    .setScale(0, RoundingMode.DOWN).toPlainString();
                this.installPeriod = installPeriod;
                computeCharges()
            }
            payAmtList.add(entity);
            i += 1;
        }
        if (payAmtList.isNotEmpty()) {
            payAmtList[0].isSelected = true
        }
        return payAmtList
    }
}
