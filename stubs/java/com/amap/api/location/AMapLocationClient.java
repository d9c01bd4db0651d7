// Stand-in for the AMap (Gaode) SDK: no map service is reachable here.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The device position is the one the run names in the system property riso.location,
 * "lat,lng,province,city,district,street[,adCode]"; without it every request fails (code 12).
 */
public class AMapLocationClient {
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        final AMapLocation loc = new AMapLocation();
        String named = System.getProperty("riso.location");
        String[] f = named == null ? new String[0] : named.split(",", -1);
        if (f.length >= 6) {
            loc.latitude = Double.parseDouble(f[0].trim());
            loc.longitude = Double.parseDouble(f[1].trim());
            loc.country = "中国";
            loc.province = f[2];
            loc.city = f[3];
            loc.district = f[4];
            loc.street = f[5];
            loc.adCode = f.length > 6 ? f[6] : "";
        } else {
            loc.errorCode = 12;
            loc.errorInfo = "缺少定位权限";
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onLocationChanged(loc);
            }
        });
    }

    public void stopLocation() {
    }
}
