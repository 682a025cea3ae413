/*
 * Shows the installed version name and checks the server for a newer release. initView asks the
 * presenter for update info, and the presenter reports back through getUpdateAppSuccess. That
 * method compares the two versions and may open UpDateNewDialog. When the dialog hands over a
 * downloaded file, installApk passes it to the system installer through a FileProvider URI.
 */
package com.example.xlw.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xlw.R;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.activity.BaseMVPCompatActivity;
import com.example.xlw.bean.UpdateAppBean;
import com.example.xlw.contract.AboutContract;
import com.example.xlw.dialog.UpDateNewDialog;
import com.example.xlw.presenter.AboutPresenter;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.RxDeviceTool;
import com.example.xlw.utils.ScreenUitl;

import java.io.File;

/**
 * 关于我们：显示当前版本号，并检查服务器上的新版本（有新版本时弹出更新框，下载后安装）
 */
public class AboutUsActivity extends BaseMVPCompatActivity<AboutContract.AboutPresenter, AboutContract.AboutMode>
        implements AboutContract.LoginView {

    @BindView(R.id.v_sb)
    View v_sb;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_version)
    TextView tv_version;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected int getTitleBarColor() {
        return 0;
    }

    @Override
    public BasePresenter initPresenter() {
        return AboutPresenter.newInstance();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ScreenAdapterTools.getInstance().reset(this);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
        int statusBarHeight = ScreenUitl.getStatusBarHeight(this);
        // The cast assumes v_sb sits in a LinearLayout; the spacer is set to the status bar's
        // height so the custom title bar starts below it.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v_sb.getLayoutParams();
        layoutParams.height = statusBarHeight;
        v_sb.setLayoutParams(layoutParams);

        tv_title.setText("关于我们");
        tv_version.setText("当前版本 V" + RxDeviceTool.getAppVersionName(this));
        // The check starts as soon as the page is built; its result comes back through
        // getUpdateAppSuccess.
        mPresenter.getUpdateApp();
    }

    @Override
    public void getUpdateAppSuccess(UpdateAppBean updateAppBean) {
        // 和首页一样比较版本号：服务器版本更高时弹出更新框
        String pName = RxDeviceTool.getAppVersionName(this);
        UpdateAppBean.DataBean data = updateAppBean.data;
        // Returns without a dialog when the server sent no data or either version is empty, so
        // parseInt below never gets an empty string.
        if (data == null || TextUtils.isEmpty(data.androidVer) || TextUtils.isEmpty(pName)) return;
        // Dots are removed and the digits read as one integer, e.g. server "1.3.0" gives 130 and
        // installed "1.2.3" gives 123, and 130 > 123 opens the dialog.
        int finishV = Integer.parseInt(data.androidVer.replace(".", ""));
        int v = Integer.parseInt(pName.replace(".", ""));
        if (finishV > v) {
            UpDateNewDialog dialog = new UpDateNewDialog(this, data.sAndroidUrl);
            dialog.show();
            // True is passed to setForceUpdate only when bUpdate is exactly 1.
            dialog.setForceUpdate(data.bUpdate == 1);
            dialog.setVersionName(data.androidVer);
            dialog.setUpdateLog(data.sAndroidVerDesp);
            dialog.setOnDialogListener(new UpDateNewDialog.DialogListener() {
                @Override
                public void onUpdate(File file) {
                    installApk(file);
                }
            });
        }
    }

    /**
     * 通过 FileProvider 安装下载好的 apk
     */
    private void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The authority must match a FileProvider declared for this package with the
        // ".fileProvider" suffix, or getUriForFile throws IllegalArgumentException; the read grant
        // lets the installer open that content URI.
        Uri apkUri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".fileProvider", file);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        startActivity(intent);
    }

    @OnClick(R.id.rl_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
        }
    }
}
