/*
 * Wraps a list of ProductDetailSaleableBean items behind one getter and setter pair.
 */
package com.prinotix.riso.common.bean;

import java.util.List;

public class ProductDetaiLIstBean extends RisoBean{

    private List<ProductDetailSaleableBean> productDetailResList;

    /**
     * The accessor names differ from the field name, and both accessors pass the list reference
     * through as is.
     */
    public List<ProductDetailSaleableBean> getProductDetailSaleableBeen() {
        return productDetailResList;
    }

    public void setProductDetailSaleableBeen(List<ProductDetailSaleableBean> productDetailInfoBeen) {
        this.productDetailResList = productDetailInfoBeen;
    }
}
