/*
 * Describes one order in the order list: delivery and courier contact details, store and trade
 * identifiers, status and presale codes, times, amounts and the SKU lines it contains. Every
 * scalar is a String, codes and money included, so callers parse or compare the text themselves.
 * The only default is the empty next-day message; every other field reads null until set.
 * OrderListBean holds these items in its list.
 */
package com.prinotix.riso.ordercenter.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.util.ArrayList;

public class OrderListItemBean extends RisoBean {
    /**
     * The address and consignee fields are free text stored as given, and there is no format check
     * on the phone.
     */
    private String address;
    private String consignee;
    private String consigneePhone;
    /**
     * Courier company, name and phone are separate strings set independently, so any of them can
     * be null while the others are present.
     */
    private String courierCompany;
    private String courierName;
    private String courierPhone;
    /**
     * 0:配送到家 ，1:到店自提
     */
    private String delivery;
    /**
     * The depot name is set independently of storeId and storeName, and nothing here ties them
     * together.
     */
    private String depotName;
    /**
     * Time values are text in whatever format the producer sends. This class neither parses nor
     * checks them, so sorting them as strings gives time order only if the format is fixed-width.
     */
    private String estimateShipmentTime;
    private String expectDeliveryDay;
    private String expectDeliveryTime;
    private String extractEndTime;
    /**
     * Freight, tradeAmount and payAmount are money held as text; parsing them with BigDecimal
     * keeps exact cents, while double can round sums.
     */
    private String freight;
    /**
     * Flag fields such as isComment and isNextDay are text; test them with equals on a string
     * literal, because == compares references.
     */
    private String isComment;
    private String isNextDay;
    /**
     * isPresale and tradePresale are two separate fields, so setting one leaves the other
     * unchanged.
     */
    private String isPresale;
    private String presaleTime;
    /**
     * The sort code is text, and string order puts "10" before "9", so parse it first for numeric
     * ordering.
     */
    private String sortCode;
    private String storeId;
    private String storeName;
    private String tradeAmount;
    /**
     * tradeCode, tradeId and tradeParentNo are distinct identifiers held as text, and none is
     * derived from another here.
     */
    private String tradeCode;
    private String tradeId;
    /**
     * trade_no
     */
    private String tradeParentNo;
    /**
     * 0:正常,1:预售
     */
    private String tradePresale;
    /**
     * 0:代付款 ,1:代发货,2:代收货,3:代评价,4:已评价,5:已完成
     */
    private String tradeStatus;
    private String tradeTime;
    /**
     * Trade type and orderStatus are opaque strings kept apart from tradeStatus; this class gives
     * their values no meaning.
     */
    private String tradeType;
    private String waitPayTime;
    private String orderStatus;
    private String payAmount;

    /**
     * The SKU lines of this order; the getter returns this same list, so edits made through it
     * change the bean.
     */
    private ArrayList<OrderSkuListItemBean> orderSkuList;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getConsigneePhone() {
        return consigneePhone;
    }

    public void setConsigneePhone(String consigneePhone) {
        this.consigneePhone = consigneePhone;
    }

    public String getCourierCompany() {
        return courierCompany;
    }

    public void setCourierCompany(String courierCompany) {
        this.courierCompany = courierCompany;
    }

    public String getCourierName() {
        return courierName;
    }

    public void setCourierName(String courierName) {
        this.courierName = courierName;
    }

    public String getCourierPhone() {
        return courierPhone;
    }

    public void setCourierPhone(String courierPhone) {
        this.courierPhone = courierPhone;
    }

    public String getDelivery() {
        return delivery;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }

    public String getDepotName() {
        return depotName;
    }

    public void setDepotName(String depotName) {
        this.depotName = depotName;
    }

    public String getEstimateShipmentTime() {
        return estimateShipmentTime;
    }

    public void setEstimateShipmentTime(String estimateShipmentTime) {
        this.estimateShipmentTime = estimateShipmentTime;
    }

    public String getExpectDeliveryDay() {
        return expectDeliveryDay;
    }

    public void setExpectDeliveryDay(String expectDeliveryDay) {
        this.expectDeliveryDay = expectDeliveryDay;
    }

    public String getExpectDeliveryTime() {
        return expectDeliveryTime;
    }

    public void setExpectDeliveryTime(String expectDeliveryTime) {
        this.expectDeliveryTime = expectDeliveryTime;
    }

    public String getExtractEndTime() {
        return extractEndTime;
    }

    public void setExtractEndTime(String extractEndTime) {
        this.extractEndTime = extractEndTime;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getIsComment() {
        return isComment;
    }

    public void setIsComment(String isComment) {
        this.isComment = isComment;
    }

    public String getIsNextDay() {
        return isNextDay;
    }

    public void setIsNextDay(String isNextDay) {
        this.isNextDay = isNextDay;
    }

    public String getIsPresale() {
        return isPresale;
    }

    public void setIsPresale(String isPresale) {
        this.isPresale = isPresale;
    }

    public String getPresaleTime() {
        return presaleTime;
    }

    public void setPresaleTime(String presaleTime) {
        this.presaleTime = presaleTime;
    }

    public String getSortCode() {
        return sortCode;
    }

    public void setSortCode(String sortCode) {
        this.sortCode = sortCode;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getTradeAmount() {
        return tradeAmount;
    }

    public void setTradeAmount(String tradeAmount) {
        this.tradeAmount = tradeAmount;
    }

    public String getTradeCode() {
        return tradeCode;
    }

    public void setTradeCode(String tradeCode) {
        this.tradeCode = tradeCode;
    }

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public String getTradeParentNo() {
        return tradeParentNo;
    }

    public void setTradeParentNo(String tradeParentNo) {
        this.tradeParentNo = tradeParentNo;
    }

    public String getTradePresale() {
        return tradePresale;
    }

    public void setTradePresale(String tradePresale) {
        this.tradePresale = tradePresale;
    }

    public String getTradeStatus() {
        return tradeStatus;
    }

    public void setTradeStatus(String tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public String getWaitPayTime() {
        return waitPayTime;
    }

    public void setWaitPayTime(String waitPayTime) {
        this.waitPayTime = waitPayTime;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public ArrayList<OrderSkuListItemBean> getOrderSkuList() {
        return orderSkuList;
    }

    public void setOrderSkuList(ArrayList<OrderSkuListItemBean> orderSkuList) {
        this.orderSkuList = orderSkuList;
    }

    /**
     * Starts as "" rather than null, so reading it before any set gives an empty string;
     * setNextDayDisplayMessage(null) still stores null.
     */
    private String nextDayDisplayMessage = "";

    public String getNextDayDisplayMessage() {
        return nextDayDisplayMessage;
    }

    public void setNextDayDisplayMessage(String nextDayDisplayMessage) {
        this.nextDayDisplayMessage = nextDayDisplayMessage;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    /**
     * Declared after its accessors, which Java allows, so its position has no effect; it stays
     * null until set.
     */
    private String orderSource;
}
