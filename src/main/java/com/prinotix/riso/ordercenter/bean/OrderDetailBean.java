/*
 * Holds the details of one order: timestamps for each step of its life, consignee and store,
 * invoice data, courier and waybill data, the money breakdown and the sub-orders in skuOrderList.
 * Each getter returns its field and each setter assigns it, with no validation or conversion.
 * Eleven amount-like fields, among them payAmount, freight, pointNum and waitPayTime, start at "0"
 * so they read as zero until set; every other field starts as null. Codes such as tradeStatus,
 * delivery and isPay are kept as text, and the two list fields are shared by reference with
 * callers.
 */
package com.prinotix.riso.ordercenter.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 订单详情
 * 
 */
public class OrderDetailBean extends RisoBean {

	/**
	 * 上次接受时间:如果没有接受订单，时间为空
	 * */
	private String acceptTime;

	/**
	 * 收货地址<br/>
	 * 格式例如：某省|某市|某区|某路1号
	 * */
	private String address;

	/**
	 * 申请取消时间:如果没有申请取消，时间为空
	 * */
	private String applayCancelTime;

	/**
	 * A plain String with no default, null until setBillClassifyCode runs.
	 */
	private String billClassifyCode;
	/**
	 * Set separately from billClassifyCode; nothing keeps the name and the code consistent.
	 */
	private String billClassifyName;
	/**
	 * 发票内容 明细,办公用品,网络省品,饮品,劳保用品,电脑耗材,耗材
	 * */
	private String billContent;
	/**
	 * Kept beside billTaxpayer with no link between them; each holds whatever its own setter was
	 * given.
	 */
	private String billHeader;
	/**
	 * Null until set; unlike the amount fields, it has no "0" or empty default.
	 */
	private String billMail;
	private String billPhone;
	/**
	 * A plain String, null until set; no accessor derives it from billType.
	 */
	private String billTaxpayer;
	/**
	 * 发票类型 0：个人 1：单位
	 * */
	private String billType;

	/**
	 * 取消时间<br/>
	 * 如果没有被取消，时间为空
	 * */
	private String cancelTime;

	/**
	 * 收货人姓名
	 * */
	private String consignee;

	/**
	 * 收货人手机号
	 * */
	private String consigneePhone;

	/**
	 * 物流公司编码（由运营系统返回 静态表）
	 * */
	private String courierCode;

	/**
	 * 物流公司公司名（由运营系统返回 静态表）
	 * */
	private String courierCompany;

	/**
	 * 配送人姓名
	 * */
	private String courierName;

	/**
	 * 配送人电话
	 * */
	private String courierPhone;

	/**
	 * 发货时间
	 * */
	private String deliverTime;

	/**
	 * 配送方式<br/>
	 * 0：普通配送<br/>
	 * 1：自提
	 * */
	private String delivery;

	/**
	 * 优惠券金额
	 * */
	private String discountAmount = "0";

	/**
	 * 预存款
	 * */
	private String discountCouAmount = "0";

	/**
	 * 社区编码 四级编码
	 * */
	private String districeCode;

	/**
	 * ECP付款金额
	 * */
	private String ecpNum = "0";

	/**
	 * 预计送达时间
	 * */
	private String expectDeliveryTime;
	/**
	 * 提货结束时间
	 * */
	private String extractEndTime;

	/**
	 * 完成时间：如果没有完成时间，时间为空
	 * */
	private String finishTime;

	/**
	 * 邮费
	 * */
	private String freight = "0";
	/**
	 * 是否开发票 0：否 1：是
	 * */
	private String isBill;

	/**
	 * 是否可取消 1：可取消
	 * */
	private String isCancel;

	/**
	 * 是否评论过 0：未评论 1：已评论
	 * */
	private String isComment;

	/**
	 * 是否次日达，0：非次日达，1：次日达
	 * */
	private String isNextDay;

	/**
	 * 是否支付 1：已支付，0未支付
	 * */
	private String isPay;

	/**
	 * 物流公司ID
	 * */
	private String logisticsId;

	/**
	 * Stored next to logisticsId and the courier fields; nothing here looks one up from another.
	 */
	private String logisticsName;

	/**
	 * 物流单号
	 * */
	private List<String> logisticsNos;

	/**
	 * 买家留言
	 * */
	private String memberComment;
	/**
	 * A plain String with no default, null until setMemberId runs.
	 */
	private String memberId;

	/**
	 * 次日达消息，没有次日达时，该字段为空
	 * */
	private String nextDayDisplayMessage;

	/**
	 * 订单来源
	 * */
	private String orderSource;

	/**
	 * 付款时间：如果未付款，付款时间为空
	 * */
	private String payTime;
	/**
	 * Starts at "0", so getPayAmount gives "0" rather than null for an order whose paid amount was
	 * never set.
	 */
	private String payAmount = "0";
	/**
	 * Starts at "0" like payAmount; the class never computes either value, so any difference
	 * between the two comes only from the setters.
	 */
	private String originalAmount = "0";

	/**
	 * 支付方式<br/>
	 * 0：货到付款 1：在线支付
	 * */
	private String payment;
	/**
	 * A separate field from payment; no accessor keeps the two in step, so they can hold different
	 * values.
	 */
	private String payments;

	/**
	 * 预售时间
	 * */
	private String presaleTime;

	/**
	 * 使用的积分
	 * */
	private String pointNum = "0";

	/**
	 * 收货时间：如果没有收货，收货时间为空
	 * */
	private String receiveTime;
	/**
	 * 收货时间段
	 * */
	private String receiveTimeSlot;

	/**
	 * 拒收时间：没有拒收时为空 时间格式：yyyy-mm-dd hh24:mi:ss
	 * */
	private String refuseTime;

	/**
	 * 备注
	 * */
	private String remark;
	/**
	 * 预计送达开始时间: 格式： yyyy-mm-dd hh24:mi:ss
	 * */
	private String shipment;

	/**
	 * 子订单
	 * */
	private ArrayList<OrderSkuListItemBean> skuOrderList;

	/**
	 * 门店地址
	 * */
	private String storeAddress;

	/**
	 * 门店编码
	 * */
	private String storeCode;

	/**
	 * 门店Id
	 * */
	private String storeId;

	/**
	 * 门店名称
	 * */
	private String storeName;

	/**
	 * 店铺联系方式
	 * */
	private String storeTel;

	/**
	 * 交易金额
	 * */
	private String tradeAmount;
	/**
	 * A plain String with no default; it and orderSource are independent here.
	 */
	private String tradeChannel;
	/**
	 * Null until set; no accessor derives it from tradeId.
	 */
	private String tradeCode;
	/**
	 * Null until setTradeId runs; the class does no lookup by this id.
	 */
	private String tradeId;
	/**
	 * 预售标识
	 * */
	private String tradePresale;

	/**
	 * 0：删除 1：待付款 2：待拆单 3：待发货 4：已发货 5：部分发货 6：已完成
	 * */
	private String tradeStatus;

	/**
	 * 下单时间
	 * */
	private String tradeTime;

	/**
	 * 主订单类型 0：普通 3：合包（PRE，正零，D） 2：兑换
	 * */
	private String tradeType;

	/**
	 * 待付款总时间
	 * */
	private String waitPayTime = "0";

	/**
	 * 商品总金额
	 * */
	private String commodityAmount = "0";

	/**
	 * 订单优惠券抵扣金额
	 * */
	private String couponAmount = "0";

	/**
	 * COD包装费
	 * */
	private String packingBoxAmount = "0";

	/**
	 * 运单号（多个运单号，用’,’分割 如：A0000000001,B0000000002）
	 * */
	private String waybill;

	/**
	 * 重量
	 * */
	private String weight;

	/**
	 * For an order that was never accepted the field note gives an empty time, so code that parses
	 * this value has to handle null or an empty string first.
	 */
	public String getAcceptTime() {
		return acceptTime;
	}

	/**
	 * Returns the whole address as one string; to split a value shaped like the field note's
	 * example into its four parts with String.split, the bar must be escaped as "\\|", because
	 * split takes a regular expression.
	 */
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

	/**
	 * Returns "0" until a setter runs, because the field starts at "0"; after
	 * setDiscountAmount(null) it returns null instead.
	 */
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

	public String getIsNextDay() {
		return isNextDay;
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

	/**
	 * Returns the list held in the field, not a copy; changes to it alter this bean, and it is
	 * null until setLogisticsNos runs.
	 */
	public List<String> getLogisticsNos() {
		return logisticsNos;
	}

	public String getMemberComment() {
		return memberComment;
	}

	public String getMemberId() {
		return memberId;
	}

	public String getNextDayDisplayMessage() {
		return nextDayDisplayMessage;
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

	/**
	 * Gives "0" for a fresh bean thanks to the field default; the value is text and is never
	 * parsed here.
	 */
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

	public String getPresaleTime() {
		return presaleTime;
	}

	public String getReceiveTime() {
		return receiveTime;
	}

	public String getReceiveTimeSlot() {
		return receiveTimeSlot;
	}

	/**
	 * Kept as text in the format the field note describes; no parsing happens in this class, so a
	 * malformed value passes through unchanged.
	 */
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
	 * Returns the sub-order list reference itself, so edits to it show up in this bean; null until
	 * setSkuOrderList runs.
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

	public String getTradePresale() {
		return tradePresale;
	}

	/**
	 * Returns the status code as text, for example "4" for shipped per the field note; nothing
	 * limits it to the listed codes 0 to 6.
	 */
	public String getTradeStatus() {
		return tradeStatus;
	}

	public String getTradeTime() {
		return tradeTime;
	}

	public String getTradeType() {
		return tradeType;
	}

	/**
	 * Defaults to "0" like the amount fields, so an order whose waiting time was never set reads
	 * as zero rather than null.
	 */
	public String getWaitPayTime() {
		return waitPayTime;
	}

	/**
	 * Returns the raw comma-joined string; splitting the field note's example value on ',' gives
	 * two waybill numbers. logisticsNos is a separate list that this bean does not keep in step
	 * with it.
	 */
	public String getWaybill() {
		return waybill;
	}

	public String getWeight() {
		return weight;
	}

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

	/**
	 * Replaces the "0" default outright; null or an empty string is stored as given, so readers
	 * can no longer rely on getting zero.
	 */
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

	public void setIsNextDay(String isNextDay) {
		this.isNextDay = isNextDay;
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

	/**
	 * Stores the caller's list without copying, so the bean and the caller share it from then on.
	 */
	public void setLogisticsNos(List<String> logisticsNos) {
		this.logisticsNos = logisticsNos;
	}

	public void setMemberComment(String memberComment) {
		this.memberComment = memberComment;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public void setNextDayDisplayMessage(String nextDayDisplayMessage) {
		this.nextDayDisplayMessage = nextDayDisplayMessage;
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

	/**
	 * Overwrites the "0" default; the value is not checked or parsed.
	 */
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

	public void setPresaleTime(String presaleTime) {
		this.presaleTime = presaleTime;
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
	 * Keeps the given list itself, so the caller's later edits to that list appear in this bean;
	 * null clears the sub-orders.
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

	public void setTradePresale(String tradePresale) {
		this.tradePresale = tradePresale;
	}

	/**
	 * Accepts any text; no check ties the new status to isPay, isCancel or the timestamps.
	 */
	public void setTradeStatus(String tradeStatus) {
		this.tradeStatus = tradeStatus;
	}

	public void setTradeTime(String tradeTime) {
		this.tradeTime = tradeTime;
	}

	/**
	 * Stores the code as given; the field note lists "0", "2" and "3", but nothing here limits the
	 * value to those.
	 */
	public void setTradeType(String tradeType) {
		this.tradeType = tradeType;
	}

	public void setWaitPayTime(String waitPayTime) {
		this.waitPayTime = waitPayTime;
	}

	/**
	 * Stores the comma-joined waybill text as given; logisticsNos is not updated with it.
	 */
	public void setWaybill(String waybill) {
		this.waybill = waybill;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

}
