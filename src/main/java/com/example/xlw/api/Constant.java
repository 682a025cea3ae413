/*
 * Shared app constants: the folder for downloaded update packages, and a lookup of the stored
 * access token under the key "ACCESS_TOKEN".
 */
package com.example.xlw.api;

import android.content.Context;

import com.example.xlw.utils.FileUtil;
import com.example.xlw.utils.SpUtils;

/**
 * 常量
 */
public class Constant {

    /**
     * 新版本安装包的下载目录（在 FileUtil.YCHAT_DIR 下）
     */
    public static final String UPDATE_DIR = FileUtil.YCHAT_DIR + "update/";

    /**
     * 登录保存的 token，未登录时为空串
     */
    public static String getAccessToken(Context context) {
        return SpUtils.getString(context, "ACCESS_TOKEN", "");
    }
}
