/*
 * Describes one item in a batch cart request: a product SKU id, a quantity, and remark attribute
 * ids and names.
 */
package com.prinotix.riso.common.bean;

public class BatchCartItemBean extends RisoBean {
    private String productSkuId;
    /**
     * The quantity is kept as a String, and this class does no parsing or range check on it.
     */
    private String num;
    /**
     * The ids and the names are separate strings, and nothing here keeps the two in step.
     */
    private String remarkAttributeIds;
    private String remarkAttributeNames;

    public String getNum() {
        return num;
    }

    public String getProductSkuId() {
        return productSkuId;
    }

    public String getRemarkAttributeIds() {
        return remarkAttributeIds;
    }

    public String getRemarkAttributeNames() {
        return remarkAttributeNames;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setProductSkuId(String productSkuId) {
        this.productSkuId = productSkuId;
    }

    public void setRemarkAttributeIds(String remarkAttributeIds) {
        this.remarkAttributeIds = remarkAttributeIds;
    }

    public void setRemarkAttributeNames(String remarkAttributeNames) {
        this.remarkAttributeNames = remarkAttributeNames;
    }
}
