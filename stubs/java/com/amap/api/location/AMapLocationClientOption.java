// Stand-in for the AMap (Gaode) SDK: no map service is reachable here.
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode { Battery_Saving, Device_Sensors, Hight_Accuracy }

    public enum AMapLocationProtocol { HTTP, HTTPS }

    public static void setLocationProtocol(AMapLocationProtocol protocol) {
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) { return this; }

    public AMapLocationClientOption setGpsFirst(boolean b) { return this; }

    public AMapLocationClientOption setHttpTimeOut(long ms) { return this; }

    public AMapLocationClientOption setInterval(long ms) { return this; }

    public AMapLocationClientOption setNeedAddress(boolean b) { return this; }

    public AMapLocationClientOption setOnceLocation(boolean b) { return this; }

    public AMapLocationClientOption setOnceLocationLatest(boolean b) { return this; }

    public AMapLocationClientOption setSensorEnable(boolean b) { return this; }

    public AMapLocationClientOption setWifiScan(boolean b) { return this; }

    public AMapLocationClientOption setLocationCacheEnable(boolean b) { return this; }
}
