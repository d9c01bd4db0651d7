/*
 * Parses a decimal integer string and returns 0 for empty input or anything Integer.parseInt
 * rejects, such as "12.5" or values beyond int range.
 */
package com.prinotix.riso.common.utils;

import com.bl.riso.utils.StringUtils;

public class RisoConvertUtils {


    /**
     * 解析字符串返回 int 如果异常返回0
     */
    public static int parseIntOrZero(String content) {
        int num = 0;
        if ( !StringUtils.isEmpty((Object) content) ) {
            try {
                num = Integer.parseInt(content);
            } catch (Exception e) {
                num = 0;
            }
        }

        return num;
    }





}
