// Stand-in for the AMap (Gaode) SDK: no map service is reachable here.
package com.amap.api.location;

/** errorCode 0 is a fix; any other code is a failure described by errorInfo. */
public class AMapLocation {
    int errorCode;
    String errorInfo = "";
    double latitude;
    double longitude;
    String country = "";
    String province = "";
    String city = "";
    String cityCode = "";
    String district = "";
    String adCode = "";
    String street = "";
    String streetNum = "";

    public int getErrorCode() { return errorCode; }

    public String getErrorInfo() { return errorInfo; }

    public double getLatitude() { return latitude; }

    public double getLongitude() { return longitude; }

    public String getCountry() { return country; }

    public String getProvince() { return province; }

    public String getCity() { return city; }

    public String getCityCode() { return cityCode; }

    public String getDistrict() { return district; }

    public String getAdCode() { return adCode; }

    public String getStreet() { return street; }

    public String getStreetNum() { return streetNum; }

    public String getAddress() { return province + city + district + street + streetNum; }
}
