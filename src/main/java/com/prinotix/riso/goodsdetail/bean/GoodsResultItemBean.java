/*
 * Describes one product line in a result. It mixes display fields (dataType, productType,
 * viewType, viewTitle) with product and cart data such as the cart item id, merchant, sku and spu
 * ids, stock and unit price. Every value except isEnd is a String, so quantities, prices and the
 * isSelect flag must be parsed or compared as text and may be null. The class only stores values:
 * no getter derives anything, and no field is checked against another. GoodsToBuyBean holds a list
 * of these as validProduct.
 */
package com.prinotix.riso.goodsdetail.bean;

import com.prinotix.riso.common.bean.RisoBean;

public class GoodsResultItemBean extends RisoBean{

    /**
     * The four display fields have their accessors at the end of the class, after all the others.
     */
    private String dataType;
    private String productType;
    private String viewType;
    private String viewTitle;
    private String brandName;
    private String cartItemId;
    /**
     * cartProductNum and unitPrice are separate strings. A line total, such as "3" times "2.50"
     * giving 7.50, is not computed here and needs both values parsed first.
     */
    private String cartProductNum;
    /**
     * failureCause is free text stored as given; nothing here sets it from other fields.
     */
    private String failureCause;
    /**
     * isSelect is a String, unlike isEnd, so callers test it against a string value rather than as
     * a boolean.
     */
    private String isSelect;
    private String merchantId;
    private String merchantName;
    private String pieceWeight;
    private String productName;
    private String productPicture;
    private String productSkuId;
    /**
     * Remark attribute ids and names are held as two separate strings, and nothing here checks
     * that they line up.
     */
    private String remarkAttributeIds;
    private String remarkAttributeNames;
    private String specifications;
    private String productSpuId;
    /**
     * stock is a String, like cartProductNum, so comparing the two needs numeric parsing: as text,
     * "9" sorts after "10".
     */
    private String stock;
    private String unit;
    private String unitPrice;

    /**
     * Defaults to false; its accessors are isEnd() and setEnd(boolean), not getIsEnd.
     */
    private boolean isEnd;


    public String getBrandName() {
        return brandName;
    }

    public String getCartItemId() {
        return cartItemId;
    }

    public String getCartProductNum() {
        return cartProductNum;
    }

    public String getFailureCause() {
        return failureCause;
    }

    public String getIsSelect() {
        return isSelect;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getPieceWeight() {
        return pieceWeight;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPicture() {
        return productPicture;
    }

    public String getProductSkuId() {
        return productSkuId;
    }

    public String getProductSpuId() {
        return productSpuId;
    }

    public String getRemarkAttributeIds() {
        return remarkAttributeIds;
    }

    public String getRemarkAttributeNames() {
        return remarkAttributeNames;
    }

    public String getSpecifications() {
        return specifications;
    }

    public String getStock() {
        return stock;
    }

    public String getUnit() {
        return unit;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setCartItemId(String cartItemId) {
        this.cartItemId = cartItemId;
    }

    public void setCartProductNum(String cartProductNum) {
        this.cartProductNum = cartProductNum;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public void setFailureCause(String failureCause) {
        this.failureCause = failureCause;
    }

    public void setIsSelect(String isSelect) {
        this.isSelect = isSelect;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setPieceWeight(String pieceWeight) {
        this.pieceWeight = pieceWeight;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductPicture(String productPicture) {
        this.productPicture = productPicture;
    }

    public void setProductSkuId(String productSkuId) {
        this.productSkuId = productSkuId;
    }

    public void setProductSpuId(String productSpuId) {
        this.productSpuId = productSpuId;
    }

    public void setRemarkAttributeIds(String remarkAttributeIds) {
        this.remarkAttributeIds = remarkAttributeIds;
    }

    public void setRemarkAttributeNames(String remarkAttributeNames) {
        this.remarkAttributeNames = remarkAttributeNames;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getDataType() {
        return dataType;
    }

    public String getProductType() {
        return productType;
    }

    public String getViewType() {
        return viewType;
    }

    public String getViewTitle() {
        return viewTitle;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    public void setViewTitle(String viewTitle) {
        this.viewTitle = viewTitle;
    }
}
