/*
 * Carries the outcome of a request as a success flag and an error message. Until the setters run,
 * success is false and the message is null.
 */
package com.prinotix.riso.common.event;

/** A request's outcome: success flag and error message. */
public class BaseEvent {
    private boolean success;
    private String errorMsg;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
