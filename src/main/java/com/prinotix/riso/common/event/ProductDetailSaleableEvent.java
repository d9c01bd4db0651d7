/*
 * Result event that pairs a list position with one ProductDetaiLIstBean product.
 */
package com.prinotix.riso.common.event;

import com.prinotix.riso.common.bean.ProductDetaiLIstBean;

public class ProductDetailSaleableEvent extends RisoResultEvent {

    /**
     * position defaults to 0, so an unset position reads the same as the first index.
     */
    private int position;
    private ProductDetaiLIstBean product;

    public void setPosition(int position) {
        this.position = position;
    }

    public void setProduct(ProductDetaiLIstBean product) {
        this.product = product;
    }

    public int getPosition() {
        return position;
    }

    public ProductDetaiLIstBean getProduct() {
        return product;
    }
}
