/*
 * Opens a media picker for images, videos or both from an Activity or a Fragment, asking for
 * permissions first, and compresses a chosen photo into a folder. Each picker method asks
 * XXPermissions for the camera and the whole storage group in one request. Only when every
 * requested permission is granted does it build a PictureSelector configuration and start it with
 * the caller's request code, so the picked media return through the host's activity-result
 * callback. A partial or refused grant ends in a toast, and a permanent refusal also opens the
 * app's permission settings. The two compression methods prepare the output folders, then hand the
 * photo to Luban and pass its start, success and error callbacks on to the caller's listener; only
 * one of them empties the target folder first.
 */
package com.example.xlw.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.example.xlw.listener.OnLuCompressListener;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 图片选择辅助类
 */
public class ImageHelper {

    //选择图片和视频页,支持自定义最大选择数，支持最大的剪切或许比列
    public static void openPictureVideoChoosePageFragment(Fragment fragment, int requestCode, int maxPicCount,int flag, List<LocalMedia> selectList, boolean isNeedCrop, int aspect_ratio_x, int aspect_ratio_y){
        // The picker is opened only from inside the grant callback, so this method returns at once
        // and nothing further happens until the user answers the permission prompt.
        XXPermissions.with(fragment).permission(Permission.CAMERA).permission(Permission.Group.STORAGE).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> list, boolean allGranted) {
                // allGranted is false when some requested permissions were granted and others were
                // not; in that case the picker is skipped rather than opened with partial access.
                if (allGranted){
                    // Multiple mode over all media types: maxPicCount caps the number of picked
                    // items, for example 9, and selectList is passed back in so items picked
                    // earlier show as already checked when the page reopens. Crop settings take
                    // effect only when isNeedCrop is true, using aspect_ratio_x:aspect_ratio_y
                    // such as 1:1. Because the selector is created from the fragment, the result
                    // is delivered to that fragment under requestCode.
                    PictureSelector.create(fragment).openGallery(PictureMimeType.ofAll()).loadImageEngine(GlideEngine2.createGlideEngine())
                            .selectionMode(PictureConfig.MULTIPLE).isCamera(true)
                            .isZoomAnim(true) //图片点击放大效果
                            .maxSelectNum(maxPicCount)
                            .imageSpanCount(4) //每行显示个数
                            .selectionMedia(selectList)
                            .previewImage(true)
                            .enableCrop(isNeedCrop)// 是否裁剪
                            .withAspectRatio(aspect_ratio_x, aspect_ratio_y)// 裁剪比例
                            .cutOutQuality(100)// 裁剪压缩质量
                            .freeStyleCropEnabled(false)// 裁剪框是否可拖拽true or false
                            .circleDimmedLayer(false)// 是否圆形裁剪
                            .showCropFrame(true)//  是否显示裁剪矩形边框
                            .showCropGrid(true)//    是否显示裁剪矩形网格
                            .rotateEnabled(true)  // 裁剪是否可旋转图片
                            .scaleEnabled(true)  // 裁剪是否可放大缩小图片
                            .compress(true)// 选择图片是否压缩
                            .maxVideoSelectNum(1)//视频的个数
                            .recordVideoSecond(15)  //视频最大时长
                            .previewVideo(true)//视频可预览
                            .compress(true)
                            .videoQuality(1)
                            .forResult(requestCode);

                }else {
                    // Partial grant: the user only sees a toast, and the caller has to invoke the
                    // method again to retry.
                    ToastUtils.showToast("获取部分权限成功，但部分权限未正常授予");
                }
            }

            // Receives the permissions that were refused in this request.
            @Override
            public void onDenied(List<String> list, boolean never) {
                // never is true when the system will no longer show the prompt for these
                // permissions, so asking again cannot succeed and only the settings page can grant
                // them; the refused list is passed so that page targets them.
                if (never) {
                    ToastUtils.showToast("被永久拒绝授权，请手动授予手机权限");
                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                    XXPermissions.startPermissionActivity(fragment, list);
                } else {
                    // Refused this time but still askable, so a later call shows the prompt again.
                    ToastUtils.showToast("部分权限未正常授予，可能影响部分功能使用");
                }
            }
        });
    }

    //选择视频和图片
    public static void openPictureVideoChoosePageFragment(Fragment fragment, int requestCode, boolean isNeedCrop, int aspect_ratio_x, int aspect_ratio_y){
        // Single-item fragment variant with a caller-chosen crop. It takes no preselection list,
        // so each opening starts with nothing checked.
        XXPermissions.with(fragment).permission(Permission.CAMERA).permission(Permission.Group.STORAGE).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> list, boolean allGranted) {
                if (allGranted){
                    // Single mode allows one picture or one video. Camera recordings are limited
                    // to 15 seconds, and the crop ratio only matters when isNeedCrop is true.
                    PictureSelector.create(fragment).openGallery(PictureMimeType.ofAll()).loadImageEngine(GlideEngine2.createGlideEngine())
                            .selectionMode(PictureConfig.SINGLE).isCamera(true)
                            .isZoomAnim(true) //图片点击放大效果
                            .maxSelectNum(1)
                            .maxVideoSelectNum(1)
                            .imageSpanCount(4) //每行显示个数
                            .recordVideoSecond(15)  //视频最大时长
                            .previewImage(true)
                            .previewVideo(true)
                            .enableCrop(isNeedCrop)// 是否裁剪
                            .withAspectRatio(aspect_ratio_x, aspect_ratio_y)// 裁剪比例
                            .cutOutQuality(100)// 裁剪压缩质量
                            .freeStyleCropEnabled(false)// 裁剪框是否可拖拽true or false
                            .circleDimmedLayer(false)// 是否圆形裁剪
                            .showCropFrame(true)//  是否显示裁剪矩形边框
                            .showCropGrid(true)//    是否显示裁剪矩形网格
                            .rotateEnabled(true)  // 裁剪是否可旋转图片
                            .scaleEnabled(true)  // 裁剪是否可放大缩小图片
                            .compress(true)// 选择图片是否压缩
                            .videoQuality(1)
                            .isAndroidQTransform(true)   // 是否需要处理Android Q 拷贝至应用沙盒的操作
                            .isWithVideoImage(false)// 视频如果有封面，是否需要显示
                            .forResult(requestCode);

                }else {
                    // Nothing is opened and no result will arrive under requestCode, so the caller
                    // should not wait for one.
                    ToastUtils.showToast("获取部分权限成功，但部分权限未正常授予");
                }
            }

            @Override
            public void onDenied(List<String> list, boolean never) {
                if (never) {
                    ToastUtils.showToast("被永久拒绝授权，请手动授予手机权限");
                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                    XXPermissions.startPermissionActivity(fragment, list);
                } else {
                    ToastUtils.showToast("部分权限未正常授予，可能影响部分功能使用");
                }
            }
        });
    }

    //只能选择图片
    public static void openPictureChoosePageFragment(Fragment fragment, int requestCode, boolean isNeedCrop, int aspect_ratio_x, int aspect_ratio_y){
        // Image-only fragment picker: the same permission flow, and the gallery shows pictures
        // only.
        XXPermissions.with(fragment).permission(Permission.CAMERA).permission(Permission.Group.STORAGE).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> list, boolean allGranted) {
                if (allGranted){
                    // ofImage restricts the gallery to pictures, so no video limits are set.
                    // compress(true) makes the selector compress the picked image itself,
                    // separately from the Luban helpers below.
                    PictureSelector.create(fragment).openGallery(PictureMimeType.ofImage()).loadImageEngine(GlideEngine2.createGlideEngine())
                            .selectionMode(PictureConfig.SINGLE).isCamera(true)
                            .isZoomAnim(true) //图片点击放大效果
                            .maxSelectNum(1)
                            .imageSpanCount(4) //每行显示个数
                            .previewImage(true)
                            .enableCrop(isNeedCrop)// 是否裁剪
                            .withAspectRatio(aspect_ratio_x, aspect_ratio_y)// 裁剪比例
                            .cutOutQuality(100)// 裁剪压缩质量
                            .freeStyleCropEnabled(false)// 裁剪框是否可拖拽true or false
                            .circleDimmedLayer(false)// 是否圆形裁剪
                            .showCropFrame(true)//  是否显示裁剪矩形边框
                            .showCropGrid(true)//    是否显示裁剪矩形网格
                            .rotateEnabled(true)  // 裁剪是否可旋转图片
                            .scaleEnabled(true)  // 裁剪是否可放大缩小图片
                            .compress(true)
                            .forResult(requestCode);
                }else {
                    ToastUtils.showToast("获取部分权限成功，但部分权限未正常授予");
                }
            }

            @Override
            public void onDenied(List<String> list, boolean never) {
                if (never) {
                    ToastUtils.showToast("被永久拒绝授权，请手动授予手机权限");
                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                    XXPermissions.startPermissionActivity(fragment, list);
                } else {
                    ToastUtils.showToast("部分权限未正常授予，可能影响部分功能使用");
                }
            }
        });
    }

    //视频只能选择一个视频
    public static void openVideoChoosePageFragment(Fragment fragment, int requestCode){
        // Video-only fragment picker with no crop options, since cropping here applies to images.
        XXPermissions.with(fragment).permission(Permission.CAMERA).permission(Permission.Group.STORAGE).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> list, boolean allGranted) {
                if (allGranted){
                    // ofVideo with maxVideoSelectNum(1) allows a single clip, and one recorded
                    // with the camera stops at 15 seconds.
                    PictureSelector.create(fragment).openGallery(PictureMimeType.ofVideo()).loadImageEngine(GlideEngine2.createGlideEngine())
                            .selectionMode(PictureConfig.SINGLE).isCamera(true)
                            .isZoomAnim(true) //图片点击放大效果
                            .maxVideoSelectNum(1)
                            .imageSpanCount(4) //每行显示个数
                            .recordVideoSecond(15)  //视频最大时长
                            .previewVideo(true)
                            .compress(true)
                            .videoQuality(1)
                            .forResult(requestCode);

                }else {
                    ToastUtils.showToast("获取部分权限成功，但部分权限未正常授予");
                }
            }

            @Override
            public void onDenied(List<String> list, boolean never) {
                if (never) {
                    ToastUtils.showToast("被永久拒绝授权，请手动授予手机权限");
                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                    XXPermissions.startPermissionActivity(fragment, list);
                } else {
                    ToastUtils.showToast("部分权限未正常授予，可能影响部分功能使用");
                }
            }
        });
    }

    //选择图片和视频
    public static void openPictureVideoChoosePage(Activity activity, int requestCode){
        // Activity variant with fixed crop settings; the caller chooses only the request code.
        XXPermissions.with(activity).permission(Permission.CAMERA).permission(Permission.Group.STORAGE).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> list, boolean allGranted) {
                if (allGranted){
                    // Unlike the fragment variants, crop is always on here with a fixed 3:4 frame,
                    // so a picked picture goes through the crop page before the result returns to
                    // the activity under requestCode.
                    PictureSelector.create(activity).openGallery(PictureMimeType.ofAll()).loadImageEngine(GlideEngine2.createGlideEngine())
                            .selectionMode(PictureConfig.SINGLE).isCamera(true)
                            .isZoomAnim(true) //图片点击放大效果
                            .maxSelectNum(1)
                            .maxVideoSelectNum(1)
                            .imageSpanCount(4) //每行显示个数
                            .recordVideoSecond(15)  //视频最大时长
                            .previewImage(true)
                            .previewVideo(true)
                            .enableCrop(true)// 是否裁剪
                            .withAspectRatio(3, 4)// 裁剪比例
                            .cutOutQuality(100)// 裁剪压缩质量
                            .freeStyleCropEnabled(false)// 裁剪框是否可拖拽true or false
                            .circleDimmedLayer(false)// 是否圆形裁剪
                            .showCropFrame(true)//  是否显示裁剪矩形边框
                            .showCropGrid(true)//    是否显示裁剪矩形网格
                            .rotateEnabled(true)  // 裁剪是否可旋转图片
                            .scaleEnabled(true)  // 裁剪是否可放大缩小图片
                            .compress(true)
                            .videoQuality(1)
                            .isAndroidQTransform(true)   // 是否需要处理Android Q 拷贝至应用沙盒的操作
                            .isWithVideoImage(false)// 视频如果有封面，是否需要显示
                            .forResult(requestCode);

                }else {
                    ToastUtils.showToast("获取部分权限成功，但部分权限未正常授予");
                }
            }

            @Override
            public void onDenied(List<String> list, boolean never) {
                if (never) {
                    ToastUtils.showToast("被永久拒绝授权，请手动授予手机权限");
                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                    XXPermissions.startPermissionActivity(activity, list);
                } else {
                    ToastUtils.showToast("部分权限未正常授予，可能影响部分功能使用");
                }
            }
        });
    }

    //图片选择工具
    public static void openPictureChoosePage(Activity activity, int requestCode, boolean isNeedCrop,int aspect_ratio_x,int aspect_ratio_y){
        // The same permission flow as the fragment image picker, but bound to an Activity, so the
        // selector and the settings page both start from it.
        XXPermissions.with(activity).permission(Permission.CAMERA).permission(Permission.Group.STORAGE).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> list, boolean allGranted) {
                if (allGranted){
                    // One picture only; with isNeedCrop true it is cropped to
                    // aspect_ratio_x:aspect_ratio_y, for example 3:4, before being returned.
                    PictureSelector.create(activity).openGallery(PictureMimeType.ofImage()).loadImageEngine(GlideEngine2.createGlideEngine())
                            .selectionMode(PictureConfig.SINGLE).isCamera(true)
                            .isZoomAnim(true) //图片点击放大效果
                            .maxSelectNum(1)
                            .imageSpanCount(4) //每行显示个数
                            .previewImage(true)
                            .enableCrop(isNeedCrop)// 是否裁剪
                            .withAspectRatio(aspect_ratio_x, aspect_ratio_y)// 裁剪比例
                            .cutOutQuality(100)// 裁剪压缩质量
                            .freeStyleCropEnabled(false)// 裁剪框是否可拖拽true or false
                            .circleDimmedLayer(false)// 是否圆形裁剪
                            .showCropFrame(true)//  是否显示裁剪矩形边框
                            .showCropGrid(true)//    是否显示裁剪矩形网格
                            .rotateEnabled(true)  // 裁剪是否可旋转图片
                            .scaleEnabled(true)  // 裁剪是否可放大缩小图片
                            .compress(true)
                            .forResult(requestCode);
                }else {
                    ToastUtils.showToast("获取部分权限成功，但部分权限未正常授予");
                }
            }

            @Override
            public void onDenied(List<String> list, boolean never) {
                if (never) {
                    ToastUtils.showToast("被永久拒绝授权，请手动授予手机权限");
                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                    XXPermissions.startPermissionActivity(activity, list);
                } else {
                    ToastUtils.showToast("部分权限未正常授予，可能影响部分功能使用");
                }
            }
        });
    }

    //选择视频
    public static void openVideoChoosePage(Activity activity, int requestCode){
        // Activity counterpart of the fragment video picker, with the same single-clip and
        // 15-second limits.
        XXPermissions.with(activity).permission(Permission.CAMERA).permission(Permission.Group.STORAGE).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> list, boolean allGranted) {
                if (allGranted){
                    PictureSelector.create(activity).openGallery(PictureMimeType.ofVideo()).loadImageEngine(GlideEngine2.createGlideEngine())
                            .selectionMode(PictureConfig.SINGLE).isCamera(true)
                            .isZoomAnim(true) //图片点击放大效果
                            .maxVideoSelectNum(1)
                            .imageSpanCount(4) //每行显示个数
                            .recordVideoSecond(15)  //视频最大时长
                            .previewVideo(true)
                            .compress(true)
                            .videoQuality(1)
                            .forResult(requestCode);

                }else {
                    ToastUtils.showToast("获取部分权限成功，但部分权限未正常授予");
                }
            }

            @Override
            public void onDenied(List<String> list, boolean never) {
                if (never) {
                    ToastUtils.showToast("被永久拒绝授权，请手动授予手机权限");
                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                    XXPermissions.startPermissionActivity(activity, list);
                } else {
                    ToastUtils.showToast("部分权限未正常授予，可能影响部分功能使用");
                }
            }
        });
    }

    //可以自定义最大选择图片文件数
    public static void openPictureChoosePageMaxCount(Activity activity, int requestCode, int maxcount, List<LocalMedia> selectList
     , boolean isNeedCrop, int aspect_ratio_x, int aspect_ratio_y){
        // Multi-image picker for an Activity: maxcount caps how many pictures can be picked, and
        // selectList keeps earlier picks checked.
        XXPermissions.with(activity).permission(Permission.CAMERA).permission(Permission.Group.STORAGE).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> list, boolean allGranted) {
                if (allGranted){
                    // Multiple mode over images only; with maxcount 9 and three items in
                    // selectList, the user can add six more. Crop settings apply only when
                    // isNeedCrop is true.
                    PictureSelector.create(activity).openGallery(PictureMimeType.ofImage()).loadImageEngine(GlideEngine2.createGlideEngine())
                            .selectionMode(PictureConfig.MULTIPLE).isCamera(true)
                            .isZoomAnim(true) //图片点击放大效果
                            .maxSelectNum(maxcount)
                            .imageSpanCount(4) //每行显示个数
                            .selectionMedia(selectList)
                            .previewImage(true)
                            .enableCrop(isNeedCrop)// 是否裁剪
                            .withAspectRatio(aspect_ratio_x, aspect_ratio_y)// 裁剪比例
                            .cutOutQuality(100)// 裁剪压缩质量
                            .freeStyleCropEnabled(false)// 裁剪框是否可拖拽true or false
                            .circleDimmedLayer(false)// 是否圆形裁剪
                            .showCropFrame(true)//  是否显示裁剪矩形边框
                            .showCropGrid(true)//    是否显示裁剪矩形网格
                            .rotateEnabled(true)  // 裁剪是否可旋转图片
                            .scaleEnabled(true)  // 裁剪是否可放大缩小图片
                            .compress(true)// 选择图片是否压缩
                            .forResult(requestCode);
                }else {
                    ToastUtils.showToast("获取部分权限成功，但部分权限未正常授予");
                }
            }

            @Override
            public void onDenied(List<String> list, boolean never) {
                if (never) {
                    ToastUtils.showToast("被永久拒绝授权，请手动授予手机权限");
                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                    XXPermissions.startPermissionActivity(activity, list);
                } else {
                    ToastUtils.showToast("部分权限未正常授予，可能影响部分功能使用");
                }
            }
        });
    }

    //选择视频和图片，最大的选择文件数
    public static void openPicVideoMaxCount(Activity activity, int requestCode, int maxPicCount,int flag, List<LocalMedia> selectList, boolean isNeedCrop, int aspect_ratio_x, int aspect_ratio_y){
        // Activity counterpart of the first fragment method: mixed pictures and videos, a
        // caller-set limit and preselection.
        XXPermissions.with(activity).permission(Permission.CAMERA).permission(Permission.Group.STORAGE).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> list, boolean allGranted) {
                if (allGranted){
                    // maxPicCount limits the total selection, while maxVideoSelectNum(1) allows at
                    // most one video among it; recordings stop at 15 seconds.
                    PictureSelector.create(activity).openGallery(PictureMimeType.ofAll()).loadImageEngine(GlideEngine2.createGlideEngine())
                            .selectionMode(PictureConfig.MULTIPLE).isCamera(true)
                            .isZoomAnim(true) //图片点击放大效果
                            .maxSelectNum(maxPicCount)
                            .imageSpanCount(4) //每行显示个数
                            .selectionMedia(selectList)
                            .previewImage(true)
                            .enableCrop(isNeedCrop)// 是否裁剪
                            .withAspectRatio(aspect_ratio_x, aspect_ratio_y)// 裁剪比例
                            .cutOutQuality(100)// 裁剪压缩质量
                            .freeStyleCropEnabled(false)// 裁剪框是否可拖拽true or false
                            .circleDimmedLayer(false)// 是否圆形裁剪
                            .showCropFrame(true)//  是否显示裁剪矩形边框
                            .showCropGrid(true)//    是否显示裁剪矩形网格
                            .rotateEnabled(true)  // 裁剪是否可旋转图片
                            .scaleEnabled(true)  // 裁剪是否可放大缩小图片
                            .compress(true)// 选择图片是否压缩
                            .maxVideoSelectNum(1)//视频的个数
                            .recordVideoSecond(15)  //视频最大时长
                            .previewVideo(true)//视频可预览
                            .compress(true)
                            .videoQuality(1)
                            .forResult(requestCode);
                }else {
                    ToastUtils.showToast("获取部分权限成功，但部分权限未正常授予");
                }
            }

            @Override
            public void onDenied(List<String> list, boolean never) {
                if (never) {
                    ToastUtils.showToast("被永久拒绝授权，请手动授予手机权限");
                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                    XXPermissions.startPermissionActivity(activity, list);
                } else {
                    ToastUtils.showToast("部分权限未正常授予，可能影响部分功能使用");
                }
            }
        });
    }

    //图片压缩工具
    public static void compressImageWithLuBan(Context context, String photoPath, String targetDir, OnLuCompressListener luCompressListener) {
        //检查图片压缩文件夹是否存在
        File file1 = new File(FileUtil.YCHAT_DIR);
        // mkdir creates only the last path segment, so the parent of FileUtil.YCHAT_DIR must
        // already exist for this to take effect.
        if (!file1.exists()) {
            file1.mkdir();
        }
        //检查保存压缩图片文件夹是否存在，若存在就清空数据
        File file = new File(targetDir);
        // As above, mkdir creates a single level, so targetDir's parent must already exist, for
        // example when targetDir is a direct child of YCHAT_DIR.
        if (!file.exists()) {
            file.mkdir();
        } else {
            // An existing target folder is emptied before compressing, so earlier output there,
            // including files a caller still refers to, is removed;
            // compressImageWithLuBanNotDelete keeps them instead.
            FileUtil.deleteFiles(targetDir);
        }
        // Luban compresses photoPath into targetDir. ignoreBy(50) skips files of 50 KB or less, so
        // a 40 KB photo is left uncompressed while a 2 MB one is compressed. launch() runs the
        // work off the calling thread, so this method returns before any callback fires.
        Luban.with(context)
                .load(photoPath)
                .ignoreBy(50)
                .setTargetDir(targetDir)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Returning false leaves the file uncompressed. Empty paths and GIFs are
                        // skipped, and because the path is lowercased first, a name ending in .GIF
                        // is caught too.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    // Each Luban callback is passed straight to luCompressListener, so a null
                    // listener would throw a NullPointerException on the first callback.
                    @Override
                    public void onStart() {
                        // onStart comes first, before exactly one of onSuccess or onError for the
                        // single loaded path.
                        luCompressListener.onStart();
                    }
                    @Override
                    public void onSuccess(File file) {
                        // This file parameter hides the outer folder variable; it is the result
                        // file Luban reports, not targetDir.
                        luCompressListener.onSuccess(file);
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Failures are not handled here; the caller's listener decides how to
                        // react.
                        luCompressListener.onError(e);
                    }
                }).launch();
    }

    /**
     *
     * @param photoPath 要压缩的文件路径
     * @param targetDir 压缩到的文件夹
     * @param luCompressListener 压缩监听事件
     */
    public static void compressImageWithLuBanNotDelete(Context context, String photoPath, String targetDir, OnLuCompressListener luCompressListener) {
        //检查图片压缩文件夹是否存在
        File file1 = new File(FileUtil.YCHAT_DIR);
        // The folder setup is the same as in compressImageWithLuBan, except that an existing
        // targetDir is kept intact, so several photos can be compressed into it one after another.
        if (!file1.exists()) {
            file1.mkdir();
        }
        //检查保存压缩图片文件夹是否存在
        File file = new File(targetDir);
        // Created only when missing; existing contents are left as they are.
        if (!file.exists()) {
            file.mkdir();
        }
        // Same Luban settings as the deleting variant: files of 50 KB or less and GIFs are left
        // uncompressed, and callbacks arrive after this method has returned.
        Luban.with(context)
                .load(photoPath)
                .ignoreBy(50)
                .setTargetDir(targetDir)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Same rule as the other filter: a path that is empty or ends in .gif in
                        // any letter case is not compressed.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    // Callbacks are passed on unchanged, so this variant and the deleting one
                    // behave the same toward the caller.
                    @Override
                    public void onStart() {
                        luCompressListener.onStart();
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Because the folder is not cleared, this result sits alongside earlier
                        // output in targetDir.
                        luCompressListener.onSuccess(file);
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Errors reach the caller's listener unchanged.
                        luCompressListener.onError(e);
                    }
                }).launch();
    }

}
