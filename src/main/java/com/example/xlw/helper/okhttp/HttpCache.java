/*
 * Lazily creates one shared OkHttp Cache in the HttpCache folder under the app's cache directory.
 */
package com.example.xlw.helper.okhttp;

import com.example.xlw.BaseApp;

import java.io.File;

import okhttp3.Cache;

/**
 * OkHttp 的缓存，放在应用缓存目录下；两个 OkHttpClient 共用同一个 Cache
 */
public class HttpCache {

    private static final String CACHE_DIR = "HttpCache";
    /**
     * 50 * 1024 * 1024 is 52,428,800 bytes, the maximum size given to the Cache.
     */
    private static final long CACHE_SIZE = 50 * 1024 * 1024;

    private static Cache sCache;

    public static synchronized Cache getCache() {
        if (sCache == null) {
            sCache = new Cache(new File(BaseApp.getMyContext().getCacheDir(), CACHE_DIR), CACHE_SIZE);
        }
        return sCache;
    }
}
