/*
 * Money helpers that format, multiply and compare amounts given as strings or doubles, using
 * DecimalFormat, NumberFormat and BigDecimal. Several methods return a fallback value on bad
 * input, but formatMoney, formatCurrency, toPlainAmount and toPlainAmountString let parse or null
 * errors propagate.
 */
package com.prinotix.riso.common.utils;

import android.content.Context;

import com.prinotix.riso.common.R;
import com.bl.riso.log.Logger;
import com.bl.riso.utils.StringUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class MoneyUtils {

    /**
     * 格式化金额 小数为0.00
     */
    public static String formatMoney(Double money) {
        // At least one integer digit and exactly two decimals: 3.456 becomes "3.46", and 0.5
        // becomes "0.50".
        DecimalFormat df = new DecimalFormat("######0.00");
        return df.format(money);
    }

    /**
     * 格式化金额 小数为0.00，不带货币符号，两位小数
     */
    public static String formatCurrency(String money) {
        BigDecimal bigDecimal = new BigDecimal(money);
        double amont = Double.parseDouble(money);
        // BigDecimal keeps the formatted value exact. The double is used only for the sign test.
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.CHINA);
        if (amont >= 0) {
            // "1234.5" is formatted as "¥1,234.50", and dropping the first character gives
            // "1,234.50".
            return format.format(bigDecimal).substring(1);
        } else {
            // A negative value may format as "-¥1,234.50" or as "(¥1,234.50)". Dropping two
            // characters and any ")" then gives "-1,234.50" in both cases.
            String money1 = "-" + format.format(bigDecimal).substring(2);
            if (money1.contains(")")) {
                money1 = money1.replace(")", "");
            }
            return money1;
        }
    }

    public static String multiply(String price, String num) {
        if (StringUtils.isEmpty((Object) price) || StringUtils.isEmpty((Object) num)) {
            return "0";
        }
        try {
            // The price is parsed as a double and the quantity as an integer. "2.5" × "3" gives
            // "7.5", while a quantity of "1.5" fails to parse and returns "0".
            return BigDecimal.valueOf(Double.parseDouble(price)).multiply(BigDecimal.valueOf(Integer.parseInt(num))).toPlainString();
        } catch (Exception e) {
            Logger.error("参数有问题:" + e.getMessage());
            return "0";
        }
    }

    public static String formatAmount(String money) {
        try {
            // Returns "" for null or unparsable input, so formatWithRmbSymbol then yields the
            // symbol alone.
            return formatMoney(Double.parseDouble(money));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static boolean isGreater(String professionAmount, String money) {
        try {
            // True only when money is strictly greater. Equal amounts or any parse failure give
            // false.
            if (Double.parseDouble(money) > Double.parseDouble(professionAmount)) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    public static String formatWithRmbSymbol(Context context, String title) {
        return context.getString(R.string.common_rmb_symbol) + formatAmount(title);
    }

    public static String formatNegativeWithRmb(Context context, String title) {
        return "-" + formatWithRmbSymbol(context, title);
    }

    /**
     * 支持科学计数法金额
     */
    public static String toPlainAmount(Double bigDecimal) {
        // 1.0E7 becomes "10000000", and 2.50 becomes "2.5".
        return BigDecimal.valueOf(bigDecimal).stripTrailingZeros().toPlainString();
    }

    public static String toPlainAmountString(String bigDecimal) {
        return BigDecimal.valueOf(Double.parseDouble(bigDecimal)).stripTrailingZeros().toPlainString();
    }

    public static boolean isZero(String money) {
        // Empty input counts as zero, while unparsable text counts as non-zero.
        if (StringUtils.isEmpty((Object) money)) {
            return true;
        }
        try {
            return Double.parseDouble(money) == 0;
        } catch (Exception e) {
            return false;
        }
    }
}
