/*
 * Shows a share screen whose bottom button opens a share board with the WEIXIN and WEIXIN_CIRCLE
 * targets plus two custom copy buttons. Picking a platform builds a fixed web card and shares it,
 * and a static listener reports the outcome as toasts. initView sizes the status-bar spacer and
 * builds the board once into mShareAction. Unless the stored "uminit" preference is "1", initView
 * then shows a blocking consent dialog: accepting stores the flag and initialises the share SDKs,
 * and declining ends the process. onActivityResult forwards results to UMShareAPI and onDestroy
 * releases it, so share callbacks depend on both hooks.
 */
package com.example.xlw.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xlw.R;
import com.example.xlw.UmInitConfig;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.activity.BaseMVPCompatActivity;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.ScreenUitl;
import com.example.xlw.utils.SpUtils;
import com.example.xlw.utils.ToastUtils;
import com.tencent.tauth.Tencent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.lang.ref.WeakReference;

public class MyShareActivity extends BaseMVPCompatActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.v_sb)
    View v_sb;
    /**
     * Built once in initView and opened by the bottom button, so the board's button list stays
     * fixed for the life of the activity.
     */
    private ShareAction mShareAction;



    /**
     * Shared by every share started from the board; it is created in initView before the board can
     * be opened, so it is set whenever a platform is picked.
     */
    private UMShareListener mShareListener;

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Screen adaptation is applied to the whole decor view before the status-bar spacer is
        // resized below.
        ScreenAdapterTools.getInstance().reset(this);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
        int sb = ScreenUitl.getStatusBarHeight(MyShareActivity.this);
        // The cast requires v_sb to sit inside a LinearLayout; its height is set to the status-bar
        // height so the title bar starts below the status bar.
        LinearLayout.LayoutParams b = (LinearLayout.LayoutParams ) v_sb.getLayoutParams();
        b.height = sb;
        v_sb.setLayoutParams(b);
        tv_title.setText("分享");
        // The listener holds this activity only through a WeakReference, so a share still in
        // flight when the activity finishes does not keep it reachable through the listener.
        mShareListener = new CustomShareListener(this);


        // Each custom button is given by four strings; the callback below tells the buttons apart
        // only by the label it reads from snsPlatform.mShowWord.
        mShareAction = new ShareAction(this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .addButton("复制文本","复制文本","umeng_socialize_copy","umeng_socialize_copy")
                .addButton("复制链接","复制链接","umeng_socialize_copyurl","umeng_socialize_copyurl")
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // Custom buttons are matched by their display text, so a label changed in
                        // addButton must be changed here too, or the click falls to the else
                        // branch and is treated as a platform share.
                        if (snsPlatform.mShowWord.equals("复制文本")){
                            Toast.makeText(MyShareActivity.this,"复制文本按钮",Toast.LENGTH_LONG).show();
                        } else if (snsPlatform.mShowWord.equals("复制链接")){
                            Toast.makeText(MyShareActivity.this,"复制链接按钮",Toast.LENGTH_LONG).show();
                        }else {
                            // Every platform share sends the same fixed web card: a link, a title,
                            // a description and the app logo as thumbnail.
                            UMWeb web = new UMWeb("http://mobile.umeng.com/social");
                            web.setTitle("来自分享面板标题");
                            web.setDescription("来自分享面板内容");
                            web.setThumb(new UMImage(MyShareActivity.this, R.mipmap.ic_logo));

                            // A fresh ShareAction per click targets only the picked platform while
                            // mShareAction stays the board; results go to mShareListener.
                            new ShareAction(MyShareActivity.this).withMedia(web)
                                    .setPlatform(share_media)
                                    .setCallback(mShareListener)
                                    .share();
                        }
                    }
                });
       // A missing value defaults to "" and so also shows the dialog; only after the accept button
       // writes "1" do later visits skip it.
       if (!SpUtils.getString(this,"uminit","").equals("1")){
            dialog();
       }


    }
    /**
     * Builds and shows a centred, non-cancelable dialog from diaologlayout; back presses and
     * outside taps cannot close it, so the user must press one of its two buttons.
     */
    public void dialog(){

        final Dialog dialog = new Dialog(this, R.style.dialog);
        LayoutInflater inflater = LayoutInflater.from(this);
        View v = inflater.inflate(R.layout.diaologlayout, null);
        TextView succseBtn = (TextView)v.findViewById(R.id.succsebtn);
        TextView caclеBtn = (TextView)v.findViewById(R.id.caclebtn);
        succseBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The flag is written before the SDK calls so the check in initView skips the
                // dialog next time; the grant is then reported, the init helper runs and the
                // Tencent permission flag is set.
                SpUtils.putString(MyShareActivity.this,"uminit","1");
                UMConfigure.submitPolicyGrantResult(getApplicationContext(), true);
                 new UmInitConfig().UMinit(getApplicationContext());
                Tencent.setIsPermissionGranted(true);
                dialog.dismiss();
            }
        });
        caclеBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Declining reports the refusal and then kills the process, so "uminit" is never
                // written and the dialog returns on the next visit.
                dialog.dismiss();//关闭dialog;
                 UMConfigure.submitPolicyGrantResult(getApplicationContext(), false);
                android.os.Process.killProcess(android.os.Process.myPid());

            }
        });

        dialog.setContentView(v);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialog.setCancelable(false);
        dialog.show();

    }

    /**
     * Wired by the generated view binding with debounced listeners; rl_left closes the screen and
     * tv_bottom opens the share board.
     */
    @OnClick({R.id.rl_left, R.id.tv_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.tv_bottom:
                mShareAction.open();


                break;
        }
    }

    @Override
    public BasePresenter initPresenter() {
        // This screen has no presenter, so null is handed to the base class.
        return null;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_share;
    }
    /**
     * Forwarding the result to UMShareAPI lets the share SDK finish platform flows that come back
     * through an activity result and then call mShareListener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(MyShareActivity.this).onActivityResult(requestCode,resultCode,data);
    }
    /**
     * Static nested class, so it holds no implicit reference to the activity; the only link back
     * is the WeakReference.
     */
    private static class CustomShareListener implements UMShareListener {
        private WeakReference<MyShareActivity> mActivity;
        private CustomShareListener(MyShareActivity activity) {
            mActivity = new WeakReference(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

            // The favourite target is matched by enum name and gets its own message; every other
            // platform goes on to the check below.
            if(platform.name().equals("WEIXIN_FAVORITE")){
                ToastUtils.showToast(platform + " 收藏成功啦");
            }else {
                // Platforms in this list get no success toast; any other platform gets one,
                // including the two on the board. onError uses the same list.
                if(platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                        && platform != SHARE_MEDIA.EMAIL
                        && platform != SHARE_MEDIA.FLICKR
                        && platform != SHARE_MEDIA.FOURSQUARE
                        && platform != SHARE_MEDIA.TUMBLR
                        && platform != SHARE_MEDIA.POCKET
                        && platform != SHARE_MEDIA.PINTEREST

                        && platform != SHARE_MEDIA.INSTAGRAM
                        && platform != SHARE_MEDIA.GOOGLEPLUS
                        && platform != SHARE_MEDIA.YNOTE
                        && platform != SHARE_MEDIA.EVERNOTE){
                    ToastUtils.showToast(platform + " 分享成功啦");
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if(platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST

                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {
                ToastUtils.showToast(platform + " 分享失败啦");
            }
        }

        /**
         * Cancellation shows a toast for every platform, with no exclusion list.
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showToast(platform + " 分享取消了");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base class teardown and pairs with the UMShareAPI.get use in
        // onActivityResult.
        UMShareAPI.get(this).release();
    }

    @Override
    protected int getTitleBarColor() {
        return 0;
    }
}
