/*
 * Treats a string as a positive number: empty, unparsable, zero or negative input gives false, so
 * "0.5" is true and "0" is false.
 */
package com.prinotix.riso.common.utils;

import com.bl.riso.utils.StringUtils;

public class StockUtils {
    /**
     * 是否有库存
     */
    public static final boolean isInStock(String currentStock) {
        if ( StringUtils.isEmpty((Object) currentStock) ) {
            return false;
        }
        try {
            double currStock = Double.parseDouble(currentStock);
            if ( currStock <= 0 ) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * 是否为大于0的数（数量、金额）
     */
    public static final boolean isValid(String value) {
        // Uses exactly the stock test, so any change to isInStock changes this too.
        return isInStock(value);
    }
}
