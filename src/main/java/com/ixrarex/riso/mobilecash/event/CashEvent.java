/*
 * Mutable result holder for a string code, a success flag, a message and an untyped payload;
 * success defaults to false and the rest to null until set.
 */
package com.ixrarex.riso.mobilecash.event;

public class CashEvent {

    private String code;
    private boolean success;
    private String message;
    /**
     * Untyped, so readers cast it back to whatever the sender stored.
     */
    private Object data;
    public String getCode() {
        return code;
    }

    public void setData(Object data) {
        this.data=data;
    }

    public void setCode(String code) {
        this.code=code;
    }

    public void setSuccess(boolean success) {
        this.success=success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message=message;
    }

    public Object getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }
}
