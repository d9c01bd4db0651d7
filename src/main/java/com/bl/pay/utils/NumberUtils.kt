/*
 * Amount and time helpers for the payment code. They parse decimal strings into BigDecimal,
 * convert them to whole fen, style the fractional part of a displayed amount and stamp the current
 * time as yyyyMMddHHmmss.
 */
package com.bl.pay.utils

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

object NumberUtils {
    @JvmStatic
    fun formatAmountSpan(valueFormat: String): SpannableString {
        val decimalPointIndex = valueFormat.indexOf(".")
        return SpannableString(valueFormat).apply {
            // Shrinks everything from the decimal point on: "12.50" draws ".50" at 80 percent
            // size, and a string with no point is left unstyled.
            if (decimalPointIndex != -1) {
                setSpan(
                    RelativeSizeSpan(0.8f),
                    decimalPointIndex,
                    valueFormat.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    @JvmStatic
    fun currentTimestamp(): String {
        return SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(Date())
    }

    /**
     * 金额字符串转以分为单位的金额
     */
    @JvmStatic
    fun getMoney(value: String?): BigDecimal {
        // Fractions of a fen are cut off, not rounded: "12.345" becomes 1234.
        return getNumber(value).multiply(BigDecimal(100)).setScale(0, RoundingMode.DOWN)
    }

    /**
     * 字符串转BigDecimal
     */
    @JvmStatic
    fun getNumber(decimalStr: String?): BigDecimal {
        return if (isDecimalString(decimalStr)) {
            BigDecimal(decimalStr!!)
        } else {
            BigDecimal.ZERO
        }
    }

    /**
     * 判定一个字符串是否为数字字符串
     */
    @JvmStatic
    fun isDecimalString(decimalStr: String?): Boolean {
        var isDecimal = false
        if (decimalStr != null) {
            val pattern = Pattern.compile("[0-9]*")
            // Only the first point is removed before matching, so "1.2.3", "-5" and "" are
            // rejected, and getNumber turns them into zero.
            if (!TextUtils.isEmpty(decimalStr) && pattern.matcher(decimalStr.replaceFirst("\\.".toRegex(), "")).matches()) {
                isDecimal = true
            }
        }
        return isDecimal
    }
}
