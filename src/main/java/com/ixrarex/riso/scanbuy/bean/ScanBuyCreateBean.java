/*
 * Gathers order fields into one flat bean: store, consignee and address, delivery and time slot,
 * invoice (bill) details, payment, coupon and point fields, the trade amount, and the SKU lines.
 * Every scalar is a String with no parsing or validation, so amounts and yes/no values arrive
 * exactly as callers set them. The two lists, coupons and SKU items, are held by reference. The
 * class itself requires nothing, and any field left unset stays null.
 */
package com.ixrarex.riso.scanbuy.bean;

import com.ixrarex.riso.coupon.bean.CouponInfoBean;
import com.prinotix.riso.common.bean.RisoBean;

import java.util.ArrayList;

public class ScanBuyCreateBean extends RisoBean {
    private String address;
    private String billClassifyCode;
    private String billClassifyName;
    private String billContent;
    private String billMail;
    private String billPhone;
    private String billTaxpayer;
    private String billType;
    private String channelOrderNo;
    private String codExplain;
    private String consignee;
    private String consigneePhone;
    /**
     * The setter stores the caller's list and the getter returns that same list, so changes on
     * either side are shared.
     */
    private ArrayList<CouponInfoBean> couponInfo;
    private String couponNo;
    private String delivery;
    private String ecpNum;
    private String ecpPayPassword;
    /**
     * A String rather than a boolean, so its value is whatever text the caller supplies.
     */
    private String isBill;
    /**
     * A text flag like isBill, with no conversion here.
     */
    private String isCofim;
    private String itemCode;
    private String logisticsId;
    private String memberComment;
    private String orderSource;
    private String payment;
    private String paymentType;
    /**
     * Points kept as text, not a number.
     */
    private String pointNum;
    private String receiveTimeSlot;
    /**
     * Shared by reference in the same way as couponInfo; each entry is a ScanBuySkuItemBean.
     */
    private ArrayList<ScanBuySkuItemBean> skuList;
    private String storeCode;
    private String storeId;
    private String storeName;
    /**
     * Amount as text; no rounding or formatting is applied here, and it is not computed from
     * skuList.
     */
    private String tradeAmount;
    private String tradeChannel;

    public String getAddress() {
        return address;
    }

    public String getBillClassifyCode() {
        return billClassifyCode;
    }

    public String getBillClassifyName() {
        return billClassifyName;
    }

    public String getBillContent() {
        return billContent;
    }

    public String getBillMail() {
        return billMail;
    }

    public String getBillPhone() {
        return billPhone;
    }

    public String getBillTaxpayer() {
        return billTaxpayer;
    }

    public String getBillType() {
        return billType;
    }

    public String getChannelOrderNo() {
        return channelOrderNo;
    }

    public String getCodExplain() {
        return codExplain;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getConsigneePhone() {
        return consigneePhone;
    }

    /**
     * Returns the stored list itself, or null if it was never set.
     */
    public ArrayList<CouponInfoBean> getCouponInfo() {
        return couponInfo;
    }

    public String getCouponNo() {
        return couponNo;
    }

    public String getDelivery() {
        return delivery;
    }

    public String getEcpNum() {
        return ecpNum;
    }

    public String getEcpPayPassword() {
        return ecpPayPassword;
    }

    public String getIsBill() {
        return isBill;
    }

    public String getIsCofim() {
        return isCofim;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getLogisticsId() {
        return logisticsId;
    }

    public String getMemberComment() {
        return memberComment;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public String getPayment() {
        return payment;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getPointNum() {
        return pointNum;
    }

    public String getReceiveTimeSlot() {
        return receiveTimeSlot;
    }

    /**
     * Returns the stored list itself, or null if it was never set.
     */
    public ArrayList<ScanBuySkuItemBean> getSkuList() {
        return skuList;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getTradeAmount() {
        return tradeAmount;
    }

    public String getTradeChannel() {
        return tradeChannel;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBillClassifyCode(String billClassifyCode) {
        this.billClassifyCode = billClassifyCode;
    }

    public void setBillClassifyName(String billClassifyName) {
        this.billClassifyName = billClassifyName;
    }

    public void setBillContent(String billContent) {
        this.billContent = billContent;
    }

    public void setBillMail(String billMail) {
        this.billMail = billMail;
    }

    public void setBillPhone(String billPhone) {
        this.billPhone = billPhone;
    }

    public void setBillTaxpayer(String billTaxpayer) {
        this.billTaxpayer = billTaxpayer;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public void setChannelOrderNo(String channelOrderNo) {
        this.channelOrderNo = channelOrderNo;
    }

    public void setCodExplain(String codExplain) {
        this.codExplain = codExplain;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public void setConsigneePhone(String consigneePhone) {
        this.consigneePhone = consigneePhone;
    }

    public void setCouponInfo(ArrayList<CouponInfoBean> couponInfo) {
        this.couponInfo = couponInfo;
    }

    public void setCouponNo(String couponNo) {
        this.couponNo = couponNo;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }

    public void setEcpNum(String ecpNum) {
        this.ecpNum = ecpNum;
    }

    public void setEcpPayPassword(String ecpPayPassword) {
        this.ecpPayPassword = ecpPayPassword;
    }

    public void setIsBill(String isBill) {
        this.isBill = isBill;
    }

    public void setIsCofim(String isCofim) {
        this.isCofim = isCofim;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public void setLogisticsId(String logisticsId) {
        this.logisticsId = logisticsId;
    }

    public void setMemberComment(String memberComment) {
        this.memberComment = memberComment;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setPointNum(String pointNum) {
        this.pointNum = pointNum;
    }

    public void setReceiveTimeSlot(String receiveTimeSlot) {
        this.receiveTimeSlot = receiveTimeSlot;
    }

    public void setSkuList(ArrayList<ScanBuySkuItemBean> skuList) {
        this.skuList = skuList;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setTradeAmount(String tradeAmount) {
        this.tradeAmount = tradeAmount;
    }

    public void setTradeChannel(String tradeChannel) {
        this.tradeChannel = tradeChannel;
    }
}
