/*
 * Gates actions behind login: needLogin returns true only when the static validTicket flag is set
 * and a non-empty access token is stored; otherwise it opens the phone login screen and returns
 * false.
 */
package com.example.xlw.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.example.xlw.activity.LoginPhoneActivity;
import com.example.xlw.api.Constant;

/**
 * 登录检查。
 * validTicket 由登录成功（true）、退出登录/注销（false）和 MainActivity 启动时按 token 设置。
 * needLogin：已登录返回 true，调用处继续；未登录打开手机号登录页并返回 false。
 */
public class ToLoginUtil {

    /**
     * 当前登录是否有效
     */
    public static boolean validTicket;

    public static boolean needLogin(Context context) {
        String token = Constant.getAccessToken(context);
        if (validTicket && !TextUtils.isEmpty(token)) {
            return true;
        }
        context.startActivity(new Intent(context, LoginPhoneActivity.class));
        return false;
    }
}
