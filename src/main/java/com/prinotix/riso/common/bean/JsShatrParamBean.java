/*
 * Holds the four strings of an H5 share request: title, message text, image URL and an info URL.
 * Values pass through unchanged, and no field is required or validated, so any of them may be
 * null.
 */
package com.prinotix.riso.common.bean;

/**
 * H5 分享参数
 */
public class JsShatrParamBean extends RisoBean {
    private String title;
    private String message;
    private String imageUrl;
    private String infoUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getInfoUrl() {
        return infoUrl;
    }

    public void setInfoUrl(String infoUrl) {
        this.infoUrl = infoUrl;
    }
}
