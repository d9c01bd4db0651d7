/*
 * Holds one delivery address as strings, covering receiver contact, region names and codes,
 * coordinates and service flags. Most accessors are plain, but several getters fill in defaults.
 * Latitude and longitude start as empty strings. getAddressSplit, getCityName and getDefaultFlag
 * write a default back into the field when it is empty, so calling them changes what later reads
 * and getCompleteAddress see. getReceiverMphone and getReceiverName map null to an empty string
 * without storing it.
 */
package com.prinotix.riso.common.bean;

import android.text.TextUtils;

import com.bl.riso.utils.StringUtils;

public class ReceiverInfoBean extends RisoBean {

    private String addrAlias;               // 地址别名 --> 家 公司等
    private String address;                 // 地址
    private String addressId;             // ---地址ID(对应addressInfo id)
    private String addressStatus;         // 地址状态 1 在服务范围内
    private String city;                    // 城市编码
    private String cityName;                // 城市名称
    private String defaultFlag;             // 是否为默认地址标识---- 0 不是 1是
    private String district;                // 区域编码
    private String districtName;            // 区域名称
    private String districtType;            // 地址类型
    private String fkStoreId;             // ----门店id(对应storeId)
    private String isNextDay;               // 是否可次日达
    private String latitude;                // 纬度
    private String longitude;               // 经度
    private String province;                // 省份编码
    private String provinceName;            // 省份名称
    private String receiverMphone;    // 手机号
    private String receiverName;      // 姓名
    private String receiverTel;           // 电话
    private String title;                   // 地址标题
    private String adCode;
    private String name;
    private String zipcode;

    /**
     * Starts both coordinates as empty strings rather than null, so getLatitude and getLongitude
     * return "" until a setter replaces them.
     */
    public ReceiverInfoBean(){
        this.latitude = "";
        this.longitude = "";
    }

    public String getAdCode() {
        return adCode;
    }

    public String getAddrAlias() {
        return addrAlias;
    }

    public String getAddress() {
        return address;
    }

    public String getAddressId() {
        return addressId;
    }

    /**
     * getCompleteAddress appends this field only when it is non-empty.
     */
    private String addressSplit;   // 显示在详细地址后面的补充地址

    public String getAddressSplit() {
        // When StringUtils.isEmpty treats the value as empty, the getter stores "" back into the
        // field. The getter itself therefore changes state, and later reads see "" as well.
        if(StringUtils.isEmpty((Object) addressSplit)){
            addressSplit = "";
        }
        return addressSplit;
    }

    public String getAddressStatus() {
        return addressStatus;
    }

    public String getCity() {
        return city;
    }

    public String getCityName() {
        // A city name of "市辖区", null or empty is replaced by "上海市" and stored in the field.
        // Example: with cityName "市辖区", the first call rewrites the field, and every later call,
        // and getCompleteAddress, then uses "上海市".
        if("市辖区".equals(cityName) || TextUtils.isEmpty(cityName)){
            cityName = "上海市";
        }
        return cityName;
    }

    /**
     * Reads the fields directly rather than through their getters, so the city substitution only
     * shows here if getCityName ran earlier. TextUtils.isEmpty is true for null or "". With
     * addressSplit null or "", the result is provinceName + cityName + districtName + address.
     */
    public String getCompleteAddress() {
        if (!TextUtils.isEmpty(addressSplit)) {
            return provinceName + cityName + districtName + address + addressSplit;
        } else {
            return provinceName + cityName + districtName + address;
        }
    }

    public String getDefaultFlag() {
        // An empty flag is replaced by "1" and stored, so from then on an address with no flag
        // reports as the default one.
        if(StringUtils.isEmpty((Object) this.defaultFlag)){
            defaultFlag = "1";
        }
        return defaultFlag;
    }

    public String getDistrict() {
        return district;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getDistrictType() {
        return districtType;
    }

    public String getFkStoreId() {
        return fkStoreId;
    }

    public String getIsNextDay() {
        return isNextDay;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getProvince() {
        return province;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getReceiverMphone() {
        // null becomes "" for the caller only; the field stays null, and an empty string is
        // returned as is.
        if (receiverMphone == null) {
            return "";
        }
        return receiverMphone;
    }

    public String getReceiverName() {
        // Same rule as the phone: null is returned as "" without changing the field.
        if (receiverName == null) {
            return "";
        }

        return receiverName;
    }

    public String getReceiverTel() {
        return receiverTel;
    }

    public String getTitle() {
        return title;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public void setAddrAlias(String addrAlias) {
        this.addrAlias = addrAlias;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setAddressSplit(String addressSplit) {
        this.addressSplit = addressSplit;
    }

    public void setAddressStatus(String addressStatus) {
        this.addressStatus = addressStatus;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Nothing is substituted on write; "市辖区" is replaced only when getCityName is called.
     */
    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setDefaultFlag(String defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setDistrictType(String districtType) {
        this.districtType = districtType;
    }

    public void setFkStoreId(String fkStoreId) {
        this.fkStoreId = fkStoreId;
    }

    public void setIsNextDay(String isNextDay) {
        this.isNextDay = isNextDay;
    }

    /**
     * Accepts null, which replaces the empty-string default set by the constructor.
     */
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setReceiverMphone(String receiverMphone) {
        this.receiverMphone = receiverMphone;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setReceiverTel(String receiverTel) {
        this.receiverTel = receiverTel;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }
}
