/*
 * Carries one location result as plain strings: province, city, district, street, street number, a
 * full address, two codes and coordinates. These come on top of the tag, data, success flag and
 * message that it inherits from RisoResultEvent.
 */
package com.prinotix.riso.common.event;

public class LocationEvent extends RisoResultEvent {

    /**
     * Each field starts as null and changes only through its setter; nothing checks that the parts
     * agree with each other or with address.
     */
    private String province;
    private String city;
    private String adcode;
    private String cityCode;
    private String district;
    private String street;
    /**
     * Coordinates are kept as text, so readers must parse them; an unset coordinate reads as null,
     * not as 0.
     */
    private String latitude;
    private String longitude;
    private String address;
    private String streetNumber;

    public void setStreetNumber(String streetNumber) {
        this.streetNumber = streetNumber;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public void setIgnoredText(String ignoredText) { }

    public void setIgnoredNote(String ignoredNote) { }

    public void setIgnoredHint(String ignoredHint) { }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getStreet() {
        return street;
    }

    /**
     * address is stored on its own and is never rebuilt from the province, city, street and other
     * parts.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDistrict() {
        return district;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvince() {
        return province;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityCode() {
        return cityCode;
    }
}
