/*
 * Image helpers for sharing: getBitmapByFile decodes a file in two passes, first reading only its
 * bounds to pick a power-of-two sample size that brings the longer side near MAX_SIDE, then
 * decoding the pixels; setBackGroundColor flattens transparency onto white in a new ARGB_8888
 * bitmap.
 */
package com.example.xlw.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;

import java.io.File;

/**
 * 分享用的图片处理
 */
public class BitmapUtil {

    /**
     * 读取图片文件时较长边的上限（px），分享封面用不着更大的图
     */
    private static final int MAX_SIDE = 500;

    /**
     * 从文件读取图片，按 2 的整数次幂缩小到较长边不超过 MAX_SIDE；读不出时返回 null
     */
    public static Bitmap getBitmapByFile(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        // When the file cannot be decoded the bounds stay -1, sampleSize stays 1 and the second
        // decode returns null.
        int longSide = Math.max(options.outWidth, options.outHeight);
        int sampleSize = 1;
        // Sides up to 500 are decoded at full size; 501 gives (501+499)/500 = 2.
        if (longSide > MAX_SIDE) {
            // 例如较长边 1800：1800/500 向上取整为 4，取 2 的次幂 4
            sampleSize = LogarithmUtil.getLargePowerSize((longSide + MAX_SIDE - 1) / MAX_SIDE, 2);
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(file.getPath(), options);
    }

    /**
     * 给图片铺上白色背景（透明部分变白），返回同尺寸的新图
     */
    public static Bitmap setBackGroundColor(Bitmap bitmap) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        canvas.drawColor(Color.WHITE);
        // The source is drawn at the origin over white, so transparent pixels come out white; the
        // input bitmap is left unchanged and still belongs to the caller.
        canvas.drawBitmap(bitmap, 0, 0, null);
        return output;
    }
}
