/*
 * Describes one gift product attached to a coupon: name, brand, origin, picture, type, unit,
 * specification, SKU and SPU ids, and price. All fields are strings except productPrice, a double,
 * and each has a plain getter and setter with no checks. The class implements Serializable, which
 * lets a serialized CouponBean or CouponBeanV3 carry these items in its giftProductList.
 */
package com.ixrarex.riso.coupon.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.io.Serializable;

/**
 * 功能：赠品的
 */
public class GiftProductBean extends RisoBean implements Serializable {

    /**
     * 赠品产地信息
     */
    private String productArea;

    /**
     * 赠品品牌信息
     */
    private String productBrand;

    /**
     * 赠品名字信息
     */
    private String productName;

    /**
     * 赠品图片地址
     */
    private String productPicture;

    /**
     * 赠品价格信息
     */
    private double productPrice;

    /**
     * 赠品 SKU 标识
     */
    private String productSkuId;

    /**
     * 赠品 SPU 标识
     */
    private String productSpuId;

    /**
     * 赠品类型
     */
    private String productType;

    /**
     * 赠品单位
     */
    private String productUnit;

    /**
     * 赠品规格
     */
    private String specifications;

    public String getProductArea() {
        return productArea;
    }

    public String getProductBrand() {
        return productBrand;
    }

    public String getProductName() {
        return productName;
    }

    /**
     * Returns the stored picture address string as given, with no validation.
     */
    public String getProductPicture() {
        return productPicture;
    }

    /**
     * The price is a binary double, so amounts such as 0.1 are not exact, and values should be
     * rounded or formatted before display or summing.
     */
    public double getProductPrice() {
        return productPrice;
    }

    /**
     * The SKU id is a string, the same type as the giftProductSkuId field in CouponBean.
     */
    public String getProductSkuId() {
        return productSkuId;
    }

    public String getProductSpuId() {
        return productSpuId;
    }

    public String getProductType() {
        return productType;
    }

    public String getProductUnit() {
        return productUnit;
    }

    public String getSpecifications() {
        return specifications;
    }

    public void setProductArea(String productArea) {
        this.productArea = productArea;
    }

    public void setProductBrand(String productBrand) {
        this.productBrand = productBrand;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductPicture(String productPicture) {
        this.productPicture = productPicture;
    }

    /**
     * Accepts any double, including negative values or NaN, with no range check.
     */
    public void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
    }

    public void setProductSkuId(String productSkuId) {
        this.productSkuId = productSkuId;
    }

    public void setProductSpuId(String productSpuId) {
        this.productSpuId = productSpuId;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setProductUnit(String productUnit) {
        this.productUnit = productUnit;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }
}
