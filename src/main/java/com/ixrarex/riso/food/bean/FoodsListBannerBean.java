/*
 * Holds the icon, name and link of one banner as plain strings, stored by the setters and returned
 * unchanged by the getters.
 */
package com.ixrarex.riso.food.bean;

import com.prinotix.riso.common.bean.BaseBean;

public class FoodsListBannerBean extends BaseBean {
    /**
     * All three fields stay null until their setters are called.
     */
    private String bannerIcon;
    private String bannerName;
    private String bannerUrl;

    public String getBannerIcon() {
        return bannerIcon;
    }

    public String getBannerName() {
        return bannerName;
    }

    public String getBannerUrl() {
        return bannerUrl;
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
}
