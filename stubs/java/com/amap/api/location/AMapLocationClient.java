/*
 * One posted Runnable drives the listener: startLocation drops any pending run and posts it again,
 * each run reposts itself or clears started, and stopLocation cancels it.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the AMap location SDK's AMapLocationClient (the device's positioning). The location is
 * the system property xlw.location = "lat,lng,province,city,district,street,address"; without it every
 * fix fails with error code 13. Results go to the listener on the main looper: one fix with
 * setOnceLocation(true), else one every 2 s until stopLocation.
 */
public class AMapLocationClient {
    public static final String LOCATION_PROPERTY = "xlw.location";

    private static final long INTERVAL = 2000;// 连续定位的间隔（毫秒）

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            if (option.onceLocation) {
                started = false;
            } else {
                handler.postDelayed(this, INTERVAL);
            }
            if (listener != null) {
                listener.onLocationChanged(locate());
            }
        }
    };

    /**
     * The context is ignored in this stub; the SDK's client uses it for the device's positioning.
     */
    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        started = true;
        handler.post(report);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation locate() {
        String value = System.getProperty(LOCATION_PROPERTY);
        if (value == null || value.trim().isEmpty()) {
            return new AMapLocation(13, "定位失败: no location is set (system property " + LOCATION_PROPERTY + ")");
        }
        String[] p = value.split(",", 7);
        double lat = Double.parseDouble(p[0].trim());
        double lng = Double.parseDouble(p[1].trim());
        if (!option.needAddress) {
            return new AMapLocation(lat, lng, "", "", "", "", "");
        }
        return new AMapLocation(lat, lng, part(p, 2), part(p, 3), part(p, 4), part(p, 5), part(p, 6));
    }

    private static String part(String[] p, int i) {
        return i < p.length ? p[i].trim() : "";
    }
}
