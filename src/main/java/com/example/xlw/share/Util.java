/*
 * Encodes a bitmap as JPEG bytes for a share thumbnail, lowering the quality step by step until
 * the data fits THUMB_MAX_BYTES.
 */
package com.example.xlw.share;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 微信分享工具
 */
public class Util {

    /**
     * 微信缩略图 thumbData 的大小上限
     */
    private static final int THUMB_MAX_BYTES = 32 * 1024;

    /**
     * Bitmap 转 JPEG 字节数组，质量从 100 逐步降低直到不超过 32KB（微信缩略图限制）
     *
     * @param needRecycle 转换完成后是否回收 bmp
     */
    public static byte[] bmpToByteArray1(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        int quality = 100;
        bmp.compress(Bitmap.CompressFormat.JPEG, quality, output);
        // Tries 100, 90, ... down to 10, at most ten encodes; if quality 10 is still over 32KB,
        // that larger result is returned.
        while (output.size() > THUMB_MAX_BYTES && quality > 10) {
            quality -= 10;
            output.reset();
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, output);
        }
        // Recycled only after encoding, so a caller passing true must not use bmp afterwards.
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }
}
