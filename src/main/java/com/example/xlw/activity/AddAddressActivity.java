/*
 * Collects a new delivery address and submits it through the presenter's addMemberAddress. The
 * region comes from one of two sources that write the same fields: AddressNormalDialgo, giving up
 * to five levels, or the map page LocationActivity2, whose pick arrives in rxBusEvent. Each source
 * clears what only the other one sets (the dialog empties sLocation, the map empties the street
 * and community ids), so the saved record follows the last choice. addSuccess closes the page; the
 * other contract callbacks are left empty.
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

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.example.xlw.R;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.activity.BaseMVPCompatActivity;
import com.example.xlw.bean.AddressBean;
import com.example.xlw.bean.AddressChangeBean;
import com.example.xlw.bean.AddressListResultBean;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.NewAddressItemBean;
import com.example.xlw.bean.RxbusLocationBean;
import com.example.xlw.contract.AddAddressContract;
import com.example.xlw.dialog.AddressNormalDialgo;
import com.example.xlw.presenter.AddAddressPresenter;
import com.example.xlw.rxbus.Subscribe;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.AppUtils;
import com.example.xlw.utils.ScreenUitl;
import com.example.xlw.utils.SpUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * 新增收货地址：和修改地址页面一样填写，地区从地区弹框选择，或者从地图定位页面（RxBus 10007）带回，保存后关闭。
 */
public class AddAddressActivity extends BaseMVPCompatActivity<AddAddressContract.AddAddressPresenter, AddAddressContract.AddAddressMode> implements AddAddressContract.LoginView {
    @BindView(R.id.v_sb)
    View v_sb;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.edt_name)
    EditText edt_name;
    @BindView(R.id.edt_phone)
    EditText edt_phone;
    @BindView(R.id.tv_regison)
    TextView tv_regison;
    @BindView(R.id.edt_address)
    EditText edt_address;
    @BindView(R.id.img_moren)
    ImageView img_moren;

    /**
     * Region names sent with the address; only the dialog callback and rxBusEvent write them.
     */
    private String area = "";
    private String city = "";
    private String province = "";
    /**
     * Default-address flag, sent as "1" or "0"; it starts true to match the checked icon set in
     * initView.
     */
    private boolean isMoren = true;
    private String sLocation = "";//经纬度 "经度,纬度"
    /**
     * Street and community ids from the fourth and fifth dialog levels; empty after a map pick or
     * a shallower dialog pick.
     */
    private String StreetID = "";
    private String CommunityID = "";

    @Override
    protected int getTitleBarColor() {
        return 0;
    }

    @Override
    public BasePresenter initPresenter() {
        return AddAddressPresenter.newInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ScreenAdapterTools.getInstance().reset(this);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
        int statusBarHeight = ScreenUitl.getStatusBarHeight(AddAddressActivity.this);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) v_sb.getLayoutParams();
        linearParams.height = statusBarHeight;
        v_sb.setLayoutParams(linearParams);

        tv_title.setText("新增收货地址");
        img_moren.setImageResource(R.mipmap.ic_address_true);
    }

    /**
     * 地图定位页面选中的地点：省市区、详细地址和经纬度
     */
    @Subscribe(code = 10007)
    public void rxBusEvent(RxbusLocationBean bean) {
        // Failed locations and events without a PoiItem are ignored, so the form keeps its
        // previous values.
        if (bean == null || !bean.isLocationSuccess || bean.poiItem == null) return;
        PoiItem poiItem = bean.poiItem;
        province = poiItem.getProvinceName();
        city = poiItem.getCityName();
        area = poiItem.getAdName();
        // A map pick has no street or community id, so ids left by an earlier dialog choice are
        // cleared.
        StreetID = "";
        CommunityID = "";
        LatLonPoint point = poiItem.getLatLonPoint();
        // Built as "longitude,latitude", e.g. 116.4 and 39.9 give "116.4,39.9"; with no point the
        // previous value is kept.
        if (point != null) {
            sLocation = point.getLongitude() + "," + point.getLatitude();
        }
        tv_regison.setText(province + city + area);
        // The POI snippet pre-fills the detail field, which the user can still edit before saving.
        edt_address.setText(poiItem.getSnippet());
    }

    /**
     * Requests fine and coarse location together and opens the map page only when both are
     * granted; a permanent refusal opens the permission settings screen.
     */
    private void getPermissions() {
        XXPermissions.with(AddAddressActivity.this)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // all is false when only part of the request was granted, and in that case
                        // the map page is not opened.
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
                            XXPermissions.startPermissionActivity(AddAddressActivity.this, permissions);
                        } else {
                            showToast("部分权限未正常授予，可能影响部分功能使用");
                        }
                    }
                });
    }

    @OnClick({R.id.rl_left, R.id.img_moren, R.id.tv_add, R.id.ll_address_dialog, R.id.ll_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                AppUtils.hideSoftInput(AddAddressActivity.this);
                finish();
                break;
            case R.id.ll_location:
                getPermissions();
                break;
            case R.id.img_moren:
                // Flips the flag and swaps the icon together so the two always agree.
                if (isMoren) {
                    isMoren = false;
                    img_moren.setImageResource(R.mipmap.ic_address_false);
                } else {
                    isMoren = true;
                    img_moren.setImageResource(R.mipmap.ic_address_true);
                }
                break;
            case R.id.ll_address_dialog:
                AddressNormalDialgo addressNormalDialgo = new AddressNormalDialgo(AddAddressActivity.this);
                addressNormalDialgo.show();
                addressNormalDialgo.setOnHomeListener(new AddressNormalDialgo.OnHomeListener() {
                    @Override
                    public void selectList(ArrayList<NewAddressItemBean> datas) {
                        // The shown region is every chosen level's name joined with no separator.
                        StringBuilder stringBuilder = new StringBuilder();
                        for (int i = 0; i < datas.size(); i++) {
                            stringBuilder.append(datas.get(i).sName);
                        }
                        // 1-3 级是省市区名称，4、5 级是街道和社区的 lID
                        switch (datas.size()) {
                            // Each case clears the deeper levels, so a shorter pick never keeps
                            // names or ids from an earlier, longer one; a size outside 1 to 5
                            // leaves the fields unchanged but still updates the text.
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
                        // A dialog pick carries no coordinates, so any map location taken earlier
                        // is dropped.
                        sLocation = "";
                        tv_regison.setText(stringBuilder.toString());
                    }
                });
                break;
            case R.id.tv_add:
                String name = edt_name.getText().toString().trim();
                String phone = edt_phone.getText().toString().trim();
                // Only the displayed region's emptiness is checked; the request itself uses
                // province, city and area.
                String region = tv_regison.getText().toString();
                String detail = edt_address.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    showToast("请输入收货人姓名");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入收货人手机号");
                    return;
                }
                if (TextUtils.isEmpty(region)) {
                    showToast("请选择收货人所在地区");
                    return;
                }
                if (TextUtils.isEmpty(detail)) {
                    showToast("请输入收货人详细地址");
                    return;
                }
                // The user id is read from SpUtils under USER_lID; when it is missing, -1 is sent
                // as "-1".
                int id = SpUtils.getInt(AddAddressActivity.this, "USER_lID", -1);
                String bDefault = isMoren ? "1" : "0";
                mPresenter.addMemberAddress(name, id + "", province, city, area, bDefault, phone, detail, sLocation, StreetID, CommunityID);
                break;
        }
    }

    @Override
    public void addSuccess(AddressBean data) {
        showToast("添加地址成功");
        AppUtils.hideSoftInput(AddAddressActivity.this);
        finish();
    }

    /**
     * This page never requests details, lists, changes or deletes, so these contract callbacks
     * have nothing to do.
     */
    @Override
    public void getDetailSuccess(AddressChangeBean data) {

    }

    @Override
    public void getListSuccess(AddressListResultBean data) {

    }

    @Override
    public void changeSuccess(BaseBoolenBean data) {

    }

    @Override
    public void deleteSuccess(BaseBoolenBean data) {

    }
}
