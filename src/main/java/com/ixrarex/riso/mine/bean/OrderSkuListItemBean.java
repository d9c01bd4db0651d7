/*
 * Describes one line of an order: a SKU with its name, spec, image, price, quantity and flags, all
 * stored as strings. Nothing here converts or checks values, so an unset field reads as null and
 * callers parse numbers and compare flag text themselves.
 */
package com.ixrarex.riso.mine.bean;

import com.prinotix.riso.common.bean.RisoBean;

public class OrderSkuListItemBean extends RisoBean {

  private String depotName;
  /**
   * discountValue, salesPrice and singleAmount are kept separately; no field here is computed from
   * the others, so the code enforces no relation between them.
   */
  private String discountValue;
  /**
   * isGift, isHaveProm, isPresale and isStandard are flags held as text, with no defined set of
   * values here.
   */
  private String isGift;
  private String isHaveProm;
  private String isPresale;
  private String isStandard;
  /**
   * orderId links back to an order only by value; no reference to MineOrderListItemBean is held.
   */
  private String orderId;
  private String orderStatus;
  /**
   * quantity and weightingQuantity are separate strings, and nothing here picks which one applies.
   */
  private String quantity;
  private String salesPrice;
  private String singleAmount;
  /**
   * skuId and spuId are independent identifiers, and skuImg is stored as given with no check of
   * its form.
   */
  private String skuId;
  private String skuImg;
  private String skuName;
  private String skuSpec;
  private String skuType;
  private String spuId;
  /**
   * unit is free text and is not tied to quantity here.
   */
  private String unit;
  private String weightingQuantity;

  public String getDepotName() {
    return depotName;
  }

  public String getDiscountValue() {
    return discountValue;
  }

  public String getIsGift() {
    return isGift;
  }

  public String getIsHaveProm() {
    return isHaveProm;
  }

  public String getIsPresale() {
    return isPresale;
  }

  public String getIsStandard() {
    return isStandard;
  }

  public String getOrderId() {
    return orderId;
  }

  public String getOrderStatus() {
    return orderStatus;
  }

  public String getQuantity() {
    return quantity;
  }

  public String getSalesPrice() {
    return salesPrice;
  }

  public String getSingleAmount() {
    return singleAmount;
  }

  public String getSkuId() {
    return skuId;
  }

  public String getSkuImg() {
    return skuImg;
  }

  public String getSkuName() {
    return skuName;
  }

  public String getSkuSpec() {
    return skuSpec;
  }

  public String getSkuType() {
    return skuType;
  }

  public String getSpuId() {
    return spuId;
  }

  public String getUnit() {
    return unit;
  }

  public String getWeightingQuantity() {
    return weightingQuantity;
  }

  public void setDepotName(String depotName) {
    this.depotName = depotName;
  }

  public void setDiscountValue(String discountValue) {
    this.discountValue = discountValue;
  }

  public void setIsGift(String isGift) {
    this.isGift = isGift;
  }

  public void setIsHaveProm(String isHaveProm) {
    this.isHaveProm = isHaveProm;
  }

  public void setIsPresale(String isPresale) {
    this.isPresale = isPresale;
  }

  public void setIsStandard(String isStandard) {
    this.isStandard = isStandard;
  }

  public void setOrderId(String orderId) {
    this.orderId = orderId;
  }

  public void setOrderStatus(String orderStatus) {
    this.orderStatus = orderStatus;
  }

  public void setQuantity(String quantity) {
    this.quantity = quantity;
  }

  public void setSalesPrice(String salesPrice) {
    this.salesPrice = salesPrice;
  }

  public void setSingleAmount(String singleAmount) {
    this.singleAmount = singleAmount;
  }

  public void setSkuId(String skuId) {
    this.skuId = skuId;
  }

  public void setSkuImg(String skuImg) {
    this.skuImg = skuImg;
  }

  public void setSkuName(String skuName) {
    this.skuName = skuName;
  }

  public void setSkuSpec(String skuSpec) {
    this.skuSpec = skuSpec;
  }

  public void setSkuType(String skuType) {
    this.skuType = skuType;
  }

  public void setSpuId(String spuId) {
    this.spuId = spuId;
  }

  public void setUnit(String unit) {
    this.unit = unit;
  }

  public void setWeightingQuantity(String weightingQuantity) {
    this.weightingQuantity = weightingQuantity;
  }
}
