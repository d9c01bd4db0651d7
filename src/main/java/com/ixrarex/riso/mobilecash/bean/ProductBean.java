/*
 * Holds one product line of a cash list: ids, name, type and unit, plus a unit price and two
 * quantity-and-total pairs, one by count and one by weight. Every value, including prices and
 * quantities, is a string, so no arithmetic or rounding happens here. CashListAdapter uses isBulk
 * to choose which quantity-and-total pair to show.
 */
package com.ixrarex.riso.mobilecash.bean;

import com.prinotix.riso.common.bean.RisoBean;

public class ProductBean extends RisoBean {
    private String cashierId;
    /**
     * Only the exact string "1" makes CashListAdapter show the weight and the weight total; null
     * or any other value falls back to the count and the count total.
     */
    private String isBulk;
    private String productId;
    private String productName;
    /**
     * Shown together with productTotalPrice on non-bulk rows.
     */
    private String productNum;
    private String productPrice;
    private String productTotalPrice;
    private String productType;
    /**
     * Shown together with productWeighTotalPrice on bulk rows, for example "0.4" after the "x".
     */
    private String  productWeigh;
    private String productWeighTotalPrice;
    /**
     * Printed after the price and a slash, as in "¥12.5/kg".
     */
    private String unit;


    public String getCashierId() {
        return cashierId;
    }

    public String getIsBulk() {
        return isBulk;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductNum() {
        return productNum;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getProductTotalPrice() {
        return productTotalPrice;
    }

    public String getProductType() {
        return productType;
    }

    public String getProductWeigh() {
        return productWeigh;
    }

    public String getProductWeighTotalPrice() {
        return productWeighTotalPrice;
    }

    public String getUnit() {
        return unit;
    }

    public void setCashierId(String cashierId) {
        this.cashierId = cashierId;
    }

    public void setIsBulk(String isBulk) {
        this.isBulk = isBulk;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductNum(String productNum) {
        this.productNum = productNum;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public void setProductTotalPrice(String productTotalPrice) {
        this.productTotalPrice = productTotalPrice;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setProductWeigh(String productWeigh) {
        this.productWeigh = productWeigh;
    }

    public void setProductWeighTotalPrice(String productWeighTotalPrice) {
        this.productWeighTotalPrice = productWeighTotalPrice;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
