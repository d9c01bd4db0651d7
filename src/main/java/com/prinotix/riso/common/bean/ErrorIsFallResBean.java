/*
 * Mutable two-string holder for an item rejected at order check. Nothing validates the values, so
 * either field stays null until its setter runs.
 */
package com.prinotix.riso.common.bean;

/**
 * 下单校验未通过的商品：errorMsg 为原因，remark 为商品说明
 */
public class ErrorIsFallResBean extends RisoBean {
    private String errorMsg;
    private String remark;

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
