/*
 * Formats a millisecond duration as zero-padded HH:mm:ss, prefixed with a day count and 天 when the
 * duration spans at least one full day.
 */
package com.prinotix.riso.common.utils;

public class TimeUtils {

    /**
     * 格式化时间
     */
    public static String formatDuration(long millisecond) {
        String str = null;

        // 天
        long day = millisecond / (24 * 60 * 60 * 1000);
        // 时
        long hour = (millisecond % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
        // 分
        long minute = (millisecond % (60 * 60 * 1000)) / (60 * 1000);
        // 秒
        long second = (millisecond % (60 * 1000)) / 1000;

        // Example: 90061000 ms gives day 1, hour 1, minute 1, second 1, shown as "1天 01:01:01";
        // 3723000 ms gives "01:02:03". Each modulus strips the larger units, so hour stays below
        // 24.
        if (hour < 10) {
            str = "0" + hour + "";
        } else {
            str = "" + hour;
        }

        if (minute < 10) {
            str += ":0" + minute;
        } else {
            str += ":" + minute;
        }

        if (second < 10) {
            str += ":0" + second;
        } else {
            str += ":" + second;
        }

        if (day != 0) {
            str = day + "天 " + str;
        } else {
            str = "" + str;
        }

        return str;
    }
}
