/*
 * Bundles a ShoppingcartCmsAdvResBean with a list of RecommendBean entries in a plain bean with no
 * logic; both start null and are stored and returned by reference.
 */
package com.ixrarex.riso.shoppingcart.bean;

import com.prinotix.riso.common.bean.RecommendBean;
import com.prinotix.riso.common.bean.RisoBean;

import java.util.ArrayList;

public class ShoppingcartRecommendBean extends RisoBean {
    private ShoppingcartCmsAdvResBean cmsAdvRes;
    private ArrayList<RecommendBean> recommendProduct;

    public ShoppingcartCmsAdvResBean getCmsAdvRes() {
        return cmsAdvRes;
    }

    public void setCmsAdvRes(ShoppingcartCmsAdvResBean cmsAdvRes) {
        this.cmsAdvRes = cmsAdvRes;
    }

    /**
     * Returns the stored list itself, so changes through it reach this bean.
     */
    public ArrayList<RecommendBean> getRecommendProduct() {
        return recommendProduct;
    }

    public void setRecommendProduct(ArrayList<RecommendBean> recommendProduct) {
        this.recommendProduct = recommendProduct;
    }
}
