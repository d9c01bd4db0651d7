/*
 * Text and size helpers for the group share cards. Each helper falls back to its input when a
 * number can't be read.
 */
package com.ixrarex.blshare.grouplayout;

import cn.com.ixrarex.bailianmobile.libs.util.DensityUtils;

import com.ixrarex.riso.payment.utils.PaymentUtils;

/**
 * 分享卡片的尺寸和价格文字
 */
class ShareViewUtils {

    static int dp2px(float dp) {
        return DensityUtils.dp2px(dp);
    }

    /**
     * 两位小数（"8889" 为 "8889.00"）；不是数字时原样返回
     */
    static String formatPrice(String price) {
        try {
            // Any parse failure, including a null price, lands in the catch and returns the input
            // unchanged.
            return PaymentUtils.formatPrice(Double.parseDouble(price));
        } catch (Exception e) {
            return price;
        }
    }

    /**
     * 成团还差的人数：团人数减去已参团人数，最少为0；不是整数时为团人数
     */
    static String getRemainNum(String groupNum, String joinedNum) {
        try {
            // For example, "5" and "3" give "2", and "3" and "5" give "0". A null or non-integer
            // input returns groupNum as it is.
            return String.valueOf(Math.max(0, Integer.parseInt(groupNum.trim()) - Integer.parseInt(joinedNum.trim())));
        } catch (Exception e) {
            return groupNum;
        }
    }
}
