/*
 * Central defaults for the AMap location client and the map UI, so every caller gets the same
 * settings.
 */
package com.example.xlw.utils;

import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;

/**
 * 高德定位和地图的默认设置
 */
public class LocationOptions {

    /**
     * 默认的定位参数：只定位一次，返回地址信息
     */
    public static AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        // One-shot mode delivers a single result per startLocation; setNeedAddress asks for
        // address fields in that result.
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        return option;
    }

    /**
     * 地图的默认设置：不显示缩放按钮，不能旋转
     */
    public static void setDefaultMapViewOption(AMap aMap) {
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setRotateGesturesEnabled(false);
    }
}
