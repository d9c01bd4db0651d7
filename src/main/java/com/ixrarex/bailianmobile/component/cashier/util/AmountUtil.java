package com.ixrarex.bailianmobile.component.cashier.util;


import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Amounts (yuan strings, whole fen), request times, and the cashier's table of services and keys
 * by number. The table and the merchants' keys are hidden in this version's source, so every
 * entry stays empty (with no address the cashier sends nothing).
 */
public final class AmountUtil {
    private static final SecureRandom RANDOM = new SecureRandom();

    private AmountUtil() {
    }

    public static String getUrl(int index) {
        return "";
    }

    public static String getConfig(int index) {
        return getUrl(index);
    }

    public static String configValue(int index) {
        return getUrl(index);
    }

    public static String lookup(int index) {
        return getUrl(index);
    }

    /** The merchant's sign key (hidden: empty). */
    public static String getSignKey(String merId) {
        return "";
    }

    public static String signKeyOf(String merId) {
        return getSignKey(merId);
    }

    public static String getKey(String merId) {
        return getSignKey(merId);
    }

    public static boolean isTestEnv() {
        return false;
    }

    /** A yuan (or fen) string as a number; none or not a number is 0. */
    public static double parseDouble(String s) {
        try {
            return s == null || s.trim().isEmpty() ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static double parseAmount(String s) {
        return parseDouble(s);
    }

    public static int parseInt(String s) {
        return (int) Math.round(parseDouble(s));
    }

    public static long parseCents(String s) {
        return Math.round(parseDouble(s));
    }

    /** A number rounded to a whole (fen), e.g. "1250.0000001" to "1250". */
    public static String toIntegerString(String s) {
        return BigDecimal.valueOf(parseDouble(s)).setScale(0, RoundingMode.HALF_UP).toPlainString();
    }

    public static String stripDecimal(String s) {
        return toIntegerString(s);
    }

    public static String trimDecimal(String s) {
        return toIntegerString(s);
    }

    public static String toCents(String s) {
        return toIntegerString(s);
    }

    public static String formatCents(String s) {
        return toIntegerString(s);
    }

    /** Yuan with two decimals, e.g. "0.3" to "0.30". */
    public static String formatAmount(String s) {
        return BigDecimal.valueOf(parseDouble(s)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String toYuan(String s) {
        return formatAmount(s);
    }

    /** Now as yyyyMMddHHmmss. */
    public static String getTimestamp() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
    }

    public static String getDateTime() {
        return getTimestamp();
    }

    /** The date (yyyyMMdd) of a yyyyMMddHHmmss time. */
    public static String getReqDate(String time) {
        return time == null || time.length() < 8 ? "" : time.substring(0, 8);
    }

    /** The part of an encryption key that a request's time gives: the time itself. */
    public static String getTimeKey(String time) {
        return time == null ? "" : time;
    }

    public static String payKeySuffix(String time) {
        return getTimeKey(time);
    }

    public static String bindKeySuffix(String time) {
        return getTimeKey(time);
    }

    public static String toKeyPart(String time) {
        return getTimeKey(time);
    }

    public static String formatTime(String time) {
        return getTimeKey(time);
    }

    /** A random 16-digit number (an encryption's iv). */
    public static long randomNumber() {
        return 1_000_000_000_000_000L + (long) (RANDOM.nextDouble() * 9_000_000_000_000_000L);
    }

    public static long generateNonce() {
        return randomNumber();
    }
}
