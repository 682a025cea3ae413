/*
 * Shows a post-payment screen with a countdown and two buttons; every exit calls
 * ActivityCollector.finishAllActivity() and then finish(). initView sizes the v_sb spacer to the
 * status bar height and starts the CountdownView. When the view reports timeEnd, it takes the same
 * exit as the home button. The order button also opens MyOrderActivity and sends an
 * RxbusBackMineBean with isBack set over RxBus before closing.
 */
package com.example.xlw.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xlw.R;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.activity.BaseMVPCompatActivity;
import com.example.xlw.bean.RxbusBackMineBean;
import com.example.xlw.rxbus.RxBus;
import com.example.xlw.rxmanage.ActivityCollector;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.ScreenUitl;
import com.example.xlw.view.CountdownView;

public class PaySuccessActivity extends BaseMVPCompatActivity {

    @BindView(R.id.v_sb)
    View v_sb;
    @BindView(R.id.vdv_time)
    CountdownView vdv_time;

    @Override
    protected void initView(Bundle savedInstanceState) {
        ScreenAdapterTools.getInstance().reset(this);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
        // v_sb's height becomes the status bar height; the cast below needs v_sb's parent to be a
        // LinearLayout, or it throws ClassCastException as the screen opens.
        int statusBarHeight1 = ScreenUitl.getStatusBarHeight(this);
        //动态的设置隐藏布局的高度
        LinearLayout.LayoutParams para = (LinearLayout.LayoutParams)v_sb.getLayoutParams();
        para.height = statusBarHeight1;
        v_sb.setLayoutParams(para);

        // The total is set before start() so the run begins from 10.
        vdv_time.setTotalTime(10);
        vdv_time.start();
        vdv_time.setOnHomeListener(new CountdownView.OnHomeListener() {
            @Override
            public void timeEnd() {
                ActivityCollector.getInstance().finishAllActivity();
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected int getTitleBarColor() {
        return 0;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }


    /**
     * The binding class routes both buttons here, and the view id picks the path.
     */
    @OnClick({R.id.ll_home, R.id.tv_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_home:
                ActivityCollector.getInstance().finishAllActivity();
                finish();
                break;
            // MyOrderActivity is started and the event sent under code 10010 before the finish
            // calls, so both happen while this activity is still alive; receivers must listen for
            // that same code.
            case R.id.tv_order:
                startActivity(MyOrderActivity.class);
                RxbusBackMineBean rxbusBackMineBean = new RxbusBackMineBean();
                rxbusBackMineBean.isBack = true;
                RxBus.get().send(10010, rxbusBackMineBean);
                ActivityCollector.getInstance().finishAllActivity();
                finish();
                break;
        }
    }
}
