/*
 * Wraps one shared OkHttpClient behind static helpers that send GET query, form POST, multipart
 * image upload and JSON POST requests asynchronously. Each public static method fetches the lazily
 * created instance and forwards to a private method that builds the Request and enqueues it.
 * OkHttp calls back on a background thread, and any non-2xx response is turned into an
 * IOException. Both outcomes go to deliverDataFailure or deliverDataSuccess, which post them
 * through a main-looper Handler so DataCallBack runs on the UI thread.
 */
package com.example.xlw.utils;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.example.xlw.helper.RetrofitCreateHelper;
import com.example.xlw.helper.okhttp.HttpCache;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Okhttp 网络框架
 */
public class OkhttpUtils1 {
    /**
     * Holds the one instance built by getInstance; it is never reset.
     */
    private static OkhttpUtils1 OkhttpUtils = null;

    private boolean open = true;//是否开启调式
    /**
     * Static but assigned in the constructor, so it exists only after getInstance has run once;
     * every request goes through this client and its shared HTTP cache.
     */
    private static OkHttpClient okHttpClient;
    /**
     * Bound to the main looper so posted callbacks run on the UI thread.
     */
    private Handler mHandler;

    /**
     * At most one of these methods is invoked per request, on the main thread. requestFailure
     * receives network errors and non-2xx responses; for a non-2xx response it gets an IOException
     * whose message is the response's text form.
     */
    public interface DataCallBack {
        void requestFailure(Request request, IOException e);

        /**
         * Exceptions thrown here are caught and printed by deliverDataSuccess, so they do not
         * propagate out of the posted Runnable.
         */
        void requestSuccess(String result) throws Exception;
    }

    public OkhttpUtils1() {
        super();
        // The same cacheInterceptor is registered as both a network interceptor and an application
        // interceptor; connections time out after 10 s, reads and writes after 20 s.
        okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(RetrofitCreateHelper.addheaderInterceptor)
                .addInterceptor(RetrofitCreateHelper.interceptor)
                .addNetworkInterceptor(RetrofitCreateHelper.cacheInterceptor)
                .addInterceptor(RetrofitCreateHelper.cacheInterceptor)
                .cache(HttpCache.getCache())
                .connectTimeout(10, TimeUnit.SECONDS)// 设置连接超时时间
                .readTimeout(20, TimeUnit.SECONDS)// 设置读取数据超时时间
                .writeTimeout(20, TimeUnit.SECONDS)// 设置写入数据超时时间
                .retryOnConnectionFailure(true)// 是否获得一个新的连接
                .build();

        mHandler = new Handler(Looper.getMainLooper());
    }

    // 懒汉式单例，首次调用时创建
    private static OkhttpUtils1 getInstance() {
        if (OkhttpUtils == null) {
            OkhttpUtils = new OkhttpUtils1();
        }
        return OkhttpUtils;
    }



    /**
     * Appends paramsMap to the URL as a query string, sends uuid in the uuidChar header, and
     * delivers the result on the main thread.
     */
    public static void getFormRequest(String url, String uuid, Map<String, String> paramsMap, DataCallBack dataCallBack) {
        getInstance().inner_getFormAsync(url, uuid, paramsMap, dataCallBack);
    }

    public static void postFormRequest(String url, String uuid, Map<String, String> paramsMap, DataCallBack dataCallBack) {
        getInstance().inner_postFormAsync(url, uuid, paramsMap, dataCallBack);
    }

    /**
     * Uploads the compressed file of every image as a "file" part and sends token in a token
     * header rather than uuidChar.
     */
    public static void postFormUpImage(String url, String token, List<LocalMedia> images, DataCallBack dataCallBack) {
        getInstance().inner_postFormUpImage(url, token, images, dataCallBack);
    }

    /**
     * Uploads one file from the path in images; classroom_id is sent in the "type" form field.
     */
    public static void postFormUpImage1(String url, String uuid, String images, String classroom_id, DataCallBack dataCallBack) {
        getInstance().inner_postFormUpImage1(url, uuid, images, classroom_id, dataCallBack);
    }

    /**
     * Sends paramsMap as a JSON object body, with no uuidChar header.
     */
    public static void postJsonRequest(String url, Map<String, String> paramsMap, DataCallBack dataCallBack) {
        getInstance().inner_postJsonAsync(url, paramsMap, dataCallBack);
    }

    /// 处理get请求
    private void inner_getFormAsync(String url, String uuid, Map<String, String> paramsMap, DataCallBack dataCallBack) {
        if (paramsMap == null) {// 如果参数为空，就new 一个
            paramsMap = new HashMap<String, String>();
        }
        String newUrl = urlJoint(url, paramsMap);
        final Request request = new Request.Builder().url(newUrl).header("uuidChar", uuid).build();
        okHttpClient.newCall(request).enqueue(new Callback() { // 异步
            @Override
            public void onFailure(Call call, final IOException e) {
                // 网络请求失败的话，就会来到这里。
                deliverDataFailure(request, e, dataCallBack);

            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // Any status outside 200-299 counts as a failure; the response is closed because
                // its body is not read.
                if (!response.isSuccessful()) {
                    response.close();
                    deliverDataFailure(request, new IOException("" + response), dataCallBack);
                    return;
                }
                // 这里请求成功后，在这拿到的网络请求数据,由于返回的数据是在子线程中的，如果你处理的数据有更新ui操作的话，需要使用handle;
                String result = response.body().string();
                deliverDataSuccess(result, dataCallBack);
                Hyj.L("OkHttp3", result);
            }
        });
    }


    // 执行post请求
    private void inner_postFormAsync(String url, String uuid, Map<String, String> paramsMap, DataCallBack dataCallBack) {
        if (paramsMap == null) {// 如果参数为空，就new 一个
            paramsMap = new HashMap<String, String>();
        }
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
            // Null values are sent as empty strings; FormBody URL-encodes names and values.
            builder.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());

        }
        FormBody body = builder.build();
        final Request request = new Request.Builder().url(url).post(body).header("uuidChar", uuid).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // 网络请求失败的话，就会来到这里。
                deliverDataFailure(request, e, dataCallBack);
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                if (!response.isSuccessful()) {
                    response.close();
                    deliverDataFailure(request, new IOException("" + response), dataCallBack);
                    return;
                }
                // 这里请求成功后，在这拿到的网络请求数据,由于返回的数据是在子线程中的，如果你处理的数据有更新ui操作的话，需要使用handle;
                String result = response.body().string();
                Hyj.L("返回数据：", result);
                deliverDataSuccess(result, dataCallBack);
            }
        });
    }

    //  选择图片上传
    private void inner_postFormUpImage(String url, String token, List<LocalMedia> seletFileList, DataCallBack dataCallBack) {
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("type", "1");
        // An empty list sends only the type field; each LocalMedia must have a compressed path,
        // because new File(null) throws NullPointerException.
        for (int i = 0; i < seletFileList.size(); i++) {
            String fileStr = seletFileList.get(i).getCompressPath();
            File f = new File(fileStr);
            // 创建RequestBody，用于封装构建RequestBody
            RequestBody fileBody = RequestBody.create(
                    MediaType.parse("multipart/form-data"), f);
            // Every image uses the same part name "file", so the server receives a repeated field;
            // the filename is the file's base name.
            multipartBodyBuilder.addFormDataPart("file", f.getName(), fileBody);
        }
        MultipartBody mu = multipartBodyBuilder.build();
        final Request request = new Request.Builder().url(url).post(mu).header("token", token).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverDataFailure(request, e, dataCallBack);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    response.close();
                    deliverDataFailure(request, new IOException("" + response), dataCallBack);
                    return;
                }
                // 这里请求成功后，在这拿到的网络请求数据,由于返回的数据是在子线程中的，如果你处理的数据有更新ui操作的话，需要使用handle;
                String result = response.body().string();
                Hyj.L("返回数据：", result);
                deliverDataSuccess(result, dataCallBack);
            }
        });
    }

    //  选择图片上传
    private void inner_postFormUpImage1(String url, String uuid, String pathname, String classroom_id, DataCallBack dataCallBack) {
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("type", classroom_id);
        // The part's filename is the full path passed in, not only its base name, and the content
        // type is image/jpg whatever the file holds.
        multipartBodyBuilder.addFormDataPart("file_data", pathname, RequestBody.create(MediaType.parse("image/jpg"), new File(pathname)));
        MultipartBody mu = multipartBodyBuilder.build();
        final Request request = new Request.Builder().url(url).post(mu).header("uuidChar", uuid).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverDataFailure(request, e, dataCallBack);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    response.close();
                    deliverDataFailure(request, new IOException("" + response), dataCallBack);
                    return;
                }
                // 这里请求成功后，在这拿到的网络请求数据,由于返回的数据是在子线程中的，如果你处理的数据有更新ui操作的话，需要使用handle;
                String result = response.body().string();
                Hyj.L("返回数据：", result);
                deliverDataSuccess(result, dataCallBack);
            }
        });
    }


    // 执行post请求,将传的数据转化成json数据传过去
    private void inner_postJsonAsync(String url, Map<String, String> paramsMap, DataCallBack dataCallBack) {
        Gson gson = new Gson();
        // Gson writes the map as a flat JSON object, e.g. {a=1} gives {"a":"1"}; a null map is
        // written as the text null.
        String jsonObject = gson.toJson(paramsMap);
        final Request request = buildJsonPostRequest(url, jsonObject);
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // 网络请求失败的话，就会来到这里。
                deliverDataFailure(request, e, dataCallBack);
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                if (!response.isSuccessful()) {
                    response.close();
                    deliverDataFailure(request, new IOException("" + response), dataCallBack);
                    return;
                }
                // 这里请求成功后，在这拿到的网络请求数据,由于返回的数据是在子线程中的，如果你处理的数据有更新ui操作的话，需要使用handle;
                String result = response.body().string();
                deliverDataSuccess(result, dataCallBack);
            }
        });
    }


    // post请求将json参数放在请求体传递到后台
    private Request buildJsonPostRequest(String url, String jsonObject2) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject2);
        return new Request.Builder().url(url).post(body).build();
    }

    // 在主UI线程，数据请求失败
    private void deliverDataFailure(final Request request, final IOException e, final DataCallBack dataCallBack) {
        // Posting moves delivery from OkHttp's background thread to the main thread; a null
        // callback is skipped.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (dataCallBack != null)
                    dataCallBack.requestFailure(request, e);

            }
        });
    }

    // 在主UI线程，数据请求成功
    private void deliverDataSuccess(final String result, final DataCallBack dataCallBack) {
        // The body was already read and closed by string(), so only the text is handed across
        // threads.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (dataCallBack != null)
                        dataCallBack.requestSuccess(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }


    //工具方法
    private static String urlJoint(String url, Map<String, String> paramsMap) {
        // Adds ? before the first pair only when url has no ? yet, and & before every other pair,
        // e.g. "/a?x=1" with {k=v} gives "/a?x=1&k=v". Keys are appended as they are, while values
        // are encoded with Uri.encode. An empty map returns url unchanged.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(url);
        boolean isFirst = true;
        for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
            if (isFirst && !url.contains("?")) {
                isFirst = false;
                stringBuilder.append("?");
            } else {
                stringBuilder.append("&");
            }
            stringBuilder.append(entry.getKey());
            stringBuilder.append("=");
            stringBuilder.append(Uri.encode(entry.getValue()));
        }
        return stringBuilder.toString();
    }
}
