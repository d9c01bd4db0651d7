/*
 * Holds one store's name, phone, address and location. Its delivery area is given both as a radius
 * and as a list of vertex points, and all numeric values are kept as strings.
 */
package com.ixrarex.riso.mine.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.util.ArrayList;

/**
 * 门店及其配送范围
 */
public class MineStoreListItemBean extends RisoBean {

    private String storeName;
    private String storeTel;
    private String storeAddress;
    /**
     * A string, so it must be parsed before it can be compared with a distance.
     */
    private String deliveryRadius;
    private String latitude;
    private String longitude;
    /**
     * Vertices of the delivery area; this stays null if never set, so check before iterating.
     */
    private ArrayList<MineDeliveryRangeBean> deliveryRange;

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreTel() {
        return storeTel;
    }

    public void setStoreTel(String storeTel) {
        this.storeTel = storeTel;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public String getDeliveryRadius() {
        return deliveryRadius;
    }

    public void setDeliveryRadius(String deliveryRadius) {
        this.deliveryRadius = deliveryRadius;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public ArrayList<MineDeliveryRangeBean> getDeliveryRange() {
        // Returns the list itself, so any edits a caller makes change this bean.
        return deliveryRange;
    }

    public void setDeliveryRange(ArrayList<MineDeliveryRangeBean> deliveryRange) {
        this.deliveryRange = deliveryRange;
    }
}
