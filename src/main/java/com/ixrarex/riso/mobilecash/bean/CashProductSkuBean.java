/*
 * Pairs a product SKU id with a quantity, both kept as strings. It has getters and setters only,
 * with no parsing or validation of the quantity.
 */
package com.ixrarex.riso.mobilecash.bean;

import com.prinotix.riso.common.bean.RisoBean;

public class CashProductSkuBean extends RisoBean {
    private String productSkuId;
    private String quantity;


    public String getProductSkuId() {
        return productSkuId;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setProductSkuId(String productSkuId) {
        this.productSkuId = productSkuId;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }
}
