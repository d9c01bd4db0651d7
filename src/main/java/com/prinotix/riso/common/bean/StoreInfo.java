/*
 * Describes one store by id, name, address, coordinates and several string flags; StoreBean
 * inherits all of it and adds contact and delivery details. Nothing converts or checks the values,
 * so flags such as isValid and the coordinates stay as text for callers to interpret.
 */
package com.prinotix.riso.common.bean;

/**
 * 当前选中的门店，以 JSON 存于 RisoContext
 */
public class StoreInfo extends RisoBean {
    private String pkStoreId;
    private String storeName;
    private String storeAddress;
    private String isUpdateStore;
    private String isNextDay;
    private String webId;
    private String isValid;
    private String latitude;
    private String longitude;

    /**
     * Latitude and longitude have getters but no setters, and their fields are private. Only
     * something that writes fields directly, such as a reflective JSON parser, can fill them;
     * otherwise both return null.
     */
    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getPkStoreId() {
        return pkStoreId;
    }

    public void setPkStoreId(String pkStoreId) {
        this.pkStoreId = pkStoreId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public String getIsUpdateStore() {
        return isUpdateStore;
    }

    public void setIsUpdateStore(String isUpdateStore) {
        this.isUpdateStore = isUpdateStore;
    }

    public String getIsNextDay() {
        return isNextDay;
    }

    public void setIsNextDay(String isNextDay) {
        this.isNextDay = isNextDay;
    }

    public String getWebId() {
        return webId;
    }

    public void setWebId(String webId) {
        this.webId = webId;
    }

    public String getIsValid() {
        return isValid;
    }

    public void setIsValid(String isValid) {
        this.isValid = isValid;
    }
}
