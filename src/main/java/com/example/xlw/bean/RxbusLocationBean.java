/*
 * Event object that carries a chosen PoiItem and a success flag, both set through setters; poiItem
 * stays null unless it is set.
 */
package com.example.xlw.bean;

import com.amap.api.services.core.PoiItem;

/**
 * 通过rxbus传递选择的定位地点
 */
public class RxbusLocationBean {
    public PoiItem poiItem;
    public boolean isLocationSuccess;

    public void setPoiItem(PoiItem poiItem) {
        this.poiItem = poiItem;
    }

    public void setLocationSuccess(boolean locationSuccess) {
        isLocationSuccess = locationSuccess;
    }
}
