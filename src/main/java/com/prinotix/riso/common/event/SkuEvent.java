/*
 * Plain holder for one SkuInfoBean; it does not extend RisoResultEvent, so it has no tag, data,
 * success flag or message.
 */
package com.prinotix.riso.common.event;

import com.prinotix.riso.common.bean.SkuInfoBean;

public class SkuEvent {

    private SkuInfoBean skuInfo;

    public SkuInfoBean getSkuInfo() {
        return skuInfo;
    }

    public void setSkuInfo(SkuInfoBean skuInfo) {
        this.skuInfo = skuInfo;
    }

}
