/*
 * Carries the outcome of a scan check: a numeric code, a message, a check result string, a scan
 * type and a product SPU id. The code is an int and reads 0 until set, while the string fields
 * stay null. Nothing in this class interprets any of the values.
 */
package com.ixrarex.riso.mobilecash.bean;

import com.prinotix.riso.common.bean.RisoBean;

public class ScanResultBean extends RisoBean {
    private String checkResult;
    private int code;
    private String msg;
    private String productSpuId;
    private String scanType;

    public String getCheckResult() {
        return checkResult;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getProductSpuId() {
        return productSpuId;
    }

    public String getScanType() {
        return scanType;
    }

    public void setCheckResult(String checkResult) {
        this.checkResult = checkResult;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setProductSpuId(String productSpuId) {
        this.productSpuId = productSpuId;
    }

    public void setScanType(String scanType) {
        this.scanType = scanType;
    }
}
