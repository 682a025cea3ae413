/*
 * Collects an application for the community-leader role: four text fields, three single photos
 * (the emblem side and the portrait side of an ID card, and a group screenshot), a five-level
 * region and a superior's invitation code that is prefilled from shared preferences. Tapping a
 * photo area opens the picture picker with request code 7, 6 or 9, and onActivityResult stores
 * that pick in the matching list and shows a preview. Tapping apply checks the fields in a fixed
 * order, uploads the three images in one request and passes the returned hrefs, by position, with
 * the stored region IDs to the presenter's applyCommunityPartner. A success callback with true
 * data opens the history screen and closes the host activity, while the keyboard watcher hides the
 * apply button whenever the soft keyboard is open.
 */
package com.example.xlw.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.xlw.R;
import com.example.xlw.activity.ApplyHistoryActivity;
import com.example.xlw.api.Constant;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.fragment.BaseMVPCompatFragment;
import com.example.xlw.bean.ApplyQuanyiBean;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.NewAddressItemBean;
import com.example.xlw.bean.NewAddressListBean;
import com.example.xlw.bean.UploadAliPicBean;
import com.example.xlw.bean.UploadPicBean;
import com.example.xlw.contract.ShequTuanzhangContract;
import com.example.xlw.dialog.AddressDialgo;
import com.example.xlw.presenter.ShequTuanzhangPresenter;
import com.example.xlw.utils.ImageHelper;
import com.example.xlw.utils.OkhttpUtils1;
import com.example.xlw.utils.SpUtils;
import com.example.xlw.utils.StringUtils;
import com.example.xlw.view.ClearEditText;
import com.example.xlw.view.KeyboardWatcher;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 *  申请社区团长
 */
public class ApplyShequFragment extends BaseMVPCompatFragment<ShequTuanzhangContract.ShequTuanzhangPresenter, ShequTuanzhangContract.ShequTuanzhangMode> implements ShequTuanzhangContract.LoginView, KeyboardWatcher.SoftKeyboardStateListener {


    @BindView(R.id.edt_name)
    ClearEditText edt_name;
    @BindView(R.id.edt_phone)
    ClearEditText edt_phone;
    @BindView(R.id.edt_email)
    ClearEditText edt_email;
    @BindView(R.id.edt_idcard)
    ClearEditText edt_idcard;
    @BindView(R.id.img_sfz_ren)
    ImageView img_sfz_ren;
    @BindView(R.id.img_sfz_guo)
    ImageView img_sfz_guo;
    @BindView(R.id.img_qun)
    ImageView img_qun;
    @BindView(R.id.tv_select_address)
    TextView tv_select_address;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.tv_apply)
    TextView tv_apply;

    /**
     * Each photo list holds the result of one picker launch, which onActivityResult replaces;
     * submission reads only element 0. This one is filled by request code 6 and previewed in
     * img_sfz_ren.
     */
    private List<LocalMedia> mRenList = new ArrayList<>(); //拍照 单张
    private List<LocalMedia> mGuoList = new ArrayList<>(); //拍照 单张
    private List<LocalMedia> mZizhiList = new ArrayList<>(); //拍照 单张
    /**
     * Rebuilt on every submit in the fixed order emblem, portrait, group screenshot, because the
     * upload response is read back by index in that same order.
     */
    private List<LocalMedia> mAllList = new ArrayList<>();
    /**
     * The five region IDs stay empty until the address dialog returns a selection, then are all
     * set together and sent to the presenter as they stand.
     */
    private String provinceID = "";
    private String cityID = "";
    private String areaID = "";
    private String streetID = "";
    private String communityID = "";
    @Override
    public int getLayoutId() {
        return R.layout.fragment_apply_shequ;
    }
    public static ApplyShequFragment newInstance() {
        // The Bundle is empty, so the fragment reads no arguments.
        Bundle args = new Bundle();
        ApplyShequFragment fragment = new ApplyShequFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public BasePresenter initPresenter() {
        return ShequTuanzhangPresenter.newInstance();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void initUI(View parentView, Bundle savedInstanceState) {
        // Registers this fragment so that onSoftKeyboardOpened and onSoftKeyboardClosed can toggle
        // the apply button.
        KeyboardWatcher.with(getActivity()).setListener(this);
        // If nothing is stored under this key, tv_code stays blank and a submit stops at the
        // invitation-code check.
        String sFromMemberInvite = SpUtils.getString(getContext(), "USER_sFromMemberInvite","");
        tv_code.setText(sFromMemberInvite);//默认填入
    }



    /**
     * The view contract requires this callback, but the form has nothing to do with its result.
     */
    @Override
    public void findEquitiesSuccess(ApplyQuanyiBean bean) {

    }

    @OnClick({R.id.tv_apply, R.id.ll_address, R.id.fl_sfz_guo, R.id.fl_sfz_ren,R.id.fl_qun })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_apply:
                // The values are read once at the moment of the click and captured by the upload
                // callback, so edits made during the upload do not change what is submitted.
                String name = edt_name.getText().toString();
                String phone = edt_phone.getText().toString();
                String email  = edt_email.getText().toString();
                String cardId = edt_idcard.getText().toString();
                String sAddress = tv_select_address.getText().toString();
                String invitationCode = tv_code.getText().toString();

                if (TextUtils.isEmpty(name)) {
                    showToast( "请输入姓名");
                    return;
                }
                // Only the length is checked: "1380013800" (10 characters) is rejected, while any
                // 11 characters pass.
                if (phone.length() != 11) {
                    showToast( "联系方式输入不正确");
                    return;
                }
                if (TextUtils.isEmpty(email)) {
                    showToast( "请输入邮箱");
                    return;
                }
                if (!StringUtils.isEmail(email)) {
                    showToast( "请输入正确的邮箱");
                    return;
                }
                if (TextUtils.isEmpty(cardId)) {
                    showToast( "请输入身份证号");
                    return;
                }

                // Requires at least 18 characters: a 17-character value is rejected, and longer
                // values pass.
                if (!TextUtils.isEmpty(cardId) && cardId.length() < 18 ) {
                    showToast( "输入正确的身份证号");
                    return;
                }

                // The order of these checks decides which message appears first; with no photos at
                // all, the emblem-side message is shown.
                if (mGuoList.size() == 0) {
                    showToast(  "请上传身份证国徽面");
                    return;
                }
                if (mRenList.size() == 0) {
                    showToast(  "请上传身份证人像面");
                    return;
                }
                // This text stays empty until the address dialog has returned a selection.
                if (TextUtils.isEmpty(sAddress)) {
                    showToast( "请选择期望地区");
                    return;
                }

                if (TextUtils.isEmpty(invitationCode)) {
                    showToast( "请输入上级邀请码");
                    return;
                }
                if (mZizhiList.size() == 0) {
                    showToast(  "请上传社区群截图");
                    return;
                }
                // Clearing first keeps a repeated tap from adding more images after the earlier
                // three.
                mAllList.clear();
                mAllList.add(mGuoList.get(0));
                mAllList.add(mRenList.get(0));
                mAllList.add(mZizhiList.get(0));


                // Sends all three images in one form post with the user's access token, and the
                // callback passes the result on to the presenter.
                OkhttpUtils1.postFormUpImage("https://mall.example/base/file/upload", Constant.getAccessToken(getContext()), mAllList, new OkhttpUtils1.DataCallBack() {
                    @Override
                    public void requestSuccess(String result) throws Exception {
                        Log.e("upload", result);
                        // The upload response is expected to list at least three entries, whose
                        // indexes 0, 1 and 2 match the order of mAllList.
                        UploadPicBean bean = new Gson().fromJson(result, UploadPicBean.class);
                        List<UploadAliPicBean> list = bean.data.list;
                        // 上传顺序：国徽面、人像面、社群照片
                        mPresenter.applyCommunityPartner(name, phone, email, cardId,
                                list.get(0).href,list .get(1).href,provinceID,cityID,areaID,streetID,communityID,list.get(2).href);

                    }

                    @Override
                    public void requestFailure(Request request, IOException e) {
                        // When the upload fails, the application is not sent and the form keeps
                        // its current input for another try.
                        ShowError("上传图片失败！");
                        hideProgressDialog();
                    }
                });
                break;
            case R.id.ll_address:
                // The selection comes back later through the listener, so the IDs and the address
                // text change only when the user confirms in the dialog.
                AddressDialgo dialgo = new AddressDialgo(getContext());
                dialgo.show();
                dialgo.setOnHomeListener(new AddressDialgo.OnHomeListener() {
                                             @Override
                                             public void selectList(ArrayList<NewAddressItemBean> list) {
                                                 // Joins the level names with no separator, for
                                                 // example province, city, district, street and
                                                 // community names run together, and then reads
                                                 // exactly indexes 0 to 4, so the list needs at least
                                                 // five entries.
                                                 StringBuilder name = new StringBuilder();
                                                 for (int i = 0; i < list.size(); i++) {

                                                     name.append(list.get(i).sName);

                                                 }
                                                 provinceID = list.get(0).lID;
                                                 cityID = list.get(1).lID;
                                                 areaID = list.get(2).lID;
                                                 streetID = list.get(3).lID;
                                                 communityID = list.get(4).lID;
                                                 tv_select_address.setText(name.toString());
                                             }
                                         }
                );
                break;

            case R.id.fl_sfz_guo:
                // Request code 7 routes the result to the emblem-side list; code 6 goes to the
                // portrait side and code 9 to the group screenshot.
                ImageHelper.openPictureChoosePageFragment(this, 7, false,1,1);
                break;

            case R.id.fl_sfz_ren:
                ImageHelper.openPictureChoosePageFragment(this, 6, false,1,1);
                break;
            case R.id.fl_qun:
                ImageHelper.openPictureChoosePageFragment(this, 9, false,1,1);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick is handled; a cancelled picker leaves the earlier list and preview
        // as they were.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 6) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                String path = "";
                // The preview uses the compressed file path and shows the nopic placeholder until
                // the image loads.
                path = selectList.get(0).getCompressPath();
                Glide.with(this).load(path)
                        .placeholder(R.mipmap.nopic).into(img_sfz_ren);
                // Clearing before addAll replaces the earlier pick instead of adding to it.
                mRenList.clear();

                mRenList.addAll(selectList);

            } else if (requestCode == 7) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                String path = "";
                path = selectList.get(0).getCompressPath();
                Glide.with(this).load(path)
                        .placeholder(R.mipmap.nopic).into(img_sfz_guo);
                mGuoList.clear();

                mGuoList.addAll(selectList);

            }else if (requestCode == 9 ) {

                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                String path = "";
                path = selectList.get(0).getCompressPath();
                Glide.with(this).load(path)
                        .placeholder(R.mipmap.nopic).into(img_qun);
                mZizhiList.clear();
                mZizhiList.addAll(selectList);
            }


        }
    }




    @Override
    public void getAreaListByTypeSuccess(NewAddressListBean bean) {

    }



    @Override
    public void applyCommunityPartnerSuccess(BaseBoolenBean bean) {
        // Nothing happens when data is false, so the user stays on the form.
        if(bean.data){
            showToast("申请成功，耐心等待审核");
            startActivity(ApplyHistoryActivity.class);
            // Finishing the host activity keeps the back button from returning to the submitted
            // form.
            getActivity().finish();
        }
    }

    @Override
    public void onSoftKeyboardOpened(int keyboardHeight) {
        // The button is hidden while the keyboard is up and shown again by onSoftKeyboardClosed.
        tv_apply.setVisibility(View.GONE);
    }

    @Override
    public void onSoftKeyboardClosed() {
        tv_apply.setVisibility(View.VISIBLE);
    }
}
