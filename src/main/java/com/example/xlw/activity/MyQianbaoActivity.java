package com.example.xlw.activity;

import android.content.Context;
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
import com.example.xlw.bean.QianbaoBean;
import com.example.xlw.bean.QianbaoYuerBean;
import com.example.xlw.bean.RxbusKefuNumBean;
import com.example.xlw.contract.QianbaoContract;
import com.example.xlw.glide.GlideCircleTransform;
import com.example.xlw.presenter.QianbaoPresenter;
import com.example.xlw.rxbus.RxBus;
import com.example.xlw.rxbus.Subscribe;
import com.example.xlw.rxmanage.ActivityCollector;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.Hyj;
import com.example.xlw.utils.ScreenUitl;
import com.example.xlw.utils.SpUtils;
import com.sobot.chat.ZCSobotApi;
import com.sobot.chat.api.model.Information;
import com.sobot.chat.listener.NewHyperlinkListener;

public class MyQianbaoActivity extends BaseMVPCompatActivity<QianbaoContract.QianbaoPresenter, QianbaoContract.QianbaoMode>
        implements QianbaoContract.LoginView {

    @BindView(R.id.v_sb)
    View v_sb;
    @BindView(R.id.img_mine_head)
    ImageView img_mine_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_yuer)
    TextView tv_yuer;
    @BindView(R.id.tv_czz)
    TextView tv_czz;
    @BindView(R.id.tv_iscan)
    TextView tv_iscan;
    @BindView(R.id.tv_kefu_num)
    TextView tv_kefu_num;
    private Information information;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_qianbao;
    }

    @Override
    protected int getTitleBarColor() {
        return 0;
    }

    @Override
    public BasePresenter initPresenter() {
        return QianbaoPresenter.newInstance();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ActivityCollector.getInstance().pushOneActivity(this);
        ScreenAdapterTools.getInstance().reset(this);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());

        //设置状态栏的高度
        int h = ScreenUitl.getStatusBarHeight(this);
        LinearLayout.LayoutParams pp = (LinearLayout.LayoutParams) v_sb.getLayoutParams();
        pp.height = h;
        v_sb.setLayoutParams(pp);

        String USER_sAvatarPath = SpUtils.getString(mContext, "USER_sAvatarPath", "");
        Glide
                .with(mContext)
                .load(USER_sAvatarPath)
                .error(R.mipmap.ic_normal_head)
                .transform(new GlideCircleTransform(mContext))
                .into(img_mine_head);
        tv_name.setText(SpUtils.getString(mContext, "USER_sName", ""));

        mPresenter.wallet();

        //获取未读消息条数
        information = (Information) SpUtils.getObject(this, "KEFU_infomation");
        int unReadMessage = ZCSobotApi.getUnReadMessage(this, information.getPartnerid());
        tv_kefu_num.setText(unReadMessage + "");
        if (unReadMessage > 0) {
            tv_kefu_num.setVisibility(View.VISIBLE);
        } else {
            tv_kefu_num.setVisibility(View.GONE);
        }

        //客服消息点击监听
        ZCSobotApi.setNewHyperlinkListener(new NewHyperlinkListener() {
            @Override
            public boolean onUrlClick(Context context, String url) {
                if (url.contains("orderDetail") && url.contains("=")) {
                    int a = url.indexOf("=");
                    int b = url.substring(0, a).length();
                    String detailOrderID = url.substring(b + 1, url.length());
                    //跳转订单详情界面
                    Intent intent3 = new Intent(MyQianbaoActivity.this, OrderDetailActivity.class);
                    intent3.putExtra("orderID", detailOrderID);
                    startActivity(intent3);
                    return true;
                }else if (url.contains("goodsDetail=")){
                    int a = url.indexOf("=");
                    int b = url.substring(0, a).length();
                    String detailProductID = url.substring(b + 1, url.length());
                    //跳转商品详情界面
                    Intent intent3 = new Intent(MyQianbaoActivity.this, GoodsDetailActivity.class);
                    intent3.putExtra("ProductID", detailProductID);
                    startActivity(intent3);
                    return true;
                }
                return false;
            }

            @Override
            public boolean onEmailClick(Context context, String s) {
                return false;
            }

            @Override
            public boolean onPhoneClick(Context context, String s) {
                return false;
            }
        });
    }


    //客服未读消息条数刷新
    @Subscribe(code = 10025)
    public void rxBusEvent(RxbusKefuNumBean rxbusKefuNumBean) {
        if (rxbusKefuNumBean == null) {
            return;
        }
        //本地更新
        if (rxbusKefuNumBean.getNum() == 0) {
            tv_kefu_num.setVisibility(View.GONE);
            tv_kefu_num.setText(rxbusKefuNumBean.getNum() + "");
        } else {
            tv_kefu_num.setVisibility(View.VISIBLE);
            tv_kefu_num.setText(rxbusKefuNumBean.getNum() + "");
        }
    }

    @OnClick({R.id.rl_left, R.id.tv_detail, R.id.tv_tixian, R.id.ll_czz, R.id.tv_bind_bankcard, R.id.ll_kefu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.tv_detail:
                startActivity(YuEDetailActivity.class);
                break;
            case R.id.tv_tixian:
                String status99 = SpUtils.getString(mContext, "USER_isAuthentication", "");
                if (status99.equals("nosubmit")) {
                    showToast("请先实名认证");
                    startActivity(new Intent(this, AuthActivity.class));
                    return;
                }
                if (status99.equals("check")) {
                    startActivity(AuthShenheZhongActivity.class);
                    return;
                }
                if (status99.equals("success")) {
                    startActivity(ShouyiTixianActivity.class);
                    return;
                }
                break;
            case R.id.ll_czz:
                startActivity(GrowQuanyiActivity.class);
                break;
            case R.id.tv_bind_bankcard:
                //绑定银行卡
                //判断认证状态
                String status = SpUtils.getString(mContext, "USER_isAuthentication", "");
                if (status.equals("nosubmit")) {
                    showToast("请先实名认证");
                    startActivity(new Intent(this, AuthActivity.class));
                    return;
                }
                if (status.equals("check")) {
                    startActivity(AuthShenheZhongActivity.class);
                    return;
                }
                if (status.equals("success")) {
                    Intent i = new Intent(this, MyBankCardActivity.class);
                    i.putExtra("from", "qianbao");
                    startActivity(i);
                    return;
                }
                break;
            case R.id.ll_kefu:
                information.setService_mode(2);
                ZCSobotApi.openZCChat(this, information);
                ZCSobotApi.clearUnReadNumber(this, information.getPartnerid());

                tv_kefu_num.setVisibility(View.GONE);
                RxbusKefuNumBean rxbusKefuNumBean = new RxbusKefuNumBean();
                rxbusKefuNumBean.setNum(0);
                RxBus.get().send(10025, rxbusKefuNumBean);
                break;
            default:
                break;
        }
    }

    @Override
    public void findCommissionListFail() {
    }

    @Override
    public void findCommissionListSuccess(QianbaoYuerBean bean) {

    }

    @Override
    public void walletSuccess(QianbaoBean bean) {
        QianbaoBean.DataBean dataBean = bean.data;
        if (dataBean.fCommission != null) {
            tv_yuer.setText(Hyj.changTVsize(dataBean.fCommission));
        } else {
            tv_yuer.setText(Hyj.changTVsize("0.00"));
        }
        tv_czz.setText(dataBean.fGrouth);

        tv_iscan.setText(dataBean.lIsCanShare);
    }
}
