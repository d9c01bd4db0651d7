/*
 * Holds one product line of an order as plain strings, each reached through a getter and setter
 * pair that stores and returns the value untouched. Nothing is parsed, checked or defaulted here,
 * so prices, quantities and Y/N flags reach callers exactly as they were set. Any field never set
 * reads back as null. The class adds only these accessors to what it inherits from RisoBean.
 */
package com.prinotix.riso.common.bean;

public class OrderSkuListItemBean extends RisoBean{

    /**
     * The identifier fields have no format rules, and any string is accepted, including null or an
     * empty one.
     */
    private String skuId;
    private String orderId;
    private String productSource;
    private String skuName;
    /**
     * The price and the amount fields below are text, so callers must parse them before doing
     * arithmetic. For example, salesPrice "2.50" and quantity "3" have to be converted before they
     * can be multiplied to 7.50.
     */
    private String salesPrice;  // 单价
    private String quantity;    // 数量
    /**
     * No check limits this to Y or N, so any other value is stored and returned as is.
     */
    private String isGift;      // 是否是赠品  Y:是,  N:不是
    private String skuType;
    /**
     * The class does not tie this flag to the quantity fields. weightingQuantity and quantity are
     * both kept whatever the flag says, and the caller picks which one applies.
     */
    private String isStandard; // 是否是标品  Y:标品:,N 非标品(称重商品)
    private String skuImg;   // sku图片地址
    private String singleAmount;    // 商品原总价  非称重商品(数量) 称重商品(参考价格)
    private String weightingQuantity;   // 称重商品过磅结算的后重量
    private String discountValue;   // 商品优惠减少金额
    private String promBeforeValue;         // 商品优惠前大于1的单位售价
    private String depotName;       // 所属仓库名称   wms 对应
    private String isHaveProm;       // 是否有活动（是否有优惠）
    private String spuId;           // spu   id
    private String skuSpec;         // sku 描述信息
    private String unit;              // 商品单位
    /**
     * Status text with no listed values, kept per item and returned unchanged.
     */
    private String orderStatus;

    /**
     * Every getter returns the field reference directly, with no fallback for null.
     */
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

    public String getIsStandard() {
        return isStandard;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getProductSource() {
        return productSource;
    }

    public String getPromBeforeValue() {
        return promBeforeValue;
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

    /**
     * Every setter overwrites the field without validation, so passing null clears it.
     */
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

    public void setIsStandard(String isStandard) {
        this.isStandard = isStandard;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setProductSource(String productSource) {
        this.productSource = productSource;
    }

    public void setPromBeforeValue(String promBeforeValue) {
        this.promBeforeValue = promBeforeValue;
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
