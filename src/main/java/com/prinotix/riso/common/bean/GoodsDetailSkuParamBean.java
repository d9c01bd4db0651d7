/*
 * Pairs one SPU parameter value with a hasStock flag. The flag is held as a String rather than a
 * boolean, so no true/false conversion happens here.
 */
package com.prinotix.riso.common.bean;

public class GoodsDetailSkuParamBean extends RisoBean{
    private String hasStock;
    private String spuParamValue;

    public String getHasStock() {
        return hasStock;
    }

    public String getSpuParamValue() {
        return spuParamValue;
    }

    public void setHasStock(String hasStock) {
        this.hasStock = hasStock;
    }

    public void setSpuParamValue(String spuParamValue) {
        this.spuParamValue = spuParamValue;
    }
}
