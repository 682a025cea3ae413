/*
 * Collects a real name and ID number for identity verification and submits them through the
 * presenter. Tapping either card frame opens the picture picker, and the chosen image comes back
 * through onActivityResult under request code 6 or 7, where it is previewed and kept. After a
 * submit, two presenter callbacks run in order: authenticationSuccess asks for member centre data,
 * then memberCentreSuccess saves the new verification state, broadcasts a change event and closes
 * the screen.
 */
package com.example.xlw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.xlw.R;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.activity.BaseMVPCompatActivity;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.HuiyuanBean;
import com.example.xlw.bean.RxbusChangeInfoBean;
import com.example.xlw.contract.AuthContract;
import com.example.xlw.presenter.AuthPresenter;
import com.example.xlw.rxbus.RxBus;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.AppUtils;
import com.example.xlw.utils.ImageHelper;
import com.example.xlw.utils.ScreenUitl;
import com.example.xlw.utils.SpUtils;
import com.example.xlw.view.ClearEditText;
import com.example.xlw.view.RoundImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 实名认证
 */
public class AuthActivity extends BaseMVPCompatActivity<AuthContract.AuthPresenter, AuthContract.AuthMode> implements AuthContract.LoginView {


    @BindView(R.id.v_sb)
    View v_sb;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.img_sfz_ren)
    RoundImageView img_sfz_ren;
    @BindView(R.id.img_sfz_guo)
    RoundImageView img_sfz_guo;
    @BindView(R.id.edt_name)
    ClearEditText edt_name;
    @BindView(R.id.edt_no)
    ClearEditText edt_no;


    /**
     * Supplies the presenter that mPresenter refers to for the submit and member-centre calls.
     */
    @Override
    public BasePresenter initPresenter() {
        return AuthPresenter.newInstance();
    }


    @Override
    protected int getTitleBarColor() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Rescales the inflated views for the current screen before the status bar spacer is
        // sized.
        ScreenAdapterTools.getInstance().reset(this);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
        // v_sb is a spacer set to the status bar height so the title sits below it; the cast
        // requires its parent to be a LinearLayout.
        int height = ScreenUitl.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v_sb.getLayoutParams();
        layoutParams.height = height;
        v_sb.setLayoutParams(layoutParams);

        tv_title.setText("实名认证");


    }

    @OnClick({R.id.rl_left, R.id.fl_sfz_ren, R.id.fl_sfz_guo, R.id.tv_quit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                AppUtils.hideSoftInput(this);
                finish();
                break;
            case R.id.fl_sfz_ren:
                // The request code passed here (6 for this frame, 7 for the other) decides which
                // preview and list onActivityResult fills.
                ImageHelper.openPictureChoosePage(this, 6, false, 1, 1);
                break;
            case R.id.fl_sfz_guo:
                ImageHelper.openPictureChoosePage(this, 7, false, 1, 1);
                break;
            case R.id.tv_quit:
                AppUtils.hideSoftInput(this);
                // Fields are read as typed with no trimming, so a name made only of spaces passes
                // the empty check.
                String name = edt_name.getText().toString();
                String no = edt_no.getText().toString();

                if (TextUtils.isEmpty(name)) {
                    showToast("输入真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(no)) {
                    showToast("输入身份证号");
                    return;
                }
                // Only a minimum length is enforced: a 15-character number is rejected, while 18
                // or more characters go on to the presenter unchanged.
                if (!TextUtils.isEmpty(no)) {
                    if (no.length() < 18) {
                        showToast("输入正确的身份证号");
                        return;
                    }
                }
                // Arguments go in the order two empty strings, ID number, name.
                mPresenter.authentication("", "", no, name);


                break;
            default:
                break;
        }
    }


    /**
     * Latest picker results for each card side; each new pick replaces the previous one through
     * clear followed by addAll.
     */
    private List<LocalMedia> mRenList = new ArrayList<>();
    private List<LocalMedia> mGuoList = new ArrayList<>();
    private List<LocalMedia> mAllList = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick gives a resultCode other than RESULT_OK, so the current preview and
        // list stay as they are.
        if (resultCode == RESULT_OK) {
            // 6: portrait side of the ID card, 7: emblem side
            switch (requestCode) {
                case 6:
                    // get(0) expects the picker to return at least one item; the compressed path
                    // is what gets previewed, with nopic shown while it loads.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    String path = selectList.get(0).getCompressPath();
                    Glide.with(this).load(path).placeholder(R.mipmap.nopic).into(img_sfz_ren);
                    mRenList.clear();
                    mRenList.addAll(selectList);

                    break;
                case 7:
                    List<LocalMedia> selectList2 = PictureSelector.obtainMultipleResult(data);
                    String path2 = selectList2.get(0).getCompressPath();
                    Glide.with(this).load(path2).placeholder(R.mipmap.nopic).into(img_sfz_guo);
                    mGuoList.clear();
                    mGuoList.addAll(selectList2);

                    break;

            }
        }
    }


    /**
     * Runs after the submit succeeds and refreshes member data instead of closing, so the stored
     * verification state is updated before the screen ends.
     */
    @Override
    public void authenticationSuccess(BaseBoolenBean baseBoolenBean) {
        showToast("实名认证申请成功");
        mPresenter.memberCentre();
    }

    /**
     * Stores isAuthentication under USER_isAuthentication, sends a change flag on RxBus code 10019
     * for subscribers on that code, and finishes only after both.
     */
    @Override
    public void memberCentreSuccess(HuiyuanBean huiyuanBean) {
        SpUtils.putString(this, "USER_isAuthentication", huiyuanBean.data.isAuthentication);
        RxbusChangeInfoBean bean = new RxbusChangeInfoBean();
        bean.setChange(true);
        RxBus.get().send(10019, bean);
        finish();

    }
}
