/*
 * Extends the store fields of StoreInfo with a contact phone, a remark, a delivery radius and an
 * address, all kept as strings. The radius is text, so any distance check must parse it first.
 * This address is separate from the inherited storeAddress, and nothing keeps the two in sync.
 */
package com.prinotix.riso.common.bean;

/**
 * 按地址查询到的门店
 */
public class StoreBean extends StoreInfo {
    private String storeTel;
    private String storeRemark;
    private String deliveryRadius;
    private String address;

    public String getStoreTel() {
        return storeTel;
    }

    public void setStoreTel(String storeTel) {
        this.storeTel = storeTel;
    }

    public String getStoreRemark() {
        return storeRemark;
    }

    public void setStoreRemark(String storeRemark) {
        this.storeRemark = storeRemark;
    }

    public String getDeliveryRadius() {
        return deliveryRadius;
    }

    public void setDeliveryRadius(String deliveryRadius) {
        this.deliveryRadius = deliveryRadius;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
