/*
 * Runs a two-stage application form that collects personal and company text fields, a registration
 * date, a yes/no brand-agency-experience choice and two ID-card photos. Photo taps open a picker
 * whose result returns through onActivityResult with request code 6 (portrait side) or 7 (emblem
 * side), which fills mRenList or mGuoList and the preview image. Tapping apply validates the
 * fields in a fixed order and uploads both photos in one request. Only after the upload's JSON
 * reply arrives does it call the presenter with the returned URLs, and applyHangyeSuccess then
 * closes the host activity. A keyboard listener hides the apply button while the soft keyboard is
 * open.
 */
package com.example.xlw.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.example.xlw.R;
import com.example.xlw.api.Constant;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.fragment.BaseMVPCompatFragment;
import com.example.xlw.bean.ApplyQuanyiBean;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.PickerJingyanBean;
import com.example.xlw.bean.UploadAliPicBean;
import com.example.xlw.bean.UploadPicBean;
import com.example.xlw.contract.HangyeContract;
import com.example.xlw.presenter.HangyePresenter;
import com.example.xlw.utils.AppUtils;
import com.example.xlw.utils.ImageHelper;
import com.example.xlw.utils.OkhttpUtils1;
import com.example.xlw.utils.StringUtils;
import com.example.xlw.utils.TimeUtils;
import com.example.xlw.view.ClearEditText;
import com.example.xlw.view.KeyboardWatcher;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Request;

/**
 * Serves as the view side of the presenter contract, whose results come back through
 * applyHangyeSuccess and findEquitiesSuccess, and as the soft-keyboard state listener registered
 * in initUI.
 */
public class ApplyHangyeFragment extends BaseMVPCompatFragment<HangyeContract.HangyePresenter, HangyeContract.HangyeMode> implements HangyeContract.LoginView, KeyboardWatcher.SoftKeyboardStateListener {

    @BindView(R.id.edt_name)
    ClearEditText edt_name;
    @BindView(R.id.edt_phone)
    ClearEditText edt_phone;
    @BindView(R.id.edt_email)
    ClearEditText edt_email;
    @BindView(R.id.edt_idcard)
    ClearEditText edt_idcard;
    @BindView(R.id.edt_qy_name)
    ClearEditText edt_qy_name;
    @BindView(R.id.edt_qy_xingzhi)
    ClearEditText edt_qy_xingzhi;
    @BindView(R.id.edt_qy_zhucetime)
    TextView edt_qy_zhucetime;
    @BindView(R.id.edt_qy_ziben)
    ClearEditText edt_qy_ziben;
    @BindView(R.id.edt_qy_qixian)
    ClearEditText edt_qy_qixian;
    @BindView(R.id.edt_qy_guimo)
    ClearEditText edt_qy_guimo;
    @BindView(R.id.edt_yixiang)
    ClearEditText edt_yixiang;
    @BindView(R.id.tv_jingyan)
    TextView tv_jingyan;
    @BindView(R.id.img_sfz_guo)
    ImageView img_sfz_guo;
    @BindView(R.id.img_sfz_ren)
    ImageView img_sfz_ren;
    @BindView(R.id.ll_view)
    LinearLayout ll_view;
    @BindView(R.id.tv_apply)
    TextView tv_apply;
    /**
     * The photo lists are replaced on each successful pick; validation only checks that they are
     * non-empty, and submission reads only element 0 of each.
     */
    private List<LocalMedia> mRenList = new ArrayList<>();
    private List<LocalMedia> mGuoList = new ArrayList<>();
    /**
     * Rebuilt on every submit in a fixed order, emblem side first and portrait side second, so the
     * upload reply's list index 0 is used as the emblem URL and index 1 as the portrait URL.
     */
    private List<LocalMedia> mAllList = new ArrayList<>();
    private String dRegTime;//注册时间
    private String sMobile;//联系方式
    private String sName;//姓名
    private String sIDCard;//身份证号
    private String sIDCardPositivePath;//身份证正面
    private String sIDCardBackPath;//身份证反面
    private String sEnterpriseName;//公司名称
    private String sRegCapital;//注册资本
    private String sEnterpriseScale;//企业规模
    private String sOperatingPeriod;//经营期限
    private String sEmail;//邮箱
    private String sAgentManage;//品牌代理经验
    private String sEnterpriseNature;//企业性质
    private String sCooperationIntention;//合作意向
    /**
     * Picker rows for the experience choice, where the picker's options1 value is an index into
     * this list.
     */
    private List<PickerJingyanBean> mJingyanList=new ArrayList<>();

    public static ApplyHangyeFragment newInstance() {
        Bundle args = new Bundle();
        ApplyHangyeFragment fragment = new ApplyHangyeFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public BasePresenter initPresenter() {
        return HangyePresenter.newInstance();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        // Registers this fragment so onSoftKeyboardOpened and onSoftKeyboardClosed toggle the
        // apply button.
        KeyboardWatcher.with(getActivity()).setListener(this);
    }

    @OnClick({R.id.fl_sfz_guo, R.id.fl_sfz_ren, R.id.ll_jingyan, R.id.ll_zhucetimg, R.id.tv_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_sfz_guo:
                // Request code 7 marks the emblem side and 6 the portrait side, and
                // onActivityResult uses the same codes to pick the target list and ImageView.
                ImageHelper.openPictureChoosePageFragment(this, 7, false, 1, 1);
                break;
            case R.id.fl_sfz_ren:
                ImageHelper.openPictureChoosePageFragment(this, 6, false, 1, 1);
                break;
            case R.id.ll_jingyan:
                AppUtils.hideSoftInput(getActivity());
                // Clearing before adding keeps exactly two rows however often the picker opens:
                // index 0 is "有" with code 1 and index 1 is "无" with code 0.
                mJingyanList.clear();
                mJingyanList.add(new PickerJingyanBean(1,"有"));
                mJingyanList.add(new PickerJingyanBean(0,"无"));
                OptionsPickerView build = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Only the display text is kept; for example, choosing the second row
                        // shows "无", and at submit any text other than "有" is sent as "0".
                        PickerJingyanBean s = mJingyanList.get(options1);
                        final String pickerViewText = s.getPickerViewText();
                        tv_jingyan.setText(pickerViewText);
                    }
                }).build();
                // Passing nulls for the second and third levels gives a single-column picker.
                build.setNPicker(mJingyanList,null,null);
                build.show();
                break;
            case R.id.ll_zhucetimg:
                AppUtils.hideSoftInput(getActivity());
                TimePickerView timePickerView = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The chosen date is shown as yyyy-MM-dd and later sent to the presenter
                        // as that text.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        String format = TimeUtils.date2String(date, sdf);
                        edt_qy_zhucetime.setText(format);
                    }
                }).setType(new boolean[]{true, true, true, false, false, false}).build();
                timePickerView.show();
                break;
            case R.id.tv_apply:
                String name = edt_name.getText().toString();
                String phone = edt_phone.getText().toString();
                String email = edt_email.getText().toString();
                String idcard = edt_idcard.getText().toString();
                String qyname = edt_qy_name.getText().toString();
                String xingzhi = edt_qy_xingzhi.getText().toString();
                String zhucetime = edt_qy_zhucetime.getText().toString();
                String ziben = edt_qy_ziben.getText().toString();
                String qixian = edt_qy_qixian.getText().toString();
                String guimo = edt_qy_guimo.getText().toString();
                final String jingyan = tv_jingyan.getText().toString();
                String yixiang = edt_yixiang.getText().toString();
                // Only the first failing check shows a message, so this order decides which error
                // the user sees when several fields are missing.
                if (TextUtils.isEmpty(name)) {
                    showToast("请输入姓名");
                } else if (TextUtils.isEmpty(phone)) {
                    showToast("请输入联系方式");
                } else if (TextUtils.isEmpty(email)) {
                    showToast("请输入邮箱");
                } else if (!StringUtils.isEmail(email)) {
                    showToast("请输入正确的邮箱");
                } else if (TextUtils.isEmpty(idcard)) {
                    showToast("请输入身份证号");
                } else if (!TextUtils.isEmpty(idcard) && idcard.length() < 18) {
                    showToast("输入正确的身份证号");
                } else if (mGuoList.size() == 0) {
                    showToast("请上传身份证国徽面");
                } else if (mRenList.size() == 0) {
                    showToast("请上传身份证人像面");
                } else if (TextUtils.isEmpty(qyname)) {
                    showToast("请输入企业名称");
                } else if (TextUtils.isEmpty(xingzhi)) {
                    showToast("请输入企业性质");
                } else if (TextUtils.isEmpty(zhucetime)) {
                    showToast("请输入注册时间");
                } else if (TextUtils.isEmpty(ziben)) {
                    showToast("请输入注册资本");
                } else if (TextUtils.isEmpty(qixian)) {
                    showToast("请输入经营期限");
                } else if (TextUtils.isEmpty(guimo)) {
                    showToast("请输入企业规模");
                } else if (TextUtils.isEmpty(jingyan)) {
                    showToast("请选择品牌代理经验");
                } else if (TextUtils.isEmpty(yixiang)) {
                    showToast("请输入合作意向");
                } else {
                    // Clearing first stops photos from piling up when apply is tapped more than
                    // once.
                    mAllList.clear();
                    mAllList.add(mGuoList.get(0));
                    mAllList.add(mRenList.get(0));
                    // Both photos go up in one form post with the stored access token, and the
                    // presenter is called only from the success callback.
                    OkhttpUtils1.postFormUpImage("https://upload.example/base/file/upload", Constant.getAccessToken(getContext()), mAllList, new OkhttpUtils1.DataCallBack() {
                        @Override
                        public void requestSuccess(String result) throws Exception {
                            Log.e("upload", result);
                            // The reply must hold data.list with at least two entries, since
                            // indices 0 and 1 are read below.
                            UploadPicBean bean = new Gson().fromJson(result, UploadPicBean.class);
                            List<UploadAliPicBean> list = bean.data.list;
                            // The experience is mapped to "1" or "0" by comparing the displayed
                            // text with "有".
                            if (jingyan.equals("有")) {
                                mPresenter.applyHangye(name, phone, email, idcard, list.get(0).href, list.get(1).href, qyname, xingzhi, zhucetime, ziben, qixian, guimo, "1", yixiang);
                            } else {
                                mPresenter.applyHangye(name, phone, email, idcard, list.get(0).href, list.get(1).href, qyname, xingzhi, zhucetime, ziben, qixian, guimo, "0", yixiang);
                            }

                        }

                        @Override
                        public void requestFailure(Request request, IOException e) {
                            ShowError("上传图片失败！");
                            hideProgressDialog();
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick keeps the previous photo and list.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 6) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // The preview loads the compressed file path, with a placeholder shown while
                // loading.
                String path = selectList.get(0).getCompressPath();
                Glide.with(this).load(path).placeholder(R.mipmap.nopic).into(img_sfz_ren);
                // Clear then addAll so a new pick replaces the old one instead of adding to it.
                mRenList.clear();
                mRenList.addAll(selectList);
            } else if (requestCode == 7) {
                List<LocalMedia> obtainMultipleResult = PictureSelector.obtainMultipleResult(data);
                String path = obtainMultipleResult.get(0).getCompressPath();
                Glide.with(this).load(path).placeholder(R.mipmap.nopic).into(img_sfz_guo);
                mGuoList.clear();
                mGuoList.addAll(obtainMultipleResult);
            }
        }
    }

    @Override
    public void onSoftKeyboardOpened(int keyboardHeight) {
        // Hiding the button while the keyboard is open keeps it out of view during typing, and
        // onSoftKeyboardClosed shows it again.
        tv_apply.setVisibility(View.GONE);
    }

    @Override
    public void onSoftKeyboardClosed() {
        tv_apply.setVisibility(View.VISIBLE);
    }

    @Override
    public void applyHangyeSuccess(BaseBoolenBean bean) {
        // Only a true result shows the toast and finishes the activity; a false result leaves the
        // screen unchanged.
        if (bean.data) {
            showToast("申请成功，耐心等待审核");
            getActivity().finish();
        }

    }

    /**
     * Left empty; this screen only acts on application results.
     */
    @Override
    public void findEquitiesSuccess(ApplyQuanyiBean bean) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_apply_hangye;
    }
}
