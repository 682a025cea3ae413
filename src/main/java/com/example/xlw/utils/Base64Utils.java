package com.example.xlw.utils;

import android.util.Base64;

/**
 * Base64 编码工具
 */
public class Base64Utils {

    /**
     * 把字节数组编码成 Base64 字符串（不换行）
     */
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
