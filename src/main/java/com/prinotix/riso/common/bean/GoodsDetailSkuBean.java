/*
 * Describes one SPU parameter on a goods detail: its id, its name and a list of
 * GoodsDetailSkuParamBean values, each of which pairs a value with a stock flag. The list is
 * stored by reference and is null until set.
 */
package com.prinotix.riso.common.bean;

import java.util.List;

public class GoodsDetailSkuBean extends RisoBean {

    private String spuParamId;
    private String spuParamName;
    private List<GoodsDetailSkuParamBean> spuParamValueList;


    public String getSpuParamId() {
        return spuParamId;
    }

    public String getSpuParamName() {
        return spuParamName;
    }

    public List<GoodsDetailSkuParamBean> getSpuParamValueList() {
        return spuParamValueList;
    }

    public void setSpuParamId(String spuParamId) {
        this.spuParamId = spuParamId;
    }

    public void setSpuParamName(String spuParamName) {
        this.spuParamName = spuParamName;
    }

    public void setSpuParamValueList(List<GoodsDetailSkuParamBean> spuParamValueList) {
        this.spuParamValueList = spuParamValueList;
    }
}
