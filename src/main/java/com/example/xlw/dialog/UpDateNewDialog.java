/*
 * Shows an app update prompt with a version name and a scrollable log, and downloads an APK from
 * the URL given at construction when the update button is pressed. A press first requests storage
 * and install permissions, and the download starts only if all of them are granted. Download
 * callbacks then drive the UI: progress locks the dialog and shows a percentage, an error restores
 * the close button according to the force flag, and success dismisses the dialog and hands the
 * file to the registered listener. The view fields are assigned only in init, so setters that
 * touch views must run after the dialog has been created.
 */
package com.example.xlw.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.xlw.R;
import com.example.xlw.api.Constant;
import com.example.xlw.inferface.ResourcesAction;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.FileUtil;
import com.example.xlw.utils.ToastUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.List;

import okhttp3.Call;

public class UpDateNewDialog extends Dialog implements View.OnClickListener, ResourcesAction {

    /**
     * Used to inflate the layout, request permissions, open the permission settings page and
     * format the progress string.
     */
    private Context mContext;
    private TextView mNameView, mContentView;
    /**
     * 下载按钮
     */
    private TextView mUpdateView;

    /**
     * 关闭按钮
     */
    private TextView mCloseView;
    private ProgressBar mProgressView;
    /**
     * Download address used only after every permission is granted; a null or empty value stops
     * the download with a toast.
     */
    private String sAndroidUrl;
    /**
     * 是否强制更新
     */
    private boolean mForceUpdate = false;
    /**
     * 是否下载完毕
     */
    private boolean mDownloadComplete;
    /**
     * 是否正在下载
     */
    private boolean mDownloading;

    /**
     * Only stores its arguments; the layout and views are built later, in onCreate.
     */
    public UpDateNewDialog(Context context, String sAndroidUrl) {
        super(context);
        mContext = context;
        this.sAndroidUrl = sAndroidUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * Applies screen adaptation to the inflated tree before attaching it. Cancel behaviour follows
     * mForceUpdate as it stands when the dialog is created.
     */
    public void init(){
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.update_dialog, null);
        ScreenAdapterTools.getInstance().loadView((ViewGroup) itemView);
        setContentView(itemView);
        if (!mForceUpdate) {
            // 触摸或按下返回键时是否取消显示
            this.setCanceledOnTouchOutside(true);
            this.setCancelable(true);
        } else {
            // 触摸或按下返回键时是否取消显示
            this.setCanceledOnTouchOutside(false);
            this.setCancelable(false);
        }

        mNameView = itemView.findViewById(R.id.tv_update_name);
        mContentView = itemView.findViewById(R.id.tv_update_content);
        mProgressView = itemView.findViewById(R.id.pb_update_progress);
        mUpdateView = itemView.findViewById(R.id.tv_update_update);
        mCloseView = itemView.findViewById(R.id.tv_update_close);
        mUpdateView.setOnClickListener(this);
        mCloseView.setOnClickListener(this);

        // Lets a long update log scroll inside its text view.
        mContentView.setMovementMethod(new ScrollingMovementMethod());
        // 设置dialog布局
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置背景透明度  0~1  0透明  1不透明
        lp.dimAmount = 0.5f;
        window.setAttributes(lp);
        window.setContentView(itemView);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the window spans the full width and its
        // height wraps the content.
        window.setLayout(-1, -2);
        //居中显示
        window.setGravity(Gravity.CENTER);
        //设置窗口弹出动画
        window.setWindowAnimations(R.style.BottomPopupAnimation);
        //取消默认边框
        window.setBackgroundDrawable(null);
    }

    /**
     * 设置版本名
     */
    public void setVersionName(CharSequence name) {
        mNameView.setText(name);
    }

    /**
     * 设置更新日志
     */
    public void setUpdateLog(CharSequence content) {
        mContentView.setText(content);
        // Only null hides the log; an empty string keeps the view visible.
        mContentView.setVisibility(content == null ? View.GONE : View.VISIBLE);
    }

    /**
     * 设置强制更新
     */
    public void setForceUpdate(boolean forceUpdate) {
        mForceUpdate = forceUpdate;
        // A forced update hides the close button and blocks the back key, leaving update as the
        // only action.
        mCloseView.setVisibility(forceUpdate ? View.GONE : View.VISIBLE);
        setCancelable(!forceUpdate);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_update_close) {
            dismiss();
        } else if (id == R.id.tv_update_update) {
            // Once the download has finished, a press only shows a toast and does not download
            // again.
            if (mDownloadComplete) {
                ToastUtils.showToast("安装");
            } else if (!mDownloading) {
                // 正在下载就不要重复下载
                getPhonePermissions();
            }
        }
    }

    /**
     * 获取手机权限
     */
    private void getPhonePermissions() {
        // All three permissions are requested together, and the download starts only when every
        // one of them is granted.
        XXPermissions.with(mContext)
                .permission("android.permission.READ_EXTERNAL_STORAGE")
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .permission("android.permission.REQUEST_INSTALL_PACKAGES")
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            downloadApkFile(sAndroidUrl);
                        } else {
                            ToastUtils.showToast("获取部分权限成功，但部分权限未正常授予");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // Permanently denied permissions cannot be asked for again, so the system
                        // settings page is opened for the user to grant them.
                        if (never) {
                            ToastUtils.showToast("被永久拒绝授权，请手动授予手机权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(mContext, permissions);
                        } else {
                            ToastUtils.showToast("权限未正常授予，可能影响部分功能使用");
                        }
                    }
                });
    }

    /**
     * 下载APK文件
     */
    @SuppressWarnings("all")
    private void downloadApkFile(String url) {
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showToast("更新地址不正确");
            return;
        }
        // 创建缓存目录
        File fileRoot = new File(FileUtil.YCHAT_DIR);
        // mkdir creates a single directory level, so the parent of this directory must already
        // exist; on failure the method returns without any message.
        if (!fileRoot.exists() && !fileRoot.mkdir()) {
            return;
        }
        File fileChild = new File(Constant.UPDATE_DIR);

        if (!fileChild.exists()) {
            if (!fileChild.mkdir()) {
                return;
            }
        } else {
            // 删除旧文件
            FileUtil.deleteFiles(fileChild.getPath());
        }

        // Always saves under the same file name in the update directory, so each download replaces
        // the previous one.
        OkHttpUtils.get().url(url).build().execute(new FileCallBack(Constant.UPDATE_DIR, "xielvwang.apk") {

            @Override
            public void onError(Call call, Exception e, int id) {
                mUpdateView.setText(R.string.update_status_failed);
                // Clearing the flag lets the next press of the update button retry the download.
                mDownloading = false;
                mCloseView.setVisibility(mForceUpdate ? View.GONE : View.VISIBLE);
                setCancelable(!mForceUpdate);
                setCanceledOnTouchOutside(!mForceUpdate);
            }

            @Override
            public void inProgress(float progress, long total, int id) {
                super.inProgress(progress, total, id);
                // Progress arrives as a fraction, for example 0.374 becomes 37 percent.
                int update = (int) (progress * 100);
                // Locks the dialog on every progress callback so it cannot be closed while the
                // file is written.
                setCanceledOnTouchOutside(false);
                // 屏蔽回退健
                setCancelable(false);
                mDownloading = true;
                mDownloadComplete = false;
                mCloseView.setVisibility(View.GONE);
                mProgressView.setVisibility(View.VISIBLE);
                mUpdateView.setText(String.format(mContext.getString(R.string.update_status_running), update));
                mProgressView.setProgress(update);
            }

            @Override
            public void onResponse(File response, int id) {
                try {
                    // The dialog is dismissed before the file is checked, so a failure is reported
                    // only by a toast.
                    mDownloadComplete = true;
                    mProgressView.setProgress(0);
                    mProgressView.setVisibility(View.GONE);
                    mUpdateView.setText(R.string.update_status_successful);
                    dismiss();
                    // 判断文件是否完整
                    if (response != null && response.exists() && response.isFile()) {
                        if (mOnDialogListener != null) {
                            mOnDialogListener.onUpdate(response);
                        }
                    } else {
                        ToastUtils.showToast("更新失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dismiss();
                    ToastUtils.showToast("更新失败");
                }
            }

        });
    }

    /**
     * Receives the downloaded file; if it is null, a successful download only dismisses the
     * dialog.
     */
    public DialogListener mOnDialogListener;

    public void setOnDialogListener(DialogListener compassUpdateDialog) {
        this.mOnDialogListener = compassUpdateDialog;
    }

    /**
     * Implemented by the caller to act on a downloaded APK that exists as a regular file.
     */
    public interface DialogListener {
        void onUpdate(File apkFile);
    }

}
