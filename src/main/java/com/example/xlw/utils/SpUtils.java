/*
 * Wraps two private SharedPreferences files. The generic put/get methods, saveObject/getObject and
 * the address helpers all read and write USER_FILE, so clean wipes every one of them, while the
 * named flag and device-id accessors use APP_FILE, which clean does not touch. All writes go
 * through apply: they return at once and reach disk asynchronously, while later reads in the same
 * process already see the new value.
 */
package com.example.xlw.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.example.xlw.bean.AddressDetailBean;
import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * SharedPreferences 工具。
 * 用户数据（登录信息、token、客服信息、收货地址等）存在 USER_FILE，退出登录时 clean 清空；
 * 与账号无关的应用标记（是否同意协议、是否首次启动、设备 id）存在 APP_FILE，退出登录后保留。
 */
public class SpUtils {

    private static final String USER_FILE = "xlw_user";
    private static final String APP_FILE = "xlw_app";

    private static final String KEY_IS_AGREE = "isAgree";
    private static final String KEY_IS_LOGIN = "isLogin";
    private static final String KEY_IS_UMENG_AGREE = "isUmengAgree";
    private static final String KEY_ANDROID_ID = "myAndroidId";

    /**
     * Looked up on each call; the platform caches the SharedPreferences instance per file name.
     */
    private static SharedPreferences user(Context context) {
        return context.getSharedPreferences(USER_FILE, Context.MODE_PRIVATE);
    }

    private static SharedPreferences app(Context context) {
        return context.getSharedPreferences(APP_FILE, Context.MODE_PRIVATE);
    }

    /**
     * Generic keys share one namespace with the objects and addresses stored by this class, so one
     * key name must not be reused for different kinds of value.
     */
    public static void putString(Context context, String key, String value) {
        user(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return user(context).getString(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        user(context).edit().putInt(key, value).apply();
    }

    /**
     * Reading a key that was stored with a different type throws ClassCastException from
     * SharedPreferences.
     */
    public static int getInt(Context context, String key, int defValue) {
        return user(context).getInt(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        user(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return user(context).getBoolean(key, defValue);
    }

    /**
     * 保存可序列化对象：序列化后的字节以 Base64 字符串存储
     */
    public static void saveObject(Context context, String key, Serializable object) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            // The object and everything it references must be Serializable; otherwise writeObject
            // throws and nothing is stored.
            oos.writeObject(object);
            oos.close();
            // NO_WRAP keeps the string on one line, and getObject decodes with the same flag.
            putString(context, key, Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP));
        } catch (Exception e) {
            // On failure, the previous value under the key is left as it was.
            e.printStackTrace();
        }
    }

    /**
     * 读取 saveObject 保存的对象，没有或读取失败时返回 null
     */
    public static Object getObject(Context context, String key) {
        // An absent key and an empty stored string are both treated as nothing saved.
        String str = getString(context, key, "");
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            // Any decoding or class mismatch, such as a class changed since saving, ends in the
            // catch and yields null.
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(str, Base64.NO_WRAP)));
            try {
                return ois.readObject();
            } finally {
                ois.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 保存收货地址（JSON）
     */
    public static void saveAddressInfo(Context context, String key, AddressDetailBean bean) {
        // Stored as JSON in the user file, so addresses are cleared with the rest of the user
        // data.
        putString(context, key, new Gson().toJson(bean));
    }

    /**
     * 读取收货地址，没有时返回 null
     */
    public static AddressDetailBean getAddressInfo(Context context, String key) {
        String json = getString(context, key, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // Gson fills fields by name; fields missing from the JSON keep their default values.
        return new Gson().fromJson(json, AddressDetailBean.class);
    }

    /**
     * 清除用户数据（退出登录、注销账号时调用）
     */
    public static void clean(Context context) {
        // Only the user file is cleared; the flags in APP_FILE survive logout.
        user(context).edit().clear().apply();
    }

    // 是否已同意用户协议与隐私政策
    public static boolean getIsAgree(Context context, boolean defValue) {
        return app(context).getBoolean(KEY_IS_AGREE, defValue);
    }

    public static void putIsAgree(Context context, boolean value) {
        app(context).edit().putBoolean(KEY_IS_AGREE, value).apply();
    }

    // 是否首次启动（还没看过引导页）
    public static boolean getIsLogin(Context context, boolean defValue) {
        // Kept in APP_FILE under "isLogin", so clean does not reset it.
        return app(context).getBoolean(KEY_IS_LOGIN, defValue);
    }

    public static void putIsLogin(Context context, boolean value) {
        app(context).edit().putBoolean(KEY_IS_LOGIN, value).apply();
    }

    // 是否已同意友盟（分享/统计）的隐私政策
    public static boolean getIsUmengAgree(Context context, boolean defValue) {
        return app(context).getBoolean(KEY_IS_UMENG_AGREE, defValue);
    }

    public static void putIsUmengAgree(Context context, boolean value) {
        app(context).edit().putBoolean(KEY_IS_UMENG_AGREE, value).apply();
    }

    // 本机生成的设备标识，作为请求头 uuid
    public static String getMyAndroidId(Context context) {
        // Returns an empty string until saveMyAndroidId has stored a value.
        return app(context).getString(KEY_ANDROID_ID, "");
    }

    public static void saveMyAndroidId(Context context, String androidId) {
        app(context).edit().putString(KEY_ANDROID_ID, androidId).apply();
    }
}
