/*
 * Static helpers: one turns a second count into a zero-padded hours:minutes:seconds string, the
 * other tests whether text is empty or numerically zero.
 */
package com.ixrarex.riso.selfserviceorderfood.uitls;

import com.bl.riso.utils.StringUtils;

public class OrderUtils {
    /**
     * 格式化时间
     *
     * @param duration 时长（秒）
     */
    public static String formatDuration(int duration) {
        int hour = 0;
        int minute = 0;
        int second = 0;
        // For non-negative input the branches amount to hour = d/3600, minute = d%3600/60, second
        // = d%60; e.g. 3725 gives 1, 2, 5 and "01:02:05".
        int h_m_s = duration % 3600;//除去小时剩下的秒数
        if (duration >= 3600) {//如果总时间不少于一小时
            hour = duration / 3600;//看总时间等于几个小时
            if (h_m_s != 0) {//如果除去小时剩下的秒数不为0

                if (h_m_s >= 60) {//如果除去小时剩下的秒数不少于1分钟

                    minute = h_m_s / 60;//总时间中剩下的分钟数求出来
                    h_m_s = h_m_s % 60;//除去小时剩下的秒数除去分钟剩余的秒数
                    if (h_m_s == 0) {//如果除完分钟后剩余的秒数为0


                        second = 0;//秒为0
                    } else {//如果除完分钟后剩余的秒数不为0

                        second = h_m_s;//将剩余秒数赋值给秒

                    }

                } else {//如果除去小时剩下的秒数不足1分钟

                    second = h_m_s;//将剩余秒数赋值给秒

                }
            } else {//如果除去小时剩下的秒数为0

                second = 0;//秒为0

            }

        } else {//如果总时间不足1小时

            minute = duration / 60;//看总时间大于等于一分钟等于几分钟
            second = duration % 60;//等于几分钟以后剩下的秒数给second
            if (second == 0) {//如果总时间等于0秒

                second = 0;//秒数为0

            }

        }
        String h_h = String.valueOf(hour);
        String m_m = String.valueOf(minute);
        String s_s = String.valueOf(second);
        // Only single-character parts get a leading zero, so 360000 gives "100:00:00" and -5 gives
        // "00:00:-5".
        if (h_h.length() < 2) {
            h_h = "0" + h_h;
        }
        if (m_m.length() < 2) {
            m_m = "0" + m_m;
        }
        if (s_s.length() < 2) {
            s_s = "0" + s_s;
        }

        String time = h_h + ":" + m_m + ":" + s_s;

        return time;

    }

    /**
     * 是否为空或者0
     * @param str
     */
    public static  boolean isBlankOrZero(String str){
        boolean isSelPro;
        // Whatever StringUtils.isEmpty reports as empty returns true.
        if(StringUtils.isEmpty((Object) str)){
            isSelPro = true;
        }else {
            try{
                // parseDouble trims whitespace; "0.00" and "-0" equal 0 and return true, while
                // "1.5" returns false.
                double productPrice = Double.parseDouble(str);
                if (productPrice == 0) {
                    isSelPro = true;
                } else {
                    isSelPro = false;
                }
            }catch (Exception e) {
                // Non-numeric text such as "abc" counts as non-zero.
                isSelPro = false;
            }

        }
        return isSelPro;
    }
}
