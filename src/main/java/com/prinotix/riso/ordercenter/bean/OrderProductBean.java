/*
 * Pairs a product SKU id with a requested quantity, both held as text.
 */
package com.prinotix.riso.ordercenter.bean;

import com.prinotix.riso.common.bean.RisoBean;

public class OrderProductBean extends RisoBean {

    /**
     * productSkuId : 495
     * quantity : 2
     */

    private String productSkuId;
    private String quantity;

    public String getProductSkuId() {
        return productSkuId;
    }

    public void setProductSkuId(String productSkuId) {
        this.productSkuId = productSkuId;
    }

    /**
     * Quantity is text, "2" in the sample; parse it before doing arithmetic.
     */
    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }
}
