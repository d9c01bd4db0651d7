/*
 * Holds two text flags, isDeliveryArea and isNextDay, each null until set. It matches
 * SelectAreaByStoreAddressBean field for field but is a separate type.
 */
package com.prinotix.riso.common.bean;

public class StoreInfoByAddressBean extends RisoBean {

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
