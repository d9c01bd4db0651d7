/*
 * Holds one advertising entry as ten text fields: ids, type, tips, body and footer titles, and two
 * URLs, each exposed through a plain getter and setter pair. No field depends on another and
 * nothing is validated, so an entry may carry any mix of set and null values.
 */
package com.ixrarex.riso.shell.bean;

import com.prinotix.riso.common.bean.RisoBean;

public class EveryDayBean extends RisoBean {
    /**
     * advId and advPositionId are separate strings, and nothing here checks that the id belongs to
     * the position.
     */
    private String advId;
    private String advPositionId;
    private String advType;
    /**
     * dayTips is plain text with no format enforced.
     */
    private String dayTips;
    private String footSubtitle;
    private String footTitle;
    private String linkUrl;
    /**
     * simpleviewUrl and linkUrl are independent, so setting one leaves the other unchanged.
     */
    private String simpleviewUrl;
    private String subtitle;
    private String title;

    public String getAdvId() {
        return this.advId;
    }

    public String getAdvPositionId() {
        return this.advPositionId;
    }

    public String getAdvType() {
        return this.advType;
    }

    public String getDayTips() {
        return this.dayTips;
    }

    public String getFootSubtitle() {
        return this.footSubtitle;
    }

    public String getFootTitle() {
        return this.footTitle;
    }

    public String getLinkUrl() {
        return this.linkUrl;
    }

    public String getSimpleviewUrl() {
        return this.simpleviewUrl;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public String getTitle() {
        return this.title;
    }

    public void setAdvId(String advId) {
        this.advId = advId;
    }

    public void setAdvPositionId(String advPositionId) {
        this.advPositionId = advPositionId;
    }

    public void setAdvType(String advType) {
        this.advType = advType;
    }

    public void setDayTips(String dayTips) {
        this.dayTips = dayTips;
    }

    public void setFootSubtitle(String footSubtitle) {
        this.footSubtitle = footSubtitle;
    }

    public void setFootTitle(String footTitle) {
        this.footTitle = footTitle;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setSimpleviewUrl(String simpleviewUrl) {
        this.simpleviewUrl = simpleviewUrl;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
