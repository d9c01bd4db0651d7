/*
 * Holds an address as plain strings and also carries a selected place, whose name, address and
 * coordinates are read through alias getters over the city, province, district and street fields.
 * Unlike the other beans it does not extend RisoBean, so it is not observable for data binding.
 */
package com.prinotix.riso.common.bean;

public class SelectAddressInfoBean {
    private String province;
    private String zipCode;
    private String phone;
    private String receiverName;
    private String district;
    private String street;
    private String city;
    private String areaCode;

    // SelectAddrActivity.saveSelectedAddress stores the title in city, the address text in province,
    // the latitude in district and the longitude in street: these read them back by meaning.
    public String getName() {
        return city;
    }

    public String getAddress() {
        return province;
    }

    public String getLatitude() {
        // Latitude comes back as the district text, not a number, so callers must parse it and
        // handle null when nothing was stored.
        return district;
    }

    public String getLongitude() {
        return street;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getProvince() {
        return province;
    }

    /**
     * Also changes what getAddress returns, since both read the same field.
     */
    public void setProvince(String province) {
        this.province = province;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        // Also changes what getLatitude returns, since both read district.
        this.district = district;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        // Also changes what getLongitude returns, since both read street.
        this.street = street;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        // Also changes what getName returns, since both read city.
        this.city = city;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }
}
