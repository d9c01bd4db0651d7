package com.ixrarex.cashier.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Amounts: yuan strings, and whole fen strings / numbers. */
public final class AmountUtils {
    private AmountUtils() {
    }

    /** A yuan amount; none is 0. */
    public static double parseAmount(String yuan) {
        return yuan == null || yuan.isEmpty() ? 0 : Double.parseDouble(yuan);
    }

    /** A number rounded to whole fen, e.g. "1250.0" to "1250". */
    public static String formatAmount(String amount) {
        return new BigDecimal(amount).setScale(0, RoundingMode.HALF_UP).toPlainString();
    }

    /** A whole fen string as a number; none is 0. */
    public static long toDecimal(String fen) {
        return fen == null || fen.isEmpty() ? 0 : new BigDecimal(fen).longValue();
    }
}
