/*
 * Pairs a spuParamId with its spuParamValue, both Strings stored and returned unchanged and null
 * until set.
 */
package com.prinotix.riso.common.bean;

public class SkuItemBean extends RisoBean {
    private String spuParamId;
    private String spuParamValue;

    public String getSpuParamId() {
        return spuParamId;
    }

    public void setSpuParamId(String spuParamId) {
        this.spuParamId = spuParamId;
    }

    public String getSpuParamValue() {
        return spuParamValue;
    }

    public void setSpuParamValue(String spuParamValue) {
        this.spuParamValue = spuParamValue;
    }
}
