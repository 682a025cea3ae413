/*
 * Confirms a completed withdrawal and starts a countdown. When the countdown ends, or the user
 * presses back, the back arrow or the home item, every activity tracked by ActivityCollector is
 * finished and then this one closes. The screen has no presenter.
 */
package com.example.xlw.activity;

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
import com.example.xlw.view.CountdownView;

/**
 * 提现成功
 */

public class TixianSuccessActivity extends BaseMVPCompatActivity {

    @BindView(R.id.vdv_time)
    CountdownView vdv_time;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.v_sb)
    View v_sb;

    @Override
    protected void initView(Bundle savedInstanceState) {
        ScreenAdapterTools.getInstance().reset(this);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
        int statusBarHeight1 = ScreenUitl.getStatusBarHeight(TixianSuccessActivity.this);
        LinearLayout.LayoutParams linearParams1 = (LinearLayout.LayoutParams) v_sb.getLayoutParams(); //取控件v_sb当前的布局参数
        linearParams1.height = statusBarHeight1 ; //强制设置状态栏高度
        v_sb.setLayoutParams(linearParams1);

        tv_title.setText("提现成功");
        // The countdown is given a total of 10 and started right away; its timeEnd callback fires
        // when it runs out.
        vdv_time.setTotalTime(10);
        vdv_time.start();
        vdv_time.setOnHomeListener(new CountdownView.OnHomeListener() {
            @Override
            public void timeEnd() {
                // finishAllActivity closes the tracked stack first, so leaving this screen does
                // not return to the withdrawal form behind it.
                ActivityCollector.getInstance().finishAllActivity();
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tixian_success;
    }

    @Override
    protected int getTitleBarColor() {
        return 0;
    }

    @Override
    public BasePresenter initPresenter() {
        // Returns null because this screen makes no presenter calls.
        return null;
    }

    /**
     * Back is overridden so that it closes the whole stack, just as the buttons do.
     */
    @Override
    public void onBackPressedSupport() {
        ActivityCollector.getInstance().finishAllActivity();
        finish();
    }

    @OnClick({R.id.rl_left,R.id.ll_home})
    public void onViewClicked(View view) {
       switch (view.getId()){
           case R.id.rl_left:
           // rl_left falls through to ll_home, so both clicks have the same effect.
           case R.id.ll_home:
               ActivityCollector.getInstance().finishAllActivity();
               finish();
               break;
           default:
       }
    }
}
