/*
 * Describes one material entry, with name, num and unit values, its product and SKU ids, and a
 * sort order, all held as Strings. The accessors store and return fields as given, and
 * GoodsDetailBean holds a list of these entries.
 */
package com.prinotix.riso.goodsdetail.bean;

import com.prinotix.riso.common.bean.RisoBean;

public class GoodsDetailMaterialBean extends RisoBean {
    private String materialName;
    private String materialNum;
    private String materialUnit;
    private String productId;
    private String productSkuId;
    /**
     * sortOrder is text, so sorting on it with String comparison puts "10" before "9"; ordering by
     * number needs parsing, which must also handle null.
     */
    private String sortOrder;

    public String getMaterialName() {
        return this.materialName;
    }

    public String getMaterialNum() {
        return this.materialNum;
    }

    public String getMaterialUnit() {
        return this.materialUnit;
    }

    public String getProductId() {
        return this.productId;
    }

    public String getProductSkuId() {
        return this.productSkuId;
    }

    public String getSortOrder() {
        return this.sortOrder;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public void setMaterialNum(String materialNum) {
        this.materialNum = materialNum;
    }

    public void setMaterialUnit(String materialUnit) {
        this.materialUnit = materialUnit;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductSkuId(String productSkuId) {
        this.productSkuId = productSkuId;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }
}
