/*
 * Turns each request it sees into a signed, RSA-encrypted JSON POST. It reads the form body,
 * URL-decodes it, appends a timestamp in seconds, sorts the key=value pairs and joins them with
 * '&'. It then appends an MD5 sign over that sorted string, encrypts the whole text with a public
 * key in segments, and sends {"params": base64} to the same path. requestBodyToString is the
 * helper that reads the body as UTF-8 text.
 */
package com.example.xlw.helper;

import android.util.Log;

import com.example.xlw.utils.Base64Utils;
import com.example.xlw.utils.MD5Utils;
import com.example.xlw.utils.RSAMultipartUtils;
import com.example.xlw.utils.StringUtils;
import com.example.xlw.utils.UnicodeUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * desc：请求前的加密
 */
public class EncryptionInterceptor implements Interceptor {

    /**
     * 获得请求Body的内容
     *
     * @param request body
     * @return request body content
     * @throws IOException request body 为 null
     */
    public static String requestBodyToString(RequestBody request) throws IOException {
        // Serializes the body into an in-memory buffer; intercept may call this twice on the same
        // body.
        Buffer requestBuffer = new Buffer();
        request.writeTo(requestBuffer);
        return requestBuffer.readUtf8();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        HttpUrl url = originalRequest.url();
        String scheme = url.scheme();// https
        String host = url.host();// xxx.example.com
        String encodedPath = url.encodedPath(); // ?前面的路径
        Log.d("参数", "scheme:" + scheme);
        Log.d("参数", "host:" + host);
        Log.d("参数", "path:" + encodedPath);
        // Keeps scheme, host, explicit port and path, so the original query string does not reach
        // the rebuilt request.
        String newUrl = scheme + "://" + host + ":" + url.port() + encodedPath + "?";
        Log.d("参数", "newUrl:" + newUrl);
        //1.从request中获取原有的参数
        RequestBody requestBody = originalRequest.body();
        String bodyToString;
        // "%0A" is an encoded line feed; it is removed before decoding so the signed text holds no
        // line breaks.
        if (requestBodyToString(requestBody).contains("%0A")) {
            bodyToString = UnicodeUtils.getURLDecoderString(requestBodyToString(requestBody).replace("%0A", ""));
        } else {
            bodyToString = UnicodeUtils.getURLDecoderString(requestBodyToString(requestBody));
        }
        Log.d("参数", "bodyToString:" + bodyToString);
        //2.修改参数
        String newBody;
        // Whole seconds, not milliseconds; for example 5999 ms becomes 5.
        long timestamp = System.currentTimeMillis() / 1000;
        // An empty body gets the timestamp alone, so the string never starts with '&'.
        if (StringUtils.isEmpty(bodyToString)) {
            newBody = "timestamp=" + timestamp;
        } else {
            newBody = bodyToString + "&timestamp=" + timestamp;
        }
        Log.d("参数", "newBody:" + newBody);
        //3.按照参数的第一个字符的ASCII码从小到大的顺序依次进行排序
        String[] newBodyArray = newBody.split("&");
        // Sorts whole "key=value" strings by character code, not just by the first character; for
        // example "b=1", "a=2", "timestamp=5" become "a=2&b=1&timestamp=5" once joined.
        Arrays.sort(newBodyArray);
        StringBuilder replacenewBody = new StringBuilder();
        for (int i = 0; i < newBodyArray.length; i++) {
            replacenewBody.append(newBodyArray[i] + "&");
        }
        String toString = replacenewBody.toString();
        Log.d("参数", "toString:" + toString);
        // Removes the '&' that the loop leaves after the last pair.
        String substring = toString.substring(0, toString.length() - 1);
        Log.d("参数", "substring:" + substring);
        //4.MD5加密
        String md5 = MD5Utils.md5Password(substring);
        Log.d("参数", "md5:" + md5);
        //5.新的参数（带sign和timestamp）
        String newSign = substring + "&sign=" + md5;
        Log.d("参数", "newSign:" + newSign);

        byte[] encryptStr = newSign.getBytes();
        // If encryption throws, this empty array is what gets Base64-encoded and sent as params.
        byte[] encryptByPublicKey = new byte[0];
        try {
            //由于RSA加密原文长度限制，采用分段加密策略
            encryptByPublicKey = RSAMultipartUtils.encryptByPublicKey(encryptStr, "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDBmK2w1mGfMoOo5xKkUBz2VrjpzybZTXtfMSyQeSf72+8g+81cqKQ2jqs0A8XFaEVziqZS7iV2TKDNa1IaGXQFhhU8dhsLInYBH1AX/oXKXxj0bOxYto4Q6tJA26+0AlpTETOGzbz0Nba2tWr9baogpC9Uoi7xj+Q9zqGIQlGVkwIDAQAB");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String substring1 = Base64Utils.encode(encryptByPublicKey);
        Log.d("参数", "npubDE:" + substring1);
        Map<String, Object> map = new HashMap<>();
        map.put("params", substring1);
        Log.e("jiamihou", new Gson().toJson(map));
        RequestBody newFormBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        // post() makes the outgoing method POST whatever the original method was.
        Request build = originalRequest.newBuilder().post(newFormBody).url(newUrl).build();
        return chain.proceed(build);
    }
}
