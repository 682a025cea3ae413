package com.example.xlw.zhichikefu;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * 桌面图标角标（客服未读消息数）
 */
public class AppShortCutUtil {

    /**
     * 设置桌面图标上的角标数字，0 为清除。
     * 通过支持角标的桌面（如三星等）约定的 BADGE_COUNT_UPDATE 广播设置，不支持的桌面忽略该广播。
     */
    public static void setCount(int count, Context context) {
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launchIntent == null || launchIntent.getComponent() == null) {
            return;
        }
        ComponentName launcher = launchIntent.getComponent();
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", Math.max(count, 0));
        intent.putExtra("badge_count_package_name", launcher.getPackageName());
        intent.putExtra("badge_count_class_name", launcher.getClassName());
        context.sendBroadcast(intent);
    }
}
