/*
 * Builds the order confirmation screen: it reads item info, a check status and a location string
 * from the launching Intent, then takes the shipping address from the saved USER_BUY_ADDRESS
 * preference. If no address is saved, it uses the passed location string, or asks for location
 * permission and waits for a location fix. Each of these paths, and an address chosen later
 * through RxBus event 10006, calls the presenter's createOrder to fetch a preview, which
 * createOrderSuccess shows as goods, freight, gold and totals. Pressing buy calls createOrderLast,
 * and createOrderLastSuccess opens PayActivity. The string fields info, AddressID,
 * orderCheckStatus, note, orderState and sDizhi are shared by all these paths and are passed in
 * the same order to every presenter call.
 */
package com.example.xlw.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.example.xlw.R;
import com.example.xlw.adapter.CommitGoodsAdapter;
import com.example.xlw.adapter.CommitGoodsYunfeiAdapter;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.activity.BaseMVPCompatActivity;
import com.example.xlw.bean.AddressBean;
import com.example.xlw.bean.AddressDetailBean;
import com.example.xlw.bean.CommitGoodsJsonBean;
import com.example.xlw.bean.CommitOrderBean;
import com.example.xlw.bean.CommitProductListBean;
import com.example.xlw.bean.CreatOrderBean;
import com.example.xlw.bean.PriceListBean;
import com.example.xlw.bean.ProductInfoListBean;
import com.example.xlw.bean.ProductPriceListBean;
import com.example.xlw.bean.RxAddCarBean;
import com.example.xlw.bean.RxAddressChooseBean;
import com.example.xlw.contract.CommitOrderContract;
import com.example.xlw.dialog.OrderBeizhuDialgo;
import com.example.xlw.dialog.PeisongServiceDialgo;
import com.example.xlw.presenter.CommitOrderPresenter;
import com.example.xlw.rxbus.RxBus;
import com.example.xlw.rxbus.Subscribe;
import com.example.xlw.rxmanage.ActivityCollector;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.AppUtils;
import com.example.xlw.utils.Hyj;
import com.example.xlw.utils.LocationHelper;
import com.example.xlw.utils.ScreenUitl;
import com.example.xlw.utils.SpUtils;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * 确认订单
 */

public class CommitOrderActivity extends BaseMVPCompatActivity<CommitOrderContract.CommitOrderPresenter, CommitOrderContract.CommitOrderMode> implements CommitOrderContract.LoginView {

    /**
     * Status-bar spacer; initView sets its height to the status bar height so the title row starts
     * below the status bar.
     */
    @BindView(R.id.v_sb)
    View v_sb;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_ad_name)
    TextView tv_ad_name;
    @BindView(R.id.tv_ad_phone)
    TextView tv_ad_phone;
    @BindView(R.id.tv_ad_address)
    TextView tv_ad_address;
    @BindView(R.id.tv_all_count)
    TextView tv_all_count;
    @BindView(R.id.tv_all_count_two)
    TextView tv_all_count_two;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_all_price)
    TextView tv_all_price;
    @BindView(R.id.tv_beizhu)
    TextView tv_beizhu;
    @BindView(R.id.rv_goods)
    RecyclerView rv_goods;
    @BindView(R.id.rv_yunfei)
    RecyclerView rv_yunfei;
    @BindView(R.id.ll_address_yes)
    LinearLayout ll_address_yes;
    @BindView(R.id.ll_address_no)
    LinearLayout ll_address_no;
    /**
     * Shown only when the first freight entry of the preview carries productFGold; otherwise
     * hidden in createOrderSuccess.
     */
    @BindView(R.id.ll_jinbi)
    LinearLayout ll_jinbi;//金币控制
    @BindView(R.id.tv_jinbi)
    TextView tv_jinbi;//金币控制
    //适配器
    private CommitGoodsAdapter commitGoodsAdapter;
    private CommitGoodsYunfeiAdapter commitGoodsYunfeiAdapter;
    private OrderBeizhuDialgo orderBeizhuDialgo;

    /**
     * Backing list for commitGoodsAdapter: createOrderSuccess clears and refills it in place
     * instead of reassigning it, then notifies the adapter, and the buy handler walks it to
     * rebuild info.
     */
    private ArrayList<ProductInfoListBean> mGoodsList = new ArrayList<>();
    /**
     * Flattened productPriceList entries of every priceList group from the latest preview, shown
     * by commitGoodsYunfeiAdapter.
     */
    private ArrayList<ProductPriceListBean> mGoodsYunfeiList = new ArrayList<>();


    /**
     * 选好的商品信息 [{"productId":"商品Id" ,"count": "商品数量","sku":"规格"}]
     */
    private String info = "";
    /**
     * Empty means no shipping address yet, and the buy button refuses to submit; otherwise it
     * holds the address lID as a string.
     */
    private String AddressID = "";
    /**
     * Comes from the Intent; only the value "1" makes the buy button rebuild info from the goods
     * currently shown.
     */
    private String orderCheckStatus = "";
    /**
     * Set by the remark dialog, and read again from tv_beizhu just before the final submit.
     */
    private String note = "";
    /**
     * 提交状态 1提交订单并下单 2提交订单不下单
     */
    private String orderState = "";
    /**
     * Comma-joined location text sent with every presenter call. It comes from the Intent, from a
     * saved or chosen address (province, city, area, address), or from a location fix (five
     * parts).
     */
    private String sDizhi = "";

    @Override
    public BasePresenter initPresenter() {
        return CommitOrderPresenter.newInstance();
    }

    /**
     * Receives an address picked elsewhere on bus code 10006. It saves the address under
     * USER_BUY_ADDRESS so the next initView starts from it, shows it, and requests a fresh preview
     * for it.
     */
    @Subscribe(code = 10006)
    public void rxBusEvent(RxAddressChooseBean rxAddressChooseBean) {
        if (rxAddressChooseBean == null) return;

        AddressDetailBean addressDetailBean = rxAddressChooseBean.getAddressDetailBean();
        SpUtils.saveAddressInfo(this, "USER_BUY_ADDRESS", addressDetailBean);

        tv_ad_name.setText(addressDetailBean.sName);
        tv_ad_phone.setText(addressDetailBean.sMobile);

        // The five parts are set to empty strings before joining, so a missing province or city
        // does not appear as the text "null" in the address line.
        if (addressDetailBean.sProvince == null) {
            addressDetailBean.sProvince = "";
        }
        if (addressDetailBean.sCity == null) {
            addressDetailBean.sCity = "";
        }
        if (addressDetailBean.sArea == null) {
            addressDetailBean.sArea = "";
        }
        if (addressDetailBean.sStreet == null) {
            addressDetailBean.sStreet = "";
        }
        if (addressDetailBean.sCommunity == null) {
            addressDetailBean.sCommunity = "";
        }
        tv_ad_address.setText(addressDetailBean.sProvince + addressDetailBean.sCity + addressDetailBean.sArea + addressDetailBean.sStreet + addressDetailBean.sCommunity + addressDetailBean.sAddress);
        // Appending "" turns the numeric lID into the string form the presenter calls take.
        AddressID = addressDetailBean.lID + "";
        // "2" asks for a preview without placing the order; only the buy button switches this to
        // "1".
        orderState = "2";

        ll_address_no.setVisibility(View.GONE);
        ll_address_yes.setVisibility(View.VISIBLE);

        // Unlike the displayed text, this skips street and community: province A, city B, area C,
        // address D gives "A,B,C,D".
        sDizhi = addressDetailBean.sProvince + "," +
                addressDetailBean.sCity + "," +
                addressDetailBean.sArea + "," +
                addressDetailBean.sAddress;
        mPresenter.createOrder(info, AddressID, orderCheckStatus, note, orderState, sDizhi);

    }

    /**
     * The address and location fields must be set from the Intent and preferences before any
     * createOrder call, because each call sends them as they stand at that moment.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registers the screen with ActivityCollector; the adapter lists below are wired after the
        // first preview request, and the presenter fills them when it answers.
        ActivityCollector.getInstance().pushOneActivity(this);
        //屏幕适配
        ScreenAdapterTools.getInstance().reset(this);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
        int statusHight = ScreenUitl.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) v_sb.getLayoutParams();
        layoutParams1.height = statusHight;
        v_sb.setLayoutParams(layoutParams1);

        tv_title.setText("确认订单");

        // info, orderCheckStatus and the location string come from the caller; a saved address
        // below overrides the location string.
        info = getIntent().getStringExtra("info");
        orderCheckStatus = getIntent().getStringExtra("orderCheckStatus");
        sDizhi = getIntent().getStringExtra("dizhi");
        // A saved address lets the preview be requested right away with its ID; without one, the
        // "no address" row is shown instead.
        AddressDetailBean addressDetailBean = SpUtils.getAddressInfo(this, "USER_BUY_ADDRESS");
        if (addressDetailBean != null) {

            ll_address_no.setVisibility(View.GONE);
            ll_address_yes.setVisibility(View.VISIBLE);

            tv_ad_name.setText(addressDetailBean.sName);
            tv_ad_phone.setText(addressDetailBean.sMobile);

            if (addressDetailBean.sProvince == null) {
                addressDetailBean.sProvince = "";
            }
            if (addressDetailBean.sCity == null) {
                addressDetailBean.sCity = "";
            }
            if (addressDetailBean.sArea == null) {
                addressDetailBean.sArea = "";
            }
            if (addressDetailBean.sStreet == null) {
                addressDetailBean.sStreet = "";
            }
            if (addressDetailBean.sCommunity == null) {
                addressDetailBean.sCommunity = "";
            }
            tv_ad_address.setText(addressDetailBean.sProvince + addressDetailBean.sCity + addressDetailBean.sArea + addressDetailBean.sStreet + addressDetailBean.sCommunity + addressDetailBean.sAddress);
            AddressID = addressDetailBean.lID + "";
            orderState = "2";

            sDizhi = addressDetailBean.sProvince + "," +
                    addressDetailBean.sCity + "," +
                    addressDetailBean.sArea + "," +
                    addressDetailBean.sAddress;
            mPresenter.createOrder(info, AddressID, orderCheckStatus, note, orderState, sDizhi);

        } else {
            ll_address_no.setVisibility(View.VISIBLE);
            ll_address_yes.setVisibility(View.GONE);

            // No address: the preview is requested with an empty AddressID and only the location
            // text.
            AddressID = "";
            orderState = "2";

            // With no location text from the Intent, the preview waits for a location fix:
            // getPermissions starts location, and the listener registered at the end of this
            // method calls createOrder.
            if (!TextUtils.isEmpty(sDizhi)) {
                mPresenter.createOrder(info, AddressID, orderCheckStatus, note, orderState, sDizhi);
            } else {
                getPermissions();
            }
        }

        //商品清单
        LinearLayoutManager specLinearLayoutManager = new LinearLayoutManager(mContext);
        specLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_goods.setLayoutManager(specLinearLayoutManager);
        commitGoodsAdapter = new CommitGoodsAdapter(mGoodsList);
        rv_goods.setAdapter(commitGoodsAdapter);
        // Only the ll_peisong child of a goods row is clickable; it opens PeisongServiceDialgo,
        // which changes none of this screen's fields.
        commitGoodsAdapter.addChildClickViewIds(R.id.ll_peisong);
        commitGoodsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (view.getId() == R.id.ll_peisong) {
                    PeisongServiceDialgo peisongServiceDialgo = new PeisongServiceDialgo(CommitOrderActivity.this);
                    peisongServiceDialgo.show();
                }
            }
        });

        //运费
        LinearLayoutManager levelLinearLayoutManager = new LinearLayoutManager(mContext);
        levelLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_yunfei.setLayoutManager(levelLinearLayoutManager);
        commitGoodsYunfeiAdapter = new CommitGoodsYunfeiAdapter(mGoodsYunfeiList);
        rv_yunfei.setAdapter(commitGoodsYunfeiAdapter);

        // The remark dialog reports its text through beizhu, which stores it in note, shows it and
        // hides the keyboard.
        orderBeizhuDialgo = new OrderBeizhuDialgo(this, this);
        orderBeizhuDialgo.setOnHomeListener(new OrderBeizhuDialgo.OnHomeListener() {
            @Override
            public void beizhu(String beizhu) {
                note = beizhu;
                tv_beizhu.setText(beizhu);
                AppUtils.hideSoftInput(CommitOrderActivity.this);
            }
        });


        // On a location fix, sDizhi becomes province, city, district, street and address joined by
        // commas, and the preview is requested again. A failed fix is ignored, so no preview is
        // requested.
        LocationHelper.get().setOnHomeListener(new LocationHelper.OnHomeListener() {
            @Override
            public void toChangeCity(AMapLocation aMapLocation) {
                double latitude = aMapLocation.getLatitude();//获取纬度
                double longitude = aMapLocation.getLongitude();//获取经度
                sDizhi = aMapLocation.getProvince() + "," +
                        aMapLocation.getCity() + "," +
                        aMapLocation.getDistrict() + "," +
                        aMapLocation.getStreet() + "," + aMapLocation.getAddress();
                mPresenter.createOrder(info, AddressID, orderCheckStatus, note, orderState, sDizhi);
            }

            @Override
            public void toChangeCityFail(AMapLocation aMapLocation) {
            }
        });


    }

    /**
     * Location starts only when every requested permission is granted. A partial grant or denial
     * only shows a toast, and a permanent denial also opens the app's permission settings page.
     */
    private void getPermissions() {
        //开始权限
        XXPermissions.with(this)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            // 所有普通和特殊权限申请成功
                            LocationHelper.get().startLocation();
                        } else {
                            showToast("获取部分权限成功，但部分权限未正常授予");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            showToast("被永久拒绝授权，请手动授予手机权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(CommitOrderActivity.this, permissions);
                        } else {
                            showToast("部分权限未正常授予，可能影响部分功能使用");
                        }
                    }
                });
    }

    /**
     * Back, remark, buy, change-address and no-address clicks all arrive here.
     */
    @OnClick({R.id.rl_left, R.id.tv_buy, R.id.ll_beizhu, R.id.ll_change, R.id.ll_address_no})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                AppUtils.hideSoftInput(this);
                finish();
                break;
            case R.id.ll_beizhu:
                orderBeizhuDialgo.show();
                break;
            case R.id.tv_buy:
                // A final order needs an address ID, which the Intent's location text alone never
                // supplies.
                if (TextUtils.isEmpty(AddressID)) {
                    showToast("请选择收货地址");
                    return;
                }
                note = tv_beizhu.getText().toString();
                // For status "1", info is rebuilt from every product in every goods group, one
                // entry each with productId from lID, count, and sku from sValue. For example,
                // groups of 2 and 1 products give a JSON array of 3 entries.
                if (orderCheckStatus.equals("1")) {
                    ArrayList<CommitGoodsJsonBean> datas = new ArrayList<>();
                    datas.clear();
                    for (int i = 0; i < mGoodsList.size(); i++) {
                        ProductInfoListBean productInfoListBean = mGoodsList.get(i);
                        List<CommitProductListBean> productList = productInfoListBean.productList;
                        for (int j = 0; j < productList.size(); j++) {
                            CommitProductListBean commitProductListBean = productList.get(j);
                            CommitGoodsJsonBean commitGoodsJsonBean = new CommitGoodsJsonBean();
                            commitGoodsJsonBean.productId = commitProductListBean.lID;
                            commitGoodsJsonBean.count = commitProductListBean.count;
                            commitGoodsJsonBean.sku = commitProductListBean.sValue;
                            datas.add(commitGoodsJsonBean);
                        }
                    }
                    info = new Gson().toJson(datas);
                    Log.e("goodsjson", info);
                }
                // "1" marks the request that actually places the order, unlike the "2" previews.
                orderState = "1";
                //去支付最后生成订单
                mPresenter.createOrderLast(info, AddressID, orderCheckStatus, note, orderState, sDizhi);
                break;

            // Both rows open MyAddressActivity with from "detail".
            case R.id.ll_change:
            case R.id.ll_address_no:
                Intent intent = new Intent(this, MyAddressActivity.class);
                intent.putExtra("from", "detail");
                startActivity(intent);
                break;
        }
    }

    /**
     * Replaces the goods and freight lists with the preview's content; both adapters are notified
     * even when the new lists are empty, so old rows disappear.
     */
    @Override
    public void createOrderSuccess(CommitOrderBean commitOderBean) {
        CommitOrderBean.DataBean data = commitOderBean.data;
        List<ProductInfoListBean> productInfoList = data.productInfoList;
        mGoodsList.clear();
        mGoodsList.addAll(productInfoList);
        commitGoodsAdapter.notifyDataSetChanged();

        //运费
        List<PriceListBean> priceList = data.priceList;
        mGoodsYunfeiList.clear();
        // The gold row reads only the first entry of the first price group. When priceList is
        // empty, the gold row keeps whatever visibility it had before.
        if (priceList.size() > 0) {
            for (int i = 0; i < priceList.size(); i++) {
                PriceListBean priceListBean = priceList.get(i);
                List<ProductPriceListBean> productPriceList = priceListBean.productPriceList;
                mGoodsYunfeiList.addAll(productPriceList);
            }
            ProductPriceListBean productPriceListBean = priceList.get(0).productPriceList.get(0);
            if (productPriceListBean.productFGold != null) {
                ll_jinbi.setVisibility(View.VISIBLE);
                tv_jinbi.setText(productPriceListBean.productFGold);
            }else {
                ll_jinbi.setVisibility(View.GONE);
            }
        }
        commitGoodsYunfeiAdapter.notifyDataSetChanged();

        // The same total count and total price go to two places each; the price text is built by
        // Hyj.changTVsize.
        tv_all_count.setText("共" + data.totalNum + "件");
        tv_all_count_two.setText("共" + data.totalNum + "件");
        tv_price.setText(Hyj.changTVsize(data.totalPrice));
        tv_all_price.setText(Hyj.changTVsize(data.totalPrice));

    }

    /**
     * Sends a changed RxAddCarBean on bus code 10009, then opens PayActivity with the trade number
     * and total. finish() removes this screen, so going back from payment skips it.
     */
    @Override
    public void createOrderLastSuccess(CreatOrderBean creatOrderBean) {
        CreatOrderBean.DataBean data = creatOrderBean.data;
        String sTradeNo = data.sTradeNo;
        String totalPrice = data.totalPrice;
        RxAddCarBean rxAddCarBean = new RxAddCarBean();
        rxAddCarBean.setChange(true);
        RxBus.get().send(10009, rxAddCarBean);
        Intent intent = new Intent(this, PayActivity.class);
        intent.putExtra("sTradeNo", sTradeNo);
        intent.putExtra("totalPrice", totalPrice);
        // lTimes is multiplied by 1000 as a long, so 900 becomes 900000 with no int overflow.
        intent.putExtra("time", data.lTimes * 1000L);
        intent.putExtra("isVip", false);
        startActivity(intent);
        finish();
    }

    /**
     * Required by the view contract but left empty here; the address comes from preferences and
     * the 10006 event instead.
     */
    @Override
    public void getUserDefaultAddress(AddressBean addressBean) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commit_order;
    }

    /**
     * Returns 0 as the title bar color.
     */
    @Override
    protected int getTitleBarColor() {
        return 0;
    }
}
