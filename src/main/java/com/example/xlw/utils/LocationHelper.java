/*
 * Runs one-shot AMap location requests on a shared client and forwards the outcome to one
 * registered listener. The client is created on the first startLocation with the default options
 * and reused afterwards; each result stops the client and then goes to toChangeCity when the error
 * code is 0, or to toChangeCityFail otherwise.
 */
package com.example.xlw.utils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.example.xlw.BaseApp;

/**
 * 定位帮助类（单例）：startLocation 定位一次，成功回调 toChangeCity，失败回调 toChangeCityFail
 */
public class LocationHelper {
    private static LocationHelper instance;
    private AMapLocationClient locationClient;
    /**
     * Only one listener is held: setting another replaces it, and results that arrive while it is
     * null are dropped.
     */
    private OnHomeListener onHomeListener;

    public interface OnHomeListener {
        void toChangeCity(AMapLocation aMapLocation);

        void toChangeCityFail(AMapLocation aMapLocation);
    }

    public static LocationHelper get() {
        if (instance == null) {
            instance = new LocationHelper();
        }
        return instance;
    }

    public void setOnHomeListener(OnHomeListener onHomeListener) {
        this.onHomeListener = onHomeListener;
    }

    public void startLocation() {
        if (locationClient == null) {
            // Built on BaseApp's application context, so the client is not tied to an Activity.
            locationClient = new AMapLocationClient(BaseApp.getMyContext());
            locationClient.setLocationOption(LocationOptions.getDefaultOption());
            locationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    // Stopping before dispatch leaves the client ready for the next startLocation
                    // call.
                    locationClient.stopLocation();
                    if (onHomeListener == null) {
                        return;
                    }
                    if (aMapLocation.getErrorCode() == 0) {
                        onHomeListener.toChangeCity(aMapLocation);
                    } else {
                        LogUtils.d("LocationHelper", "定位失败:" + aMapLocation.getErrorCode() + "," + aMapLocation.getErrorInfo());
                        onHomeListener.toChangeCityFail(aMapLocation);
                    }
                }
            });
        }
        // Later calls reuse the listener and options set up by the first call.
        locationClient.startLocation();
    }
}
