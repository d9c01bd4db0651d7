/*
 * Holds the full record of one order as mostly String fields with plain getters and setters, so
 * each field is null until set and no value is parsed, checked or derived. Line items sit two
 * levels deep: omsSelfOrderResList holds SsofOrderCategoryItemBean groups, each with its own
 * SsofOrderSkuListItemBean lines, while depotNameList carries depot names as bare Strings beside
 * them. Amounts, times and yes/no flags are all text, so sums, date comparisons and flag tests are
 * left to the caller. Setters keep given lists by reference and getters hand the same objects
 * back.
 */
package com.ixrarex.riso.selfserviceorderfood.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.util.ArrayList;
import java.util.List;

public class SsofOrderDetailBean extends RisoBean {
	/**
	 * Time fields such as acceptTime, cancelTime, payTime and tradeTime are Strings with no
	 * enforced format; comparing two as text orders them correctly only if both use one
	 * fixed-width layout, and an unset time is null.
	 */
	private String acceptTime;
	private String address;
	private String applayCancelTime;
	/**
	 * Billing fields billClassifyCode through billType are set one by one; nothing here clears
	 * them when isBill changes, so they keep whatever was last assigned.
	 */
	private String billClassifyCode;
	private String billClassifyName;
	private String billContent;
	private String billHeader;
	private String billMail;
	private String billPhone;
	private String billTaxpayer;
	private String billType;
	private String cancelTime;
	/**
	 * Amount fields such as commodityAmount, couponAmount, freight, payAmount and tradeAmount are
	 * independent Strings; the bean never derives one from another, so setting freight or
	 * couponAmount does not change payAmount.
	 */
	private String commodityAmount;
	private String consignee;
	private String consigneePhone;
	private String couponAmount;
	/**
	 * Courier fields are separate from logisticsId, logisticsName and waybill; setting one group
	 * leaves the others as they were.
	 */
	private String courierCode;
	private String courierCompany;
	private String courierName;
	private String courierPhone;
	private String deliverTime;
	private String delivery;
	/**
	 * depotNameList is kept apart from the depot names inside omsSelfOrderResList; nothing keeps
	 * the two in step.
	 */
	private List<String> depotNameList;
	private String discountAmount;
	private String discountCouAmount;
	private String districeCode;
	private String ecpNum;
	private String expectDeliveryTime;
	private String extractEndTime;
	private String freight;
	private String finishTime;
	/**
	 * isBill, isCancel, isComment and isPay are String flags, so an unset one reads null rather
	 * than false, unlike the int isPay of SsofPaymentCodeBean, which reads 0.
	 */
	private String isBill;
	private String isCancel;
	private String isComment;
	private String isPay;
	private String logisticsId; // 物流单号
	private String logisticsName; // 物流名称
	private String memberComment;
	private String memberId;
	/**
	 * Declared as ArrayList rather than List, so its setter accepts only an ArrayList; a value
	 * typed as List must be wrapped, for example new ArrayList<>(list), before it can be passed.
	 */
	private ArrayList<SsofOrderCategoryItemBean> omsSelfOrderResList;
	private String orderSource;
	private String originalAmount;
	private String packingBoxAmount;
	private String payAmount;
	private String payTime;
	/**
	 * payment and payments are two separate fields with separate accessors; setting one leaves the
	 * other unchanged.
	 */
	private String payment;
	private String payments;
	private String pointNum;
	/**
	 * receiveTime and receiveTimeSlot are independent Strings; neither is filled in from the
	 * other.
	 */
	private String receiveTime;
	private String receiveTimeSlot;
	private String refuseTime;
	private String remark;
	private String shipment;
	/**
	 * sortCode, address, consignee, consigneePhone, receiveTimeSlot, tradeAmount and tradeType
	 * also appear in SsofPaymentCodeBean, but the two beans share no state, so values move between
	 * them only when a caller copies them.
	 */
	private String sortCode;
	private String storeAddress;
	private String storeCode;
	private String storeId;
	private String storeName;
	private String storeTel;
	private String tradeAmount;
	private String tradeChannel;
	private String tradeCode;
	private String tradeId;
	private String tradeStatus;
	private String tradeTime;
	private String tradeType;
	private String waitPayTime;
	private String waybill;
	private String weight;
	public String getAcceptTime() {
		return acceptTime;
	}
	public String getAddress() {
		return address;
	}
	public String getApplayCancelTime() {
		return applayCancelTime;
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
	public String getBillHeader() {
		return billHeader;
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
	public String getCancelTime() {
		return cancelTime;
	}
	public String getCommodityAmount() {
		return commodityAmount;
	}
	public String getConsignee() {
		return consignee;
	}
	public String getConsigneePhone() {
		return consigneePhone;
	}
	public String getCouponAmount() {
		return couponAmount;
	}
	public String getCourierCode() {
		return courierCode;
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
	public String getDeliverTime() {
		return deliverTime;
	}
	/**
	 * Written on one line but works like the other getters; getDepotNameList returns the stored
	 * list itself, so adding to it changes this bean.
	 */
	public String getDelivery () { return delivery; }
	public List<String> getDepotNameList () { return depotNameList; }
	public String getDiscountAmount() {
		return discountAmount;
	}
	public String getDiscountCouAmount() {
		return discountCouAmount;
	}
	/**
	 * The accessor pair spells the property districeCode, matching the field, so any name-based
	 * mapping sees districeCode.
	 */
	public String getDistriceCode() {
		return districeCode;
	}
	public String getEcpNum() {
		return ecpNum;
	}
	public String getExpectDeliveryTime() {
		return expectDeliveryTime;
	}
	public String getExtractEndTime() {
		return extractEndTime;
	}
	public String getFinishTime() {
		return finishTime;
	}
	public String getFreight() {
		return freight;
	}
	public String getIsBill() {
		return isBill;
	}
	public String getIsCancel() {
		return isCancel;
	}
	public String getIsComment() {
		return isComment;
	}
	public String getIsPay() {
		return isPay;
	}
	public String getLogisticsId() {
		return logisticsId;
	}
	public String getLogisticsName() {
		return logisticsName;
	}
	public String getMemberComment() {
		return memberComment;
	}
	public String getMemberId() {
		return memberId;
	}
	/**
	 * Returns the live list, or null if it was never set, so callers check for null before
	 * iterating.
	 */
	public ArrayList<SsofOrderCategoryItemBean> getOmsSelfOrderResList() {
		return omsSelfOrderResList;
	}
	public String getOrderSource() {
		return orderSource;
	}
	public String getOriginalAmount() {
		return originalAmount;
	}
	public String getPackingBoxAmount() {
		return packingBoxAmount;
	}
	public String getPayAmount() {
		return payAmount;
	}
	public String getPayTime() {
		return payTime;
	}
	public String getPayment() {
		return payment;
	}
	public String getPayments() {
		return payments;
	}
	public String getPointNum() {
		return pointNum;
	}
	public String getReceiveTime() {
		return receiveTime;
	}
	public String getReceiveTimeSlot() {
		return receiveTimeSlot;
	}
	public String getRefuseTime() {
		return refuseTime;
	}
	public String getRemark() {
		return remark;
	}
	public String getShipment() {
		return shipment;
	}
	public String getSortCode() {
		return sortCode;
	}
	public String getStoreAddress() {
		return storeAddress;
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
	public String getStoreTel() {
		return storeTel;
	}
	public String getTradeAmount() {
		return tradeAmount;
	}
	public String getTradeChannel() {
		return tradeChannel;
	}
	public String getTradeCode() {
		return tradeCode;
	}
	public String getTradeId() {
		return tradeId;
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
	public String getWaybill() {
		return waybill;
	}
	public String getWeight() {
		return weight;
	}
	/**
	 * Every setter assigns its argument without checks; passing null clears that field.
	 */
	public void setAcceptTime(String acceptTime) {
		this.acceptTime = acceptTime;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setApplayCancelTime(String applayCancelTime) {
		this.applayCancelTime = applayCancelTime;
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
	public void setBillHeader(String billHeader) {
		this.billHeader = billHeader;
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
	public void setCancelTime(String cancelTime) {
		this.cancelTime = cancelTime;
	}
	public void setCommodityAmount(String commodityAmount) {
		this.commodityAmount = commodityAmount;
	}
	public void setConsignee(String consignee) {
		this.consignee = consignee;
	}
	public void setConsigneePhone(String consigneePhone) {
		this.consigneePhone = consigneePhone;
	}
	public void setCouponAmount(String couponAmount) {
		this.couponAmount = couponAmount;
	}
	public void setCourierCode(String courierCode) {
		this.courierCode = courierCode;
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
	public void setDeliverTime(String deliverTime) {
		this.deliverTime = deliverTime;
	}
	public void setDelivery(String delivery) {
		this.delivery = delivery;
	}
	public void setDepotNameList(List<String> depotNameList) { this.depotNameList = depotNameList; }
	public void setDiscountAmount(String discountAmount) {
		this.discountAmount = discountAmount;
	}
	public void setDiscountCouAmount(String discountCouAmount) {
		this.discountCouAmount = discountCouAmount;
	}
	public void setDistriceCode(String districeCode) {
		this.districeCode = districeCode;
	}
	public void setEcpNum(String ecpNum) {
		this.ecpNum = ecpNum;
	}
	public void setExpectDeliveryTime(String expectDeliveryTime) {
		this.expectDeliveryTime = expectDeliveryTime;
	}
	public void setExtractEndTime(String extractEndTime) {
		this.extractEndTime = extractEndTime;
	}
	public void setFinishTime(String finishTime) {
		this.finishTime = finishTime;
	}
	public void setFreight(String freight) {
		this.freight = freight;
	}
	public void setIsBill(String isBill) {
		this.isBill = isBill;
	}
	public void setIsCancel(String isCancel) {
		this.isCancel = isCancel;
	}
	public void setIsComment(String isComment) {
		this.isComment = isComment;
	}
	public void setIsPay(String isPay) {
		this.isPay = isPay;
	}
	public void setLogisticsId(String logisticsId) {
		this.logisticsId = logisticsId;
	}
	public void setLogisticsName(String logisticsName) {
		this.logisticsName = logisticsName;
	}
	public void setMemberComment(String memberComment) {
		this.memberComment = memberComment;
	}
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
	/**
	 * Keeps the caller's list by reference; clearing that list later also empties what
	 * getOmsSelfOrderResList returns.
	 */
	public void setOmsSelfOrderResList(
			ArrayList<SsofOrderCategoryItemBean> omsSelfOrderResList) {
		this.omsSelfOrderResList = omsSelfOrderResList;
	}
	public void setOrderSource(String orderSource) {
		this.orderSource = orderSource;
	}
	public void setOriginalAmount(String originalAmount) {
		this.originalAmount = originalAmount;
	}
	public void setPackingBoxAmount(String packingBoxAmount) {
		this.packingBoxAmount = packingBoxAmount;
	}
	public void setPayAmount(String payAmount) {
		this.payAmount = payAmount;
	}
	public void setPayTime(String payTime) {
		this.payTime = payTime;
	}
	public void setPayment(String payment) {
		this.payment = payment;
	}
	public void setPayments(String payments) {
		this.payments = payments;
	}
	public void setPointNum(String pointNum) {
		this.pointNum = pointNum;
	}
	public void setReceiveTime(String receiveTime) {
		this.receiveTime = receiveTime;
	}
	public void setReceiveTimeSlot(String receiveTimeSlot) {
		this.receiveTimeSlot = receiveTimeSlot;
	}
	public void setRefuseTime(String refuseTime) {
		this.refuseTime = refuseTime;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setShipment(String shipment) {
		this.shipment = shipment;
	}
	public void setSortCode(String sortCode) {
		this.sortCode = sortCode;
	}
	public void setStoreAddress(String storeAddress) {
		this.storeAddress = storeAddress;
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
	public void setStoreTel(String storeTel) {
		this.storeTel = storeTel;
	}
	public void setTradeAmount(String tradeAmount) {
		this.tradeAmount = tradeAmount;
	}
	public void setTradeChannel(String tradeChannel) {
		this.tradeChannel = tradeChannel;
	}
	public void setTradeCode(String tradeCode) {
		this.tradeCode = tradeCode;
	}
	public void setTradeId(String tradeId) {
		this.tradeId = tradeId;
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
	public void setWaybill(String waybill) {
		this.waybill = waybill;
	}
	public void setWeight(String weight) {
		this.weight = weight;
	}
	

}
