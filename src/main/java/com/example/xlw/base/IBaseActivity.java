package com.example.xlw.base;

/**
 * 各 Contract 的 LoginView 都继承它：Presenter 通过它回调页面的通用提示
 */
public interface IBaseActivity {

    /**
     * 显示错误信息
     */
    void showError(String msg);

    /**
     * 显示等待框
     */
    void showWaitDialog(String msg);

    /**
     * 隐藏等待框
     */
    void hideWaitDialog();

    /**
     * 登录失效
     */
    void ErrorLogin();
}
