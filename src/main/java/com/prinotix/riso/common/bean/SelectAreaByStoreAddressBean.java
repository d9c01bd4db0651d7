/*
 * Carries two text flags, isDeliveryArea and isNextDay, for an area lookup; both are null until
 * set and must be compared as strings. It has the same fields as StoreInfoByAddressBean but is a
 * separate type, so one cannot stand in for the other.
 */
package com.prinotix.riso.common.bean;

public class SelectAreaByStoreAddressBean extends RisoBean {

    private String isDeliveryArea;

    private String isNextDay;

    public String getIsDeliveryArea() {
        return isDeliveryArea;
    }

    public void setIsDeliveryArea(String isDeliveryArea) {
        this.isDeliveryArea = isDeliveryArea;
    }

    public String getIsNextDay() {
        return isNextDay;
    }

    public void setIsNextDay(String isNextDay) {
        this.isNextDay = isNextDay;
    }
}
