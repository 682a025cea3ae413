package com.amap.api.services.core;

/** Stand-in for the AMap search SDK's AMapException: a search that cannot be made. */
public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;

    public AMapException(String errorMessage) {
        super(errorMessage);
    }
}
