// Stand-in for the AMap SDK (com.amap.api; maps, location and search can't reach their service here):
// startLocation hands the listener the location of the run setting riso.location
// (lat,lng,province,city,district,street), else the system's last known location (GPS, then
// network) or, without one or without permission, a fix with error 12.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Context context;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        final AMapLocation result = locate();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onLocationChanged(result);
        });
    }

    public void stopLocation() {
        // each start answers once: nothing keeps running
    }

    public void onDestroy() {
        listener = null;
    }

    private AMapLocation locate() {
        String[] set = System.getProperty("riso.location", "").split(",", -1);
        if (set.length == 6) {
            AMapLocation fix = new AMapLocation("lbs");
            fix.setLatitude(Double.parseDouble(set[0]));
            fix.setLongitude(Double.parseDouble(set[1]));
            fix.province = set[2];
            fix.city = set[3];
            fix.district = set[4];
            fix.street = set[5];
            return fix;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                Location last = manager == null ? null : manager.getLastKnownLocation(provider);
                if (last != null) return new AMapLocation(last);
            } catch (SecurityException | IllegalArgumentException e) {
                // no permission or no such provider: try the next
            }
        }
        AMapLocation failed = new AMapLocation("lbs");
        failed.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES);
        failed.setErrorInfo("no location available");
        return failed;
    }
}
