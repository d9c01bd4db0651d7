/*
 * Carries the figures for a checked basket, each amount as a string, plus the availableEcp flag
 * and the list of valid products. Each getter returns its string unchanged, so a caller parses it
 * where a number is needed, and gets null for a field that was never set.
 */
package com.ixrarex.riso.scanbuy.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.util.ArrayList;

/**
 * 扫码购验证商品返回实体，金额均为字符串
 */
public class ScanBuyVerifyGoodsBean extends RisoBean {
    private String couponAmount;//优惠券金额
    private String ecpAmount;
    private String freight;//运费
    private String itemAmount;//商品金额
    private String promotionAmount;//促销金额
    private String maxUsePoint;//最多可用积分
    private String maxUseEcp;//最多可用ECP
    private String rate;//积分兑换比例
    private String rebates;
    private String sumAmount;//订单总额
    private String usePoint;//使用的积分
    private boolean availableEcp;
    private ArrayList<ScanBuyInvalidProductBean> validProduct;//有效商品

    public String getCouponAmount() { return couponAmount; }
    public String getEcpAmount() { return ecpAmount; }
    public String getFreight() { return freight; }
    public String getItemAmount() { return itemAmount; }
    public String getPromotionAmount() { return promotionAmount; }
    public String getMaxUsePoint() { return maxUsePoint; }
    public String getMaxUseEcp() { return maxUseEcp; }
    public String getRate() { return rate; }
    public String getRebates() { return rebates; }
    public String getSumAmount() { return sumAmount; }
    public String getUsePoint() { return usePoint; }
    public boolean isAvailableEcp() { return availableEcp; }

    /**
     * Never returns null. When the list is missing, each call builds a new empty list, so items
     * added to that result are not kept in the bean.
     */
    public ArrayList<ScanBuyInvalidProductBean> getValidProduct() {
        return validProduct == null ? new ArrayList<ScanBuyInvalidProductBean>() : validProduct;
    }
}
