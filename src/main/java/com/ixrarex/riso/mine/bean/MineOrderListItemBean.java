/*
 * Describes one order as a flat set of string fields covering the recipient, courier, delivery
 * timing, presale details, store, trade identifiers and totals, plus a nested list of
 * OrderSkuListItemBean lines. Every scalar value is a string, so amounts, times and flags keep
 * whatever text they were given and must be parsed by callers. Nothing here converts, validates or
 * defaults a value, and an unset field reads as null. Getters and setters do plain reads and
 * writes with no side effects, so their call order does not matter.
 */
package com.ixrarex.riso.mine.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.util.ArrayList;

public class MineOrderListItemBean extends RisoBean {

  /**
   * consigneePhone is a string, so any leading zeros or separators in it are kept.
   */
  private String address;
  private String consignee;
  private String consigneePhone;
  /**
   * The courier fields are independent of each other; any of them may be null while the others are
   * set.
   */
  private String courierCompany;
  private String courierName;
  private String courierPhone;
  private String delivery;
  private String depotName;
  /**
   * Timing values stay as raw strings with no format enforced here, so comparing or sorting them
   * needs parsing by the caller first.
   */
  private String estimateShipmentTime;
  private String expectDeliveryDay;
  private String expectDeliveryTime;
  private String extractEndTime;
  /**
   * freight is held as text like tradeAmount, and neither is checked against the line items in
   * orderSkuList.
   */
  private String freight;
  /**
   * isComment and isPresale are flags stored as strings; no set of accepted values is defined
   * here, so callers compare the text.
   */
  private String isComment;
  private String isPresale;
  /**
   * The list reference is stored and returned as is, so a caller that changes it changes this
   * bean.
   */
  private ArrayList<OrderSkuListItemBean> orderSkuList;
  private String orderSource;
  /**
   * orderStatus and tradeStatus are separate fields, and nothing here keeps them in step.
   */
  private String orderStatus;
  /**
   * presaleTime and tradePresale sit beside isPresale but are not tied to it; each can be set or
   * null on its own.
   */
  private String presaleTime;
  private String sortCode;
  private String storeId;
  private String storeName;
  private String tradeAmount;
  /**
   * tradeCode, tradeId and tradeParentNo are separate identifiers, none derived from another here.
   */
  private String tradeCode;
  private String tradeId;
  private String tradeParentNo;
  private String tradePresale;
  private String tradeStatus;
  private String tradeTime;
  private String tradeType;
  private String waitPayTime;

  public String getAddress() {
    return address;
  }

  public String getConsignee() {
    return consignee;
  }

  public String getConsigneePhone() {
    return consigneePhone;
  }

  public String getCourierCompany() {
    return courierCompany;
  }

  public String getCourierName() {
    return courierName;
  }

  public String getCourierPhone() {
    return courierPhone;
  }

  public String getDelivery() {
    return delivery;
  }

  public String getDepotName() {
    return depotName;
  }

  public String getEstimateShipmentTime() {
    return estimateShipmentTime;
  }

  public String getExpectDeliveryDay() {
    return expectDeliveryDay;
  }

  public String getExpectDeliveryTime() {
    return expectDeliveryTime;
  }

  public String getExtractEndTime() {
    return extractEndTime;
  }

  public String getFreight() {
    return freight;
  }

  public String getIsComment() {
    return isComment;
  }

  public String getIsPresale() {
    return isPresale;
  }

  /**
   * May return null when no line list was set, so check before iterating.
   */
  public ArrayList<OrderSkuListItemBean> getOrderSkuList() {
    return orderSkuList;
  }

  public String getOrderSource() {
    return orderSource;
  }

  public String getOrderStatus() {
    return orderStatus;
  }

  public String getPresaleTime() {
    return presaleTime;
  }

  public String getSortCode() {
    return sortCode;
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

  public String getTradeCode() {
    return tradeCode;
  }

  public String getTradeId() {
    return tradeId;
  }

  public String getTradeParentNo() {
    return tradeParentNo;
  }

  public String getTradePresale() {
    return tradePresale;
  }

  public String getTradeStatus() {
    return tradeStatus;
  }

  public String getTradeTime() {
    return tradeTime;
  }

  public String getTradeType() {
    return tradeType;
  }

  public String getWaitPayTime() {
    return waitPayTime;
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

  public void setCourierCompany(String courierCompany) {
    this.courierCompany = courierCompany;
  }

  public void setCourierName(String courierName) {
    this.courierName = courierName;
  }

  public void setCourierPhone(String courierPhone) {
    this.courierPhone = courierPhone;
  }

  public void setDelivery(String delivery) {
    this.delivery = delivery;
  }

  public void setDepotName(String depotName) {
    this.depotName = depotName;
  }

  public void setEstimateShipmentTime(String estimateShipmentTime) {
    this.estimateShipmentTime = estimateShipmentTime;
  }

  public void setExpectDeliveryDay(String expectDeliveryDay) {
    this.expectDeliveryDay = expectDeliveryDay;
  }

  public void setExpectDeliveryTime(String expectDeliveryTime) {
    this.expectDeliveryTime = expectDeliveryTime;
  }

  public void setExtractEndTime(String extractEndTime) {
    this.extractEndTime = extractEndTime;
  }

  public void setFreight(String freight) {
    this.freight = freight;
  }

  public void setIsComment(String isComment) {
    this.isComment = isComment;
  }

  public void setIsPresale(String isPresale) {
    this.isPresale = isPresale;
  }

  public void setOrderSkuList(ArrayList<OrderSkuListItemBean> orderSkuList) {
    this.orderSkuList = orderSkuList;
  }

  public void setOrderSource(String orderSource) {
    this.orderSource = orderSource;
  }

  public void setOrderStatus(String orderStatus) {
    this.orderStatus = orderStatus;
  }

  public void setPresaleTime(String presaleTime) {
    this.presaleTime = presaleTime;
  }

  public void setSortCode(String sortCode) {
    this.sortCode = sortCode;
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

  public void setTradeCode(String tradeCode) {
    this.tradeCode = tradeCode;
  }

  public void setTradeId(String tradeId) {
    this.tradeId = tradeId;
  }

  public void setTradeParentNo(String tradeParentNo) {
    this.tradeParentNo = tradeParentNo;
  }

  public void setTradePresale(String tradePresale) {
    this.tradePresale = tradePresale;
  }

  public void setTradeStatus(String tradeStatus) {
    this.tradeStatus = tradeStatus;
  }

  public void setTradeTime(String tradeTime) {
    this.tradeTime = tradeTime;
  }

  public void setTradeType(String tradeType) {
    this.tradeType = tradeType;
  }

  public void setWaitPayTime(String waitPayTime) {
    this.waitPayTime = waitPayTime;
  }
}
