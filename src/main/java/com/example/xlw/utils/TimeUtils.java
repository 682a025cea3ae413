/*
 * Converts between Date, epoch milliseconds and formatted strings; the parsing methods use the
 * fixed pattern yyyy-MM-dd HH:mm:ss in the default locale and time zone, and return null or -1 on
 * failure.
 */
package com.example.xlw.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具；字符串时间默认格式为 yyyy-MM-dd HH:mm:ss（接口返回的时间格式）
 */
public class TimeUtils {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private static DateFormat getDefaultFormat() {
        // A new SimpleDateFormat on each call, so no format instance is shared between threads,
        // which SimpleDateFormat does not support.
        return new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault());
    }

    public static String date2String(Date date, DateFormat format) {
        return format.format(date);
    }

    public static Date millis2Date(long millis) {
        return new Date(millis);
    }

    public static long date2Millis(Date date) {
        return date.getTime();
    }

    public static String millis2String(long millis, DateFormat format) {
        return format.format(new Date(millis));
    }

    /**
     * 解析默认格式的时间字符串，解析失败返回 null
     */
    public static Date string2Date(String time) {
        try {
            // DateFormat.parse reads from the start of the string and ignores any trailing text
            // after a complete match.
            return getDefaultFormat().parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 默认格式的时间字符串转毫秒，解析失败返回 -1
     */
    public static long string2Millis(String time) {
        Date date = string2Date(time);
        // -1 marks a parse failure.
        return date == null ? -1 : date.getTime();
    }
}
