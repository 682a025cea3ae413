/*
 * Sets OkHttp cache behavior from the current connectivity. Offline requests are forced to the
 * cache. Online responses are marked storable but already stale, so online requests go to the
 * network while the stored copy serves offline ones.
 */
package com.example.xlw.helper.okhttp;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.example.xlw.BaseApp;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 缓存拦截器：有网络时总是取最新数据；没有网络时只读缓存
 */
public class CacheInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // FORCE_CACHE never contacts the network; if nothing is cached, OkHttp answers with a 504
        // response.
        if (!isNetworkConnected()) {
            request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build();
        }
        Response response = chain.proceed(request);
        // Connectivity is checked again here, so if it changes during the call, the later state
        // decides how the response is handled.
        if (isNetworkConnected()) {
            // 可以缓存（供断网时读取），但有网络时不直接用旧数据
            return response.newBuilder()
                    .header("Cache-Control", "public, max-age=0")
                    .removeHeader("Pragma")
                    .build();
        }
        return response;
    }

    private static boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) BaseApp.getMyContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, and that counts as offline.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
