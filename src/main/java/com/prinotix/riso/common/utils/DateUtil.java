/*
 * Formats the current time or a given time with a pattern, and tests whether the gap between two
 * date-time strings exceeds one day or a given number of days.
 */
package com.prinotix.riso.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {
    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static String formatDate(long currentTime, SimpleDateFormat simpleDateFormat) {
        Date date = new Date(currentTime);
        return simpleDateFormat.format(date);
    }

    public static String formatNow( String format) {
        long currentTimeMillis = getCurrentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat(format);

        return formatDate(currentTimeMillis, sdf);
    }

    public static boolean isOverOneDay(String time1, String time2) throws ParseException {
        // Each call builds its own formatter because SimpleDateFormat keeps mutable state; text
        // that does not match the pattern throws ParseException.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-M-d HH:mm:ss");
        Date date1;
        Date date2;
        date1 = formatter.parse(time1);
        date2 = formatter.parse(time2);
        double diff = date2.getTime() - date1.getTime();
        double hour = ((diff*1.0) / (1000 * 60 * 60));
        // Strictly more than 24 hours: a gap of exactly 24 hours, or a time2 earlier than time1,
        // gives false.
        return  hour > 24.0;

    }
    public static boolean isOverDays(String time1, String time2,int days) throws ParseException {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-M-d HH:mm:ss");
        Date date1;
        Date date2;
        date1 = formatter.parse(time1);
        date2 = formatter.parse(time2);
        double diff = date2.getTime() - date1.getTime();
        double day = ((diff*1.0) / (1000 * 60 * 60 * 24));
        // Compares fractional days, so a gap of 36 hours is 1.5 days and passes when days is 1.
        return  day > days;

    }
}
