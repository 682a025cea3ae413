/*
 * Builds one OkHttpClient in a static initializer and gives it to every Retrofit instance made by
 * createApi. All generated APIs therefore share the same interceptors, cache and timeouts.
 */
package com.example.xlw.helper;

import com.example.xlw.helper.okhttp.AddHeaderInterceptor;
import com.example.xlw.helper.okhttp.CacheInterceptor;
import com.example.xlw.helper.okhttp.HttpCache;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitCreateHelper {

    //超时时间，单位：秒
    public static final int TIMEOUT_CONNECTION = 10;
    public static final int TIMEOUT_READ = 20;
    /**
     * Application interceptors run in the order they are added, so headers and any host rewrite
     * are applied before the logging interceptor prints the request. The cache interceptor is
     * registered as both an application and a network interceptor.
     */
    public static OkHttpClient okHttpClient;
    /**
     * BODY level logs full request and response headers and bodies.
     */
    public static final HttpLoggingInterceptor interceptor =
            new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);
    public static CacheInterceptor cacheInterceptor = new CacheInterceptor();
    public static AddHeaderInterceptor addheaderInterceptor = new AddHeaderInterceptor();

    static {

        //我们可以在OkHttpClient中使用两种拦截器：
        //1、拦截器 Interceptor ：她会在请求前和请求后被调用，只执行一次；
        //2、网络拦截器 Network Interceptor ：主要用于重试或者重定向，它可以被执行多次。
        okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(addheaderInterceptor)
                .addInterceptor(interceptor)
                .addNetworkInterceptor(cacheInterceptor)
                .addInterceptor(cacheInterceptor)
                .cache(HttpCache.getCache())
                .connectTimeout(TIMEOUT_CONNECTION, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_READ, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true) //错误重连
                .build();
    }

    /**
     * Builds a new Retrofit on each call but reuses the shared client. The RxJava2 adapter lets
     * interface methods return reactive types, and Gson converts bodies. Retrofit rejects a
     * baseUrl that does not end in '/'.
     */
    public static <T> T createApi(Class<T> clazz, String baseUrl) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(clazz);
    }

}
