/*
 * Overrides both tag and data accessors to use its own fields, so the base class's tag and data
 * stay null. Its success flag and message still live in the base fields.
 */
package com.prinotix.riso.common.event;

public class VideoUpdateEvent extends RisoResultEvent {


    private String videoTag ;
    private Object videoPayload ;

    @Override
    public String getTag() {
        return videoTag;
    }

    @Override
    public void setData(Object data) {
        this.videoPayload = data;
    }

    @Override
    public void setTag(String tag) {
        this.videoTag = tag;
    }

    @Override
    public Object getData() {
        return videoPayload;
    }
}
