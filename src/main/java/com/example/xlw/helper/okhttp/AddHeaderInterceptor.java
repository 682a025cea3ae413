/*
 * Adds token, uuid, platform and version headers to each request. When the system property
 * xlw.server parses as a URL, it also points requests for hosts ending in ".example" at that
 * server's scheme, host and port. The device id is read from SpUtils and is generated and saved
 * only when none is stored.
 */
package com.example.xlw.helper.okhttp;

import android.text.TextUtils;
import android.util.Log;

import com.example.xlw.BaseApp;
import com.example.xlw.api.Constant;
import com.example.xlw.utils.Hyj;
import com.example.xlw.utils.SpUtils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

//add请求头的拦截器

public class  AddHeaderInterceptor  implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        //okhttp支持以下方法：
        //GET，POST，POST JSON，POST ImageFile(multipart/form-data)
        //Put,DELETE,HEAD,PATCH
        Request requestOld = chain.request();
        Request requestNew;

        // 获取保存的accessToken 和 生成的androidID
        String token = Constant.getAccessToken(BaseApp.getMyContext());
        String androidID = SpUtils.getMyAndroidId(BaseApp.getMyContext());
        //为第一次时，获取相关信息
        if (TextUtils.isEmpty(androidID)){
            androidID = Hyj.getMyAndroidId();
            SpUtils.saveMyAndroidId(BaseApp.getMyContext(),androidID);
        }
        Log.e("myandroidid",androidID);
        // header() replaces any value already set under the same name rather than adding a second
        // one.
        Request.Builder builder = requestOld.newBuilder()
                .header("token", token)
                .header("uuid", androidID)
                .header("platform", "android")
                .header("version", "3.1.0");
        // 设置了 xlw.server（如 http://127.0.0.1:8123/）时，发往 *.example 的请求改发到这台服务器
        HttpUrl server = HttpUrl.parse(System.getProperty("xlw.server", ""));
        if (server != null && requestOld.url().host().endsWith(".example")) {
            // Only scheme, host and port change; path and query stay as they were.
            builder.url(requestOld.url().newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build());
        }
        // Copies the original method and body so the rebuilt request is sent unchanged apart from
        // headers and URL.
        requestNew = builder.method(requestOld.method(), requestOld.body()).build();
        return chain.proceed(requestNew);
    }
}
