/*
 * One vertex of a store's delivery area, with longitude and latitude kept as strings.
 */
package com.ixrarex.riso.mine.bean;

import com.prinotix.riso.common.bean.RisoBean;

/**
 * 配送范围的一个顶点
 */
public class MineDeliveryRangeBean extends RisoBean {

    /**
     * Stored as a string, so callers must parse it before any numeric use.
     */
    private String longitude;
    private String latitude;

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }
}
