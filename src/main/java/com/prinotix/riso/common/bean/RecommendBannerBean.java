/*
 * Describes a recommendation banner: its URL, category id, name and icon, plus a button's name,
 * target page and location. All are strings behind plain getters and setters. No field is
 * validated or defaulted, so an unset one reads back as null.
 */
package com.prinotix.riso.common.bean;

public class RecommendBannerBean extends RisoBean {

    private String bannerUrl;
    private String categoryId;
    private String bannerName;
    private String bannerIcon;
    private String buttonName;
    /**
     * The button fields are independent strings. Nothing here requires buttonPage or
     * buttonLocation to be set when buttonName is set.
     */
    private String buttonPage;
    private String buttonLocation;

    public String getBannerIcon() {
        return bannerIcon;
    }

    public String getBannerName() {
        return bannerName;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getButtonLocation() {
        return buttonLocation;
    }

    public String getButtonName() {
        return buttonName;
    }

    public String getButtonPage() {
        return buttonPage;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setBannerIcon(String bannerIcon) {
        this.bannerIcon = bannerIcon;
    }

    public void setBannerName(String bannerName) {
        this.bannerName = bannerName;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public void setButtonLocation(String buttonLocation) {
        this.buttonLocation = buttonLocation;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public void setButtonPage(String buttonPage) {
        this.buttonPage = buttonPage;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
}
