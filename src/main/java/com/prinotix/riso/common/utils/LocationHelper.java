/*
 * Requests one location fix from the AMap SDK, saves the result fields in the "location"
 * preference group and posts them as a LocationEvent on the default EventBus. The static getters
 * read those saved values back, and some keys fall back to defaults when absent. getInstance
 * creates the shared event and bus that the location callback uses, so it must run before a fix
 * arrives. requestLocation calls it as an instance method, so callers already go through
 * getInstance. One LocationEvent object is reused for every request, so fields from an earlier fix
 * stay on it unless a later one overwrites them.
 */
package com.prinotix.riso.common.utils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.prinotix.riso.common.event.LocationEvent;
import com.bl.riso.base.AppApplicationContext;
import com.bl.riso.log.Logger;
import com.bl.riso.utils.SharedPreferenceUtils;

import org.greenrobot.eventbus.EventBus;

public class LocationHelper {

    /**
     * Set only inside getInstance and shared by every request's callback.
     */
    private static EventBus eventBus;
    private static LocationEvent locationEvent;

    private static LocationHelper instance = null;
    /**
     * Holds street and street number joined together, as written in the success branch of
     * requestLocation.
     */
    public static String getStreet() {
        return SharedPreferenceUtils.getString("location", "street");
    }

    public static String getAdCode() {
        return SharedPreferenceUtils.getString("location", "adCode");
    }

    /**
     * Holds province, city, district and street text joined together. It is not the SDK's own
     * address string.
     */
    public static String getAddress() {
        return SharedPreferenceUtils.getString("location", "address");
    }

    /**
     * Returns an empty string when the key is absent, for example right after requestLocation has
     * cleared the group.
     */
    public static String getDistrict() {
        return SharedPreferenceUtils.getStringOrDefault("location", "district", "");
    }

    public static String getLatitude() {
        return SharedPreferenceUtils.getStringOrDefault("location", "latitude", "");
    }


    /**
     * Province and city fall back to a fixed name when absent, such as while a request is pending
     * or after a failed fix.
     */
    public static String getProvince() {
        return SharedPreferenceUtils.getStringOrDefault("location", "province", "上海市");
    }

    public static String getCity() {
        return SharedPreferenceUtils.getStringOrDefault("location", "city", "上海市");
    }

    public static String getLongitude() {
        return SharedPreferenceUtils.getStringOrDefault("location", "longitude", "");
    }

     /**
      * Written true on a successful fix and false when the SDK reports an error code. It is not
      * written when the callback gets a null location, so it then reads as a missing key.
      */
     public static boolean isLocationSuccess() {
        return SharedPreferenceUtils.getBoolean("location", "isSuccess");
    }


    /**
     * The event and bus are created only on the first call, together with the instance.
     */
    public static LocationHelper getInstance() {
        if (instance == null) {
            instance = new LocationHelper();
            locationEvent = new LocationEvent();
            eventBus = EventBus.getDefault();
        }
        return instance;
    }

    private static AMapLocationClientOption createLocationOption() {
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);// 设置定位模式为高精度模式
        mLocationOption.setGpsFirst(false);// 不使用gps优先
        mLocationOption.setHttpTimeOut(30000);// 设置网络请求超时时间
        mLocationOption.setInterval(2000);// 设置定位间隔,单位毫秒
        mLocationOption.setNeedAddress(true);// 设置是否返回地址信息
        // A single fix means the listener fires once, which is why the callback stops and destroys
        // the client afterwards.
        mLocationOption.setOnceLocation(true);// 设置是否单次定位
        mLocationOption.setOnceLocationLatest(false);// 设置是否等待wifi刷新
        // This setter is static, so it is called on the class rather than on the option object
        // being built.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);// 设置网络请求的协议
        mLocationOption.setSensorEnable(false);// 设置是否使用传感器
        mLocationOption.setWifiScan(true); // 设置是否开启wifi扫描
        mLocationOption.setLocationCacheEnable(true);// 设置是否使用缓存定位
        return mLocationOption;

    }

    /**
     * source becomes the event tag so that subscribers can tell which caller asked. Clearing the
     * group first keeps getters from returning an older fix while this one is pending.
     */
    public void requestLocation(String source) {
        SharedPreferenceUtils.clear("location");
        //初始化定位
        try {
            AMapLocationClient mLocationClient = new AMapLocationClient(AppApplicationContext.context);// 创建定位客户端
            mLocationClient.setLocationOption(createLocationOption()); // 设置定位参数
            mLocationClient.setLocationListener(new AMapLocationListener() {

                @Override
                public void onLocationChanged(AMapLocation loc) {
                    // Set before branching so that failure events also carry the caller's tag.
                    locationEvent.setTag(source);
                    if (null != loc) {
                        if (loc.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                            Logger.debug("定位成功");
                            locationEvent.setSuccess(true);
                            locationEvent.setAddress(loc.getAddress());//地址信息
                            locationEvent.setLongitude(String.valueOf(loc.getLongitude()));//经度
                            locationEvent.setLatitude(String.valueOf(loc.getLatitude()));//纬度
                            locationEvent.setIgnoredHint(loc.getCountry());//国家信息
                            locationEvent.setProvince(loc.getProvince());//省信息
                            locationEvent.setCity(loc.getCity());//城市信息
                            locationEvent.setCityCode(loc.getCityCode());//城市编码
                            locationEvent.setDistrict(loc.getDistrict());//城区信息
                            locationEvent.setAdcode(loc.getAdCode());//地区编码
                            locationEvent.setStreet(loc.getStreet());//街道信息
                            locationEvent.setStreetNumber(loc.getStreetNum());//街道门牌信息
                            String streetString = loc.getStreet() + loc.getStreetNum();
                            // Each field is saved in the preference group. cityCode is saved but
                            // has no getter here.
                            SharedPreferenceUtils.put("location", "isSuccess", true);
                            SharedPreferenceUtils.put("location", "street", streetString);
                            SharedPreferenceUtils.put("location", "longitude", locationEvent.getLongitude());//经度
                            SharedPreferenceUtils.put("location", "latitude", locationEvent.getLatitude());
                            SharedPreferenceUtils.put("location", "cityCode", locationEvent.getCityCode());
                            SharedPreferenceUtils.put("location", "province", locationEvent.getProvince());
                            SharedPreferenceUtils.put("location", "city", locationEvent.getCity());
                            SharedPreferenceUtils.put("location", "district", locationEvent.getDistrict());
                            // Example: province "P", city "C", district "D", street "S" and number
                            // "9" give "PCDS9".
                            SharedPreferenceUtils.put("location", "address", locationEvent.getProvince() + locationEvent.getCity() + locationEvent.getDistrict() + streetString);
                            SharedPreferenceUtils.put("location", "adCode", locationEvent.getAdcode());
                        } else {
                            // Only isSuccess is written, so the other keys stay cleared and the
                            // getters return their defaults. The shared event keeps any fields
                            // from an earlier success.
                            locationEvent.setSuccess(false);
                            SharedPreferenceUtils.put("location", "isSuccess", false);
                            locationEvent.setIgnoredNote(loc.getErrorInfo());
                            Logger.debug("定位失败=" + loc.getErrorInfo());
                        }
                    } else {
                        // Nothing is saved here, so isSuccess stays absent after the clear.
                        locationEvent.setSuccess(false);
                        locationEvent.setIgnoredNote("定位失败，loc is null");
                        Logger.debug("定位失败，loc is null");
                    }
                    // The event is posted before the client is stopped and destroyed, so each
                    // client serves exactly one result.
                    eventBus.post(locationEvent);
                    mLocationClient.stopLocation();
                    mLocationClient.onDestroy();

                }
            });
            mLocationClient.startLocation();
        } catch (Exception e) {
            // If creating or starting the client fails, no event is posted, and subscribers
            // waiting for this source get nothing.
            e.printStackTrace();
        }

    }


}
