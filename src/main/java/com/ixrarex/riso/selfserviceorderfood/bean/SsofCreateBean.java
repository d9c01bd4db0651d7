/*
 * Gathers the data needed to submit a food order: delivery address and consignee, invoice details,
 * coupons, payment settings, store identity, the ordered SKU list, amounts and the receiving time
 * slot. Each value is set and read back individually. Nothing is computed, validated or
 * cross-checked, so tradeAmount against payment, and couponNo against couponInfo, agree only if
 * the caller fills them consistently. Flags, amounts and counts are all Strings, and both lists
 * are held by reference rather than copied.
 */
package com.ixrarex.riso.selfserviceorderfood.bean;

import com.ixrarex.riso.coupon.bean.CouponInfoBean;
import com.prinotix.riso.common.bean.RisoBean;

import java.util.ArrayList;

public class SsofCreateBean extends RisoBean {

    /**
     * 配送地址
     */
    private String address;
    /**
     * 分类编号
     */
    private String billClassifyCode;
    /**
     * 分类名称
     */
    private String billClassifyName;
    /**
     * 发票内容
     */
    private String billContent;
    /**
     * 邮箱
     */
    private String billMail;
    /**
     * 电话号码
     */
    private String billPhone;
    /**
     * 纳税人识别号
     */
    private String billTaxpayer;
    /**
     * 发票类型
     */
    private String billType;
    /**
     * 渠道生成订单编号
     */
    private String channelOrderNo;
    /**
     * 餐具包备注
     */
    private String codExplain;
    /**
     * 收件人
     */
    private String consignee;
    /**
     * 收件人电话
     */
    private String consigneePhone;
    /**
     * 使用优惠券信息
     */
    private ArrayList<CouponInfoBean> couponInfo;
    /**
     * 使用优惠券编号（多个用分号隔开）
     */
    private String couponNo;
    /**
     * 配送类型
     */
    private String delivery;
    /**
     * Carried as an opaque String. The class neither reads nor derives it.
     */
    private String ecpNum;
    /**
     * 支付密码
     */
    private String ecpPayPassword;
    /**
     * 是否需要开具发票
     */
    private String isBill;

    /**
     * Opaque String stored and returned unchanged. No values are enforced.
     */
    private String isCofim;

    /**
     * Opaque String with no link to the SKU identifiers inside skuList.
     */
    private String itemCode;

    /**
     * 	配送方式id
     */
    private String logisticsId;
    /**
     * 用户备注
     */
    private String memberComment;
    /**
     * 订单来源
     */
    private String orderSource;
    /**
     * 餐具包数量
     */
    private String packingBoxAmount;
    /**
     * 支付金额
     */
    private String payment;
    /**
     * 支付类型
     */
    private String paymentType;
    /**
     * 积分
     */
    private String pointNum;


    /**
     * 收货日期时间段
     */
    private String receiveTimeSlot;


    /**
     * 商品信息
     */
    private ArrayList<SsofSkuItemBean> skuList;

    /**
     * 门店编号
     */
    private String storeCode;

    /**
     * 门店id
     */
    private String storeId;

    /**
     * 门店名称
     */
    private String storeName;

    /**
     * 订单总金额
     */
    private String tradeAmount;
    /**
     * 交易渠道
     */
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
     * Returns the held list itself, so changes made by a caller are visible in this bean. Returns
     * null if the list was never set.
     */
    public ArrayList<CouponInfoBean> getCouponInfo() {
        return couponInfo;
    }

    /**
     * Coupon numbers joined by semicolons, for example two coupons give "C1;C2". Nothing keeps
     * this string in step with the entries of couponInfo.
     */
    public String getCouponNo() {
        return couponNo;
    }

    public String getDelivery() {
        return delivery;
    }

    public String getEcpNum() {
        return ecpNum;
    }

    /**
     * Returned exactly as stored. The class applies no transformation to this value.
     */
    public String getEcpPayPassword() {
        return ecpPayPassword;
    }

    /**
     * Invoice flag held as a String. Any value is accepted, and the bill fields are kept whether
     * or not this flag asks for an invoice.
     */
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

    /**
     * Tableware pack count as text. It is not parsed or compared with codExplain.
     */
    public String getPackingBoxAmount() {
        return packingBoxAmount;
    }

    /**
     * Payment amount as text, independent of tradeAmount. A discount from coupons or points must
     * already be reflected here by the caller.
     */
    public String getPayment() {
        return payment;
    }

    public String getPaymentType() {
        return paymentType;
    }

    /**
     * Points as text. Nothing subtracts them from tradeAmount inside this class.
     */
    public String getPointNum() {
        return pointNum;
    }

    public String getReceiveTimeSlot() {
        return receiveTimeSlot;
    }

    /**
     * Returns the stored SKU list by reference. An empty or null list is passed through without
     * complaint.
     */
    public ArrayList<SsofSkuItemBean> getSkuList() {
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

    /**
     * Total order amount as text. It is not summed from skuList, so it can differ from the items
     * if they are set separately.
     */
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

    /**
     * Stores the caller's list reference. Later edits to that list change what getCouponInfo
     * returns.
     */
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
     * Keeps the given list object, not a copy. Adding items to it afterwards alters this order
     * bean.
     */
    public void setSkuList(ArrayList<SsofSkuItemBean> skuList) {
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
