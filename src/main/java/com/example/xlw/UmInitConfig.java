/*
 * Wraps a single UMConfigure.init call for a phone device, using the fixed key and channel
 * constants held below.
 */
package com.example.xlw;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

/**
 * 友盟正式初始化：用户同意隐私政策后调用（preInit 在 BaseApp 中已用同一 appkey 和渠道完成）
 */
public class UmInitConfig {

    private static final String APP_KEY = "YOUR_UMENG_APPKEY";
    private static final String CHANNEL = "Umeng";

    public void UMinit(Context context) {
        UMConfigure.init(context, APP_KEY, CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, "");
    }
}
