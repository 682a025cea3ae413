/*
 * Shows the phone number passed in the "phone" extra below a status-bar spacer and the title
 * "绑定手机号码". The done button forwards that same number to CheckChangePhoneActivity while this
 * screen stays open, and back finishes it.
 */
package com.example.xlw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xlw.R;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.activity.BaseMVPCompatActivity;
import com.example.xlw.rxmanage.ActivityCollector;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.ScreenUitl;

public class CurrentBindPhoneActivity extends BaseMVPCompatActivity {

    @BindView(R.id.v_sb)
    View v_sb;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_phone)
    TextView tv_phone;

    /**
     * Read once from the Intent in initView and reused unchanged when the done button opens the
     * next screen.
     */
    private String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_current_bind_phone;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ActivityCollector.getInstance().pushOneActivity(this);
        //屏幕适配
        ScreenAdapterTools.getInstance().reset(this);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
        int statusHight = ScreenUitl.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) v_sb.getLayoutParams();
        layoutParams1.height = statusHight;
        v_sb.setLayoutParams(layoutParams1);

        tv_title.setText("绑定手机号码");
        phone = getIntent().getStringExtra("phone");
        tv_phone.setText(phone);
    }

    @Override
    protected int getTitleBarColor() {
        return 0;
    }

    /**
     * No presenter is created, so this screen makes no requests of its own.
     */
    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    /**
     * Back closes only this screen; done starts CheckChangePhoneActivity without finishing, so
     * back from there returns here.
     */
    @OnClick({R.id.rl_left, R.id.tv_wancheng})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.tv_wancheng:
                Intent intent = new Intent(this, CheckChangePhoneActivity.class);
                intent.putExtra("phone", phone);
                startActivity(intent);
                break;
        }
    }
}
