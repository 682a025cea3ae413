/*
 * Shows the settings screen. When the view is built, the name, invite code, real-name state and
 * avatar are read from SpUtils, and the cache size comes from CacheDataManager. onViewClicked
 * dispatches taps by view id: some entries first check ToLoginUtil.needLogin, and two open a
 * DialogSureTips whose sure callback either clears caches or calls the presenter's zhuXiao. The
 * quit entry and a true zhuXiaoSuccess run the same local sign-out: Sobot user info is dropped,
 * SpUtils is cleaned, ToLoginUtil.validTicket is reset and RxBus code 10001 announces a logged-out
 * state. RxBus code 10019, sent for example after a pay password is set, makes rxBusEvent reload
 * the profile fields.
 */
package com.example.xlw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.xlw.R;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.activity.BaseMVPCompatActivity;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.RxbusChangeInfoBean;
import com.example.xlw.bean.RxbusLoginBean;
import com.example.xlw.contract.ZhuxiaoContract;
import com.example.xlw.dialog.DialogSureTips;
import com.example.xlw.glide.GlideCircleTransform;
import com.example.xlw.presenter.ZhuxiaoPresenter;
import com.example.xlw.rxbus.RxBus;
import com.example.xlw.rxbus.Subscribe;
import com.example.xlw.rxmanage.CacheDataManager;
import com.example.xlw.rxmanage.ThreadPoolManager;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.ScreenUitl;
import com.example.xlw.utils.SpUtils;
import com.example.xlw.utils.ToLoginUtil;
import com.sobot.chat.ZCSobotApi;
import com.example.xlw.glide.GlideApp;

/**
 * com.example.xlw.activity
 * 名字：SettingActivity
 * 描述：设置页面
 */
public class SettingActivity extends BaseMVPCompatActivity<ZhuxiaoContract.ZhuxiaoPresenter, ZhuxiaoContract.ZhuxiaoMode>
        implements ZhuxiaoContract.LoginView {
    @BindView(R.id.v_sb)
    View v_sb;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Loaded as a circle, with ic_normal_head shown when loading fails.
     */
    @BindView(R.id.img_head)
    ImageView img_head;
    @BindView(R.id.tv_auth)
    TextView tv_auth;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.tv_huancun)
    TextView tv_huancun;
    @Override
    public BasePresenter initPresenter() {
        return ZhuxiaoPresenter.newInstance();
    }

    /**
     * Handles RxBus code 10019, the code SetPayPasswordActivity sends. A null event or change
     * false leaves the screen as it is. The event carries no profile data: the fresh values are
     * read back from SpUtils, so the sender must have stored them first. The invite code and the
     * cache size are not refreshed here.
     */
    @Subscribe(code = 10019)    //     修改个人信息
    public void rxBusEvent(RxbusChangeInfoBean rxbusChangeInfoBean){
        if(rxbusChangeInfoBean==null){
            return;
        }
        if(rxbusChangeInfoBean.isChange()){//总体变化事件监听 这里是修改个人信息事件监听反映到这里应该刷新数据
            String s_name = SpUtils.getString(mContext,"USER_sName","");
            //设置名称
            tv_name.setText(s_name);
            //显示认证信息
            String s_auth = SpUtils.getString(mContext,"USER_isAuthentication","");
            //根据认证状态来显示实名信息  :nosubmit、check､success｡
            if(s_auth.equals("nosubmit")){
                // A stored value other than these three, including the empty default, keeps
                // tv_auth's previous text.
                tv_auth.setText("未实名");
            }else if(s_auth.equals("check")){
                tv_auth.setText("审核中");
            }else if(s_auth.equals("success")){
                tv_auth.setText("已实名");
            }
            String s_rul = SpUtils.getString(this,"USER_sAvatarPath","");
            Glide.with(this).load(s_rul).error(R.mipmap.ic_normal_head)
                    .transform(new GlideCircleTransform(mContext)).into(img_head);
        }
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Screen adaptation rescales the view tree before the status-bar spacer gets its measured
        // height.
        ScreenAdapterTools.getInstance().reset(this);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
        int top = ScreenUitl.getStatusBarHeight(this);
        LinearLayout.LayoutParams lp_top = (LinearLayout.LayoutParams)v_sb.getLayoutParams();
        lp_top.height = top;
        v_sb.setLayoutParams(lp_top);
        tv_title.setText("设置");
        //显示认证信息
        String s_auth = SpUtils.getString(mContext,"USER_isAuthentication","");
        //根据认证状态来显示实名信息  :nosubmit、check､success｡
        if(s_auth.equals("nosubmit")){
            tv_auth.setText("未实名");
        }else if(s_auth.equals("check")){
            tv_auth.setText("审核中");
        }else if(s_auth.equals("success")){
            tv_auth.setText("已实名");
        }
        String s_rul = SpUtils.getString(this,"USER_sAvatarPath","");
        Glide.with(this).load(s_rul).error(R.mipmap.ic_normal_head)
                .transform(new GlideCircleTransform(mContext)).into(img_head);
        String s_name = SpUtils.getString(this,"USER_sName","");
        //设置名称
        tv_name.setText(s_name);

        String s_code = SpUtils.getString(this,"USER_sInvite","");
        //设置invite code
        tv_code.setText(s_code);
        // The cache size is computed here and again only after a confirmed clear in the ll_clear
        // dialog.
        tv_huancun.setText(CacheDataManager.getTotalCacheSize(SettingActivity.this));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected int getTitleBarColor() {
        return 0;
    }


    @OnClick({R.id.rl_left,R.id.ll_info, R.id.ll_auth, R.id.ll_address, R.id.ll_clear,
            R.id.ll_yinsi,R.id.ll_yonghu, R.id.ll_permision, R.id.ll_help,R.id.ll_about_us, R.id.tv_zhuxiao
    ,R.id.tv_quit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.ll_info:
                // Entries guarded by ToLoginUtil.needLogin go on only when it returns true;
                // otherwise the tap does nothing more here.
                if(ToLoginUtil.needLogin(this)){
                    startActivity(PersonalActivity.class);
                }
                break;

            case R.id.ll_auth://认证页面
                if(ToLoginUtil.needLogin(this)){
                    //显示认证信息
                    String s_auth = SpUtils.getString(mContext,"USER_isAuthentication","");
                    //根据认证状态跳转  :nosubmit、check､success｡
                    if(s_auth.equals("nosubmit")){
                        // nosubmit opens AuthActivity, check opens AuthShenheZhongActivity,
                        // success only shows a toast, and any other value does nothing.
                        startActivity(AuthActivity.class);
                    }else if(s_auth.equals("check")){
                        startActivity(AuthShenheZhongActivity.class);
                    }else if(s_auth.equals("success")){
                        showToast("已实名");
                    }
                }
                break;

            case R.id.ll_address://地址页面
                if(ToLoginUtil.needLogin(this)){
                    Intent intent = new Intent(SettingActivity.this, MyAddressActivity.class);
                    // The "from" extra is set to "mine" for MyAddressActivity to read.
                    intent.putExtra("from","mine");
                    startActivity(intent);
                }
                break;
            case R.id.ll_clear://清除缓存
                DialogSureTips dialogSureTips = new DialogSureTips(this);
                dialogSureTips.show();
                dialogSureTips.setIsTitleVisibility(false);
                dialogSureTips.setContent("是否清除缓存？");
                dialogSureTips.setCloseText("否");
                dialogSureTips.setSureText("是");
                dialogSureTips.setIsContentVisibility(true);
                dialogSureTips.setOnDialogListener(new DialogSureTips.DialogListener() {
                    @Override
                    public void sure(View v) {
                        // Glide's memory cache is cleared here, on the thread handling the click,
                        // while the disk cache and app cache files are cleared in the pool task.
                        // Glide requires clearMemory on the main thread and clearDiskCache off it.
                        GlideApp.get(SettingActivity.this).clearMemory();
                        ThreadPoolManager.getInstance().execute(() -> {
                            CacheDataManager.clearAllCache(SettingActivity.this);
                            GlideApp.get(SettingActivity.this).clearDiskCache();
                            // The label update runs after both clears inside the pool task, so the
                            // new size reflects the removed files. post hands that update back
                            // from the pool task.
                            post(() -> tv_huancun.setText(CacheDataManager.getTotalCacheSize(SettingActivity.this)));
                        });

                    }

                    @Override
                    public void cancle(View v) {

                    }
                });
                break;
            case R.id.ll_yinsi://隐私保护协议
                Intent intent_yinsi = new Intent(this, WebTitleBaseHtmlAcitivity.class);
                // The type extra is the only difference between the two entries that open
                // WebTitleBaseHtmlAcitivity.
                intent_yinsi.putExtra("type","sPrivacyPolicy");
                startActivity(intent_yinsi);
                break;
            case R.id.ll_yonghu://用户协议
                Intent intent_yonghu = new Intent(this, WebTitleBaseHtmlAcitivity.class);
                intent_yonghu.putExtra("type","sMemberContract");
                startActivity(intent_yonghu);
                break;
            case R.id.ll_permision://权限页面
                startActivity(PermisionActivity.class);
                break;
            case R.id.ll_help://帮助页面
                startActivity(HelpActivity.class);
                break;
            case R.id.ll_about_us://关于我们
                startActivity(AboutUsActivity.class);
                break;
            case R.id.tv_zhuxiao:
                if (ToLoginUtil.needLogin(this)){
                    DialogSureTips dialogSureTips2 = new DialogSureTips(this);
                    dialogSureTips2.show();
                    dialogSureTips2.setIsTitleVisibility(false);
                    dialogSureTips2.setContent("是否注销该账号？");
                    dialogSureTips2.setCloseText("否");
                    dialogSureTips2.setSureText("是");
                    dialogSureTips2.setIsContentVisibility(true);
                    dialogSureTips2.setOnDialogListener(new DialogSureTips.DialogListener() {
                        @Override
                        public void sure(View v) {
                            // The request starts only on confirmation, and its outcome arrives in
                            // zhuXiaoSuccess.
                            mPresenter.zhuXiao();
                        }

                        @Override
                        public void cancle(View v) {

                        }
                    });
                }
                break;
            case R.id.tv_quit:
                //登出
                ZCSobotApi.outCurrentUserZCLibInfo(SettingActivity.this);
                //清除本地数据
                SpUtils.clean(mContext);
                //通知ToLoginUtil改结果
                ToLoginUtil.validTicket=false;

                // Code 10001 with login false is sent only after SpUtils is cleaned and
                // validTicket is reset, so the local state is already logged out when listeners
                // receive it.
                RxbusLoginBean rxbusLoginBean = new RxbusLoginBean();
                rxbusLoginBean.setLogin(false);
                RxBus.get().send(10001,rxbusLoginBean);//登录模式变化发送给相关页面进行监听

                finish();
                break;
        }
    }
    /**
     * When data is true, runs the same sign-out steps as tv_quit and finishes. When it is false,
     * the session stays and the message from the response is shown.
     */
    @Override
    public void zhuXiaoSuccess(BaseBoolenBean baseBoolenBean) {
        //注销账号请求返回

        if(baseBoolenBean.data){
            showToast("账号注销成功");
            //登出
            ZCSobotApi.outCurrentUserZCLibInfo(SettingActivity.this);
            //清除本地数据
            SpUtils.clean(mContext);
            //通知ToLoginUtil改结果
            ToLoginUtil.validTicket=false;
            RxbusLoginBean rxbusLoginBean = new RxbusLoginBean();
            rxbusLoginBean.setLogin(false);
            RxBus.get().send(10001,rxbusLoginBean);//登录模式变化发送给相关页面进行监听
            finish();
        }else{
            showToast(baseBoolenBean.getMessage());
        }
    }
}
