/*
 * Base result event holding a tag string, an untyped data payload, a success flag and a message.
 * The success flag is false until it is set, and the other fields are null until set. Subclasses
 * add typed fields on top of these, and RedPacketEvent reads the tag and data through these
 * accessors.
 */
package com.prinotix.riso.common.event;

public class RisoResultEvent {

    private String tag;
    private Object data;
    private boolean success;
    private String message;

    public String getTag() {
        return tag;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setUnused(String unused) {

    }

    public Object getData() {
        return data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

}
