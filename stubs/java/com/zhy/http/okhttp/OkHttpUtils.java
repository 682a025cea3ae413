package com.zhy.http.okhttp;

import com.example.xlw.helper.RetrofitCreateHelper;
import com.zhy.http.okhttp.callback.FileCallBack;

import okhttp3.Request;

/**
 * Stand-in for hongyangAndroid's okhttputils entry point OkHttpUtils (com.zhy.http.okhttp), on
 * okhttp3: get().url(..).build().execute(FileCallBack) downloads with the app's own OkHttpClient
 * (RetrofitCreateHelper.okHttpClient), so the app's interceptors apply to it as well.
 */
public class OkHttpUtils {

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static class GetBuilder {

        private String url;

        public GetBuilder url(String url) {
            this.url = url;
            return this;
        }

        public RequestCall build() {
            return new RequestCall(new Request.Builder().url(url).get().build());
        }
    }

    public static class RequestCall {

        private final Request request;

        RequestCall(Request request) {
            this.request = request;
        }

        /**
         * Runs the request on OkHttp's threads; the callback's results arrive on the main thread.
         */
        public void execute(FileCallBack callback) {
            RetrofitCreateHelper.okHttpClient.newCall(request).enqueue(callback.toOkHttpCallback(0));
        }
    }
}
