/*
 * Plain holder for one goods line: barcode, name, SKU id, source, unit, count, unit price and
 * total price, plus discount and standard flags. All ten fields are Strings with no parsing, so
 * numbers and flags stay text. ScanBuyGoodsMapBean groups these beans into a list.
 */
package com.ixrarex.riso.scanbuy.bean;

import com.prinotix.riso.common.bean.RisoBean;

public class ScanBuyGoodsItemBean extends RisoBean {
    private String barCode;
    /**
     * A text flag; nothing here turns it into a boolean.
     */
    private String isDiscount;
    private String isStandard;
    /**
     * The count is kept as text.
     */
    private String num;
    private String productName;
    /**
     * Price as text. totalPrice is stored on its own and is not computed here from num and this
     * price.
     */
    private String productPrice;
    private String productSkuId;
    private String productSource;
    private String productUnit;
    private String totalPrice;

    public String getBarCode() {
        return barCode;
    }

    public String getIsDiscount() {
        return isDiscount;
    }

    public String getIsStandard() {
        return isStandard;
    }

    public String getNum() {
        return num;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getProductSkuId() {
        return productSkuId;
    }

    public String getProductSource() {
        return productSource;
    }

    public String getProductUnit() {
        return productUnit;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public void setIsDiscount(String isDiscount) {
        this.isDiscount = isDiscount;
    }

    public void setIsStandard(String isStandard) {
        this.isStandard = isStandard;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public void setProductSkuId(String productSkuId) {
        this.productSkuId = productSkuId;
    }

    public void setProductSource(String productSource) {
        this.productSource = productSource;
    }

    public void setProductUnit(String productUnit) {
        this.productUnit = productUnit;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }
}
