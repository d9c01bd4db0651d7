/*
 * Groups the product rows of one area: an area name plus a list of
 * SsofQueryGoodsByStallListItemBean, the middle level under SsofQueryGoodsByStallBean.
 */
package com.ixrarex.riso.selfserviceorderfood.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.util.List;

public class SsofQueryGoodsByStallListBean extends RisoBean {
    private String areaName;
    private List<SsofQueryGoodsByStallListItemBean> validProduct;

    public String getAreaName() {
        return areaName;
    }

    public List<SsofQueryGoodsByStallListItemBean> getValidProduct() {
        return validProduct;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    /**
     * Stores the given list reference as is; null is accepted and returned unchanged.
     */
    public void setValidProduct(List<SsofQueryGoodsByStallListItemBean> validProduct) {
        this.validProduct = validProduct;
    }
}
