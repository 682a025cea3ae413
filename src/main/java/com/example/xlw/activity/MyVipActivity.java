/*
 * Shows the VIP page: initView sizes a status-bar spacer and asks the presenter for the page data,
 * and the view callback myVipBgSuccess stores that data, loads the background image and switches
 * between the member and non-member layouts. The stored data field is shared with onViewClicked,
 * which opens the purchase screen only after a response has arrived. A bus event with code 10015
 * whose change flag is set repeats the same presenter request, so the page reloads in place.
 * shareMINApp screenshots the activity and shares a mini-program card carrying the saved invite
 * code, and each outcome is reported as a toast.
 */
package com.example.xlw.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.xlw.R;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.activity.BaseMVPCompatActivity;
import com.example.xlw.bean.BuyVipBean;
import com.example.xlw.bean.MyVipBgBean;
import com.example.xlw.bean.RxbusBuyVipBean;
import com.example.xlw.contract.MyVipContract;
import com.example.xlw.glide.GlideCircleTransform;
import com.example.xlw.presenter.MyVipPresenter;
import com.example.xlw.rxbus.Subscribe;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.ScreenUitl;
import com.example.xlw.utils.SpUtils;
import com.example.xlw.utils.ToLoginUtil;
import com.example.xlw.utils.ViewShotUtil;
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

import java.io.File;

/**
 * Describe:我的VIP
 */
public class MyVipActivity extends BaseMVPCompatActivity<MyVipContract.MyVipPresenter, MyVipContract.MyVipMode> implements MyVipContract.LoginView {

    /**
     * Spacer view whose height initView sets to the status bar height, so the content below starts
     * under the system bar.
     */
    @BindView(R.id.v_sb)
    View v_sb;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_price)
    TextView tv_price;

    @BindView(R.id.tv_buy)
    TextView tv_buy;

    @BindView(R.id.tv_invite)
    TextView tv_invite;

    @BindView(R.id.tv_time)
    TextView tv_time;


    @BindView(R.id.tv_zhuan_price)
    TextView tv_zhuan_price;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.img_head)
    ImageView img_head;

    @BindView(R.id.img_bg)
    ImageView img_bg;

    @BindView(R.id.ll_is_vip)
    LinearLayout ll_is_vip;

    @BindView(R.id.ll_is_notwo)
    LinearLayout ll_is_notwo;

    /**
     * Latest page data from myVipBgSuccess. It is null until the first response, and onViewClicked
     * checks it before opening the purchase screen.
     */
    private MyVipBgBean.DataBean data;

    /**
     * Hands the base class a new MyVipPresenter instance on each call.
     */
    @Override
    public BasePresenter initPresenter() {
        return MyVipPresenter.newInstance();
    }

    /**
     * Bus handler for events posted under code 10015. A null event is ignored, and a repeat
     * request to the presenter is made only when isChange() is true, so events without a change
     * leave the page as it is.
     */
    @Subscribe(code = 10015)
    public void rxBusEvent(RxbusBuyVipBean rxbusBuyVipBean){
        if (rxbusBuyVipBean == null) {
            return;
        }
        if (rxbusBuyVipBean.isChange()) {
            mPresenter.myVipBg();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Resets the screen-adaptation tool for this activity first, then scales the whole
        // inflated view tree under the decor view.
        ScreenAdapterTools.getInstance().reset(this);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
        int statusBarHeight = ScreenUitl.getStatusBarHeight(this);
        // The cast requires v_sb's parent to be a LinearLayout. A different parent layout would
        // throw ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v_sb.getLayoutParams();
        layoutParams.height = statusBarHeight;
        v_sb.setLayoutParams(layoutParams);
        tv_title.setText("我的VIP会员");

        // Starts the first data request. The result comes back through myVipBgSuccess, which fills
        // in every data-driven view.
        mPresenter.myVipBg();

    }

    //回调监听
    private UMShareListener shareListener = new UMShareListener() {
        // Starting a share shows nothing. Only the result, error and cancel callbacks show a
        // toast.
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            showToast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            showToast("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            showToast("分享取消");
        }
    };

    /**
     * Builds the share card from a screenshot of this activity, taken at call time, as the
     * thumbnail, plus the invite code saved under USER_sInvite appended to the page path. For
     * example, a saved code "AB12" gives "pages/my/member/my-member?inviterCode=AB12". With no
     * saved code the path ends in "inviterCode=" with no value. Config.setMiniPreView() is called
     * before the share so the preview type is set when share() runs.
     */
    public void shareMINApp(SHARE_MEDIA shareMedia) {
        Bitmap bitmap = ViewShotUtil.activityScreenShot(this);

        String invite = SpUtils.getString(MyVipActivity.this, "USER_sInvite", "");

        UMMin umMin = new UMMin("http://mobile.umeng.com/social");
        umMin.setThumb(new UMImage(MyVipActivity.this, bitmap));
        umMin.setTitle("升级VIP,赚钱享不停");
        umMin.setDescription("升级VIP,赚钱享不停");
        umMin.setPath("pages/my/member/my-member?inviterCode=" + invite);// 设置小程序页面路径
        umMin.setUserName("YOUR_MINI_PROGRAM_ID");//gh原始ID
        /**
         * 设置小程序版本类型，可选项：RELEASE（正式版），TEST（测试版），PREVIEW（预览版）
         */
        Config.setMiniPreView();
        // Sends the card to the platform chosen by the caller. The outcome arrives at
        // shareListener, which turns it into a toast.
        new ShareAction(this).withMedia(umMin).setPlatform(shareMedia).setCallback(shareListener).share();

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_vip;
    }

    @Override
    protected int getTitleBarColor() {
        return 0;
    }

    /**
     * rl_left closes the screen. tv_buy and tv_xufei share one branch that opens BuyVipActivity
     * with the loaded vipNO, and taps before data arrives do nothing. tv_invite opens
     * InviteFriendActivity only when ToLoginUtil.needLogin returns true.
     */
    @OnClick({R.id.rl_left, R.id.tv_buy, R.id.tv_xufei, R.id.tv_invite})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.tv_buy:
            case R.id.tv_xufei:
                if (data != null) {
                    Intent intent = new Intent(this, BuyVipActivity.class);
                    intent.putExtra("vipNO", data.vipNO);
                    startActivity(intent);
                }
                break;
            case R.id.tv_invite:
                if (ToLoginUtil.needLogin(this)) {
                    startActivity(InviteFriendActivity.class);
                }
                break;
        }
    }

    /**
     * Expects a non-null myVipBgBean with non-null data, since data.background is read without a
     * check. The background is downloaded to a file in the background and then set on img_bg by
     * file URI, so it can appear after the text views below are filled.
     */
    @Override
    public void myVipBgSuccess(MyVipBgBean myVipBgBean) {
        data = myVipBgBean.data;

        String background = data.background;
        Glide.with(this)
                .load(background)
                .downloadOnly(new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(File resource, Transition<? super File> transition) {
                        Uri uri = Uri.fromFile(resource);
                        img_bg.setImageURI(uri);
                    }
                });

        // For example, an fPrice of 99 shows as "99元/".
        tv_price.setText(data.fPrice + "元/");
        // bVip picks the layout. Each branch sets all four visibilities, so a refresh after the
        // status changes flips the whole page either way.
        if (data.bVip) {
            ll_is_vip.setVisibility(View.VISIBLE);
            ll_is_notwo.setVisibility(View.GONE);
            tv_buy.setVisibility(View.GONE);
            tv_invite.setVisibility(View.GONE);

            // Expiry shows as endTime followed by "到期", and totalCommission gets a "元" suffix.
            tv_time.setText(data.endTime + "到期");
            tv_zhuan_price.setText(data.totalCommission + "元");

            // The avatar and name come from saved preferences, not from the response. The avatar
            // is cropped to a circle, and ic_normal_head is shown if the load fails.
            String headURl = SpUtils.getString(mContext, "USER_sAvatarPath", "");
            Glide.with(mContext)
                    .load(headURl)
                    .error(R.mipmap.ic_normal_head)
                    .transform(new GlideCircleTransform(mContext))
                    .into(img_head);
            tv_name.setText(SpUtils.getString(mContext, "USER_sName", ""));
        } else {
            ll_is_vip.setVisibility(View.GONE);
            ll_is_notwo.setVisibility(View.VISIBLE);
            tv_buy.setVisibility(View.VISIBLE);
            tv_invite.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Purchase results are not handled on this screen; it refreshes through the code-10015 bus
     * event instead.
     */
    @Override
    public void buyVipSuccess(BuyVipBean buyVipBean) {

    }
}
