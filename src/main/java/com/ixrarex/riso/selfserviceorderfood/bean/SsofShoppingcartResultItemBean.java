/*
 * Describes one cart product as held in SsofShoppingcartToBuyBean's validProduct list: store, cart
 * line, product identity and presentation, remark attributes, stock, price and failure cause, with
 * an end flag. Apart from that flag every value is a String, including quantity, stock, price and
 * piece weight, so arithmetic needs parsing by the caller. The class only stores and returns
 * values; no field depends on another and nothing is validated.
 */
package com.ixrarex.riso.selfserviceorderfood.bean;

import com.prinotix.riso.common.bean.RisoBean;

public class SsofShoppingcartResultItemBean extends RisoBean {
    /**
     * Defaults to false and is exposed as isEnd()/setEnd(boolean), so the JavaBeans property is
     * end. Unlike SsofQueryGoodsByStallListItemBean, there is no matching first flag here.
     */
    private boolean isEnd;//是否尾字段
    private String merchantId;//	门店ID
    private String merchantName;//	门店名称
    private String cartItemId;//	购物车明细项
    private String cartProductNum;//	商品数量
    /**
     * Kept as free text; the bean does not restrict it to any set of values.
     */
    private String dataType;//	商品销售策略
    /**
     * Nothing here ties a failure cause to the other fields; it may be set or null regardless of
     * isSelect or stock.
     */
    private String failureCause;//	失效原因
    private String isSelect;//	是否选中
    private String productName;//	商品名称
    private String productPicture;//	商品主图
    private String productSkuId;//	商品skuId
    private String productSpuId;//	商品spuid
    private String productType;//	商品类别
    private String remarkAttributeIds;//	备注ID
    private String remarkAttributeNames;//	备注属性名
    private String specifications;//	商品规格
    private String stock;//	库存
    private String unit;//	单位
    private String unitPrice;//	标准售价
    private String viewTitle;//	商品渲染标题
    /**
     * viewType, brandName and pieceWeight carry no label; they are plain Strings returned exactly
     * as set.
     */
    private String viewType;
    private String brandName;
    private String pieceWeight;
    /**
     * Accessors are ordered alphabetically rather than in field order; no getter or setter does
     * more than read or write its field.
     */
    public String getBrandName() {
        return brandName;
    }

    public String getCartItemId() {
        return cartItemId;
    }

    public String getCartProductNum() {
        return cartProductNum;
    }

    public String getDataType() {
        return dataType;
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

    public String getProductType() {
        return productType;
    }

    /**
     * Reads the plural field through a singular name, so the bean property is remarkAttributeId.
     * SsofShoppingcartNumBean instead uses the plural getRemarkAttributeIds for its field of the
     * same name.
     */
    public String getRemarkAttributeId() {
        return remarkAttributeIds;
    }

    /**
     * Same singular-name mapping as above, onto remarkAttributeNames.
     */
    public String getRemarkAttributeName() {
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

    public String getViewTitle() {
        return viewTitle;
    }

    public String getViewType() {
        return viewType;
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

    public void setDataType(String dataType) {
        this.dataType = dataType;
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

    public void setProductType(String productType) {
        this.productType = productType;
    }

    /**
     * Writes the plural field, but there is no setRemarkAttributeIds, so code that sets by the
     * plural property name will not reach this field through a setter.
     */
    public void setRemarkAttributeId(String remarkAttributeId) {
        this.remarkAttributeIds = remarkAttributeId;
    }

    public void setRemarkAttributeName(String remarkAttributeName) {
        this.remarkAttributeNames = remarkAttributeName;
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

    public void setUnitPrice(String unitPrice) {this.unitPrice = unitPrice;
    }

    public void setViewTitle(String viewTitle) {
        this.viewTitle = viewTitle;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }
}
