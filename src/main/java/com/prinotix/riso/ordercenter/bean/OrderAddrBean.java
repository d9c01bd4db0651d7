/*
 * Carries the delivery address used when placing an order: its id, province, city, district and
 * coordinates. All are strings with plain getters and setters and no checks.
 */
package com.prinotix.riso.ordercenter.bean;

import com.prinotix.riso.common.bean.RisoBean;

/**
 * 下单用的收货地址：地址id、省市区与经纬度
 */
public class OrderAddrBean extends RisoBean {
    private String addressId;
    private String province;
    private String city;
    private String district;
    /**
     * Latitude and longitude are kept as strings, not numbers, and no format is checked when they
     * are set.
     */
    private String latitude;
    private String longitude;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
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
}
