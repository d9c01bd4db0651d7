/*
 * Plain holder for one SkuParamListBean; it extends no class, so it carries no result tag or
 * success flag.
 */
package com.prinotix.riso.common.event;

import com.prinotix.riso.common.bean.SkuParamListBean;

public class SkuParamsEvent {

    private SkuParamListBean skuParams;

    public SkuParamListBean getSkuParams() {
        return skuParams;
    }

    public void setSkuParams(SkuParamListBean skuParams) {
        this.skuParams = skuParams;
    }

}
