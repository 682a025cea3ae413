/*
 * Shows a VIP purchase screen and hands checkout to PayActivity. initView registers the activity
 * with ActivityCollector, sizes the status-bar spacer and asks the presenter for the order behind
 * the "vipNO" intent extra. buyVipSuccess keeps the returned data, loads the background image and
 * shows the total price in two text views. The buy button starts PayActivity with the trade
 * number, price, time and an isVip flag, but only after that response has arrived.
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

import com.example.xlw.R;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.activity.BaseMVPCompatActivity;
import com.example.xlw.bean.BuyVipBean;
import com.example.xlw.bean.MyVipBgBean;
import com.example.xlw.contract.MyVipContract;
import com.example.xlw.presenter.MyVipPresenter;
import com.example.xlw.rxmanage.ActivityCollector;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.Hyj;
import com.example.xlw.utils.ImageLoadHelper;
import com.example.xlw.utils.ScreenUitl;

public class BuyVipActivity extends BaseMVPCompatActivity<MyVipContract.MyVipPresenter, MyVipContract.MyVipMode> implements MyVipContract.LoginView {
    @BindView(R.id.v_sb)
    View v_sb;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_js_price)
    TextView tv_js_price;
    @BindView(R.id.img_bg)
    ImageView img_bg;
    /**
     * Stays null until buyVipSuccess runs. The buy button checks it, so taps made earlier do
     * nothing.
     */
    private BuyVipBean.DataBean data;
    @Override
    protected int getTitleBarColor() {
        return 0;
    }

    @Override
    public BasePresenter initPresenter() {
        return MyVipPresenter.newInstance();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registers this screen with the shared ActivityCollector instance.
        ActivityCollector.getInstance().pushOneActivity(BuyVipActivity.this);
        ScreenAdapterTools.getInstance().reset(this);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
        int statusBarHeight = ScreenUitl.getStatusBarHeight(BuyVipActivity.this);
        // Size the status bar placeholder to the real status bar height
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) v_sb.getLayoutParams();
        linearParams.height = statusBarHeight;
        v_sb.setLayoutParams(linearParams);
        tv_title.setText("购买VIP");
        // The value is null if the extra is missing, and it is passed to buyVip unchanged.
        String vipNO = getIntent().getStringExtra("vipNO");
        mPresenter.buyVip(vipNO);


    }

    @Override
    public void myVipBgSuccess(MyVipBgBean data) {

    }

    @Override
    public void buyVipSuccess(BuyVipBean data) {
        // Storing the data enables the buy button.
        this.data = data.data;
        String background = data.data.background;
        String totalPrice = data.data.totalPrice;
        ImageLoadHelper.glideShowImageWithUrl(BuyVipActivity.this,background,img_bg);
        // One view shows the raw total prefixed with ¥. The other shows the text that
        // Hyj.changTVsize builds from the same string.
        tv_js_price.setText("¥"+totalPrice);
        tv_price.setText(Hyj.changTVsize(totalPrice));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy_vip;
    }

    @OnClick({R.id.rl_left,R.id.tv_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.tv_buy:
                if(data!=null){
                    Intent intent = new Intent(BuyVipActivity.this,PayActivity.class);
                    intent.putExtra("sTradeNo",data.sTradeNo);
                    intent.putExtra("totalPrice",data.totalPrice);
                    // lTimes is converted to milliseconds: 900 becomes 900000. The 1000L operand
                    // makes the multiplication use long arithmetic, so large values do not
                    // overflow int.
                    intent.putExtra("time",data.lTimes*1000L);
                    intent.putExtra("isVip",true);
                    startActivity(intent);
                }

                break;
        }
    }
}
