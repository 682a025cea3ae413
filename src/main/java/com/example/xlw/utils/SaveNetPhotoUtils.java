/*
 * Writes a bitmap as a quality-100 JPEG into the shared Pictures collection and reports the
 * outcome with a toast. From Android 10 on it inserts a MediaStore row and streams into the
 * returned Uri; on older releases it writes a file into the public Pictures directory and then
 * asks the media scanner to index it. Any Exception ends in the failure toast instead of
 * propagating.
 */
package com.example.xlw.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 把图片保存到系统相册
 */
public class SaveNetPhotoUtils {

    /**
     * 以 JPEG 保存到相册的 Pictures 目录并通知系统媒体库，结果用 Toast 提示
     *
     * @param fileName 文件名，如 "1650000000000share.jpg"
     */
    public static void savePhoto(Context context, Bitmap bitmap, String fileName) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Android 10 起写公共目录要经过 MediaStore，插入后媒体库即可看到
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                // RELATIVE_PATH places the image under Pictures in shared storage, and
                // DISPLAY_NAME becomes its file name.
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                ContentResolver resolver = context.getContentResolver();
                Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri == null) {
                    // Thrown so that it reaches the same failure toast as any other error.
                    throw new IOException("insert into MediaStore failed");
                }
                OutputStream out = resolver.openOutputStream(uri);
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                } finally {
                    out.close();
                }
            } else {
                // Below Android 10, writing here needs storage write permission; without it the
                // stream throws and the failure toast appears.
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                File file = new File(dir, fileName);
                // A file with the same name already in Pictures is overwritten.
                FileOutputStream out = new FileOutputStream(file);
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                } finally {
                    out.close();
                }
                // 通知媒体库扫描新文件，相册里才能看到
                MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
            }
            // Shown only when no step above threw.
            ToastUtils.showToast("图片已保存到相册");
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("保存图片失败");
        }
    }
}
