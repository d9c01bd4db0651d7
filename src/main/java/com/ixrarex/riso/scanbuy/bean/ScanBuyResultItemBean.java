/*
 * Describes one row with the display fields dataType, viewTitle and viewType, product details, and
 * an isEnd flag, all as plain mutable state with no logic. Every field here also exists in
 * ScanBuyPromotionItemBean with the same name and type, while isFirst has no counterpart, so
 * values can be copied field by field from that class without conversion. The product fields this
 * class shares with ScanBuyInvalidProductBean also keep the same names there. Every String starts
 * as null and isEnd starts as false.
 */
package com.ixrarex.riso.scanbuy.bean;

import com.prinotix.riso.common.bean.RisoBean;

public class ScanBuyResultItemBean extends RisoBean {
    private String dataType;
    private String viewTitle;
    private String viewType;

    private String productName;
    private String productPicture;
    /**
     * cartProductNum, stock and unitPrice are text. For instance, a stock of "0" and a
     * cartProductNum of "5" are both stored as-is, and no comparison between them happens here.
     */
    private String cartProductNum;
    private String productType;
    private String brandName;
    private String specifications;
    private String pieceWeight;
    private String unit;
    private String merchantId;
    private String merchantName;
    private String unitPrice;
    /**
     * failureCause has no link to isSelect or stock; setting one does not change the others.
     */
    private String failureCause;
    private String productSkuId;
    private String productSpuId;
    private String stock;
    /**
     * isSelect is a String, so an unset row reads null, not false.
     */
    private String isSelect;

    /**
     * isEnd is the only primitive field. It reads false before setEnd is called, and through
     * isEnd()/setEnd() its JavaBeans property name is end.
     */
    private boolean isEnd;

    public String getDataType() {
        return dataType;
    }

    public String getViewTitle() {
        return viewTitle;
    }

    public String getViewType() {
        return viewType;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPicture() {
        return productPicture;
    }

    public String getCartProductNum() {
        return cartProductNum;
    }

    public String getProductType() {
        return productType;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getSpecifications() {
        return specifications;
    }

    public String getPieceWeight() {
        return pieceWeight;
    }

    public String getUnit() {
        return unit;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public String getFailureCause() {
        return failureCause;
    }

    public String getProductSkuId() {
        return productSkuId;
    }

    public String getProductSpuId() {
        return productSpuId;
    }

    public String getStock() {
        return stock;
    }

    public String getIsSelect() {
        return isSelect;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setViewTitle(String viewTitle) {
        this.viewTitle = viewTitle;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductPicture(String productPicture) {
        this.productPicture = productPicture;
    }

    public void setCartProductNum(String cartProductNum) {
        this.cartProductNum = cartProductNum;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }

    public void setPieceWeight(String pieceWeight) {
        this.pieceWeight = pieceWeight;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setFailureCause(String failureCause) {
        this.failureCause = failureCause;
    }

    public void setProductSkuId(String productSkuId) {
        this.productSkuId = productSkuId;
    }

    public void setProductSpuId(String productSpuId) {
        this.productSpuId = productSpuId;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public void setIsSelect(String isSelect) {
        this.isSelect = isSelect;
    }

    /**
     * The parameter is named end, so the field isEnd can be assigned without this-qualification.
     */
    public void setEnd(boolean end) {
        isEnd = end;
    }
}
