/*
 * Edits the user's signature through a text field with a live 50-character counter and a done
 * button that sends the trimmed text through PersonalPresenter.updateSignature. initView sizes the
 * status bar spacer and installs the counter, and onViewClicked handles back and done.
 * updateSignatureSuccess confirms with a toast and closes the screen.
 */
package com.example.xlw.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xlw.R;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.activity.BaseMVPCompatActivity;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.BaseStringBean;
import com.example.xlw.bean.HuiyuanBean;
import com.example.xlw.contract.PersonalContract;
import com.example.xlw.presenter.PersonalPresenter;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.ScreenUitl;

/**
 * 个性签名
 */
public class GexingsignActivity
        extends BaseMVPCompatActivity<PersonalContract.PersonalPresenter, PersonalContract.PersonalMode>
        implements PersonalContract.LoginView {

    @BindView(R.id.v_sb)
    View v_sb;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.edt_beizhu)
    EditText edt_beizhu;

    @Override
    public BasePresenter initPresenter() {
        return PersonalPresenter.newInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gexingsign;
    }

    @Override
    protected int getTitleBarColor() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ScreenAdapterTools.getInstance().reset(this);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
        int statusBarHeight = ScreenUitl.getStatusBarHeight(this);
        // The spacer takes the status bar height so the title starts below it. The cast requires
        // v_sb to sit inside a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v_sb.getLayoutParams();
        layoutParams.height = statusBarHeight;
        v_sb.setLayoutParams(layoutParams);
        tv_title.setText("个性签名");

        edt_beizhu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter uses the trimmed length, so "  hi  " shows 2/50. Past 50, each
                // change shows a toast, but the text stays and the counter reads, for example,
                // 53/50.
                String str = edt_beizhu.getText().toString().trim();
                int len = str.length();
                if (len > 50) {
                    showToast("最多50个字符");
                    tv_num.setText(str.length() + "/50");
                } else {
                    tv_num.setText(str.length() + "/50");
                }
            }
        });
    }

    @OnClick({R.id.rl_left, R.id.tv_wancheng})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.tv_wancheng:
                // The trimmed text is checked and sent. Only an empty field is refused here.
                String signname = edt_beizhu.getText().toString().trim();
                if (TextUtils.isEmpty(signname)) {
                    showToast("个性签名不能为空");
                    return;
                }
                // Success comes back through updateSignatureSuccess, which shows a toast and
                // finishes the screen.
                mPresenter.updateSignature(signname);
                break;
        }
    }

    @Override
    public void updateSignatureSuccess(BaseStringBean bean) {
        showToast("更新成功");
        finish();
    }

    /**
     * The remaining PersonalContract.LoginView callbacks, for mobile change, member centre, code
     * sending, avatar, name, sex and verification, do nothing on this screen.
     */
    @Override
    public void changeMobileFail(BaseStringBean bean) {
    }

    @Override
    public void changeMobileSuccess(BaseStringBean bean) {
    }

    @Override
    public void memberCentreSuccess(HuiyuanBean bean) {
    }

    @Override
    public void sendSuccess(BaseBoolenBean bean) {
    }

    @Override
    public void updateAvatarSuccess(BaseBoolenBean bean) {
    }

    @Override
    public void updateNameSuccess(BaseStringBean bean, String s) {
    }

    @Override
    public void updateSexSuccess(BaseStringBean bean) {
    }

    @Override
    public void verifyFail(BaseBoolenBean bean, String mobile) {
    }

    @Override
    public void verifySuccess(BaseBoolenBean bean, String mobile, String code) {
    }
}
