/*
 * Holds one product entry (name, count, picture, unit price, sku id, stock, unit and
 * specifications) as eight String fields with plain getter and setter pairs, extending RisoBean.
 * No method computes or checks anything. The count, price and stock are kept as text, so any
 * arithmetic or comparison must parse them first and must handle null, which every field holds
 * until its setter runs. GoodsDetailMaterialProductListBean collects instances of this class in
 * its materialProductList.
 */
package com.prinotix.riso.goodsdetail.bean;

import com.prinotix.riso.common.bean.RisoBean;

/**
 * 功能描述：食谱其它辅料信息
 */

public class GoodsDetailMaterialOtherBean extends RisoBean {
    //商品名称
    private String productName;
    //商品数量
    private String productNum;
    //商品图片
    private String productPicture;
    //商品单价
    private String productPrice;
    //商品ID
    private String productSkuId;
    //商品库存
    private String productStock;
    //商品单位
    private String productUnit;
    //规格
    private String specifications;

    public String getProductName() {
        return productName;
    }

    public String getProductNum() {
        return productNum;
    }

    public String getProductPicture() {
        return productPicture;
    }

    /**
     * The price is returned exactly as stored, with no formatting, rounding or currency handling.
     */
    public String getProductPrice() {
        return productPrice;
    }

    public String getProductSkuId() {
        return productSkuId;
    }

    public String getProductStock() {
        return productStock;
    }

    public String getProductUnit() {
        return productUnit;
    }

    public String getSpecifications() {
        return specifications;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductNum(String productNum) {
        this.productNum = productNum;
    }

    public void setProductPicture(String productPicture) {
        this.productPicture = productPicture;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public void setProductSkuId(String productSkuId) {
        this.productSkuId = productSkuId;
    }

    public void setProductStock(String productStock) {
        this.productStock = productStock;
    }

    public void setProductUnit(String productUnit) {
        this.productUnit = productUnit;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }
}
