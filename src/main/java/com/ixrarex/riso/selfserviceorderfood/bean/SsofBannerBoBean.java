/*
 * Holds one banner's icon, name and target URL as plain strings. Each setter stores its value as
 * given and each getter returns it, so unset fields read as null; nothing here validates the URL
 * or the icon.
 */
package com.ixrarex.riso.selfserviceorderfood.bean;

import com.prinotix.riso.common.bean.RisoBean;

public class SsofBannerBoBean extends RisoBean
{
    private String bannerIcon;
    private String bannerName;
    private String bannerUrl;

    public String getBannerIcon()
    {
        return bannerIcon;
    }

    public String getBannerName()
    {
        return bannerName;
    }

    public String getBannerUrl()
    {
        return bannerUrl;
    }

    public void setBannerIcon(String bannerIcon)
    {
        this.bannerIcon = bannerIcon;
    }

    public void setBannerName(String bannerName)
    {
        this.bannerName = bannerName;
    }

    public void setBannerUrl(String bannerUrl)
    {
        this.bannerUrl = bannerUrl;
    }
}
