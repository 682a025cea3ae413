/*
 * Defines the app's working directory path and a recursive delete that empties a folder. YCHAT_DIR
 * is built once, when the class is first loaded, from BaseApp's context, so that context must
 * exist before any FileUtil member is touched.
 */
package com.example.xlw.utils;

import android.content.Context;

import com.example.xlw.BaseApp;

import java.io.File;

/**
 * 文件工具类
 */
public class FileUtil {

    /**
     * 应用自己的文件根目录（压缩图片、下载的安装包等都放在它下面），以 "/" 结尾。
     * 放在应用的外部私有目录（低版本系统的安装器也能读到安装包），没有外部存储时用内部 files 目录；
     * 这两个目录都由系统创建，所以 new File(YCHAT_DIR).mkdir() 建一层即可。
     */
    public static final String YCHAT_DIR = getRootDir().getPath() + "/ychat/";

    private static File getRootDir() {
        Context context = BaseApp.getMyContext();
        File dir = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when external storage is unavailable, hence the
        // internal fallback.
        return dir != null ? dir : context.getFilesDir();
    }

    /**
     * 删除文件夹里的所有文件和子文件夹，文件夹本身保留；传入的是文件时删除该文件
     */
    public static void deleteFiles(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return;
        }
        if (file.isFile()) {
            file.delete();
            return;
        }
        File[] children = file.listFiles();
        // listFiles returns null on an I/O error or when the path cannot be listed.
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Subfolders are emptied first because File.delete does not remove a folder that still
            // has entries.
            if (child.isDirectory()) {
                deleteFiles(child.getPath());
            }
            child.delete();
        }
    }
}
