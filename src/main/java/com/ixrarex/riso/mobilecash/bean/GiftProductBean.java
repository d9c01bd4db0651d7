/*
 * Describes one gift product attached to a coupon: name, brand, area, picture reference, price,
 * SKU and SPU ids, type, unit and specification text. It is Serializable so that a CouponBean
 * holding a list of these can be serialized along with it. CouponListAdapter reads only
 * productName, and only from the first gift in the list.
 */
package com.ixrarex.riso.mobilecash.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.io.Serializable;

public class GiftProductBean extends RisoBean implements Serializable{
    private String productArea;
    private String productBrand;
    private String productName;
    private String productPicture;
    /**
     * Unlike in ProductBean, the price here is a double rather than a string.
     */
    private double productPrice;
    /**
     * The SKU id and SPU id are stored separately, and nothing in this class links them.
     */
    private String  productSkuId;
    private String productSpuId;
    private String productType;
    private String productUnit;
    private String specifications;


    public String getProductArea() {
        return productArea;
    }

    public String getProductBrand() {
        return productBrand;
    }

    /**
     * The adapter puts a prefix before this name on the value line; a null name would print as the
     * text "null".
     */
    public String getProductName() {
        return productName;
    }

    public String getProductPicture() {
        return productPicture;
    }

    public double getProductPrice() {
        return productPrice;
    }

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
