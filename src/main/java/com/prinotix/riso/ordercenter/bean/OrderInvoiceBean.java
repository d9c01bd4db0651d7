/*
 * Holds an order's invoice choices as plain strings: type and content codes, a classify code with
 * its name, the invoice title and contact details. There is no logic or validation, so each value
 * is stored and returned exactly as set.
 */
package com.prinotix.riso.ordercenter.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.io.Serializable;

/**
 * 发票
 */

public class OrderInvoiceBean extends RisoBean implements Serializable {

    /*1-普通发票；2-增值税发票；3-优惠券*/
    private String billType;

    /*发票抬头*/
    private String billTaxpayer;
    /*发票内容 1-商品信息,明细；2-商品信息,耗材；*/
    private String billContent;
    /*轻享代
    * 发票内容 1-商品信息,明细；101-商品信息,明细轻享代；2-商品信息,耗材；*/
    private String billClassifyCode;

    private String billClassifyName;
    /*电子邮件*/
    private String billMail;
    private String billPhone;

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getBillTaxpayer() {
        return billTaxpayer;
    }

    public void setBillTaxpayer(String billTaxpayer) {
        this.billTaxpayer = billTaxpayer;
    }

    public String getBillContent() {
        return billContent;
    }

    public void setBillContent(String billContent) {
        this.billContent = billContent;
    }

    /**
     * The classify code and billContent overlap in their documented values but are separate
     * fields, so setting one does not update the other.
     */
    public String getBillClassifyCode() {
        return billClassifyCode;
    }

    public void setBillClassifyCode(String billClassifyCode) {
        this.billClassifyCode = billClassifyCode;
    }

    public String getBillClassifyName() {
        return billClassifyName;
    }

    public void setBillClassifyName(String billClassifyName) {
        this.billClassifyName = billClassifyName;
    }

    public String getBillMail() {
        return billMail;
    }

    /**
     * Mail and phone are free text with no format check here, so malformed values pass through
     * unchanged.
     */
    public void setBillMail(String billMail) {
        this.billMail = billMail;
    }

    public String getBillPhone() {
        return billPhone;
    }

    public void setBillPhone(String billPhone) {
        this.billPhone = billPhone;
    }
}
