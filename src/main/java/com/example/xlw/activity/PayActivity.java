/*
 * Lets the user pay an existing trade, given by the "sTradeNo", "totalPrice", "time" and "isVip"
 * intent extras, either through WeChat or by the "commission" method guarded by a pay password.
 * initView shows the price and countdown and fills a two-entry payment list, where item clicks
 * keep exactly one entry selected. The tv_pay click reads the selected label and calls the
 * presenter's payOrder, and payOrderSuccess then either hands the returned WeChat parameters to
 * the WeChat SDK or completes the commission flow. Whether a pay password exists is read from
 * shared preferences under "USER_bIsHavePayPassWord", which rxBusEvent sets. Both rl_left and the
 * back key ask for confirmation before finishing.
 */
package com.example.xlw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xlw.BaseApp;
import com.example.xlw.R;
import com.example.xlw.adapter.PayTypeAdapter;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.activity.BaseMVPCompatActivity;
import com.example.xlw.bean.PayOrderBean;
import com.example.xlw.bean.PayTypeBean;
import com.example.xlw.bean.RxbusBuyVipBean;
import com.example.xlw.bean.RxbusChangeInfoBean;
import com.example.xlw.bean.WechatBean;
import com.example.xlw.contract.PayContract;
import com.example.xlw.dialog.DialogSureTips;
import com.example.xlw.dialog.PayQianbaoFailDialog;
import com.example.xlw.dialog.QianbaoPayDialog;
import com.example.xlw.presenter.PayPresenter;
import com.example.xlw.rxbus.RxBus;
import com.example.xlw.rxbus.Subscribe;
import com.example.xlw.rxmanage.ActivityCollector;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.Hyj;
import com.example.xlw.utils.ScreenUitl;
import com.example.xlw.utils.SpUtils;
import com.example.xlw.utils.ToastUtils;
import com.example.xlw.view.ZkCountdownView;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.listener.OnItemClickListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;

public class PayActivity extends BaseMVPCompatActivity<PayContract.PayPresenter, PayContract.PayMode> implements PayContract.LoginView {
    @BindView(R.id.v_sb)
    View v_sb;
    @BindView(R.id.rv_pay)
    RecyclerView rv_pay;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_yunfei)
    TextView tv_yunfei;
    @BindView(R.id.cdv_time)
    ZkCountdownView cdv_time;
    @BindView(R.id.tv_price_two)
    TextView tv_price_two;
    /**
     * Payment choices shown by the adapter; each entry's name doubles as the pay-type label that
     * onViewClicked and payOrderSuccess compare against.
     */
    private ArrayList<PayTypeBean> mPayList = new ArrayList<>();
    /**
     * Trade number and total price arrive as strings from the intent and are passed unchanged to
     * every payOrder call; totalPrice is also shown in both price views and the password dialog.
     */
    private String sTradeNo;
    private String totalPrice;
    private PayTypeAdapter payTypeAdapter;
    /**
     * Whether this payment buys VIP; it decides what happens after a successful payment.
     */
    private boolean isVip;

    @Override
    public BasePresenter initPresenter() {
        return PayPresenter.newInstance();
    }


    /**
     * Handles bus events with code 10019; a non-null event whose isChange is true records that a
     * pay password now exists, so the next commission payment opens the password dialog instead of
     * the set-password prompt.
     */
    @Subscribe(code = 10019)
    public void rxBusEvent(RxbusChangeInfoBean changeInfo) {
        if (changeInfo == null) {
            return;
        }

        if (changeInfo.isChange()) {
            SpUtils.putBoolean(this, "USER_bIsHavePayPassWord", true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected int getTitleBarColor() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registers this activity with the collector, whose finishAllActivity payOrderSuccess
        // calls after a VIP commission payment.
        ActivityCollector.getInstance().pushOneActivity(this);
        ScreenAdapterTools.getInstance().reset(this);

        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
        int statusBarHeight = ScreenUitl.getStatusBarHeight(this);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) v_sb.getLayoutParams(); //取控件当前的布局参数
        linearParams.height = statusBarHeight;
        v_sb.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
        sTradeNo = getIntent().getStringExtra("sTradeNo");
        totalPrice = getIntent().getStringExtra("totalPrice");
        // The countdown receives -1 when the "time" extra is missing.
        long getTime = getIntent().getLongExtra("time", -1);
        isVip = getIntent().getBooleanExtra("isVip", false);
        cdv_time.start(getTime);
        //设置钱之后调整tv大小
        tv_price.setText(Hyj.changTVsize(totalPrice));
        tv_price_two.setText(Hyj.changTVsize(totalPrice));
        // Clearing first ensures the list holds exactly these two entries.
        mPayList.clear();
        mPayList.add(new PayTypeBean("微信支付", R.mipmap.ic_pay_wx, true));
        mPayList.add(new PayTypeBean("佣金抵扣", R.mipmap.ic_pay_qb, false));

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_pay.setLayoutManager(layoutManager);
        payTypeAdapter = new PayTypeAdapter(mPayList);
        rv_pay.setAdapter(payTypeAdapter);

        payTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, final int position) {
                // Marks only the tapped position as selected and clears the rest, then redraws the
                // whole list; tapping position 1 leaves entry 0 false and entry 1 true.
                for (int i = 0; i < mPayList.size(); i++) {
                    PayTypeBean bean = mPayList.get(i);
                    if (position == i) {
                        bean.isSelect = true;
                    } else {
                        bean.isSelect = false;
                    }
                }
                payTypeAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.rl_left, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // rl_left: the dialog's close button finishes the activity, while its confirm callback
            // is empty, so the payment page stays open.
            case R.id.rl_left:
                DialogSureTips dialogSureTips1 = new DialogSureTips(PayActivity.this);
                dialogSureTips1.show();
                dialogSureTips1.setIsTitleVisibility(true);
                dialogSureTips1.setTitle("确定放弃支付吗？");
                dialogSureTips1.setContent("");
                dialogSureTips1.setCloseText("放弃支付");
                dialogSureTips1.setSureText("继续支付");
                dialogSureTips1.setIsContentVisibility(false);
                dialogSureTips1.setOnDialogListener(new DialogSureTips.DialogListener() {
                    @Override
                    public void cancle(View view) {
                        finish();
                    }

                    @Override
                    public void sure(View view) {

                    }
                });

                break;
            case R.id.tv_pay:
                // If no entry is selected, type stays empty and falls through to the commission
                // branch below; if several were selected, the last one in list order wins.
                String type = "";
                for (int i = 0; i < mPayList.size(); i++) {
                    PayTypeBean bean = mPayList.get(i);
                   if(bean.isSelect){
                       type = bean.name;
                   }
                }

                // The WeChat label requests a "wechatpay" order, and type is passed last, matching
                // the labels payOrderSuccess branches on.
                if (type.equals("微信支付")) {
                    mPresenter.payOrder(sTradeNo, totalPrice, "", "", "wechatpay", "mobile", type);

                } else if (type.equals("支付宝")) {
                    // Alipay is not handled here

                } else {
                    // Any other label, including an empty one, takes the commission path, which
                    // needs a pay password; the flag defaults to false when never stored.
                    if (SpUtils.getBoolean(PayActivity.this, "USER_bIsHavePayPassWord",false)) {
                        QianbaoPayDialog dialog = new QianbaoPayDialog(PayActivity.this);
                        dialog.show();
                        dialog.setTitle(totalPrice);
                        // Copied into a final local for use inside the anonymous listener.
                        final String payType = type;
                        dialog.setOnDialogListener(new QianbaoPayDialog.DialogListener() {
                            @Override
                            public void sure(String pwd) {
                                // A confirmed password entry sends a "commission" order for the
                                // same trade and price.
                                mPresenter.payOrder(sTradeNo, totalPrice, "", "", "commission", "mobile", payType);
                            }

                            @Override
                            public void fail(String pwd) {
                                // A failed password entry opens a second dialog: retry clears the
                                // password dialog's entry, forget opens SetPayPasswordActivity
                                // with from "pay" and the stored mobile number, and cancel does
                                // nothing.
                                PayQianbaoFailDialog failDialog = new PayQianbaoFailDialog(PayActivity.this);
                                failDialog.show();
                                failDialog.setOnDialogListener(new PayQianbaoFailDialog.DialogListener() {
                                    @Override
                                    public void sure(View view) {
                                        dialog.setEnter("");
                                    }

                                    @Override
                                    public void forget(View view) {

                                        String phone = SpUtils.getString(PayActivity.this, "USER_sMobile", "");
                                        Intent intent = new Intent(PayActivity.this, SetPayPasswordActivity.class);
                                        intent.putExtra("from", "pay");
                                        intent.putExtra("phone", phone);
                                        startActivity(intent);


                                    }

                                    @Override
                                    public void cancle(View view) {

                                    }
                                });
                            }
                        });
                    } else {
                        // Without a stored pay password the user is offered the set-password
                        // screen with from "set"; choosing cancel here finishes the whole payment
                        // activity, not just the dialog.
                        DialogSureTips dialogSureTips = new DialogSureTips(PayActivity.this);
                        dialogSureTips.show();
                        dialogSureTips.setIsTitleVisibility(true);
                        dialogSureTips.setTitle("暂未设置支付密码");
                        dialogSureTips.setContent("");
                        dialogSureTips.setCloseText("取消");
                        dialogSureTips.setSureText("去设置");
                        dialogSureTips.setIsContentVisibility(false);
                        dialogSureTips.setOnDialogListener(new DialogSureTips.DialogListener() {
                            @Override
                            public void cancle(View view) {
                                finish();
                            }

                            @Override
                            public void sure(View view) {
                                Intent intent = new Intent(PayActivity.this, SetPayPasswordActivity.class);
                                intent.putExtra("from", "set");
                                intent.putExtra("phone", SpUtils.getString(PayActivity.this, "USER_sMobile", ""));
                                startActivity(intent);
                            }
                        });
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressedSupport() {
        DialogSureTips dialogSureTips1 = new DialogSureTips(PayActivity.this);
        dialogSureTips1.show();
        dialogSureTips1.setIsTitleVisibility(true);
        dialogSureTips1.setTitle("确定放弃支付吗？");
        dialogSureTips1.setContent("");
        dialogSureTips1.setCloseText("放弃支付");
        dialogSureTips1.setSureText("继续支付");
        dialogSureTips1.setIsContentVisibility(false);
        dialogSureTips1.setOnDialogListener(new DialogSureTips.DialogListener() {
            @Override
            public void cancle(View view) {
                finish();
            }

            @Override
            public void sure(View view) {

            }
        });

    }

    //微信支付
    private void payWithWeChat(WechatBean wechatBean) {

        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");

        // Without WeChat installed only a toast is shown and no request is sent.
        if (api.isWXAppInstalled()) {
            try {
                // Any exception while building or sending the request is printed and reported with
                // the pay-failure toast.
                PayReq request = new PayReq();
                request.appId = wechatBean.appid;//应用ID
                request.partnerId = wechatBean.partnerid;//商户号
                request.prepayId = wechatBean.prepay_id;//预支付交易会话ID
                request.packageValue = "Sign=WXPay";//扩展字段,这里固定填写Sign=WXPay
                request.nonceStr = wechatBean.nonceStr;//随机字符串
                request.timeStamp = wechatBean.timeStamp;//时间戳
                request.sign = wechatBean.paySign;//签名
                api.sendReq(request);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showToast(R.string.pay_vip_fail);
            }
        } else {
            ToastUtils.showToast(R.string.not_install_we_chat);
        }
    }

    @Override
    public void payOrderSuccess(PayOrderBean bean, String types) {
        PayOrderBean.DataBean dataBean = bean.data;
        // types is matched against the same labels onViewClicked passes to payOrder.
        if (types.equals("微信支付")) {
            payWithWeChat(dataBean.wechat);
            // Records on the app-wide BaseApp instance whether this WeChat payment is for VIP;
            // this activity stays open after the request is handed to WeChat.
            if (isVip) {
                BaseApp.getInstance().setIsWeChatForVip(true);
            } else {
                BaseApp.getInstance().setIsWeChatForVip(false);

            }
        } else if (types.equals("支付宝")) {
            // Alipay is not handled here

        } else {
            // Commission payments complete here: a VIP purchase posts a change event with code
            // 10015 on RxBus and calls finishAllActivity, otherwise PaySuccessActivity is opened;
            // either way this activity then finishes.
            showToast("佣金抵扣成功");
            if (isVip) {
                RxbusBuyVipBean rxbusBuyVipBean = new RxbusBuyVipBean();
                rxbusBuyVipBean.setChange(true);
                RxBus.get().send(10015, rxbusBuyVipBean);
                ActivityCollector.getInstance().finishAllActivity();
            } else {

                startActivity(PaySuccessActivity.class);

            }
            finish();
        }
    }
}
