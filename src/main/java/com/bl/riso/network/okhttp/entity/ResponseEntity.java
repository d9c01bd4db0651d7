package com.bl.riso.network.okhttp.entity;

/**
 * A failed answer of the gateway: its resCode and msg. The other getters are the names the
 * callers read them under.
 */
public class ResponseEntity {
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

    public String getCode() {
        return resCode;
    }

    public String getErrCode() {
        return resCode;
    }

    public String getErrorCode() {
        return resCode;
    }

    public String getMessage() {
        return msg;
    }

    public String getErrMsg() {
        return msg;
    }

    public String getErrorMessage() {
        return msg;
    }
}
