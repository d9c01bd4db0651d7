/*
 * Order line for one sku, with skuId, skuType, quantity, promotionId and isGift all held as
 * strings and set through setters. Only skuId and quantity can be read back from this class; the
 * other three fields have setters but no getters.
 */
package com.ixrarex.riso.scanbuy.bean;

import com.prinotix.riso.common.bean.RisoBean;

/**
 * 扫码购下单的商品行
 */
public class ScanBuySkuItemBean extends RisoBean {
    private String skuId;
    private String skuType;
    private String quantity;
    private String promotionId;
    private String isGift;

    public String getSkuId() { return skuId; }
    public String getQuantity() { return quantity; }
    public void setSkuId(String skuId) { this.skuId = skuId; }
    public void setSkuType(String skuType) { this.skuType = skuType; }
    public void setQuantity(String quantity) { this.quantity = quantity; }
    public void setPromotionId(String promotionId) { this.promotionId = promotionId; }
    public void setIsGift(String isGift) { this.isGift = isGift; }
}
