/*
 * Loads an image URL into an ImageView through Glide, with the request tied to the lifecycle of
 * the given context.
 */
package com.example.xlw.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 图片加载辅助类
 */
public class ImageLoadHelper {

    /**
     * 用 Glide 把网络图片加载到 ImageView
     */
    public static void glideShowImageWithUrl(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
