/*
 * Shows a verification screen with a title and a status bar spacer and has no presenter. Its only
 * two actions, the back arrow and the back button, both close it.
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

/**
 * 实名认证
 */
public class AuthShenheZhongActivity extends BaseMVPCompatActivity {


    @BindView(R.id.v_sb)
    View v_sb;
    @BindView(R.id.tv_title)
    TextView tv_title;


    /**
     * Returns null, so this screen makes no presenter calls.
     */
    @Override
    public BasePresenter initPresenter() {
        return null;
    }


    @Override
    protected int getTitleBarColor() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_shenhe_zhong;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Same setup as AuthActivity: rescale the views, then size the v_sb spacer to the status
        // bar height, which requires its parent to be a LinearLayout.
        ScreenAdapterTools.getInstance().reset(this);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
        int height = ScreenUitl.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v_sb.getLayoutParams();
        layoutParams.height = height;
        v_sb.setLayoutParams(layoutParams);

        tv_title.setText("实名认证");


    }


    @OnClick({R.id.rl_left, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both ids fall through to the same finish call.
            case R.id.rl_left:
            case R.id.tv_back:
                finish();
                break;
            default:
                break;
        }
    }


}
