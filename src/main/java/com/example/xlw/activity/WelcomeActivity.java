/*
 * Splash screen that holds app start until the user has agreed. If the stored agree flag is
 * already true, it goes straight to the delayed navigation in donext. Otherwise it shows
 * EnterDialogTwo and waits for the user. Accepting stores the agree flags, initializes the Umeng
 * and QQ SDKs and then runs donext; cancelling finishes the activity. donext chooses the next
 * screen after two seconds through mHandler, and onDestroy drops any callback still pending.
 */
package com.example.xlw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.example.xlw.MainActivity;
import com.example.xlw.R;
import com.example.xlw.UmInitConfig;
import com.example.xlw.dialog.EnterDialogTwo;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.SpUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.tauth.Tencent;
import com.umeng.commonsdk.UMConfigure;

import me.yokeyword.fragmentation.SupportActivity;

public class WelcomeActivity extends SupportActivity {

    /**
     * Holds the delayed navigation runnables, so onDestroy can remove all of them in one call.
     */
    private final Handler mHandler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ScreenAdapterTools.getInstance().reset(this);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)//状态栏字体是深色，不写默认为亮色
                .keyboardEnable(true)//解决软键盘与底部输入框冲突问题
                .navigationBarWithKitkatEnable(true)//是否可以修改安卓4.4和emui3.1手机导航栏颜色，默认为true
                .init();
        // false is passed as the default for when nothing is stored, so without a stored agreement
        // the dialog is shown.
        if (SpUtils.getIsAgree(this, false)) {
            donext();
        }else {
            EnterDialogTwo yhysdialog = new EnterDialogTwo(WelcomeActivity.this);
            yhysdialog.show();

            yhysdialog.setOnDialogListener(new EnterDialogTwo.DialogListener() {
                @Override
                public void sure(View v) {
                    // Both flags are written before the SDKs are initialized, so the next launch
                    // reads true in the check above and skips the dialog.
                    SpUtils.putIsAgree(WelcomeActivity.this, true);
                    SpUtils.putIsUmengAgree(WelcomeActivity.this, true);
                    // 友盟初始化，以下接口相当于是同意了组件信息采集
                    UMConfigure.submitPolicyGrantResult(WelcomeActivity.this, true);
                    UmInitConfig umInitConfig=new UmInitConfig();
                    umInitConfig.UMinit(WelcomeActivity.this);
                    //初始化QQ
                    Tencent.setIsPermissionGranted(true);
                    donext();
                }

                @Override
                public void cancle(View v) {
                    finish();
                }
            });

        }

    }

    private void donext() {
        //判断是否还没有引导过
        boolean isLogin = SpUtils.getIsLogin(this, true);
        if (isLogin) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent loginIntent = new Intent(WelcomeActivity.this, GuideActivity.class);
                    startActivity(loginIntent);
                    SpUtils.putIsLogin(WelcomeActivity.this, false);
                    finish();
                }
            }, 2 * 1000);
        } else {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent loginIntent = new Intent(WelcomeActivity.this, MainActivity.class);
                    startActivity(loginIntent);
                    finish();
                }
            }, 2 * 1000);
        }
    }

    @Override
    protected void onDestroy() {
        // Without this, a posted runnable could still start an activity two seconds after the user
        // has left this screen.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
