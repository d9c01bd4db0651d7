/*
 * Carries the outcome of a payment as six string fields: the consignee's name, phone and address,
 * plus the trade amount, the trade type and a paid flag. Each field has a plain getter and setter.
 * No value is checked or converted, so an unset field reads back as null.
 */
package com.prinotix.riso.common.bean;

public class PayResultEntity extends RisoBean {

    private String address;
    private String consignee;
    private String consigneePhone;
    /**
     * The paid flag is free text, and no set of allowed values is enforced here.
     */
    private String isPay;
    private String tradeAmount;
    private String tradeType;

    public String getAddress() {
        return address;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getConsigneePhone() {
        return consigneePhone;
    }

    public String getIsPay() {
        return isPay;
    }

    public String getTradeAmount() {
        return tradeAmount;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public void setConsigneePhone(String consigneePhone) {
        this.consigneePhone = consigneePhone;
    }

    public void setIsPay(String isPay) {
        this.isPay = isPay;
    }

    public void setTradeAmount(String tradeAmount) {
        this.tradeAmount = tradeAmount;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }
}
