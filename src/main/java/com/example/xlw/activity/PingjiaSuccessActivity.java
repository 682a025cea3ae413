/*
 * Confirmation screen with a title and a countdown started at 10. It closes itself when the
 * countdown ends, or earlier when the back row rl_left is tapped.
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
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.ScreenUitl;
import com.example.xlw.view.CountdownView;

public class PingjiaSuccessActivity extends BaseMVPCompatActivity {

    @BindView(R.id.v_sb)
    View v_sb;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.vdv_time)
    CountdownView vdv_time;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pingjia_success;
    }

    @Override
    protected int getTitleBarColor() {
        return 0;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        ScreenAdapterTools.getInstance().reset(this);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());

        int height = ScreenUitl.getStatusBarHeight(this);

        // The cast assumes v_sb sits inside a LinearLayout; the spacer then gets the status bar
        // height.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v_sb.getLayoutParams();
        params.height = height;
        v_sb.setLayoutParams(params);

        tv_title.setText("评价成功");

        vdv_time.setTotalTime(10);
        vdv_time.start();
        // timeEnd finishes the screen, so the user does not have to tap anything to leave.
        vdv_time.setOnHomeListener(new CountdownView.OnHomeListener() {
            @Override
            public void timeEnd() {
                finish();
            }
        });

    }

    @Override
    public BasePresenter initPresenter() {
        // There is no presenter, so nothing is created here.
        return null;
    }

    /**
     * The back row closes the screen before the countdown reaches its end.
     */
    @OnClick({R.id.rl_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:

                finish();

                break;

        }
    }
}
