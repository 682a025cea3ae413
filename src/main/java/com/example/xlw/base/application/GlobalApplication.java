package com.example.xlw.base.application;

import android.app.Application;

/**
 * Application 基类：onCreate 时调用子类的 onstart 完成初始化
 */
public abstract class GlobalApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        onstart();
    }

    /**
     * 应用初始化
     */
    protected abstract void onstart();
}
