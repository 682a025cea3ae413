package com.example.xlw.view.nine_gridview;

import android.content.Context;
import android.widget.ImageView;

/**
 * 九宫格图片的全局图片加载器（BaseApp 启动时设置）。
 * 目前没有布局或代码用到九宫格控件本身，这里只保留加载器的设置与获取。
 */
public class NineGridView {

    private static ImageLoader mImageLoader;

    public static void setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    public static ImageLoader getImageLoader() {
        return mImageLoader;
    }

    /**
     * 图片加载接口
     */
    public interface ImageLoader {
        /**
         * 把 url 指向的图片显示到 imageView
         */
        void onDisplayImage(Context context, ImageView imageView, String url);
    }
}
