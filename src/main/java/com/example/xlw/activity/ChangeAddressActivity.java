/*
 * Edits or deletes one saved shipping address. initView sets the title and a "delete" action, then
 * asks the presenter for the address named by the "id" intent extra. getDetailSuccess fills the
 * form and the region, ID and default-flag fields that a save sends. The region dialog and the
 * default toggle update those fields. Save validates the form and calls changeMemberAddress, and
 * delete asks for confirmation before calling deleteAddress with lID. The location button requests
 * location permissions before opening LocationActivity2. A successful change or delete shows a
 * toast, hides the keyboard and closes the screen.
 */
package com.example.xlw.activity;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.xlw.R;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.activity.BaseMVPCompatActivity;
import com.example.xlw.bean.AddressBean;
import com.example.xlw.bean.AddressBeanJson;
import com.example.xlw.bean.AddressChangeBean;
import com.example.xlw.bean.AddressListResultBean;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.NewAddressItemBean;
import com.example.xlw.contract.AddAddressContract;
import com.example.xlw.dialog.AddressNormalDialgo;
import com.example.xlw.dialog.DialogSureTips;
import com.example.xlw.presenter.AddAddressPresenter;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.AppUtils;
import com.example.xlw.utils.ScreenUitl;
import com.example.xlw.utils.SpUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

public class ChangeAddressActivity extends BaseMVPCompatActivity<AddAddressContract.AddAddressPresenter, AddAddressContract.AddAddressMode> implements AddAddressContract.LoginView {
    @BindView(R.id.img_moren)
    ImageView img_moren;
    @BindView(R.id.v_sb)
    View v_sb;
    @BindView(R.id.edt_phone)
    EditText edt_phone;
    @BindView(R.id.edt_name)
    EditText edt_name;
    @BindView(R.id.edt_address)
    EditText edt_address;
    @BindView(R.id.tv_regison)
    TextView tv_regison;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    private OptionsPickerView cityPicker;
    /**
     * The server's address id. It is set only by getDetailSuccess and stays 0 until then, so a
     * save or delete made before the detail arrives sends "0".
     */
    private int lID;

    /**
     * Filled from the loaded detail. Save reads name, phone and detail from the form, not from
     * these fields.
     */
    private String name = "";
    private String phone = "";
    private String detail = "";
    private String area = "";
    private String city = "";
    private String province = "";
    /**
     * Sent as bDefault "1" or "0" on save. It starts true and is replaced by the loaded value.
     */
    private boolean isMoren = true;
    /**
     * Sent on save as this.sLocation. The local variable of the same name in the save branch only
     * checks the displayed region text.
     */
    private String sLocation = "";
    private String StreetID = "";
    private String CommunityID = "";

    private List<AddressBeanJson> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<AddressBeanJson>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<AddressBeanJson>>> options3Items = new ArrayList<>();

    @Override
    protected int getTitleBarColor() {
        return 0;
    }

    @Override
    public BasePresenter initPresenter() {
        return AddAddressPresenter.newInstance();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ScreenAdapterTools.getInstance().reset(this);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
        int statusBarHeight = ScreenUitl.getStatusBarHeight(ChangeAddressActivity.this);
        // Size the status bar placeholder to the real status bar height
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) v_sb.getLayoutParams();
        linearParams.height = statusBarHeight;
        v_sb.setLayoutParams(linearParams);

        tv_title.setText("修改收货地址");
        tv_right.setText("删除");
        tv_right.setVisibility(View.VISIBLE);
        // Null if the extra is absent, and it is passed to the presenter unchanged.
        String id = getIntent().getStringExtra("id");

        mPresenter.getAddressDetail(id);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_address;
    }


    /**
     * Asks for fine and coarse location together. LocationActivity2 opens only when both are
     * granted. A partial grant just shows a toast, and a permanent denial sends the user to the
     * app's system permission page.
     */
    private void getPermissions() {
        // 申请多个权限.
        XXPermissions.with(ChangeAddressActivity.this)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // all is false when only some of the requested permissions were granted.
                        if (all) {
                            startActivity(LocationActivity2.class);
                        } else {
                            showToast("获取部分权限成功，但部分权限未正常授予");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            showToast("被永久拒绝授权，请手动授予手机权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(ChangeAddressActivity.this, permissions);
                        } else {
                            showToast("部分权限未正常授予，可能影响部分功能使用");

                        }
                    }
                });
    }


    @OnClick({R.id.rl_left, R.id.img_moren, R.id.tv_add, R.id.ll_address_dialog, R.id.ll_location, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                AppUtils.hideSoftInput(ChangeAddressActivity.this);
                finish();
                break;
            case R.id.ll_location:
                getPermissions();

                break;
            case R.id.img_moren:
                // Flips the default flag and its icon together, so the icon always matches what
                // save will send.
                if (isMoren) {
                    isMoren = false;
                    img_moren.setImageResource(R.mipmap.ic_address_false);
                } else {
                    isMoren = true;
                    img_moren.setImageResource(R.mipmap.ic_address_true);
                }
                break;
            case R.id.ll_address_dialog:
                // A new dialog and listener are created on every tap.
                AddressNormalDialgo addressNormalDialgo = new AddressNormalDialgo(ChangeAddressActivity.this);
                addressNormalDialgo.show();
                addressNormalDialgo.setOnHomeListener(new AddressNormalDialgo.OnHomeListener() {
                    @Override
                    public void selectList(ArrayList<NewAddressItemBean> datas) {
                        // The picked names are joined with no separator for display, e.g. three
                        // levels give province + city + area.
                        StringBuilder stringBuilder = new StringBuilder();
                        for (int i = 0; i < datas.size(); i++) {
                            stringBuilder.append(datas.get(i).sName);
                        }

                        // The number of picked levels decides which fields are set. For example, 3
                        // levels set province, city and area and clear both IDs. Levels 4 and 5
                        // store the item's lID as StreetID and CommunityID rather than its name.
                        // Any other size leaves the fields unchanged, but the display text still
                        // updates.
                        switch (datas.size()) {
                            case 1:
                                province = datas.get(0).sName;
                                city = "";
                                area = "";
                                StreetID = "";
                                CommunityID = "";
                                break;
                            case 2:
                                province = datas.get(0).sName;
                                city = datas.get(1).sName;
                                area = "";
                                StreetID = "";
                                CommunityID = "";
                                break;
                            case 3:
                                province = datas.get(0).sName;
                                city = datas.get(1).sName;
                                area = datas.get(2).sName;
                                StreetID = "";
                                CommunityID = "";
                                break;
                            case 4:
                                province = datas.get(0).sName;
                                city = datas.get(1).sName;
                                area = datas.get(2).sName;
                                StreetID = datas.get(3).lID;
                                CommunityID = "";
                                break;
                            case 5:
                                province = datas.get(0).sName;
                                city = datas.get(1).sName;
                                area = datas.get(2).sName;
                                StreetID = datas.get(3).lID;
                                CommunityID = datas.get(4).lID;
                                break;
                        }

                        // A manually picked region clears the stored location, so the next save
                        // sends an empty sLocation.
                        sLocation = "";
                        tv_regison.setText(stringBuilder.toString());
                    }
                });

                break;
            case R.id.tv_right:
                DialogSureTips dialogSureTips = new DialogSureTips(ChangeAddressActivity.this);
                dialogSureTips.show();
                dialogSureTips.setIsTitleVisibility(false);
                dialogSureTips.setContent("是否删除此收货地址？");
                dialogSureTips.setCloseText("否");
                dialogSureTips.setSureText("是");
                dialogSureTips.setIsContentVisibility(true);
                dialogSureTips.setOnDialogListener(new DialogSureTips.DialogListener() {
                    @Override
                    public void sure(View view) {
                        // Deletes by the id loaded in getDetailSuccess, converted to a string.
                        mPresenter.deleteAddress(lID + "");
                    }

                    @Override
                    public void cancle(View view) {
                    }
                });
                break;
            case R.id.tv_add:
                // These locals shadow the fields of the same names. Validation and the name, phone
                // and detail arguments come from the form as typed.
                String name = edt_name.getText().toString().trim();
                String phone = edt_phone.getText().toString().trim();
                String sLocation = tv_regison.getText().toString();
                String detail = edt_address.getText().toString().trim();

                if (TextUtils.isEmpty(name)) {
                    showToast("请输入收货人姓名");
                    return;

                }
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入收货人手机号");
                    return;

                }
                // This checks only that the region label is not empty. The values actually sent
                // are the province, city, area and ID fields.
                if (TextUtils.isEmpty(sLocation)) {
                    showToast("请选择收货人所在地区");
                    return;

                }
                if (TextUtils.isEmpty(detail)) {
                    showToast("请输入收货人详细地址");
                    return;

                }

                // The user id comes from shared preferences. It defaults to -1 and is then sent as
                // "-1".
                int id = SpUtils.getInt(ChangeAddressActivity.this, "USER_lID", -1);
                String bDefault;
                if (isMoren) {
                    bDefault = "1";
                } else {
                    bDefault = "0";
                }


                // Arguments are positional strings; lID and the user id are turned into text by
                // concatenation.
                mPresenter.changeMemberAddress(name, id + "", province, city, area, bDefault, phone, detail, this.sLocation, lID + "", StreetID, CommunityID);


                break;
        }
    }

    @Override
    public void getDetailSuccess(AddressChangeBean data) {
        AddressChangeBean.DataBean datas = data.data;
        // Every field the save reads is overwritten here, so a save after loading resends the
        // server values for any part the user left alone.
        lID = datas.lID;
        name = datas.sName;
        phone = datas.sMobile;
        detail = datas.sAddress;
        area = datas.sArea;
        city = datas.sCity;
        province = datas.sProvince;
        sLocation = datas.sLocation;
        StreetID = datas.StreetID;
        CommunityID = datas.CommunityID;
        // A bDefault of 0 means not default, and any other value means default.
        if (data.data.bDefault == 0) {
            isMoren = false;
        } else {
            isMoren = true;
        }
        if (isMoren) {
            img_moren.setImageResource(R.mipmap.ic_address_true);
        } else {
            img_moren.setImageResource(R.mipmap.ic_address_false);
        }
        edt_name.setText(name);
        edt_phone.setText(phone);
        // The region label joins all five levels, including street and community names, with no
        // separator.
        tv_regison.setText(datas.sProvince + datas.sCity + datas.sArea + datas.sStreet + datas.sCommunity);
        edt_address.setText(detail);

    }

    /**
     * Left empty, because this screen requests neither the address list nor an add.
     */
    @Override
    public void getListSuccess(AddressListResultBean data) {

    }

    @Override
    public void addSuccess(AddressBean data) {

    }

    @Override
    public void changeSuccess(BaseBoolenBean data) {
        // After the toast, the keyboard is hidden before the screen finishes.
        showToast("修改地址成功");
        AppUtils.hideSoftInput(ChangeAddressActivity.this);
        finish();
    }

    @Override
    public void deleteSuccess(BaseBoolenBean data) {
        // Same closing steps as a successful change.
        showToast("删除成功");
        AppUtils.hideSoftInput(ChangeAddressActivity.this);

        finish();
    }
}
