/*
 * URL-decodes text as UTF-8, and returns the input unchanged if the charset cannot be found.
 */
package com.example.xlw.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 编码转换工具
 */
public class UnicodeUtils {

    /**
     * URL 解码（UTF-8），如 "a%3D1" → "a=1"
     */
    public static String getURLDecoderString(String str) {
        // Besides %XX escapes, URLDecoder also turns '+' into a space.
        try {
            return URLDecoder.decode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return str;
        }
    }
}
