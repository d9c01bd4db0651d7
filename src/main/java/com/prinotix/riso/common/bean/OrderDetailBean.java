/*
 * Holds the full detail of one order in a bean extending RisoBean: consignee, invoice, delivery,
 * courier, store, amount, timing and status fields, plus the list of its SKU line items. Each
 * field has a getter and a setter that read or assign it directly, with no validation and no
 * derived values. All fields except skuOrderList are Strings, including amounts, codes and times,
 * so comparisons against codes such as "0" or "1" and any arithmetic happen in callers.
 * skuOrderList holds OrderSkuListItemBean items and is shared by reference: the setter keeps the
 * list it is given and the getter returns that same instance.
 */
package com.prinotix.riso.common.bean;

import java.util.ArrayList;

public class OrderDetailBean extends RisoBean{

	private String acceptTime;//订单被商家接单时间
	private String address;//收货人地址
	private String applayCancelTime;//用户申请取消订单时间
	/**
	 * billClassifyCode and billClassifyName are set independently, and nothing here keeps the name
	 * in step with the code.
	 */
	private String billClassifyCode;//发票类型编号：0注册发票类型,1移动定制发票类型,2电子发票类型,3电影票类型,4通讯费发票类型,5油费发票类型,6餐饮发票类型,7客户可定制类型
	private String billClassifyName;//发票类型名称：0注册发票类型,1移动定制发票类型,2电子发票类型,3电影票类型,4通讯费发票类型,5油费发票类型,6餐饮发票类型,7客户可定制类型(此字段为billClassifyCode对应的名字)
	private String billContent;//发票内容
	private String billHeader;//发票抬头
	private String billMail;//发票邮箱
	private String billPhone;//发票手机
	private String billTaxpayer;//发票纳税人
	private String billType;//发票类型
	private String cancelTime;//订单取消时间
	private String commodityAmount;//商品总金额
	private String consignee;//收货人
	private String consigneePhone;//收货人电话
	/**
	 * couponAmount, discountAmount and discountCouAmount are three separate amounts; the bean
	 * neither sums them nor checks one against another.
	 */
	private String couponAmount;//优惠券金额
	private String courierCode;//配送点编码
	private String courierCompany;//配送员所属公司
	private String courierName;//配送员姓名
	private String courierPhone;//配送员电话
	private String deliverTime;//送货时间
	/**
	 * Its code values are the reverse of those noted for payments (0 is home delivery here and
	 * self pickup there), so the two fields cannot be compared directly.
	 */
	private String delivery;//送货方式:0：帮助送货上门；1：上门自提
	private String discountAmount;//优惠金额
	private String discountCouAmount;//优惠抵扣券额
	private String districeCode;//配送区域编号
	private String ecpNum;//专员编号
	/**
	 * The next-business-day fallback in the note is not applied by this bean, which stores
	 * whatever time it is given.
	 */
	private String expectDeliveryTime;//订单最晚送货时间：如果时间属性未设置或是当天最后的运送时间之外，就是下一个日期的营业开始时间
	private String extractEndTime;//自提码失效时间
	private String finishTime;//订单完成时间
	private String freight;//运费
	private String isBill;//是否开具发票
	/**
	 * isCancel is stored as a display flag on its own; nothing here derives it from tradeStatus or
	 * cancelTime.
	 */
	private String isCancel;//是否显示取消按钮
	private String isComment;//是否评价
	private String isPay;//是否已支付
	private String logisticsId;//物流配送商编号
	private String logisticsName;//物流配送商名称
	private String memberComment;//会员评论
	private String memberId;//会员ID
	private String orderSource;//订单来源
	/**
	 * The bean does not compute this sum: with commodityAmount "100", freight "10" and
	 * couponAmount "5", originalAmount still holds whatever was set, not "115".
	 */
	private String originalAmount;//原始订单金额:商品总价+运费+优惠券金额
	/**
	 * payAmount, tradeAmount and originalAmount are independent strings, and nothing here keeps
	 * them consistent with each other.
	 */
	private String payAmount;//付款后订单金额
	private String payTime;//支付时间	
	/**
	 * payment and payment-s are separate fields with separate accessors (getPayment, getPayments),
	 * so using the wrong one compiles without error but reads a different value.
	 */
	private String payment;//商品付款方式
	private String payments;//付款方式:0：到店自提；1：送货上门
	private String pointNum;//达到商品所须积分数
	private String receiveTime;//收货时间
	private String receiveTimeSlot;//收货时段
	private String refuseTime;//订单拒单时间
	private String remark;//备注
	/**
	 * The "1" or "2" code is kept as text, so it must be compared as a String.
	 */
	private String shipment;//支付方式:1：在线支付；2：线下支付
	/**
	 * The field is declared as a concrete ArrayList, so the setter accepts only an ArrayList. It
	 * stays null until set, so callers need a null check before iterating.
	 */
	private ArrayList<OrderSkuListItemBean> skuOrderList;//包含多个商品的list
	private String storeAddress;//店铺地址
	private String storeCode;//商家店编码
	private String storeId;//店铺ID
	private String storeName;//店铺名称
	private String storeTel;//店铺电话
	private String tradeAmount;//交易金额
	private String tradeChannel;//交易渠道：0：线上商城(目前只有这一种值，是一对多)；1：线下购买（目前还没有运用）
	private String tradeCode;//交易号
	private String tradeId;//交易ID
	/**
	 * The four-digit status is kept as one String and read by position. For example, in "2231" the
	 * first digit 2 is the paid, awaiting-delivery stage and the third digit 3 marks express mode,
	 * per the digit layout in the note.
	 */
	private String tradeStatus;//交易状态分为四部分
							//第一位数代表所处的阶段	1:待支付  2:已支付待配送	3:已确收	4:订单取消
							//第二位数代表小阶段		例如已确认分为已确认待配送和自提码已失效订单完成
							//第三位数代表进一步细分，目前只会显示2和3，前者表示自提模式，后者表示快递模式
							//第四位数（尾数）主要用于特殊情况代表下一步
	private String tradeTime;//交易时间
	/**
	 * It uses the same 0/1 coding noted for tradeType in OrderResultBean, but the two beans are
	 * not linked and nothing here copies values between them.
	 */
	private String tradeType;//交易类型：0：普通订单，1：美食订单
	/**
	 * waitPayTime, like the other time fields, is stored as text with no format conversion or
	 * time-zone handling.
	 */
	private String waitPayTime;//订单超时时间
	private String waybill;//快递单号
	/**
	 * The weight in kilograms is text, so a value such as "1.5" must be parsed before it can be
	 * added or compared numerically.
	 */
	private String weight;//	预估重量(KG)
	/**
	 * Getters return the stored value with no defaulting, so any field never set reads null.
	 */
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
	public String getDelivery() {
		return delivery;
	}
	public String getDiscountAmount() {
		return discountAmount;
	}
	public String getDiscountCouAmount() {
		return discountCouAmount;
	}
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
	public String getOrderSource() {
		return orderSource;
	}
	public String getOriginalAmount() {
		return originalAmount;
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
	/**
	 * Returns the stored list itself rather than a copy, so adding or removing items through it
	 * changes this bean's contents.
	 */
	public ArrayList<OrderSkuListItemBean> getSkuOrderList() {
		return skuOrderList;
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
	 * Setters store values directly without trimming or checks, so passing null clears a field.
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
	public void setOrderSource(String orderSource) {
		this.orderSource = orderSource;
	}
	public void setOriginalAmount(String originalAmount) {
		this.originalAmount = originalAmount;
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
	/**
	 * Keeps the caller's list rather than copying it, so later changes the caller makes to that
	 * list show up through getSkuOrderList.
	 */
	public void setSkuOrderList(ArrayList<OrderSkuListItemBean> skuOrderList) {
		this.skuOrderList = skuOrderList;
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
