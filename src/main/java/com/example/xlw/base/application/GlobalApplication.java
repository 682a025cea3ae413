/*
 * Application base that registers default SmartRefreshLayout header and footer factories once,
 * when the class loads. After the framework's onCreate, it hands startup work to the subclass's
 * onstart.
 */
package com.example.xlw.base.application;

import android.app.Application;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Application 基类：onCreate 时调用子类的 onstart 完成初始化
 */
public abstract class GlobalApplication extends Application {

    static {
        // 页面没有自己设置刷新头、加载尾时用经典样式，下拉刷新和上拉加载才会触发
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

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
