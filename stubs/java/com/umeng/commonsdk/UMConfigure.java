package com.umeng.commonsdk;

import android.content.Context;

/**
 * Stand-in for Umeng's common SDK entry point UMConfigure (com.umeng.commonsdk). Plain stand-in:
 * no analytics or share service is started; the calls only let the app's start-up code run.
 */
public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void preInit(Context context, String appkey, String channel) {
    }

    public static void setLogEnabled(boolean enabled) {
    }

    /**
     * Whether the user agreed to the privacy policy (the SDK may only collect data after a grant).
     */
    public static void submitPolicyGrantResult(Context context, boolean granted) {
    }

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
    }
}
