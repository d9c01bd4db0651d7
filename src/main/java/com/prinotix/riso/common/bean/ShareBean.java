/*
 * Bundles what a share needs: image URL, info URL, message, title, type, minoPage and a
 * CommonShareDataBean. All values are stored and returned as given with no defaults, so any field
 * left unset reads as null.
 */
package com.prinotix.riso.common.bean;

public class ShareBean extends RisoBean {

    private String imageUrl;

    private String infoUrl;

    private String message;

    private String title;

    private String type;

    private String minoPage;

    /**
     * This object is held alongside the flat string fields, and nothing copies values between
     * them, so the two can disagree.
     */
    private CommonShareDataBean dataBean;

    public CommonShareDataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(CommonShareDataBean dataBean) {
        this.dataBean = dataBean;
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

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMinoPage() {
        return minoPage;
    }

    public void setMinoPage(String minoPage) {
        this.minoPage = minoPage;
    }
}
