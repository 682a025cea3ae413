/*
 * Measures and clears the app's internal cache directory and, when external storage is mounted,
 * its external cache directory as well. getTotalCacheSize adds up byte counts from the recursive
 * getFolderSize and turns the total into short text with getFormatSize. clearAllCache walks the
 * same directories with the recursive deleteDir.
 */
package com.example.xlw.rxmanage;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

public final class CacheDataManager {


    /**
     * 获取缓存大小
     */
    public static String getTotalCacheSize(Context context) {
        long cacheSize = getFolderSize(context.getCacheDir());
        // The external cache is counted only when the storage state is MEDIA_MOUNTED; otherwise
        // the total covers the internal cache alone.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    /**
     * 清除缓存目录
     */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * 删除目录下的文件
     */
    private static boolean deleteDir(File dir) {
        // getExternalCacheDir can return null, and such a call ends here without touching
        // anything.
        if (dir == null) {
            return false;
        }
        // 不是目录，直接删除
        if (!dir.isDirectory()) {
            return dir.delete();
        }
        String[] children = dir.list();
        if (children == null) {
            return false;
        }
        // Each child is handled recursively: files are deleted directly, and subdirectories have
        // their contents deleted. The return values of the recursive calls are not used.
        for (String child : children) {
            File file = new File(dir, child);
            deleteDir(file);
        }
        return false;
    }

    /**
     * 获取文件夹大小
     *
     */
    private static long getFolderSize(File file) {
        long size = 0;
        try {
            // listFiles returns null for a path that is not a directory or cannot be read, and
            // that counts as zero. An exception part-way through returns whatever had been summed
            // so far.
            File[] fileList = file.listFiles();
            if (fileList == null) {
                return 0;
            }
            for (File aFileList : fileList) {
                // 如果下面还有文件
                if (aFileList.isDirectory()) {
                    size = size + getFolderSize(aFileList);
                } else {
                    size = size + aFileList.length();
                }
            }
        } catch (Exception e) {
        }
        return size;
    }

    /**
     * Divides by 1024 at each step and stops at the first unit below 1024, rounding half-up to two
     * decimals. For example, 1536 bytes gives 1.5, printed as "1.50K", while anything under 1024
     * bytes is "0K".
     */
    public static String getFormatSize(double size) {
        double kegaBytes = size / 1024;
        if (kegaBytes < 1) {
            return "0K";
        }
        double megaBytes = kegaBytes / 1024;
        if (megaBytes < 1) {
            BigDecimal result1 = new BigDecimal(kegaBytes);
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "K";
        }
        double gigaByte = megaBytes / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(megaBytes);
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "M";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(gigaByte);
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "TB";
    }
}
