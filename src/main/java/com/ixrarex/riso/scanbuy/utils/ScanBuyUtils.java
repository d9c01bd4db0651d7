/*
 * Collects static helpers for the scan-to-buy order. One builds the create-order request from the
 * cart and the chosen points and coupons; the others test coupon selection and parse amounts and
 * counts from strings. Amount helpers use BigDecimal, and parsing failures become neutral results
 * instead of exceptions.
 */
package com.ixrarex.riso.scanbuy.utils;

import android.text.TextUtils;

import com.ixrarex.riso.coupon.bean.CouponInfoBean;
import com.ixrarex.riso.coupon.bean.CouponSalesBean;
import com.ixrarex.riso.scanbuy.bean.ScanBuyCreateBean;
import com.ixrarex.riso.scanbuy.bean.ScanBuyInvalidProductBean;
import com.ixrarex.riso.scanbuy.bean.ScanBuySkuItemBean;
import com.prinotix.riso.common.RisoContext;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 扫码购：下单参数与金额的计算
 */
public class ScanBuyUtils {

    /**
     * 创建订单Bean；不用积分时积分数为 0
     */
    public static ScanBuyCreateBean buildCreateOrderBean(boolean usePoint, String pointNum, ArrayList<CouponInfoBean> couponInfo,
            String tradeAmount, List<ScanBuyInvalidProductBean> products, String ecp, String ecpPayPassword) {
        ScanBuyCreateBean createBean = new ScanBuyCreateBean();
        // Store info in RisoContext must already be set, or this call fails before the bean is
        // filled.
        createBean.setStoreId(RisoContext.getInstance().getStoreInfo().getPkStoreId());
        createBean.setMemberComment("");
        createBean.setItemCode("");
        createBean.setPointNum(usePoint ? pointNum : "0");
        createBean.setCouponInfo(couponInfo);
        createBean.setCodExplain("");
        createBean.setIsBill("0");
        createBean.setIsCofim("1");
        createBean.setLogisticsId("");
        createBean.setPayment("10");
        createBean.setTradeAmount(tradeAmount);
        createBean.setTradeChannel("10");
        createBean.setOrderSource("10");
        ArrayList<ScanBuySkuItemBean> skuList = new ArrayList<>();
        // products must not be null; an empty list yields an empty skuList.
        for (ScanBuyInvalidProductBean product : products) {
            ScanBuySkuItemBean item = new ScanBuySkuItemBean();
            item.setSkuId(product.getProductSkuId());
            item.setSkuType("1");
            item.setQuantity(product.getCartProductNum());
            item.setPromotionId("");
            item.setIsGift(product.getIsGift());
            skuList.add(item);
        }
        createBean.setSkuList(skuList);
        createBean.setEcpNum(ecp);
        createBean.setEcpPayPassword(ecpPayPassword);
        return createBean;
    }

    public static boolean hasCheckedCoupon(List<CouponSalesBean> coupons) {
        // A null list counts as having no checked coupon, but a null element inside the list would
        // throw.
        if (coupons != null) {
            for (CouponSalesBean coupon : coupons) {
                if (coupon.isCheck()) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean hasSelectedCoupon(List<CouponSalesBean> coupons) {
        return hasCheckedCoupon(coupons);
    }

    /** 商品件数之和；数量不是数字的行不计 */
    public static int sumCartProductNum(List<ScanBuyInvalidProductBean> products) {
        int sum = 0;
        for (ScanBuyInvalidProductBean product : products) {
            try {
                // For example, quantities "2", "1.5" and "3" add up to 5. A null quantity also
                // counts as 0, because parseInt rejects it with NumberFormatException.
                sum += Integer.parseInt(product.getCartProductNum());
            } catch (NumberFormatException e) {
                // 称重商品等非整数数量不计件
            }
        }
        return sum;
    }

    /** 空串、null 或数值为 0 的金额 */
    public static boolean isZeroAmount(String amount) {
        if (TextUtils.isEmpty(amount)) {
            return true;
        }
        try {
            // Text that BigDecimal cannot parse also counts as zero, so " 0.00 " and "abc" both
            // return true while "0.01" returns false.
            return new BigDecimal(amount.trim()).signum() == 0;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    public static boolean isEmptyAmount(String amount) {
        return isZeroAmount(amount);
    }

    /** 单价乘数量，保留两位小数 */
    public static String multiplyPrice(String price, String num) {
        try {
            // For example, "12.5" times "3" gives "37.50", and "1.005" times "1" rounds up to
            // "1.01". A null or non-numeric input returns "0.00".
            return new BigDecimal(price).multiply(new BigDecimal(num)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (RuntimeException e) {
            return "0.00";
        }
    }

    /** 秒数格式化为 HH:mm:ss */
    public static String formatSeconds(int seconds) {
        // For example, 3725 gives 01:02:05. Hours are not capped, so 360000 gives 100:00:00.
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
