/*
 * Application subclass whose overridden onstart sets up process-wide services. It stores the
 * application context and this instance in static fields for getMyContext and getInstance, starts
 * screen adaptation and the grid image loader, and pre-initialises analytics. Full analytics init
 * and the QQ permission grant happen only once a saved consent flag is true. The customer-service
 * SDK is set up only from a saved Information object that has an app key. Afterwards,
 * configuration changes re-run screen adaptation and memory warnings are passed on to Glide.
 */
package com.example.xlw;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.example.xlw.base.application.GlobalApplication;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.SpUtils;
import com.example.xlw.view.nine_gridview.NineGridView;
import com.example.xlw.view.nine_gridview.NineGridViewGlideImageLoader;
import com.sobot.chat.SobotApi;
import com.sobot.chat.ZCSobotApi;
import com.sobot.chat.api.apiUtils.SobotBaseUrl;
import com.sobot.chat.api.enumtype.SobotChatTitleDisplayMode;
import com.sobot.chat.api.model.Information;
import com.tencent.tauth.Tencent;
import com.umeng.commonsdk.UMConfigure;
import com.example.xlw.glide.GlideApp;

public class BaseApp extends GlobalApplication {
    /**
     * Has no logic here beyond its setter and getter; it is false until setIsWeChatForVip is
     * called and lasts only as long as the process.
     */
    private boolean mIsWeChatForVip = false;
    private static Context myAppContext;//上下文
    /**
     * Both statics are set in onstart, so getMyContext and getInstance return null if called
     * before it has run.
     */
    private static BaseApp mInstance;

    /**
     * 获取上下文
     */
    public static Context getMyContext() {
        return myAppContext;
    }

    public static BaseApp getInstance() {
        return mInstance;
    }

    @Override
    protected void onstart() {
        myAppContext = getApplicationContext();

        mInstance = this;
        //初始化屏幕适配
        ScreenAdapterTools.init(this);
        //设置图片加载器
        NineGridView.setImageLoader(new NineGridViewGlideImageLoader());
        //关闭Log调试
        UMConfigure.setLogEnabled(false);
        // Pre-initialisation runs on every start. The full init and the QQ grant below wait until
        // the saved agreement flag, read with a default of false, is true.
        UMConfigure.preInit(getApplicationContext(), "YOUR_UMENG_APPKEY", "Umeng");
        boolean isAgree = SpUtils.getIsUmengAgree(this, false);
        if (isAgree) {
            new UmInitConfig().UMinit(getApplicationContext());
            //qq 预安装授权
            Tencent.setIsPermissionGranted(true);
        }

        //        智齿客服 开始======================================================================================
        Information information = (Information) SpUtils.getObject(this, "KEFU_infomation");
        // The SDK calls in this block run only when a saved Information object exists with a
        // non-empty app key; otherwise none of them run.
        if (information != null && !TextUtils.isEmpty(information.getApp_key())) {
            //设置满意度评价完成后是否自动退出该页面,true为自动退出，false为评价完成之后不退出
            ZCSobotApi.setEvaluationCompletedExit(this, true);

            ZCSobotApi.setNotificationFlag(this, true, R.drawable.sobot_logo_small_icon, R.drawable.sobot_logo_icon);

            String api_Host2 = "https://www.soboten.com";
            SobotBaseUrl.setApi_Host(api_Host2);
            /**初始化智齿sdk
             *  @param app_key 智齿管理平台的app_key
             *  @param partnerid 合作方标识
             **/
            ZCSobotApi.initSobotSDK(this, information.getApp_key(), information.getPartnerid());
            // Uses the same partner id that initSobotSDK received just above, so the connection
            // check follows SDK initialisation.
            ZCSobotApi.checkIMConnected(getApplicationContext(), information.getPartnerid());
            SobotApi.setChatTitleDisplayMode(this, SobotChatTitleDisplayMode.Default, "", true);
        }
//        智齿客服 结束======================================================================================
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-applies screen adaptation for the new configuration, for example after a rotation.
        ScreenAdapterTools.getInstance().reset(this);
    }

    public void setIsWeChatForVip(boolean mIsWeChatForVip) {
        this.mIsWeChatForVip = mIsWeChatForVip;
    }
    public boolean getIsWeChatForVip() {
        return mIsWeChatForVip;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Forwards the system's low-memory signal to Glide so it can release its caches.
        GlideApp.get(this).onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Passes the trim level through unchanged, so Glide decides how much to release for that
        // level.
        GlideApp.get(this).onTrimMemory(level);
    }

}
