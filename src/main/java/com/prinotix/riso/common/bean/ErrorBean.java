/*
 * Pairs a result code with a message string. Both are plain fields, set through setters and
 * returned unchanged by getters.
 */
package com.prinotix.riso.common.bean;

/**
 * 公用错误信息
 */
public class ErrorBean extends RisoBean {

    private String resCode;
    private String msg;

    public String getResCode() {
        return resCode;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
