/*
 * Shows an invite screen with a horizontally scrolling carousel of poster images that the
 * presenter fetches. The user can save the centered poster to storage or share it to WeChat chat
 * or Moments through Umeng sharing. initView sizes the status-bar spacer, sets the tip text and
 * asks for the poster list. findSharePicListSuccess fills and configures the carousel.
 * onCurrentItemChanged keeps pos up to date, and posterBitmap uses pos to capture the poster frame
 * of that item for both saving and sharing.
 */
package com.example.xlw.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xlw.R;
import com.example.xlw.UmInitConfig;
import com.example.xlw.adapter.ForecastAdapter;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.activity.BaseMVPCompatActivity;
import com.example.xlw.bean.SharePicBean;
import com.example.xlw.contract.InviteContract;
import com.example.xlw.presenter.InvitePresenter;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.SaveNetPhotoUtils;
import com.example.xlw.utils.ScreenUitl;
import com.example.xlw.utils.SpUtils;
import com.example.xlw.utils.ToastUtils;
import com.example.xlw.utils.ViewShotUtil;
import com.example.xlw.view.hengrecyclerview.HorizontalView;
import com.example.xlw.view.hengrecyclerview.ScaleTransformer;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.tencent.tauth.Tencent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

public class InviteFriendActivity extends BaseMVPCompatActivity<InviteContract.InvitePresenter, InviteContract.InviteMode> implements InviteContract.LoginView, HorizontalView.ScrollStateChangeListener<ForecastAdapter.ViewHolder>, HorizontalView.OnItemChangedListener<ForecastAdapter.ViewHolder> {
    @BindView(R.id.forecast_city_picker)
    HorizontalView itemPicker;
    @BindView(R.id.v_sb)
    View v_sb;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    /**
     * Adapter position of the centered carousel item. It starts at 0 until the picker reports a
     * change through onCurrentItemChanged.
     */
    private int pos = 0;
    private ArrayList<String> mPostList = new ArrayList<>();
    private String shareUrl = "https://www.baidu.com";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_friend;
    }

    @Override
    protected int getTitleBarColor() {
        return 0;
    }

    @Override
    protected void initView(Bundle bundle) {
        //屏幕适配初始化
        ScreenAdapterTools.getInstance().reset(this);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
        // The cast assumes v_sb sits in a LinearLayout. The spacer is given the status bar's
        // height so the title row starts below it.
        int statusBarHeight = ScreenUitl.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v_sb.getLayoutParams();
        layoutParams.height = statusBarHeight;
        v_sb.setLayoutParams(layoutParams);
        tv_title.setText("邀请好友送福利");

        // Two font spans: the explanation is drawn grey and the closing reward word red once
        // Html.fromHtml parses them into styled text.
        String text = "<font color='#333333'>朋友通过您的邀请下载注册成功后，将与您绑定好友关系，" +
                "好友每次购物," +
                "您都能获得</font>" +
                "<font color='#FF350A'>" + "收益!" + "</font>";
        // The single-argument setTextSize is in scaled pixels, so the tip follows the user's font
        // scale.
        tv_tips.setTextSize(12);
        tv_tips.setText(Html.fromHtml(text));
        // The answer comes back in findSharePicListSuccess, which is what fills the carousel.
        mPresenter.findSharePicList();
    }
    @OnClick({R.id.ll_save, R.id.rl_left, R.id.ll_wx, R.id.ll_wx_pyq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_save:
                getPermissions();
                break;
            case R.id.rl_left:
                finish();
                break;
            case R.id.ll_wx:
                // On the first share the stored flag is still false, so the consent is saved,
                // passed to Umeng and Tencent, and Umeng is initialized before sharing. Later
                // clicks skip straight to the else branch.
                if (!SpUtils.getIsUmengAgree(this, false)) {
                    SpUtils.putIsUmengAgree(this, true);
                    //设置友盟是否同意协议
                    UMConfigure.submitPolicyGrantResult(InviteFriendActivity.this, true);
                    new UmInitConfig().UMinit(InviteFriendActivity.this);

                    //判断是否是同意协议才初始化qq
                    Tencent.setIsPermissionGranted(true);
                    // A null capture means no poster view is bound at pos, so nothing is shared
                    // and only a toast is shown.
                    Bitmap bitmap = posterBitmap();
                    if(null==bitmap){
                        showToast("保存图片失败");
                        return;
                    }
                    shareImageLocal(SHARE_MEDIA.WEIXIN, bitmap);
                } else {
                    Bitmap bitmap = posterBitmap();
                    if(null==bitmap){
                        showToast("保存图片失败");
                        return;
                    }
                    shareImageLocal(SHARE_MEDIA.WEIXIN, bitmap);
                }

                break;
            case R.id.ll_wx_pyq:
                // Same first-time consent and initialization as the chat branch, but the share
                // targets WeChat Moments.
                if (!SpUtils.getIsUmengAgree(this, false)) {
                    SpUtils.putIsUmengAgree(this, true);
                    //设置友盟是否同意协议
                    UMConfigure.submitPolicyGrantResult(InviteFriendActivity.this, true);
                    new UmInitConfig().UMinit(InviteFriendActivity.this);

                    //判断是否是同意协议才初始化qq
                    Tencent.setIsPermissionGranted(true);
                    Bitmap bitmap = posterBitmap();
                    if(null==bitmap){
                        showToast("保存图片失败");
                        return;
                    }
                    shareImageLocal(SHARE_MEDIA.WEIXIN_CIRCLE, bitmap);
                } else {
                    Bitmap bitmap = posterBitmap();
                    if(null==bitmap){
                        showToast("保存图片失败");
                        return;
                    }
                    shareImageLocal(SHARE_MEDIA.WEIXIN_CIRCLE, bitmap);
                }
                break;
        }
    }

    /**
     * The one bitmap serves as both the shared image and its thumbnail. Success, failure or cancel
     * is reported through shareListener's toasts.
     */
    public void shareImageLocal(SHARE_MEDIA shareMedia, Bitmap bitmap) {
        UMImage image = new UMImage(this, bitmap);
        UMImage thumb = new UMImage(this, bitmap);
        image.setThumb(thumb);
        ShareAction shareAction = new ShareAction(this);
        shareAction.withMedia(image);
        shareAction.setPlatform(shareMedia);
        shareAction.setCallback(shareListener);
        shareAction.share();
    }
    private void getPermissions() {
        // Saving only goes ahead when every permission in the storage group is granted. Partial
        // grants and denials only show a toast.
        XXPermissions.with(this)
                // 申请存储权限组
                .permission(Permission.Group.STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            Bitmap bitmap = posterBitmap();

                            if(null==bitmap){
                                showToast("保存图片失败");
                                return;
                            }
                            // The file name is the current millisecond count followed by
                            // share.jpg, so repeated saves do not overwrite each other.
                            SaveNetPhotoUtils.savePhoto(InviteFriendActivity.this, bitmap, System.currentTimeMillis() + "share.jpg");
                        } else {
                            ToastUtils.showToast("获取部分权限成功，但部分权限未正常授予");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            ToastUtils.showToast("被永久拒绝授权，请手动授予手机权限");
                        } else {
                            ToastUtils.showToast("部分权限未正常授予，可能影响部分功能使用");
                        }
                    }
                });
    }

    /** The fl_haibao poster frame of the centered item, or null while no poster is bound there. */
    private Bitmap posterBitmap() {
        // findViewHolderForAdapterPosition gives null when no laid-out holder matches pos, and
        // that null is passed on to the callers' failure toast.
        RecyclerView.ViewHolder holder = itemPicker.findViewHolderForAdapterPosition(pos);
        return holder == null ? null : ViewShotUtil.viewConversionBitmap(holder.itemView.findViewById(R.id.fl_haibao));
    }
    @Override
    public void onScroll(float v, int i, int i1, ForecastAdapter.ViewHolder viewHolder, ForecastAdapter.ViewHolder t1) {

    }

    /**
     * This is the only place pos changes, so saves and shares always act on the most recently
     * centered item.
     */
    @Override
    public void onCurrentItemChanged(ForecastAdapter.ViewHolder viewHolder, int position) {
        pos = position;
    }

    @Override
    public void onScrollStart(ForecastAdapter.ViewHolder viewHolder, int i) {

    }

    @Override
    public void onScrollEnd(ForecastAdapter.ViewHolder viewHolder, int i) {

    }

    @Override
    public BasePresenter initPresenter() {
        return InvitePresenter.newInstance();
    }
    /**
     * Builds a long repeated list so the carousel can be scrolled both ways from the middle. It
     * binds the adapter with the stored invite code and jumps to index 300.
     */
    @Override
    public void findSharePicListSuccess(SharePicBean sharePicBean) {
        List<String> list = sharePicBean.data.list;
        // Clearing first means a repeated success replaces the posters rather than appending to
        // them.
        mPostList.clear();
        //拼接数据
        if(null!=list&&list.size()>0){
            // The whole list is appended 600 times, for example 3 posters give 1800 entries.
            for (int i = 0; i < 600; i++) {
                for (int j = 0; j < list.size(); j++) {
                    String s = list.get(j);
                    mPostList.add(s);
                }
            }
        }

        //绑定数据适配器
        String sInvite = SpUtils.getString(mContext, "USER_sInvite", "");

        ForecastAdapter adapter = new ForecastAdapter(mPostList, sInvite);
        // Slide smoothly
        itemPicker.setSlideOnFling(true);
        itemPicker.setAdapter(adapter);
        itemPicker.addOnItemChangedListener(this);
        itemPicker.addScrollStateChangeListener(this);
        // Items take 150 ms to transition when switching.
        itemPicker.setItemTransitionTimeMillis(150);
        // Scale down the items that are not centered
        itemPicker.setItemTransformer(new ScaleTransformer.Builder()
                .setMinScale(0.8f)
                .build());

        // Index 300 holds poster 300 mod n. With 7 posters that is 300 mod 7 = 6, the seventh
        // poster, and 300 entries remain to the left.
        itemPicker.scrollToPosition(300);
    }

    /**
     * Shared by every shareImageLocal call. Each outcome is logged and shown as a toast, while
     * onStart does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA media) {

        }

        @Override
        public void onResult(SHARE_MEDIA media) {
            Log.e("SHARE_MEDIA", "分享成功");
            showToast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA media, Throwable t) {
            Log.e("SHARE_MEDIA", "分享失败");
            showToast("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA media) {
            Log.e("SHARE_MEDIA", "分享取消");
            showToast("分享取消");
        }

    };
}
