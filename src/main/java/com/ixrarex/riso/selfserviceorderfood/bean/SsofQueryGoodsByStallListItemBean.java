/*
 * Holds one product row of the stall query as text, plus two flags. The row has cart line ID and
 * quantity, product name, picture and SKU, remark attributes, stock, unit and unit price. Nothing
 * is parsed or validated, so numeric-looking values such as the price stay strings for the caller
 * to convert.
 */
package com.ixrarex.riso.selfserviceorderfood.bean;

import com.prinotix.riso.common.bean.RisoBean;

public class SsofQueryGoodsByStallListItemBean extends RisoBean {
    /**
     * Both flags default to false. Their accessors are isFirst/setFirst and isEnd/setEnd, so under
     * JavaBeans naming the properties are first and end, not isFirst and isEnd.
     */
    private boolean isFirst;
    private boolean isEnd;
    /**
     * Repeats an area name at row level, separate from the one on SsofQueryGoodsByStallListBean;
     * nothing here keeps the two in step.
     */
    private String areaName;
    private String cartItemId;
    private String cartProductNum;
    private String productName;
    private String productPicture;
    private String productSkuId;
    /**
     * The plural fields are reached through the singular accessors getRemarkAttributeId and
     * getRemarkAttributeName, so the bean property names are the singular forms.
     */
    private String remarkAttributeIds;
    private String remarkAttributeNames;
    private String stock;
    private String unit;
    private String unitPrice;

    public String getAreaName() {
        return areaName;
    }

    public String getCartItemId() {
        return cartItemId;
    }

    public String getCartProductNum() {
        return cartProductNum;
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

    public String getRemarkAttributeId() {
        return remarkAttributeIds;
    }

    public String getRemarkAttributeName() {
        return remarkAttributeNames;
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

    public boolean isFirst() {
        return isFirst;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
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

    public void setFirst(boolean first) {
        isFirst = first;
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

    public void setRemarkAttributeId(String remarkAttributeId) {
        this.remarkAttributeIds = remarkAttributeId;
    }

    public void setRemarkAttributeName(String remarkAttributeName) {
        this.remarkAttributeNames = remarkAttributeName;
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
}
