/*
 * Static helpers for an Android app: logging, null-tolerant list checks, soft keyboard control,
 * amount and count formatting, a floating view animation, date parts, phone masking and a random
 * string. The address helpers form a chain. getProvinceJson reads the raw province resource into a
 * JSONArray, and getProvinceList wraps each element with its JSONObject. That object is passed to
 * getCityList, whose entries in turn feed getAreaList. Failures along this chain return null
 * instead of throwing, so each step's result must be null-checked. The methods share no state.
 */
package com.example.xlw.utils;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.example.xlw.R;
import com.example.xlw.bean.AddressBeanJson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Hyj {

    public static void L(String tag, String msg) {
        LogUtils.d("示例应用：", tag + ":" + msg);
    }

    /**
     * A null list counts as size 0, so callers need no null check.
     */
    public static int size(List list) {
        return isEmpty(list) ? 0 : list.size();
    }

    public static boolean isEmpty(List list) {
        return null == list || 0 == list.size();
    }

    public static void showKeyboard(View v) {
        InputMethodManager inputMethodManager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // SHOW_FORCED asks the input method to show the keyboard even when it would not show
            // it for an implicit request.
            inputMethodManager.showSoftInput(v, InputMethodManager.SHOW_FORCED);
        }
    }

    public static void hideKeyboard(View v) {
        InputMethodManager inputMethodManager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
        }
    }

    /**
     * 金额字符串改变显示大小（主要显示在 textview 中）
     *
     * @param str
     * @return
     */
    public static SpannableString changTVsize(String str) {
        // Empty or null input displays "0.00", with the span over indices 1 to 4 shrinking ".00"
        // to 60% size.
        if (TextUtils.isEmpty(str)){
            SpannableString ss = new SpannableString("0.00");
            RelativeSizeSpan sizeSpan_1 = new RelativeSizeSpan(0.6f);
            ss.setSpan(sizeSpan_1, 1, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return ss;
        }
        SpannableString ss = new SpannableString(str);
        if (str.contains(".")) {
            RelativeSizeSpan sizeSpan_1 = new RelativeSizeSpan(0.6f);
            // Shrinks from the first dot to the end, so "128.50" keeps "128" full size and draws
            // ".50" at 60%. A string with no dot gets no span.
            ss.setSpan(sizeSpan_1, str.indexOf("."), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /**
     * 上下浮动的动画
     *
     * @param view
     * @return
     */
    public static ObjectAnimator addFloatingAnimation(View view) {
        // With a single value the animator runs from the view's current translationY to 20 pixels.
        // REVERSE with INFINITE makes it bob back and forth for 1000 ms each way until the
        // returned animator is cancelled.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationY",20);
        objectAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        objectAnimator.setDuration(1000);
        objectAnimator.start();
        return objectAnimator;
    }

    /**
     * 获取省的集合
     *
     * @param context
     * @return
     */
    public static List<AddressBeanJson> getProvinceList(Context context) {
        try {
            JSONArray jsonArray = getProvinceJson(context);
            if (jsonArray == null) {
                return null;
            }
            int length = jsonArray.length();
            List<AddressBeanJson> proList = new ArrayList<>(length);
            for (int i = 0; i < length; i++) {
                JSONObject proJsonObject = jsonArray.getJSONObject(i);
                // Each province keeps its whole JSONObject so getCityList can later read its
                // "city" array from it.
                proList.add(new AddressBeanJson(proJsonObject.getString("name"), proJsonObject));
            }
            return proList;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * 获取市的集合
     *
     * @param jsonObject
     * @return
     */
    public static ArrayList<AddressBeanJson> getCityList(JSONObject jsonObject) {
        try {
            JSONArray jsonArray = jsonObject.getJSONArray("city");
            int length = jsonArray.length();
            ArrayList<AddressBeanJson> cityList = new ArrayList<>(length);
            for (int i = 0; i < length; i++) {
                // Each city keeps its JSONObject so getAreaList can read its "area" array.
                cityList.add(new AddressBeanJson(jsonArray.getJSONObject(i).getString("name"), jsonArray.getJSONObject(i)));
            }
            return cityList;
        } catch (JSONException e) {
            return null;
        }
    }

    public static ArrayList<AddressBeanJson> getAreaList(JSONObject jsonObject) {
        try {
            JSONArray jsonArray = jsonObject.getJSONArray("area");
            int length = jsonArray.length();
            ArrayList<AddressBeanJson> areaList = new ArrayList<>(length);
            for (int i = 0; i < length; i++) {
                // Area entries are plain strings, so their beans carry null JSON and end the
                // chain.
                String areaJsonString = jsonArray.getString(i);
                areaList.add(new AddressBeanJson(areaJsonString, null));
            }
            return areaList;
        } catch (JSONException e) {
            return null;
        }
    }

    public static JSONArray getProvinceJson(Context context) {
        try {
            InputStream inputStream = context.getResources().openRawResource(R.raw.province);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[512];

            int len;
            // Copies the resource in 512-byte chunks until read returns -1 at end of stream.
            while ((len = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
            outputStream.close();
            inputStream.close();
            // toString decodes the bytes with the platform default charset before parsing.
            return new JSONArray(outputStream.toString());
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    /**
     * 获取距离第二天凌晨的毫秒数
     *
     * @param curTime
     * @return
     */
    public static Long getSecondsNextEarlyMorning(long curTime) {
        // Tomorrow's local midnight is built from the current clock, not from curTime. The result
        // is in milliseconds, so curTime at 23:00 today gives 3,600,000.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_YEAR, 1);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis() - curTime;
    }

    /**
     * 将阅读数转换为显示文字，1万以上保留两位小数并以'万'为单位
     *
     * @param read_num
     */
    public static String intChange2Str(int read_num) {
        String read_num_str = "";
        // Zero and negative counts give an empty string, not "0阅读".
        if (read_num <= 0) {
            return "";
        }
        if (read_num < 10000) {
            read_num_str = read_num + "阅读";
        } else {
            // 12345 becomes 1.2345, which rounds half-up to 1.23, giving "1.23万阅读". doubleValue
            // drops trailing zeros, so 20000 gives "2.0万阅读".
            BigDecimal bd = new BigDecimal(read_num / 10000.0);
            bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
            read_num_str = bd.doubleValue() + "万阅读";
        }
        return read_num_str;
    }

    /**
     * 将金额转换为String类型 1万以上保留两位小数+'万'
     */
    public static String intMinePrice(BigDecimal price) {
        String minePrice = "";
        BigDecimal b1 = new BigDecimal("10000");
        // price must be non-null. Amounts below 10000 are returned unchanged through toString.
        if (price.compareTo(b1) == -1) {
           return price.toString();
        } else {
            // Truncates rather than rounds, so 12399 gives "1.23万". The scale stays at 2, so 20000
            // gives "2.00万".
            minePrice = price.divide(b1, 2, BigDecimal.ROUND_DOWN)+"万";
        }
        return minePrice;
    }

    /**
     * 将手机号的4~7位替换为*
     */
    public static String getPhone(String phone) {
        if (TextUtils.isEmpty(phone)){
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder(phone);
        // Characters 4 to 7 become stars, so "13812345678" gives "138****5678". A non-empty phone
        // shorter than 3 characters makes replace throw.
        stringBuilder.replace(3, 7, "****");
        return stringBuilder.toString();
    }

    /**
     * 获取时间的天
     * @param date
     * @return
     */
    public static int getDayOfDate(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(Calendar.DATE);
    }

    /**
     * 获取时间的月份
     * @param date
     * @return
     */
    public static int getMonthOfDate(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12.
        return c.get(Calendar.MONTH)+1;
    }

    /**
     * 获取时间的年份
     * @param date
     * @return
     */
    public static int getYearOfDate(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(Calendar.YEAR);
    }

    /**
     * 获取随机字符串
     * @return
     */
    public static String getMyAndroidId() {
        // The pool has 18 characters and F appears three times, so F is drawn with probability
        // 4/18.
        String base = "ABCDEFFF" + "0123456789";
        StringBuilder stringBuilder = new StringBuilder(5);

        // Builds 10 characters, and the builder grows past its initial capacity of 5. Each pick
        // uses a fresh Random.
        for (int i = 0; i < 10; i++) {
            int number = new Random().nextInt(base.length());
            char charAt = base.charAt(number);
            stringBuilder.append(charAt);
        }
        return stringBuilder.toString();
    }
}
