package com.example.xlw.share;

import android.app.Activity;
import android.graphics.Bitmap;

/**
 * 分享网页 图片
 */
public interface IShare {

    /**
     * 分享网页
     *
     * @param url 网页地址
     */
    void shareUrl(Activity activity, String url);

    /**
     * 分享图片
     *
     * @param activity 上下文
     * @param bitmap   图片
     */
    void sharePic(Activity activity, Bitmap bitmap);

    /**
     * 分享小程序(传入封面图片)
     *
     * @param activity 上下文
     * @param path     小程序页面路径
     */
    void shareMini2Bitmap(Activity activity, String title, String description, Bitmap bitmap, String path);

    /**
     * 分享小程序(封面图片从文件读取)
     *
     * @param activity  上下文
     * @param imagePath 封面图片文件路径
     * @param path      小程序页面路径
     */
    void shareMini2Path(Activity activity, String title, String description, String imagePath, String path);
}
