/*
 * Runs the application form for becoming a province, city or district agent: it collects personal
 * details, ID card photos, an agent type and a region, then submits them. Clicks are routed
 * through one handler that opens the photo picker, the agent-type picker or a region dialog.
 * Picked photos come back through onActivityResult into per-slot lists. On submit, the fields are
 * checked in order, the photos are uploaded in one request, and the returned links are passed with
 * the fields to the presenter's applyCityPartner. A success callback then opens the application
 * history and closes the host activity.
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

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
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
import com.example.xlw.bean.PickerDailiLeixingBean;
import com.example.xlw.bean.UploadAliPicBean;
import com.example.xlw.bean.UploadPicBean;
import com.example.xlw.contract.CityHehuorenContract;
import com.example.xlw.dialog.AddressOneDialgo;
import com.example.xlw.dialog.AddressThreeDialgo;
import com.example.xlw.dialog.AddressTwoDialgo;
import com.example.xlw.presenter.CityHehuorenPresenter;
import com.example.xlw.utils.AppUtils;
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
 * Serves as the form's view for the city-partner presenter and as a soft-keyboard listener, so the
 * submit button can be hidden while typing.
 */
public class ApplyChengshiFragment extends
    BaseMVPCompatFragment<CityHehuorenContract.CityHehuorenPresenter, CityHehuorenContract.CityHehuorenMode>
    implements CityHehuorenContract.LoginView,
    KeyboardWatcher.SoftKeyboardStateListener {

  @BindView(R.id.edt_name)
  ClearEditText edt_name;//真实姓名
  @BindView(R.id.edt_phone)
  ClearEditText edt_phone;//联系方式
  @BindView(R.id.edt_email)
  ClearEditText edt_email;//邮箱
  @BindView(R.id.edt_idcard)
  ClearEditText edt_idcard;//身份证号码
  @BindView(R.id.img_sfz_guo)
  ImageView img_sfz_guo;//身份证国徽

  @BindView(R.id.img_sfz_ren)
  ImageView img_sfz_ren;
  @BindView(R.id.img_xiangguan)
  ImageView img_xiangguan;
  @BindView(R.id.tv_daili_type)
  TextView tv_daili_type;//代理类型
  @BindView(R.id.tv_select_address)
  TextView tv_select_address;//代理地区
  @BindView(R.id.tv_code)
  TextView tv_code;//邀请码
  @BindView(R.id.tv_apply)
  TextView tv_apply;

  /**
   * Each photo slot keeps at most the latest picker result; the picker is opened with a limit of
   * 1, and only element 0 of each list is ever uploaded.
   */
  private List<LocalMedia> mRenList = new ArrayList<>();
  private List<LocalMedia> mGuoList = new ArrayList<>();
  private List<LocalMedia> mZizhiList = new ArrayList<>();
  /**
   * Rebuilt on every submit so that positions match the upload order: national-emblem side,
   * portrait side, then the optional extra document.
   */
  private List<LocalMedia> mAllList = new ArrayList<>();//装在所有照片
  private List<PickerDailiLeixingBean> mDailiLeixingList = new ArrayList<>();//代理类型

  /**
   * Stays -1 until a type is picked; submit never checks it directly, because it relies on the
   * type label being non-empty instead.
   */
  private  int sellerType=-1; //2:区代，3:市代，4:省代
  /**
   * Region IDs are filled to the depth of the chosen type (province only, province+city, or all
   * three), and the unused levels are set to "".
   */
  private String provinceID="";
  private String cityID="";
  private String areaID="";

  public static ApplyChengshiFragment newInstance() {
    Bundle args = new Bundle();
    ApplyChengshiFragment fragment = new ApplyChengshiFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_apply_chengshi;
  }

  @Override
  public BasePresenter initPresenter() {
    return CityHehuorenPresenter.newInstance();
  }

  @Override
  public void onLazyInitView(Bundle savedInstanceState) {
    super.onLazyInitView(savedInstanceState);
  }

  /**
   * Attaches the keyboard watcher to the host activity and pre-fills the invite code saved in
   * preferences under "USER_sFromMemberInvite". An empty saved value later blocks submit.
   */
  @Override
  public void initUI(View view, Bundle savedInstanceState) {
    KeyboardWatcher
        .with(getActivity())
        .setListener(this);
    //邀请码
    String code = SpUtils.getString(getContext(),"USER_sFromMemberInvite","");
    tv_code.setText(code);
  }


  /**
   * Request codes 6, 7 and 8 are used here and matched again in onActivityResult, so they must
   * stay in sync.
   */
  @OnClick({R.id.fl_sfz_guo, R.id.fl_sfz_ren, R.id.fl_xiangguan, R.id.tv_apply,
      R.id.ll_daili_leixing,R.id.ll_address})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.fl_sfz_guo:
        //身份证国徽面
        ImageHelper.openPictureChoosePageFragment(this, 7, false,
            1,1);
        break;
      case R.id.fl_sfz_ren:
        //身份证照面
        ImageHelper.openPictureChoosePageFragment(this, 6, false,
            1,1);
        break;
      case R.id.fl_xiangguan:
        //相关资料
        ImageHelper.openPictureChoosePageFragment(this, 8, false,
            1,1);
        break;
      case R.id.ll_address:
        //选择地区
        String dailiTypeStr = tv_daili_type.getText().toString();
        // The region dialog depends on the agent type, so picking a region before a type only
        // shows a toast.
        if (TextUtils.isEmpty(dailiTypeStr)) {
          showToast("请选择代理类型");
          return;
        }
        // The displayed label picks the dialog depth. For example, "市代" opens the two-level dialog
        // and reads list entries 0 and 1.
        if (dailiTypeStr.equals("省代")) {
          //省代
          AddressOneDialgo homeAddressFrag = new AddressOneDialgo(getContext());
          homeAddressFrag.show();
          homeAddressFrag.setOnHomeListener(new AddressOneDialgo.OnHomeListener() {
            @Override
            public void selectList(ArrayList<NewAddressItemBean> list) {
              // Builds the shown text by joining the names with no separator.
              StringBuilder builder = new StringBuilder();
              for (int i = 0; i < list.size(); i++) {
                builder.append(list.get(i).sName);
              }
              provinceID=list.get(0).lID;
              cityID="";
              areaID="";
              tv_select_address.setText(builder.toString());
            }
          });
        } else if (dailiTypeStr.equals("市代")) {
          //市代
          AddressTwoDialgo homeAddressFrag = new AddressTwoDialgo(getContext());
          homeAddressFrag.show();
          homeAddressFrag.setOnHomeListener(new AddressTwoDialgo.OnHomeListener() {
            @Override
            public void selectList(ArrayList<NewAddressItemBean> list) {
              StringBuilder builder = new StringBuilder();
              for (int i = 0; i < list.size(); i++) {
                builder.append(list.get(i).sName);
              }
              tv_select_address.setText(builder.toString());

              provinceID=list.get(0).lID;
              cityID=list.get(1).lID;
              areaID="";
            }
          });
        } else if (dailiTypeStr.equals("区代")) {
          AddressThreeDialgo homeAddressFrag = new AddressThreeDialgo(getContext());
          homeAddressFrag.show();
          homeAddressFrag.setOnHomeListener(new AddressThreeDialgo.OnHomeListener() {
            @Override
            public void selectList(ArrayList<NewAddressItemBean> list) {
              StringBuilder builder = new StringBuilder();
              for (int i = 0; i < list.size(); i++) {
                builder.append(list.get(i).sName);
              }
              tv_select_address.setText(builder.toString());

              provinceID=list.get(0).lID;
              cityID=list.get(1).lID;
              areaID=list.get(2).lID;



            }
          });
        }
        break;
      case R.id.ll_daili_leixing:
        //代理类型
        AppUtils.hideSoftInput(getActivity());
        // Cleared before refilling so that repeated opens do not duplicate the three options.
        mDailiLeixingList.clear();
        mDailiLeixingList.add(new PickerDailiLeixingBean(2, "区代"));
        mDailiLeixingList.add(new PickerDailiLeixingBean(3, "市代"));
        mDailiLeixingList.add(new PickerDailiLeixingBean(4, "省代"));
        OptionsPickerView pvOpt = new OptionsPickerBuilder(getContext(),
            new OnOptionsSelectListener() {
              @Override
              public void onOptionsSelect(int options1, int option2,
                  int options3, View v) {
                //返回的分别是三个级别的选中位置
                String pickerViewText = mDailiLeixingList.get(options1).getPickerViewText();
                tv_daili_type.setText(pickerViewText);
                // Changing the type clears the region text and IDs, because the old selection may
                // have the wrong depth for the new type.
                tv_select_address.setText("");//地址清空

                sellerType=mDailiLeixingList.get(options1).num;
                provinceID="";
                cityID="";
                areaID="";
              }
            })
            .build();
        pvOpt.setNPicker(mDailiLeixingList, null, null);
        pvOpt.show();
        break;
      case R.id.tv_apply:
        String name = edt_name.getText().toString();
        String phone = edt_phone.getText().toString();
        String email = edt_email.getText().toString();
        String idcard = edt_idcard.getText().toString();
        String dailiTypeStr2 = tv_daili_type.getText().toString();
        String selectAddressStr = tv_select_address.getText().toString();
        String code = tv_code.getText().toString();

        // Checks run in order, and the first failure shows its toast and stops. Nothing is
        // uploaded until every check passes.
        if (TextUtils.isEmpty(name)) {
          showToast("请输入姓名");
          return;
        }
        // The phone number must be exactly 11 characters; its content is not checked.
        if (phone.length() != 11) {
          showToast("联系方式输入不正确");
          return;
        }
        if (TextUtils.isEmpty(email)) {
          showToast("请输入邮箱");
          return;
        }
        if (!StringUtils.isEmail(email)) {
          showToast("请输入正确的邮箱");
          return;
        }
        if (TextUtils.isEmpty(idcard)) {
          showToast("请输入身份证号");
          return;
        }
        // Any ID number shorter than 18 characters is rejected.
        if (!TextUtils.isEmpty(idcard) && idcard.length() < 18) {
          showToast("输入正确的身份证号");
          return;
        }
        if (mGuoList.size() == 0) {
          showToast("请上传身份证国徽面");
          return;
        }
        if (mRenList.size() == 0) {
          showToast("请上传身份证人像面");
          return;
        }
        if (TextUtils.isEmpty(dailiTypeStr2)) {
          showToast("请选择代理类型");
          return;
        }
        if (TextUtils.isEmpty(selectAddressStr)) {
          showToast("请选择期望地区");
          return;
        }
        if (TextUtils.isEmpty(code)) {
          showToast("请输入上级邀请码");
          return;
        }

        // The emblem photo is added before the portrait, so response entry 0 is taken as the
        // emblem link and entry 1 as the portrait link.
        mAllList.clear();
        mAllList.add(mGuoList.get(0));
        mAllList.add(mRenList.get(0));
        // The extra document is optional. Without it, two photos are uploaded and "" is sent as
        // its link; with it, a third entry is uploaded and its link is read from position 2.
        if(mZizhiList.size()==0){
          OkhttpUtils1.postFormUpImage("https://shop.example/base/file/upload", Constant.getAccessToken(getContext()), mAllList, new OkhttpUtils1.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
              Log.e("upload",data);
              UploadPicBean uploadAddressBean = new Gson().fromJson(data, UploadPicBean.class);
              List<UploadAliPicBean> list = uploadAddressBean.data.list;
              // Captures the validated field values and the current type and region IDs at the
              // moment the upload finishes.
              mPresenter.applyCityPartner(name, phone,email,idcard, list.get(0).href,list.get(1).href,sellerType+"",provinceID,cityID,areaID,"");
            }
            @Override
            public void requestFailure(Request request, IOException e) {
              // On upload failure, the error is shown and the progress dialog is dismissed; the
              // presenter is never called.
              ShowError("上传图片失败！");
              hideProgressDialog();
            }
          });
        }else{
          mAllList.add(mZizhiList.get(0));
          OkhttpUtils1.postFormUpImage("https://shop.example/base/file/upload", Constant.getAccessToken(getContext()), mAllList, new OkhttpUtils1.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
              Log.e("upload",data);
              UploadPicBean uploadAddressBean = new Gson().fromJson(data, UploadPicBean.class);
              List<UploadAliPicBean> list = uploadAddressBean.data.list;
              mPresenter.applyCityPartner(name, phone,email,idcard, list.get(0).href,list.get(1).href,sellerType+"",provinceID,cityID,areaID,list.get(2).href);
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
    // Cancelled picks leave the current photo and list untouched.
    if (resultCode == Activity.RESULT_OK) {
      // 图片选择结果回调
      if (requestCode == 6) {
        //身份证人像
        List<LocalMedia> tempList = PictureSelector.obtainMultipleResult(data);
        // Previews the compressed file, then replaces the slot's list with the new result.
        String path = tempList.get(0).getCompressPath();
        Glide.with(this).load(path).placeholder(R.mipmap.nopic)
            .into(img_sfz_ren);
        mRenList.clear();
        mRenList.addAll(tempList);
      } else if (requestCode == 7) {
        //身份证国徽面
        List<LocalMedia> tempList = PictureSelector.obtainMultipleResult(data);
        String path = tempList.get(0).getCompressPath();
        Glide.with(this).load(path).placeholder(R.mipmap.nopic)
            .into(img_sfz_guo);
        mGuoList.clear();
        mGuoList.addAll(tempList);
      } else if (requestCode == 8) {
        //相关资料
        List<LocalMedia> tempList = PictureSelector.obtainMultipleResult(data);
        String path = tempList.get(0).getCompressPath();
        Glide.with(this).load(path).placeholder(R.mipmap.nopic)
            .into(img_xiangguan);
        mZizhiList.clear();
        mZizhiList.addAll(tempList);
      }
    }
  }

  @Override
  public void findEquitiesSuccess(ApplyQuanyiBean bean) {

  }

  @Override
  public void getAreaListByTypeSuccess(NewAddressListBean bean) {

  }

  @Override
  public void applyCityPartnerSuccess(BaseBoolenBean bean) {
    // A false result produces no feedback here, and the form stays open.
    if(bean.data){
      showToast("申请成功，耐心等待审核");
      startActivity(ApplyHistoryActivity.class);
      getActivity().finish();
    }
  }


  @Override
  public void onSoftKeyboardOpened(int keyboardSize) {
    // Hides the submit button while the keyboard is open and restores it when the keyboard closes.
    tv_apply.setVisibility(View.GONE);
  }

  @Override
  public void onSoftKeyboardClosed() {
    tv_apply.setVisibility(View.VISIBLE);
  }
}
