/*
 * Shows one product's detail page and drives buying, collecting, sharing and customer-service chat
 * from it. initView wires the views, starts the detail request for the "ProductID" extra and asks
 * for a delivery address, either the user's default address or a location fix. getSuccess then
 * fills every section and builds the SKU, guarantee, parameter and share dialogs; the buy and cart
 * buttons depend on it having run. A delivery address can come from the default-address reply, an
 * address-picked bus event or a location fix. Each of these sets sDizhi and asks the presenter for
 * shipping, whose answer fills tv_youfei.
 */
package com.example.xlw.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.MapsInitializer;
import com.example.xlw.R;
import com.example.xlw.adapter.GoodsBannerAdapter;
import com.example.xlw.adapter.GoodsGuigeRecyclerAdapter;
import com.example.xlw.adapter.GoodsPingjiaRecyclerAdapter;
import com.example.xlw.api.Constant;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.activity.BaseMVPCompatActivity;
import com.example.xlw.bean.AddressBean;
import com.example.xlw.bean.AddressDetailBean;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.GoodsDetailBean;
import com.example.xlw.bean.MyGoodsTypeBean;
import com.example.xlw.bean.ProductBean;
import com.example.xlw.bean.ProductCommentDtoListBean;
import com.example.xlw.bean.ProductSKUListBean;
import com.example.xlw.bean.RxAddressChooseBean;
import com.example.xlw.bean.RxbusBackCarBean;
import com.example.xlw.bean.RxbusBackHomeBean;
import com.example.xlw.bean.RxbusBuyVipBean;
import com.example.xlw.bean.RxbusKefuNumBean;
import com.example.xlw.bean.RxbusLoginBean;
import com.example.xlw.bean.SkuListBean;
import com.example.xlw.bean.SupplierBean;
import com.example.xlw.bean.ValueBean;
import com.example.xlw.contract.GoodsDetailContract;
import com.example.xlw.dialog.GoodBaozhangDialgo;
import com.example.xlw.dialog.GoodCanshuDialgo;
import com.example.xlw.dialog.GoodShareDialgo;
import com.example.xlw.dialog.GoodTypeDialgo;
import com.example.xlw.presenter.GoodsDetailPresenter;
import com.example.xlw.rxbus.RxBus;
import com.example.xlw.rxbus.Subscribe;
import com.example.xlw.rxmanage.ActivityCollector;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.GlideEngine2;
import com.example.xlw.utils.Hyj;
import com.example.xlw.utils.LocationHelper;
import com.example.xlw.utils.LogUtils;
import com.example.xlw.utils.ScreenUitl;
import com.example.xlw.utils.SpUtils;
import com.example.xlw.utils.ToLoginUtil;
import com.example.xlw.utils.ToastUtils;
import com.example.xlw.view.NumIndicator;
import com.example.xlw.view.ObservableWebView;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.sobot.chat.ZCSobotApi;
import com.sobot.chat.api.model.ConsultingContent;
import com.sobot.chat.api.model.Information;
import com.sobot.chat.api.model.ZhiChiPushMessage;
import com.sobot.chat.listener.NewHyperlinkListener;
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class GoodsDetailActivity extends BaseMVPCompatActivity<GoodsDetailContract.GoodsDetailPresenter, GoodsDetailContract.GoodsDetailMode> implements GoodsDetailContract.LoginView {

    @BindView(R.id.banner_goods)
    Banner banner_goods;

    @BindView(R.id.ll_buy_kill)
    LinearLayout ll_buy_kill;
    @BindView(R.id.ll_buy_btn)
    LinearLayout ll_buy_btn;
    @BindView(R.id.tv_limit)
    TextView tv_limit;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_cost)
    TextView tv_cost;
    @BindView(R.id.tv_buy)
    TextView tv_buy;
    @BindView(R.id.tv_sku_all)
    TextView tv_sku_all;
    @BindView(R.id.ll_count)
    LinearLayout ll_count;
    @BindView(R.id.tv_pl_num)
    TextView tv_pl_num;
    @BindView(R.id.rv_guige)
    RecyclerView rv_guige;
    @BindView(R.id.rv_pingjia)
    RecyclerView rv_pingjia;
    @BindView(R.id.web_detail)
    ObservableWebView web_detail;
    @BindView(R.id.tv_from)
    TextView tv_from;
    @BindView(R.id.tv_baozhang)
    TextView tv_baozhang;
    @BindView(R.id.tv_cans)
    TextView tv_cans;
    @BindView(R.id.tv_add_car)
    TextView tv_add_car;
    @BindView(R.id.tv_buy_now)
    TextView tv_buy_now;
    @BindView(R.id.tv_add_car_kill)
    TextView tv_add_car_kill;
    @BindView(R.id.tv_buy_kill)
    TextView tv_buy_kill;
    @BindView(R.id.pb_sku)
    ProgressBar pb_sku;
    @BindView(R.id.tv_pb_sku)
    TextView tv_pb_sku;
    @BindView(R.id.img_car)
    ImageView img_car;
    @BindView(R.id.img_collect)
    ImageView img_collect;
    @BindView(R.id.img_collect_bottom)
    ImageView img_collect_bottom;
    @BindView(R.id.tv_collect)
    TextView tv_collect;
    @BindView(R.id.ll_ms_time)
    LinearLayout ll_ms_time;
    @BindView(R.id.ll_skill)
    LinearLayout ll_skill;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.cdv_miaosha)
    CountdownView cdv_miaosha;
    @BindView(R.id.tv_fenxiang_price)
    TextView tv_fenxiang_price;
    @BindView(R.id.tv_zimai_price)
    TextView tv_zimai_price;

    @BindView(R.id.tv_vip_title)
    TextView tv_vip_title;
    @BindView(R.id.tv_vip_btn)
    TextView tv_vip_btn;

    @BindView(R.id.tv_xiajia)
    TextView tv_xiajia;

    @BindView(R.id.tv_youfei)
    TextView tv_youfei;
    @BindView(R.id.tv_province)
    TextView tv_province;
    @BindView(R.id.tv_city)
    TextView tv_city;

    @BindView(R.id.tv_kefu_num)
    TextView tv_kefu_num;

    /**
     * Null until getSuccess receives a product, so the click handlers that read it check for null
     * first.
     */
    private ProductBean product;//商品实体
    private GoodsBannerAdapter bannerImageAdapter;
    /**
     * Shared by reference with the banner adapter; getSuccess clears and refills it in place, then
     * hands it to the banner again.
     */
    private ArrayList<String> mBannerList = new ArrayList<>();
    private ArrayList<String> mGuigePicList = new ArrayList<>();
    private GoodsPingjiaRecyclerAdapter goodsPingjiaRecyclerAdapter;
    /**
     * Shared with goodsPingjiaRecyclerAdapter, so it is refilled in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private ArrayList<ProductCommentDtoListBean> mPingjiaList = new ArrayList<>();
    /**
     * Taken once from the intent and passed to every presenter request, share path and
     * customer-service card on this page.
     */
    private String productID;
    /**
     * Comma-joined delivery address handed to the SKU dialog when it opens; stays empty until an
     * address source answers.
     */
    private String sDizhi = "";
    /**
     * Built in getSuccess before bSale is set, so bSale being true guarantees this dialog exists.
     */
    private GoodTypeDialgo goodTypeDialgo;
    private GoodBaozhangDialgo goodBaozhangDialgo;
    private GoodCanshuDialgo goodCanshuDialgo;
    private GoodShareDialgo goodShareDialgo;
    /**
     * SKU keys and their values rebuilt from each detail response and passed to the SKU dialog.
     */
    private ArrayList<MyGoodsTypeBean> mSkuList = new ArrayList<>();
    /**
     * Customer-service user info read from SpUtils under "KEFU_infomation"; loaded only when a
     * token exists or a login event arrives.
     */
    private Information information;
    /**
     * False by default, so the buy and cart clicks only toast until a detail response reports the
     * product as on sale.
     */
    private boolean bSale;

    @BindView(R.id.v_sb)
    View v_sb;

    @BindView(R.id.tv_add_tips)
    TextView tv_add_tips;
    /**
     * Built once in initView to move and fade tv_add_tips; its end listener hides the view again.
     */
    private AnimatorSet animSet;


    @Override
    public BasePresenter initPresenter() {
        // Called by the base activity to obtain the presenter that mPresenter refers to.
        return GoodsDetailPresenter.newInstance();
    }

    /**
     * Receives the address picked on the address screen, posted on the bus under code 10006.
     */
    @Subscribe(code = 10006)
    public void rxBusEvent(RxAddressChooseBean rxAddressChooseBean) {
        if (rxAddressChooseBean == null) {
            return;
        }

        AddressDetailBean addressDetailBean = rxAddressChooseBean.getAddressDetailBean();
        tv_province.setText("配送至  " + addressDetailBean.sAddress);
        // Stores the pick under "USER_BUY_ADDRESS" and refreshes shipping for the new province,
        // city and area.
        SpUtils.saveAddressInfo(this, "USER_BUY_ADDRESS", addressDetailBean);
        mPresenter.getProductShip(productID, addressDetailBean.sProvince, addressDetailBean.sCity, addressDetailBean.sArea);
        // Four parts joined by commas, e.g. province A, city B, area C, street D gives "A,B,C,D";
        // the location path adds a fifth part.
        sDizhi = addressDetailBean.sProvince + "," + addressDetailBean.sCity + "," + addressDetailBean.sArea + ","
                + addressDetailBean.sAddress;
    }

    /**
     * Refreshes the VIP banner after a membership change; only events whose isChange is true
     * repaint it.
     */
    @Subscribe(code = 10015)
    public void rxBusEvent(RxbusBuyVipBean rxAddressChooseBean) {
        if (rxAddressChooseBean == null) {
            return;
        }

        if (rxAddressChooseBean.isChange()) {
            // "USER_VipID" equal to "1" is treated as already VIP; any other value, including the
            // default "0", shows the upgrade text.
            if (SpUtils.getString(this, "USER_VipID", "0").equals("1")) {
                tv_vip_btn.setText("去续费");
                tv_vip_title.setText("您已经成为VIP");
            } else {
                tv_vip_btn.setText("去升级");
                tv_vip_title.setText("升级VIP会员，收益加倍");
            }
        }
    }

    /**
     * After a login event, loads the customer-service info and shows its unread-message badge,
     * which was skipped at startup while logged out.
     */
    @Subscribe(code = 10001)
    public void rxBusEvent(RxbusLoginBean rxbusLoginBean) {
        if (rxbusLoginBean == null) {
            return;
        }
        if (rxbusLoginBean.isLogin()) {
            information = (Information) SpUtils.getObject(this, "KEFU_infomation");
            // Unread count is looked up by the stored partner id; zero hides the badge and any
            // positive count shows it.
            int num = ZCSobotApi.getUnReadMessage(this, information.getPartnerid());
            tv_kefu_num.setText("" + num);
            if (num > 0) {
                tv_kefu_num.setVisibility(View.VISIBLE);
            } else {
                tv_kefu_num.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected int getTitleBarColor() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registered with ActivityCollector so that finishAllActivity, used by the cart button,
        // closes this page too.
        ActivityCollector.getInstance().pushOneActivity(this);
        ScreenAdapterTools.getInstance().reset(this);
        ScreenAdapterTools.getInstance().loadView(this.getWindow().getDecorView());

        // Sizes the spacer view v_sb to the status-bar height so the content starts below the
        // system bar.
        int barHeight = ScreenUitl.getStatusBarHeight(this);
        LinearLayout.LayoutParams viewLayout = (LinearLayout.LayoutParams) v_sb.getLayoutParams();
        viewLayout.height = barHeight;
        v_sb.setLayoutParams(viewLayout);

        //设置地图是否显示
        MapsInitializer.updatePrivacyShow(this, true, true);
        //设置地图是否已经授权。
        MapsInitializer.updatePrivacyAgree(this, true);

        productID = getIntent().getStringExtra("ProductID");

        // Same VIP banner choice as in the 10015 event handler, applied once at startup.
        if (SpUtils.getString(this, "USER_VipID", "0").equals("1")) {
            tv_vip_btn.setText("去续费");
            tv_vip_title.setText("您已经成为VIP");
        } else {
            tv_vip_btn.setText("去升级");
            tv_vip_title.setText("升级VIP会员，收益加倍");
        }

        //能实现无线轮播，可以添加任何类型的数据
        bannerImageAdapter = new GoodsBannerAdapter(this, mBannerList);
        banner_goods.setAdapter(bannerImageAdapter)
                .addBannerLifecycleObserver(this)//添加生命周期观察者
                .setIndicator(new NumIndicator(this))
                .setIndicatorGravity(2);//指示器靠右
        // A banner tap opens a full-screen preview of every banner image, starting at the tapped
        // index.
        banner_goods.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                List<LocalMedia> selectList = new ArrayList<>();
                selectList.clear();
                for (int i = 0; i < mBannerList.size(); i++) {
                    // One LocalMedia per URL, using the loop index i as its position so it matches
                    // the banner order.
                    LocalMedia localMedia = new LocalMedia(mBannerList.get(i), 1, false, i, i, PictureMimeType.ofImage());
                    selectList.add(localMedia);
                }
                PictureSelector.create(GoodsDetailActivity.this)
                        .themeStyle(R.style.picture_default_style)
                        .isNotPreviewDownload(true)
                        .imageEngine(GlideEngine2.createGlideEngine())
                        .openExternalPreview(position, selectList);
            }
        });

        mGuigePicList.clear();
        mGuigePicList.add("1");
        mGuigePicList.add("1");
        mGuigePicList.add("1");
        // Specification thumbnails are laid out three per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);//创建布局管理
        rv_guige.setLayoutManager(gridLayoutManager);//给rv设置布局
        GoodsGuigeRecyclerAdapter goodsGuigeRecyclerAdapter = new GoodsGuigeRecyclerAdapter(mGuigePicList);
        rv_guige.setAdapter(goodsGuigeRecyclerAdapter);

        // Comments are listed vertically and redrawn when getSuccess refills mPingjiaList.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_pingjia.setLayoutManager(layoutManager);
        goodsPingjiaRecyclerAdapter = new GoodsPingjiaRecyclerAdapter(mPingjiaList);
        rv_pingjia.setAdapter(goodsPingjiaRecyclerAdapter);

        // 友盟分享模块初始化
        mShareListener = new CustomShareListener(this);

        //处理WebView
        setWebSeting(web_detail);

        // Starts the detail load; the reply arrives in getSuccess, and a failure in getFailError,
        // which closes the page.
        mPresenter.goodsDetail(productID);

        // Fires after getPermissions starts a location; a fix updates the shown address, sDizhi
        // and the shipping query.
        LocationHelper.get().setOnHomeListener(new LocationHelper.OnHomeListener() {
            @Override
            public void toChangeCity(AMapLocation amapLocation) {
                double lat = amapLocation.getLatitude();//获取纬度
                double lon = amapLocation.getLongitude();//获取经度
                String sProvince = amapLocation.getProvince();//省信息
                String city = amapLocation.getCity();//城市信息
                String district = amapLocation.getDistrict();//城区信息
                String street = amapLocation.getStreet();//街道信息
                String address = amapLocation.getAddress();//地址
                tv_province.setText("配送至  " + address);
                // Five parts joined with commas, including the street, unlike the four-part form
                // built from saved addresses.
                sDizhi = sProvince + "," + city + "," + district + "," + street + "," + address;
                mPresenter.getProductShip(productID, sProvince, city, district);
            }

            // A failed fix leaves the current address text and sDizhi as they were.
            @Override
            public void toChangeCityFail(AMapLocation amapLocation) {

            }
        });

        // A non-empty access token means logged in: the default address is requested and the
        // unread badge loaded. Otherwise location permission is asked for right away.
        if (!TextUtils.isEmpty(Constant.getAccessToken(mContext))) {
            mPresenter.getUserDefaultAddress();

            information = (Information) SpUtils.getObject(this, "KEFU_infomation");
            int num = ZCSobotApi.getUnReadMessage(this, information.getPartnerid());
            tv_kefu_num.setText("" + num);
            if (num > 0) {
                tv_kefu_num.setVisibility(View.VISIBLE);
            } else {
                tv_kefu_num.setVisibility(View.GONE);
            }

        } else {
            getPermissions();
        }

        //点击接口，跳转详情
        ZCSobotApi.setNewHyperlinkListener(new NewHyperlinkListener() {

            // Links in chat messages for orders or products open the matching screen in-app;
            // returning false leaves other links to the SDK.
            @Override
            public boolean onUrlClick(Context context, String url) {
                //在此处理跳转流程url
                if (url.contains("orderDetail") && url.contains("=")) {
                    // Takes everything after the first '=': for "x/orderDetail?id=42" the prefix
                    // before '=' has length 15, so substring starts at 16 and yields "42".
                    String number = url.substring(url.substring(0, url.indexOf("=")).length() + 1, url.length());
                    Intent intent = new Intent(GoodsDetailActivity.this, OrderDetailActivity.class);
                    intent.putExtra("orderID", number);
                    startActivity(intent);
                    return true;
                } else if (url.contains("goodsDetail=")) {
                    String number = url.substring(url.substring(0, url.indexOf("=")).length() + 1, url.length());
                    Intent intent = new Intent(GoodsDetailActivity.this, GoodsDetailActivity.class);
                    intent.putExtra("ProductID", number);
                    startActivity(intent);
                    return true;
                }
                return false; //针对不处理的返回false由SDK内部跳转处理
            }

            @Override
            public boolean onPhoneClick(Context context, String phone) {
                return false; //针对不处理的返回false由SDK内部跳转处理
            }

            @Override
            public boolean onEmailClick(Context context, String email) {
                return false; //针对不处理的返回false由SDK内部跳转处理
            }
        });
        // Distances for the tip animation, in pixels: screen width, plus 140, 100 and 70 dp
        // converted for this display; at density 3, 140 dp is 420 px.
        int width = ScreenUitl.getScreenWidth(this);
        ScreenUitl.getScreenHeight(this);
        int height1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 140, getResources().getDisplayMetrics());
        int height2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, getResources().getDisplayMetrics());
        int height3 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70, getResources().getDisplayMetrics());
        //第一个动画，Y轴位移
        ObjectAnimator translationY = new ObjectAnimator();
        // Y keyframes go up 140 dp, then settle back to 100 dp above the start.
        translationY = ObjectAnimator.ofFloat(tv_add_tips, "translationY", 0, -height1, -height2);
        //第二个动画，X轴位移
        ObjectAnimator translationX = new ObjectAnimator();
        // Moves right until the view sits 70 dp short of the screen's right edge.
        translationX = ObjectAnimator.ofFloat(tv_add_tips, "translationX", 0, width - height3);
        //第三个动画，alpha动画
        ObjectAnimator alpha = new ObjectAnimator();
        alpha = ObjectAnimator.ofFloat(tv_add_tips, "alpha", 1.0f, 0);
        //将所有动画丢进动画集合里面
        animSet = new AnimatorSet();
        // The Y and X moves run together and the fade starts after both end. setDuration gives
        // each child 2000 ms, so a full run takes about 4 s.
        animSet.play(translationY).with(translationX).before(alpha);
        animSet.setDuration(2000);
        animSet.setInterpolator(new OvershootInterpolator(0.8f));
        //动画监听器
        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                tv_add_tips.setAlpha(1f);
                tv_add_tips.setVisibility(View.GONE);
            }
        });
    }


    /**
     * 分享小程序，需要设置小程序原始id和页面路径
     */
    public void shareMINApp(SHARE_MEDIA platform, Bitmap bitmap) {
        String sInvite = SpUtils.getString(this, "USER_sInvite", "");
        UMMin umMin = new UMMin("http://mobile.umeng.com/social");
        umMin.setThumb(new UMImage(this, bitmap));
        umMin.setTitle(product.sName);
        umMin.setDescription(product.sContent);
        //小程序页面路径
        umMin.setPath("pages/goods/detail?ProductID=" + productID + "&inviterCode=" + sInvite);
        // 小程序原始id,在微信平台查询
        umMin.setUserName("gh_000000000000");
        Config.setMiniPreView();
        new ShareAction(this)
                .withMedia(umMin)
                .setPlatform(platform)
                .setCallback(mShareListener)
                .share();
    }

    /**
     * 分享本地图片
     */
    public void shareImageLocal(SHARE_MEDIA platform, Bitmap bitmap) {
        // Called from the share dialog's WeChat and Moments callbacks; the same bitmap serves as
        // the image and its thumbnail.
        UMImage image = new UMImage(this, bitmap);
        //设置缩略图
        image.setThumb(new UMImage(this, bitmap));
        new ShareAction(this)
                .withMedia(image)
                .setPlatform(platform)
                .setCallback(mShareListener)
                .share();
    }

    /**
     * 分享 链接
     */
    public void shareUrl(SHARE_MEDIA platform, Bitmap bitmap) {
        // Shares a fixed link with fixed title, thumbnail and description; nothing in it depends
        // on the product.
        UMWeb web = new UMWeb("https://www.baidu.com/");
        web.setTitle("This is web title");//标题
        web.setThumb(new UMImage(this, R.drawable.umeng_socialize_qq));  //缩略图

        web.setDescription("my description");//描述
        new ShareAction(this)
                .withMedia(web)
                .setPlatform(platform)
                .setCallback(mShareListener)
                .share();
    }

    /**
     * 友盟分享的回调
     */
    private UMShareListener mShareListener;

    /**
     * Static and holding the activity through a WeakReference, so the share SDK keeping this
     * listener does not keep the page alive. Each result only shows a toast naming the platform.
     */
    private static class CustomShareListener implements UMShareListener {

        private WeakReference<GoodsDetailActivity> mActivity;

        private CustomShareListener(GoodsDetailActivity activity) {
            mActivity = new WeakReference<GoodsDetailActivity>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
            //分享开始的回调
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.showToast(platform + " 分享成功啦");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showToast(platform + " 分享失败啦");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showToast(platform + " 分享取消了");
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setWebSeting(ObservableWebView myWebView) {
        // JavaScript must stay on because getSuccess prepends a script that resizes the
        // description images. File and content access are turned off and pages always load without
        // the cache.
        WebSettings webSetting = myWebView.getSettings();
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setGeolocationEnabled(false);
        webSetting.setDefaultTextEncodingName("utf-8");
        webSetting.setLoadsImagesAutomatically(true);
        webSetting.setDatabaseEnabled(true);
        webSetting.setAllowFileAccess(false);
        webSetting.setDomStorageEnabled(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDefaultFontSize(13);
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setDisplayZoomControls(false);//不显示缩放控件
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setAllowFileAccess(false);// 设置不允许访问文件数据
        webSetting.setAllowFileAccessFromFileURLs(false);
        webSetting.setAllowUniversalAccessFromFileURLs(false);
        webSetting.setAllowContentAccess(false);
        // setMixedContentMode exists only from Lollipop on, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    /**
     * One handler for all bound clicks. Actions needing an account proceed only when
     * ToLoginUtil.needLogin returns true, and those that read product also wait for it to be
     * loaded.
     */
    @OnClick({R.id.rl_left, R.id.img_collect, R.id.tv_add_car, R.id.tv_buy_now, R.id.ll_guige
            , R.id.tv_add_car_kill, R.id.tv_buy_kill, R.id.ll_baozhang, R.id.ll_canshu, R.id.ll_kefu, R.id.ll_collect, R.id.tv_buy_gold, R.id.ll_back
            , R.id.ll_vip, R.id.ll_choose_address, R.id.ll_all, R.id.img_car, R.id.img_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.img_car:
                if (ToLoginUtil.needLogin(this)) {
                    // Closes every collected activity, including this one, and posts a
                    // back-to-cart event under 10026 for whatever screen listens.
                    ActivityCollector.getInstance().finishAllActivity();
                    RxbusBackCarBean backCarBean = new RxbusBackCarBean();
                    backCarBean.setBack(true);
                    RxBus.get().send(10026, backCarBean);
                    finish();
                }
                break;
            case R.id.ll_collect:
            case R.id.img_collect:
                if (ToLoginUtil.needLogin(this) && product != null) {
                    // isCollect 0 asks to collect (1), anything else asks to cancel (0); the same
                    // value comes back as from in doCollectionSuccess.
                    if (product.isCollect == 0) {
                        mPresenter.doCollection(productID, 1);
                    } else {
                        mPresenter.doCollection(productID, 0);
                    }
                }
                break;
            case R.id.ll_all:
                //所有评价
                Intent intentAll = new Intent(GoodsDetailActivity.this, AllPingjiaActivity.class);
                intentAll.putExtra("productID", productID);
                startActivity(intentAll);
                break;
            case R.id.img_share:
                //分享
                if (ToLoginUtil.needLogin(this) && goodShareDialgo != null) {
                    goodShareDialgo.show();
                }
                break;
            case R.id.ll_back:
                // Posts a back-home event under code 10005, then closes this page.
                RxbusBackHomeBean rxbusBackHomeBean = new RxbusBackHomeBean();
                rxbusBackHomeBean.isBack = true;
                RxBus.get().send(10005, rxbusBackHomeBean);
                finish();
                break;
            case R.id.ll_vip:
                //我的vip
                if (ToLoginUtil.needLogin(this)) {
                    startActivity(MyVipActivity.class);
                }
                break;
            case R.id.tv_add_car:
            case R.id.tv_add_car_kill:
            case R.id.tv_buy_gold:
            case R.id.ll_guige:
            case R.id.tv_buy_now:
            case R.id.tv_buy_kill:
                //选择规格弹窗
                if (bSale) {
                    goodTypeDialgo.show();
                    goodTypeDialgo.setAddress(sDizhi);
                } else {
                    showToast("该商品已下架，去瞧瞧其他商品吧！");
                }
                break;
            case R.id.ll_choose_address:
                if (ToLoginUtil.needLogin(this)) {
                    Intent intent = new Intent(this, MyAddressActivity.class);
                    intent.putExtra("from", "detail");
                    startActivity(intent);
                }
                break;
            case R.id.ll_kefu:
                //客服
                if (ToLoginUtil.needLogin(this) && product != null) {
                    // Builds a product card for the chat. Its source link "goodsDetail=" +
                    // productID is what onUrlClick parses to reopen this product.
                    ConsultingContent consultingContent = new ConsultingContent();
                    consultingContent.setSobotGoodsTitle(product.sName);// 商品标题
                    consultingContent.setSobotGoodsImgUrl(product.sMasterPic);// 商品图片
                    consultingContent.setSobotGoodsFromUrl("goodsDetail=" + productID);// 商品来源页面
                    consultingContent.setSobotGoodsDescribe(product.sRecomm);// 商品描述
                    consultingContent.setSobotGoodsLable(product.fPrice);// 商品标签 例如 ：￥100.0
                    consultingContent.setAutoSend(true);// 是否立即发送商品
                    information.setConsultingContent(consultingContent);
                    information.setService_mode(2);
                    ZCSobotApi.openZCChat(this, information);
                    //最终置零
                    ZCSobotApi.clearUnReadNumber(this, information.getPartnerid());
                    tv_kefu_num.setVisibility(View.GONE);
                    RxbusKefuNumBean rxbusKefuNumBean = new RxbusKefuNumBean();
                    rxbusKefuNumBean.setNum(0);
                    RxBus.get().send(10025, rxbusKefuNumBean);
                }
                break;
            case R.id.ll_baozhang:
                // Null until getSuccess builds them, so taps before the detail loads do nothing.
                if (goodBaozhangDialgo != null) {
                    goodBaozhangDialgo.show();
                }
                break;
            case R.id.ll_canshu:
                if (goodCanshuDialgo != null) {
                    goodCanshuDialgo.show();
                }
                break;
        }
    }

    /**
     * 获取权限
     */
    private void getPermissions() {
        // Asks for fine and coarse location; only when both are granted does LocationHelper start,
        // and its fix reaches the OnHomeListener set in initView.
        XXPermissions.with(this)
                .permission("android.permission.ACCESS_FINE_LOCATION")
                .permission("android.permission.ACCESS_COARSE_LOCATION")
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            LocationHelper.get().startLocation();
                        } else {
                            showToast("获取部分权限成功，但部分权限未正常授予");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // Permanent denial sends the user to the system permission settings, since
                        // the dialog can no longer be shown.
                        if (never) {
                            showToast("被永久拒绝授权，请手动授予手机权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(GoodsDetailActivity.this, permissions);
                        } else {
                            showToast("部分权限未正常授予，可能影响部分功能使用");
                        }
                    }
                });
    }

    @Override
    public void getSuccess(GoodsDetailBean goodsDetailBean) {
        GoodsDetailBean.DataBean data = goodsDetailBean.data;
        product = data.product;
        if (product != null) {
            // The share dialog exists only once a product has loaded, so the share click checks
            // that this has run.
            goodShareDialgo = new GoodShareDialgo(this, product);
            goodShareDialgo.setOnHomeListener(new GoodShareDialgo.OnHomeListener() {
                @Override
                public void toWx(Bitmap bitmap) {
                    shareImageLocal(SHARE_MEDIA.WEIXIN, bitmap);
                }

                @Override
                public void toWxPyq(Bitmap bitmap) {
                    shareImageLocal(SHARE_MEDIA.WEIXIN_CIRCLE, bitmap);
                }
            });
        }
        // Without a product nothing else is drawn and the dialogs keep their previous state.
        if (product == null) {
            return;
        }

        // isCollect 1 shows the selected icons and text; any other value shows the plain state.
        if (product.isCollect == 1) {
            img_collect.setImageResource(R.mipmap.ic_goods_sc_sel);
            img_collect_bottom.setImageResource(R.mipmap.ic_goods_scb_sel);
            tv_collect.setText("已收藏");
        } else {
            img_collect.setImageResource(R.mipmap.ic_goods_sc);
            img_collect_bottom.setImageResource(R.mipmap.ic_goods_scb);
            tv_collect.setText("收藏");
        }

        // The bar shows sold against sold plus stock: stock 30 and saleBase 70 give max 100,
        // progress 70 and the text 剩余30件.
        tv_pb_sku.setText("剩余" + product.lStock + "件");
        int stock = product.lStock;
        int saleBase = product.lSaleBase;
        int total = stock + saleBase;
        pb_sku.setMax(total);
        pb_sku.setProgress(saleBase);

        tv_fenxiang_price.setText(product.fSharePrice);
        tv_zimai_price.setText(product.fSharePrice);
        // Seckill products swap the normal buy row for the seckill row, show the purchase limit
        // and countdown, and hide the gold button.
        if (data.bSeckillProduct) {
            tv_limit.setVisibility(View.VISIBLE);
            tv_limit.setText("限购" + product.lLimit + "件");
            ll_buy_btn.setVisibility(View.GONE);
            ll_buy_kill.setVisibility(View.VISIBLE);
            ll_ms_time.setVisibility(View.VISIBLE);
            tv_buy_gold.setVisibility(View.GONE);

            // Times are in seconds and "now" comes from the server, so the countdown ignores the
            // device clock; each difference is multiplied by 1000 for milliseconds.
            long lStartDate = product.lStartDate;
            long lEndDate = product.lEndDate;
            long now = product.lNowtime;
            //未到开始时间
            if (now < lStartDate) {
                cdv_miaosha.start((lStartDate - now) * 1000);
                tv_tips.setText("距离本场开始还有");
                tv_buy_kill.setBackgroundResource(R.drawable.shape_gray_right_999);
            } else {
                cdv_miaosha.start((lEndDate - now) * 1000);
                tv_tips.setText("距离本场结束还有");
                tv_buy_kill.setBackgroundResource(R.drawable.shape_buy_now);
            }
        } else {
            // A non-null fGold marks a gold-coin product, which shows only the gold buy button.
            if (product.fGold != null) {
                //金币商品
                tv_limit.setVisibility(View.GONE);
                ll_buy_btn.setVisibility(View.GONE);
                ll_buy_kill.setVisibility(View.GONE);
                ll_ms_time.setVisibility(View.GONE);
                tv_buy_gold.setVisibility(View.VISIBLE);
            } else {
                tv_limit.setVisibility(View.GONE);
                ll_buy_btn.setVisibility(View.VISIBLE);
                ll_buy_kill.setVisibility(View.GONE);
                ll_ms_time.setVisibility(View.GONE);
                tv_buy_gold.setVisibility(View.GONE);
            }
        }
        // Replaces the banner images with the product pictures in place, then pushes the list to
        // the banner.
        List<String> arrPic = product.arrPic;
        mBannerList.clear();
        mBannerList.addAll(arrPic);
        banner_goods.setDatas(mBannerList);
        tv_title.setText(product.sName);
        // The recommendation line is hidden when empty but its text is set either way.
        if (!TextUtils.isEmpty(product.sRecomm)) {
            tv_content.setVisibility(View.VISIBLE);
        } else {
            tv_content.setVisibility(View.GONE);
        }
        tv_content.setText(product.sRecomm);

        final SpannableString aSpannableString = Hyj.changTVsize(product.fPrice);
        tv_price.setText(aSpannableString);

        SpannableString aSpannableString1 = Hyj.changTVsize(product.fShowPrice);
        tv_cost.setText(aSpannableString1);
        tv_buy.setText(product.lSaleBase + "人抢购");
        // The specification-count row is hidden when the product has no SKUs.
        if (data.skuNum == 0) {
            ll_count.setVisibility(View.GONE);
        } else {
            ll_count.setVisibility(View.VISIBLE);
        }
        tv_sku_all.setText("共" + data.skuNum + "种规格可选");

        List<ProductCommentDtoListBean> productCommentDtoList = data.productCommentDtoList;
        mPingjiaList.clear();
        // The comment list is replaced, while the number shown comes from productCommentCnt, not
        // the list size.
        mPingjiaList.addAll(productCommentDtoList);
        goodsPingjiaRecyclerAdapter.notifyDataSetChanged();
        tv_pl_num.setText(data.productCommentCnt + "");
        // Prepends a script that, once the page loads, sets each img to full width and auto height
        // so pictures fit the WebView. With an empty sContent the WebView is left as it was.
        if (!TextUtils.isEmpty(product.sContent)) {
            final String mimeType = "text/html";
            final String encoding = "UTF-8";
            String html = "<script type='text/javascript'> " +
                    "\n" +
                    "window.onload = function()\n" +
                    "{var $img = document.getElementsByTagName('img');" +
                    "for(var p in  $img){" +
                    "$img[p].style.width = '100%'; $img[p].style.height ='auto'" +
                    "}" +
                    "}" +
                    "</script>";
            html = html + product.sContent;
            web_detail.loadDataWithBaseURL(null, html, mimeType, encoding, null);
        }

        SupplierBean supplier = data.supplier;
        tv_from.setText(supplier.sProvince + supplier.sCity + supplier.sDistrict);

        // Cleared first so a reload after collecting does not duplicate keys. Each key's values
        // become ValueBeans, all unselected: key 颜色 with values 红 and 蓝 gives one entry with two
        // ValueBeans.
        mSkuList.clear();
        List<SkuListBean> skuList = data.skuList;
        int size = skuList.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                SkuListBean skuListBean = skuList.get(i);
                String skuKey = skuListBean.skuKey;
                List<String> skuVal = skuListBean.skuVal;
                MyGoodsTypeBean bean = new MyGoodsTypeBean();
                bean.skuKey = skuKey;
                ArrayList<ValueBean> myVal = new ArrayList<>();

                for (int j = 0; j < skuVal.size(); j++) {
                    ValueBean valueBean = new ValueBean();
                    if (j == 0) {
                        valueBean.isSelectValue = false;
                    } else {
                        valueBean.isSelectValue = false;
                    }
                    valueBean.value = skuVal.get(j);
                    myVal.add(valueBean);
                }
                bean.myVal = myVal;

                mSkuList.add(bean);
            }
        }

        List<ProductSKUListBean> productSKUList = data.productSKUList;
        // Rebuilt on every load with the fresh SKU data, the seckill flag and the can-buy flag.
        goodTypeDialgo = new GoodTypeDialgo(this, mSkuList, this, product, productSKUList, data.bSeckillProduct, data.isCanBuy);

        // The guarantee dialog always gets the supplier's service text, but the summary line is
        // only filled when that text is non-empty.
        goodBaozhangDialgo = new GoodBaozhangDialgo(this, supplier.sService);
        if (!TextUtils.isEmpty(supplier.sService)) {
            tv_baozhang.setText(Html.fromHtml(supplier.sService, null, null));
        }
        goodCanshuDialgo = new GoodCanshuDialgo(this, product.sProductParams);

        // Assigned after goodTypeDialgo is built; off-sale shows the notice and disables the cart
        // and buy buttons in both rows.
        bSale = data.bSale;
        if (bSale) {
            tv_xiajia.setVisibility(View.GONE);
            tv_add_car_kill.setEnabled(true);
            tv_buy_kill.setEnabled(true);
            tv_add_car.setEnabled(true);
            tv_buy_now.setEnabled(true);
        } else {
            tv_xiajia.setVisibility(View.VISIBLE);
            tv_add_car_kill.setEnabled(false);
            tv_buy_kill.setEnabled(false);
            tv_add_car.setEnabled(false);
            tv_buy_now.setEnabled(false);
        }
        // Gold-coin products show the extra coin amount next to the price.
        if (product.fGold != null) {
            tv_gold.setVisibility(View.VISIBLE);
            tv_gold.setText("+ " + product.fGold + "金币");
        } else {
            tv_gold.setVisibility(View.GONE);
        }

        // When the user cannot buy, the gold button is disabled and grayed; the shortfall notice
        // tv_buzu appears only for gold-coin products.
        if (data.isCanBuy) {
            tv_buy_gold.setEnabled(true);
            tv_buy_gold.setBackgroundResource(R.drawable.button_circle_selector);
            tv_buzu.setVisibility(View.GONE);
        } else {
            tv_buy_gold.setEnabled(false);
            tv_buy_gold.setBackgroundResource(R.drawable.shape_gray_999);
            if (product.fGold != null) {
                //如果是金币商品
                tv_buzu.setVisibility(View.VISIBLE);
            } else {
                //如果不是金币商品
                tv_buzu.setVisibility(View.GONE);
            }
        }
    }

    @BindView(R.id.tv_gold)
    TextView tv_gold;
    @BindView(R.id.tv_buzu)
    TextView tv_buzu;
    @BindView(R.id.tv_buy_gold)
    TextView tv_buy_gold;

    @Override
    public void getFailError() {
        showToast("网络错误，稍后重试");
        finish();
    }

    @Override
    public void getUserDefaultAddress(AddressBean addressBean) {
        AddressDetailBean data = addressBean.data;

        if (data != null) {
            tv_province.setText("配送至  " + data.sAddress);
            SpUtils.saveAddressInfo(this, "USER_BUY_ADDRESS", data);
            mPresenter.getProductShip(productID, data.sProvince, data.sCity, data.sArea);
            sDizhi = data.sProvince + "," + data.sCity + "," + data.sArea + "," + data.sAddress;
        } else {
            //获取当前地址定位
            getPermissions();
        }
    }

    @Override
    public void addCarSuccess(BaseBoolenBean baseBoolenBean) {
    }

    @Override
    public void getProductShipSuccess(BaseBoolenBean baseBoolenBean) {
        boolean data = baseBoolenBean.data;
        if (data) {
            tv_youfei.setText("不包邮");
        } else {
            tv_youfei.setText("免邮");
        }
    }

    @Override
    public void doCollectionSuccess(BaseBoolenBean baseBoolenBean, int from) {
        if (baseBoolenBean.data) {
            mPresenter.goodsDetail(productID);
        } else {
            if (from == 1) {
                showToast("收藏失败");
            } else {
                showToast("取消收藏失败");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Releases the share SDK's references to this activity once it is destroyed.
        super.onDestroy();
        UMShareAPI.get(this).release();
    }

    /**
     * Inner, non-static class so it can update tv_kefu_num. It reads the unread count, message
     * text and message object from the broadcast extras.
     */
    public class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing count defaults to 0, yet the badge is made visible in every case.
            int num = intent.getIntExtra("noReadCount", 0);// 未读消息数量
            String newMsgContent = intent.getStringExtra("content");// 新消息内容
            ZhiChiPushMessage message = (ZhiChiPushMessage) intent.getExtras().get("sobotMessage");// 消息对象
            LogUtils.i(" 未读消息数:" + num + "   新消息内容:" + newMsgContent);
            LogUtils.i(" 消息对象:" + message.toString());
            tv_kefu_num.setText("" + num);
            tv_kefu_num.setVisibility(View.VISIBLE);
        }
    }
}
