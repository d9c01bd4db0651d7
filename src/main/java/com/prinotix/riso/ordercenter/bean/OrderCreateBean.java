/*
 * Carries the data for submitting an order: delivery mode, consignee and address, invoice details,
 * payment choices with ECP, points and coupon use, the SKU list and the store. Each getter returns
 * its field and each setter assigns it, with no validation, conversion or default, so every field
 * stays null until its setter runs. Apart from addressInfo, couponInfo and skuList, every field is
 * a String, so codes and amounts are kept as text exactly as given. The cross-field rules in the
 * field notes, such as billMail and billPhone when isBill is "3" or storeId only for self-pickup,
 * are not checked in this class.
 */
package com.prinotix.riso.ordercenter.bean;

import com.ixrarex.riso.coupon.bean.CouponInfoBean;
import com.prinotix.riso.common.bean.RisoBean;

import java.util.ArrayList;

/**
 * Description: 提交订单接口
 * 
 */
public class OrderCreateBean extends RisoBean {

	/**
	 * 收货地址 Id<br/>
	 * 非自提：必填，自提：不用填写
	 */
	private String address;

	/**
	 * 收货地址信息
	 */
	private OrderAddrBean addressInfo;

	/**
	 * 发票分类编码
	 */
	private String billClassifyCode;

	/**
	 * 发票分类名称
	 */
	private String billClassifyName;

	/**
	 * 发票内容<br/>
	 * 明细,办公用品,网络省品,饮品,劳保用品,电脑耗材,耗材
	 */
	private String billContent;

	/**
	 * 邮箱：当isBill=3（电子普票）时该字段不能为空
	 */
	private String billMail;

	/**
	 * 收票人手机号码：当isBill=3（电子普票）时该字段不能为空
	 */
	private String billPhone;

	/**
	 * 发票抬头：当billType=1（单位）时，需要填写
	 */
	private String billTaxpayer;

	/**
	 * 发票类型 0：个人 1：单位
	 */
	private String billType;

	/**
	 * 渠道订单号
	 */
	private String channelOrderNo;

	/**
	 * COD的说明
	 */
	private String codExplain;

	/**
	 * 收货人姓名<br/>
	 * 非自提：必填<br/>
	 * 自提：不用填写
	 */
	private String consignee;

	/**
	 * 收货人手机号<br/>
	 * 非自提：必填<br/>
	 * 自提：不用填写
	 */
	private String consigneePhone;

	/**
	 * 优惠券信息
	 */
	private ArrayList<CouponInfoBean> couponInfo;

	/**
	 * 优惠券码
	 */
	private String couponNo;

	/**
	 * 配送方式：0是普通配送，1是自提
	 */
	private String delivery;

	/**
	 * ECP金额
	 */
	private String ecpNum;

	/**
	 * 用户ECP支付密码
	 */
	private String ecpPayPassword;

	/**
	 * 是否要发票，1：要
	 */
	private String isBill;

	/**
	 * 是否已经确认<br/>
	 * 0：未确认（需要经过第二次确认）<br/>
	 * 1：已确认 2：线下确认
	 * 3: delivery为0且C类商品比例超出30%，则必须走二次确认
	 */
	private String isCofim;

	/**
	 * A plain String with no default, null until setItemCode runs; nothing in this class reads it
	 * except its own getter.
	 */
	private String itemCode;

	/**
	 * 物流公司ID
	 */
	private String logisticsId;

	/**
	 * 买家留言
	 */
	private String memberComment;

	/**
	 * 订单来源 不填为APP来源 否者其他来源
	 */
	private String orderSource;

	/**
	 * 包装袋数量
	 */
	private String packingBoxAmount;

	/**
	 * 支付方式：0：货到付款<br/>
	 * 1：在线支付
	 */
	private String payment;

	/**
	 * 合并支付不需要传 1-LIKEECP支付寸款机 6-预存款支付
	 * 9-银联支付（手机支付控件，JSON格式，如：{ "tn": "821" }，返回的是tn和模式）
	 * 29-现代控件（返回的是url，调用方法：sms.ProcessOrder(msg)）
	 * 31-; 支付宝SDK支付（H5支付，返回的是提交payment的表单）
	 */
	private String paymentType;

	/**
	 * 使用积分数量
	 */
	private String pointNum;

	/**
	 * 收货时间段
	 */
	private String receiveTimeSlot;

	/**
	 * 商品列表
	 */
	private ArrayList<OrderSkuItemBean> skuList;

	/**
	 * Kept apart from storeId and storeName; this class keeps no link between the three, so they
	 * describe the same store only if the caller sets them that way.
	 */
	private String storeCode;

	/**
	 * 门店Id<br/>
	 * 非自提：不用填写<br/>
	 * 自提：必填
	 */
	private String storeId;

	/**
	 * 门店名称
	 */
	private String storeName;

	/**
	 * 交易金额
	 */
	private String tradeAmount;

	/**
	 * Independent of orderSource and channelOrderNo; no accessor fills one from another.
	 */
	private String tradeChannel;

	/**
	 * 发票标识："正零消费"
	 */
	private String tradeTypeSign;

	/**
	 * Returns the address id exactly as set, or null; the field note ties it to non-self-pickup
	 * orders (delivery "0"), but nothing here checks that.
	 */
	public String getAddress() {
		return address;
	}

	/**
	 * Returns the stored OrderAddrBean reference itself, so changes made on the returned object
	 * are visible through this bean as well.
	 */
	public OrderAddrBean getAddressInfo() {
		return addressInfo;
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
	 * Hands out the list held in the field, not a copy; adding or removing coupons on the result
	 * changes this bean's coupon list. It is null until setCouponInfo runs.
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

	/**
	 * Returns the confirmation code as text; the field note's case "3" depends on delivery and the
	 * share of C-type goods, but this class only stores the value and computes none of it.
	 */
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

	public String getPackingBoxAmount() {
		return packingBoxAmount;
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
	 * Returns the SKU list reference itself, so edits to it alter this bean's contents; null if
	 * setSkuList was never called.
	 */
	public ArrayList<OrderSkuItemBean> getSkuList() {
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

	public String getTradeTypeSign() {
		return tradeTypeSign;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * Stores the reference given; no check ties it to the address id, so either may be set or left
	 * null without the other.
	 */
	public void setAddressInfo(OrderAddrBean addressInfo) {
		this.addressInfo = addressInfo;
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

	/**
	 * Keeps the caller's list without copying, so later changes the caller makes to that list
	 * appear in this bean; passing null clears the coupon list.
	 */
	public void setCouponInfo(ArrayList<CouponInfoBean> couponInfo) {
		this.couponInfo = couponInfo;
	}

	public void setCouponNo(String couponNo) {
		this.couponNo = couponNo;
	}

	/**
	 * Accepts any text; the note's codes "0" (normal delivery) and "1" (self-pickup) decide
	 * whether address and consignee or storeId are expected, yet this setter enforces neither
	 * case.
	 */
	public void setDelivery(String delivery) {
		this.delivery = delivery;
	}

	public void setEcpNum(String ecpNum) {
		this.ecpNum = ecpNum;
	}

	public void setEcpPayPassword(String ecpPayPassword) {
		this.ecpPayPassword = ecpPayPassword;
	}

	/**
	 * Any value is accepted; the notes expect billMail and billPhone when this is "3" and
	 * billTaxpayer when billType is "1", but neither setter checks the other.
	 */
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

	public void setPackingBoxAmount(String packingBoxAmount) {
		this.packingBoxAmount = packingBoxAmount;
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

	/**
	 * Stores the given list itself, so the bean and the caller share one list; null leaves the
	 * order with no SKU list.
	 */
	public void setSkuList(ArrayList<OrderSkuItemBean> skuList) {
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

	public void setTradeTypeSign(String tradeTypeSign) {
		this.tradeTypeSign = tradeTypeSign;
	}

}
