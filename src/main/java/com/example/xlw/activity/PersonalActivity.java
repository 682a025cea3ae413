/*
 * Shows and edits the signed-in member's profile: avatar, nickname, sex, bound phone, login and
 * pay password entry points, and inviter code. Each load goes through mPresenter.memberCentre(),
 * whose result arrives in memberCentreSuccess. That callback caches the member in data, mirrors
 * some fields into SpUtils, fills the views and posts RxBus event 10019. Nickname, sex and avatar
 * edits call the matching presenter update, and each of their success callbacks calls
 * memberCentre() again so the screen shows the saved state. An avatar change goes picker →
 * onActivityResult → OkHttp upload → updateAvatar with the returned hrefs, and the phone,
 * password, pay-password and sex rows ignore taps until data is loaded.
 */
package com.example.xlw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.example.xlw.R;
import com.example.xlw.api.Constant;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.activity.BaseMVPCompatActivity;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.BaseStringBean;
import com.example.xlw.bean.HuiyuanBean;
import com.example.xlw.bean.RxbusChangeInfoBean;
import com.example.xlw.bean.UploadAliPicBean;
import com.example.xlw.bean.UploadPicBean;
import com.example.xlw.contract.PersonalContract;
import com.example.xlw.glide.GlideCircleTransform;
import com.example.xlw.presenter.PersonalPresenter;
import com.example.xlw.rxbus.RxBus;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.AppUtils;
import com.example.xlw.utils.ImageHelper;
import com.example.xlw.utils.OkhttpUtils1;
import com.example.xlw.utils.ScreenUitl;
import com.example.xlw.utils.SpUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * Implements PersonalContract.LoginView; the contract callbacks this screen does not act on are
 * left with empty bodies.
 */
public class PersonalActivity extends BaseMVPCompatActivity<PersonalContract.PersonalPresenter, PersonalContract.PersonalMode> implements PersonalContract.LoginView {

    @BindView(R.id.v_sb)
    View v_sb;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_change_phone)
    TextView tv_change_phone;
    @BindView(R.id.tv_login_password)
    TextView tv_login_password;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_parent_code)
    TextView tv_parent_code;
    @BindView(R.id.tv_pay_password)
    TextView tv_pay_password;
    @BindView(R.id.img_head)
    ImageView img_head;
    @BindView(R.id.edt_name)
    EditText edt_name;
    @BindView(R.id.ll_head)
    LinearLayout ll_head;


    /**
     * Latest member record from memberCentreSuccess; it stays null until the first load completes,
     * and the null checks in onViewClicked depend on that.
     */
    private HuiyuanBean.DataBean data;
    private List<LocalMedia> mSelectList = new ArrayList<>();
    /**
     * Options for the sex picker, filled in initView. Index 0 is sent to the server as "1" and any
     * other index as "2".
     */
    private List<String> mSexList = new ArrayList<>();

    @Override
    public BasePresenter initPresenter() {
        return PersonalPresenter.newInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal;
    }

    @Override
    protected int getTitleBarColor() {
        return 0;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the profile whenever the screen comes back to the foreground, so changes made in
        // screens started from here are shown on return.
        mPresenter.memberCentre();

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ScreenAdapterTools.getInstance().reset(this);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());

        // Sizes the spacer v_sb to the status bar height so the title row starts below it. The
        // cast assumes v_sb sits inside a LinearLayout and would throw ClassCastException
        // otherwise.
        int height = ScreenUitl.getStatusBarHeight(this);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v_sb.getLayoutParams();
        params.height = height;
        v_sb.setLayoutParams(params);

        tv_title.setText("个人资料");
        // Cleared first so the list holds exactly the two entries even if initView runs again.
        mSexList.clear();
        mSexList.add("男");
        mSexList.add("女");
        mPresenter.memberCentre();

    }


    /**
     * One handler serves every listed id. Each id here must exist in the layout, because the
     * binding looks all of them up as required views.
     */
    @OnClick({R.id.ll_gexing_sign,R.id.ll_head, R.id.rl_left, R.id.ll_phone, R.id.tv_change_name, R.id.ll_password, R.id.ll_pay, R.id.ll_sex})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                // Dismisses a keyboard that edt_name may have opened before the screen closes.
                AppUtils.hideSoftInput(this);
                finish();
                break;

            case R.id.ll_head:
                // Request code 3 must match the case in onActivityResult that starts the upload;
                // the remaining arguments are passed through to ImageHelper unchanged.
                ImageHelper.openPictureChoosePage(this, 3, true, 1, 1);

                break;

            case R.id.ll_phone:
                AppUtils.hideSoftInput(this);

                // Until memberCentreSuccess has run, the tap is ignored, because the next screen
                // needs data.sMobile.
                if (data == null) break;
                Intent intent = new Intent(this, CurrentBindPhoneActivity.class);
                intent.putExtra("phone", data.sMobile);
                startActivity(intent);

                break;

            case R.id.tv_change_name:
                AppUtils.hideSoftInput(this);

                String nickname = edt_name.getText().toString();
                // TextUtils.isEmpty only rejects null or zero-length text, so a nickname made only
                // of spaces still goes to the server.
                if (TextUtils.isEmpty(nickname)) {
                    showToast("昵称不能为空");
                    return;
                }
                // The result arrives in updateNameSuccess, which shows a toast and reloads the
                // profile.
                mPresenter.updateName(nickname);

                break;

            case R.id.ll_password:
                AppUtils.hideSoftInput(this);

                if (data == null) break;
                Intent intent1 = new Intent(this, ChangePasswordActivity.class);
                intent1.putExtra("phone", data.sMobile);
                startActivity(intent1);

                break;

            case R.id.ll_pay:
                AppUtils.hideSoftInput(this);
                if (data != null) {
                    // bIsHavePayPass decides between changing an existing pay password and setting
                    // a first one. The set flow also receives from=set and the phone number.
                    if (data.bIsHavePayPass) {
                        tv_pay_password.setText("修改您的支付密码");
                        startActivity(ChangePayPasswordActivity.class);

                    } else {
                        Intent intent2 = new Intent(this, SetPayPasswordActivity.class);
                        intent2.putExtra("from", "set"); //来自设置密码
                        intent2.putExtra("phone", data.sMobile);
                        startActivity(intent2);
                    }
                }

                break;

            case R.id.ll_sex:
                if (data == null) break;
                // Sex can only be picked while sSexID is "0"; once the server holds any other
                // value, the row only shows a toast.
                if (data.sSexID.equals("0")) {
                    OptionsPickerView pvOptions = new OptionsPickerBuilder(PersonalActivity.this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            // options1 is the chosen index in mSexList. For example, picking the
                            // first entry sends "1" and picking the second sends "2", which
                            // memberCentreSuccess maps back to the same labels.
                            if (mSexList.get(options1).equals("男")) {
                                mPresenter.updateSex("1");
                            } else {
                                mPresenter.updateSex("2");
                            }
                        }
                    }).build();
                    // Only the first list is given, so the picker shows a single column.
                    pvOptions.setNPicker(mSexList, null, null);
                    pvOptions.show();

                } else {
                    showToast("性别只能填写一次");
                }

                break;

            case R.id.ll_gexing_sign:
                AppUtils.hideSoftInput(this);
                startActivity(GexingsignActivity.class);

                break;

        }
    }


    //文件上传
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or any result other than RESULT_OK, is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 3:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // An empty selection uploads nothing and leaves the avatar unchanged.
                    if (selectList.size() > 0) {
                       OkhttpUtils1.postFormUpImage("https://shop.example/base/file/upload",
                                Constant.getAccessToken(this), selectList, new OkhttpUtils1.DataCallBack() {
                                    @Override
                                    public void requestSuccess(String result) throws Exception {
                                        Log.e("upload", result);
                                        UploadPicBean uploadPicBean = new Gson().fromJson(result, UploadPicBean.class);
                                        List<UploadAliPicBean> list = uploadPicBean.data.list;

                                        // Joins every returned href with commas and no trailing
                                        // comma. For example, hrefs a, b, c give "a,b,c", a single
                                        // href gives "a", and an empty list gives "".
                                        StringBuilder picurlBuilder = new StringBuilder();
                                        int size = list.size();
                                        for (int i = 0; i < size; i++) {
                                            UploadAliPicBean uploadAliPicBean = list.get(i);
                                            if (size > 1) {
                                                if (i == size - 1) {
                                                    picurlBuilder.append(uploadAliPicBean.href);
                                                } else {
                                                    picurlBuilder.append(uploadAliPicBean.href);
                                                    picurlBuilder.append(",");
                                                }
                                            } else {
                                                picurlBuilder.append(uploadAliPicBean.href);
                                            }
                                        }
                                        String picurl = picurlBuilder.toString();
                                        Log.e("upload", picurl);

                                        // The result arrives in updateAvatarSuccess, which shows a
                                        // toast and reloads the profile so img_head shows the new
                                        // image.
                                        mPresenter.updateAvatar(picurl);

                                    }

                                    @Override
                                    public void requestFailure(Request request, IOException e) {
                                        // On a failed upload the avatar stays as it was; the user
                                        // only sees the error message.
                                        ShowError("上传图片失败！");
                                        hideProgressDialog();
                                    }
                                });
                    }


                    break;
            }
        }
    }

    @Override
    public void memberCentreSuccess(HuiyuanBean huiyuanBean) {
        // Replaces the cached member; every later tap reads from this copy.
        data = huiyuanBean.data;
        // Mirrors these fields into SpUtils under USER_ keys, overwriting them on every successful
        // load.
        SpUtils.putString(PersonalActivity.this, "USER_sMobile", data.sMobile);
        SpUtils.putString(PersonalActivity.this, "USER_sName", data.sName);
        SpUtils.putBoolean(PersonalActivity.this, "USER_bIsHavePayPassWord", data.bIsHavePayPass);
        SpUtils.putString(PersonalActivity.this, "USER_SexID", data.sSexID);
        SpUtils.putString(PersonalActivity.this, "USER_sAvatarPath", data.sAvatarPath);

        // Draws the avatar clipped to a circle; if the load fails, ic_normal_head is shown
        // instead.
        Glide.with(mContext)
                .load(data.sAvatarPath)
                .error(R.mipmap.ic_normal_head)
                .transform(new GlideCircleTransform(mContext))
                .into(img_head);
        edt_name.setText(data.sName);
        tv_change_phone.setText(data.sMobile);

        // The login-password label depends on the locally stored USER_sPassword, not on the server
        // record. An empty or missing value shows the set text; anything else shows the change
        // text.
        String sPassword = SpUtils.getString(mContext, "USER_sPassword", "");
        if (TextUtils.isEmpty(sPassword)) {
            tv_login_password.setText("设置您的登入密码");
        } else {
            tv_login_password.setText("修改您的登入密码");
        }

        if (data.bIsHavePayPass) {
            tv_pay_password.setText("修改您的支付密码");
        } else {
            tv_pay_password.setText("设置您的支付密码");
        }

        // sSexID "0" leaves the label blank, "1" shows the first option, and any other value shows
        // the second.
        if (data.sSexID.equals("0")) { //性别
            tv_sex.setText("");
        } else if (data.sSexID.equals("1")) {
            tv_sex.setText("男");
        } else {
            tv_sex.setText("女");
        }

        SpUtils.getString(mContext, "USER_sFromMemberInvite", "");
        tv_parent_code.setText(data.sFromMemberInvite);

        // Posts on RxBus code 10019 that profile data changed. This happens after every successful
        // load, including the reloads that follow an edit.
        RxbusChangeInfoBean rxbusChangeInfoBean = new RxbusChangeInfoBean();
        rxbusChangeInfoBean.setChange(true);
        RxBus.get().send(10019, rxbusChangeInfoBean);


    }

    @Override
    public void changeMobileFail(BaseStringBean baseStringBean) {

    }

    @Override
    public void changeMobileSuccess(BaseStringBean baseStringBean) {

    }

    @Override
    public void updateNameSuccess(BaseStringBean baseBoolenBean, String nickname) {
        showToast("昵称修改成功");
        mPresenter.memberCentre();

    }

    @Override
    public void sendSuccess(BaseBoolenBean baseBoolenBean) {

    }

    @Override
    public void updateSignatureSuccess(BaseStringBean baseStringBean) {

    }

    @Override
    public void verifyFail(BaseBoolenBean baseBoolenBean, String mobile) {

    }

    @Override
    public void verifySuccess(BaseBoolenBean baseBoolenBean, String mobile, String code) {

    }

    @Override
    public void updateSexSuccess(BaseStringBean baseStringBean) {
        // The reload also updates data.sSexID, which locks the sex picker from then on.
        mPresenter.memberCentre();

    }

    @Override
    public void updateAvatarSuccess(BaseBoolenBean baseBoolenBean) {
        showToast("头像修改成功");
        mPresenter.memberCentre();

    }


}
