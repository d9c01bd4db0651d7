/*
 * Static, stateless helpers for orders: they turn seconds or milliseconds into zero-padded clock
 * strings, turn a date plus a start-end range into a "start,end" pair, map order state codes to
 * OrderType, and test amount strings for zero. buildTimeRange relies on padHour to put a leading
 * zero on one-digit hours.
 */
package com.prinotix.riso.ordercenter.utils;

import com.bl.riso.utils.StringUtils;
import com.prinotix.riso.common.utils.MoneyUtils;

public class OrderUtils {
  /**
   * Splits seconds into hours, minutes and seconds and pads each part to two digits. For 3725, the
   * hour is 1 and the remainder 125 gives 2 min 5 s, so the result is "01:02:05"; 125 gives
   * "00:02:05". Hours of 100 or more print all their digits.
   */
  public static String formatDuration(int duration) {
    int hour = 0;int min = 0;int second = 0;
    int mod = 0;
    if (duration >= 3600) {
      hour = duration / 3600;
      if ((mod = (duration %= 3600)) != 0) {
        if (mod >= 60) {
          min = duration / 60;
          if ((mod = (duration %= 60)) != 0) {
            second = mod;
          }
        } else {
          second = mod;
        }
      }
    } else {
      min = duration / 60;
      if ((mod = duration % 60) != 0) {
        second = mod;
      }
    }
    String sH = hour + "";
    String sM = min + "";
    String sS = second + "";
    if (sH.length() < 2) {
      sH = "0".concat(sH);
    }
    if (sM.length() < 2) {
      sM = "0".concat(sM);
    }
    if (sS.length() < 2) {
      sS = "0".concat(sS);
    }
    return sH + ":" + sM + ":" + sS;
  }

  // 小时只有一位时补零
  public static String padHour(String time) {
    // time must contain a colon, otherwise indexOf returns -1 and substring throws. "9:30:00"
    // gives "09:30:00", and "10:30:00" is returned unchanged.
    String prefix = time.substring(0, time.indexOf(":"));
    String suffix = time.substring(time.indexOf(":") + 1);
    if (prefix.length() == 1) {
      return "0".concat(prefix).concat(":").concat(suffix);
    }
    return time;
  }

  /**
   * Returns the product as a plain decimal: 1.5 and 3 give 4.5, and 2 and 3 give 6.0. Empty
   * or unparsable input gives 0.
   */
  public static String multiplyToString(String second, String value) {
    return MoneyUtils.multiply(second, value);
  }

  /**
   * 获取订单的类型
   */
  public static final OrderType toOrderType(String orderState) {
    // 等待付款
    if ("1010".equals(orderState) || "1015".equals(orderState)) {
      return OrderType.WAIT_PAY;
    }// 交易完成
    else if ("1040".equals(orderState) || "1035".equals(orderState) || "1075".equals(orderState)) {
      return OrderType.COMPLETE;
    }// 交易取消
    else if ("1045".equals(orderState)
        || "1050".equals(orderState)
        || "1056".equals(orderState)
        || "1060".equals(orderState)
        || "1055".equals(orderState)) {
      return OrderType.CANCEL;
    }// 配送中
    else if ("1030".equals(orderState)
        || "20".equals(orderState)
        || "1029".equals(orderState)) {
      return OrderType.DELIVERING;
    }// 待分配
    else if ("1025".equals(orderState)
        || "1020".equals(orderState)
        || "1021".equals(orderState)) {
      return OrderType.WAIT_SEND;
    } else {
      // Any code not listed above, including null, yields null, so callers must check the result.
      return null;
    }
  }

  /**
   * @param obsTimer 单位：毫秒。
   */
  public static String formatMillisCountdown(int obsTimer) {

    int min = 0;int second = 0;
    int mod = 0;
    // duration holds whole seconds. For inputs above 3600 ms, the first branch keeps only the part
    // under an hour: 3661000 ms gives duration 3661, remainder 61, so 1 min 1 s.
    int duration = obsTimer / 1000;
    if (obsTimer > 3600) {
      if ((mod = (duration % 3600)) != 0) {
        if (mod >= 60) {
          min = mod / 60;
          if ((mod = (mod % 60)) != 0) {
            second = mod;
          }
        } else {
          second = mod;
        }
      }
    } else {
      min = duration / 60;
      if ((mod = duration % 60) != 0) {
        second = mod;
      }
    }

    // Only the leading digit of the millisecond remainder is shown, so 65432 ms gives "01:05:4".
    String millis =  obsTimer % 1000 + "";
    if (millis.length() > 1) {
      // 取毫秒的第一位数字
      millis = millis.substring(0, 1);
    }

    String sM = min + "";
    String sS = second + "";

    if (sM.length() < 2) {
      sM = "0".concat(sM);
    }
    if (sS.length() < 2) {
      sS = "0".concat(sS);
    }
    return sM + ":" + sS + ":" + millis;
  }

  public static String buildTimeRange(String date, String timeRange) {
    String timeRangeStr = "";
    if (!StringUtils.isEmpty((Object) timeRange)) {
      // timeRange must contain '-'. "9:30-11:00" with date d gives "d 09:30:00,d 11:00:00", and an
      // empty range gives "".
      String startTime = timeRange.substring(0, timeRange.indexOf("-"));
      String endTime = timeRange.substring(timeRange.indexOf("-") + 1);
      startTime = startTime.concat(":00");
      endTime = endTime.concat(":00");
      timeRangeStr = new StringBuilder().append(date).append(" ").append(
          OrderUtils.padHour(startTime)).append(",").append(date).append(
          " ")
          .append(OrderUtils.padHour(endTime)).toString();
    }
    return timeRangeStr;
  }

  /**
   * 金额为空或为0时返回true，不为0或无法解析时返回false
   */
  public static boolean isZeroAmount(String freightString) {
    // The flag starts true so that empty input counts as zero. "0.00" parses to 0 and keeps it
    // true, while "5" or "abc" sets it false.
    boolean isZero = true;
    if (!StringUtils.isEmpty((Object) freightString)) {
      try {
        double frieght = Double.parseDouble(freightString);
        if (frieght != 0) {
          isZero = false;
        }
      } catch (Exception e) {
        isZero = false;
      }
    }
    return isZero;
  }

  public enum OrderType {
    WAIT_PAY, // 待付款
    COMPLETE,
    CANCEL,
    DELIVERING,
    WAIT_SEND,
  }
}
