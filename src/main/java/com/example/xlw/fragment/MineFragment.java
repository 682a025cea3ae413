/*
 * Builds the account ("mine") tab: a logged-in or logged-out profile header, order-status badges,
 * income figures that can be masked, a promo banner, a grid of feature shortcuts and a
 * customer-service entry with an unread badge. Each time the fragment resumes or the user pulls to
 * refresh, the presence of an access token decides the path: with a token the presenter's
 * memberCentre request runs, and its reply arrives in memberCentreSuccess (which caches profile
 * fields, refills the banner and calls initLoginView) or memberCentreFail; without one,
 * initUnLogin resets every widget to the logged-out look. The fields data, information,
 * isShowPrice and mBannerList carry state between those callbacks and the click handlers. initUI
 * also sets up the share board, a looping attention animation on the VIP strip and a link handler
 * for the Sobot chat screen.
 */
package com.example.xlw.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xlw.R;
import com.example.xlw.activity.ApplyHistoryActivity;
import com.example.xlw.activity.AuthActivity;
import com.example.xlw.activity.AuthShenheZhongActivity;
import com.example.xlw.activity.ChengshiHehuorenActivity;
import com.example.xlw.activity.CollectFootActivity;
import com.example.xlw.activity.DayTaskActivity;
import com.example.xlw.activity.GoodsDetailActivity;
import com.example.xlw.activity.GrowQuanyiActivity;
import com.example.xlw.activity.HangyeHehuorenActivity;
import com.example.xlw.activity.HotPinpaiActivity;
import com.example.xlw.activity.InviteFriendActivity;
import com.example.xlw.activity.JinbiActivity;
import com.example.xlw.activity.LoginPhoneActivity;
import com.example.xlw.activity.MiaoshaActivity;
import com.example.xlw.activity.MyBankCardActivity;
import com.example.xlw.activity.MyOrderActivity;
import com.example.xlw.activity.MyQianbaoActivity;
import com.example.xlw.activity.MyQuanyiActivity;
import com.example.xlw.activity.MyShouyiActivity;
import com.example.xlw.activity.MyTuanduiActivity;
import com.example.xlw.activity.MyVipActivity;
import com.example.xlw.activity.OrderDetailActivity;
import com.example.xlw.activity.OrderTuikuanTuihuoActivity;
import com.example.xlw.activity.PaihangbanActivity;
import com.example.xlw.activity.PersonalActivity;
import com.example.xlw.activity.QiandaoActivity;
import com.example.xlw.activity.SearchAllGoodsActivity;
import com.example.xlw.activity.SettingActivity;
import com.example.xlw.activity.ShequTuanzhangActivity;
import com.example.xlw.activity.WebTitleBaseHtmlAcitivity;
import com.example.xlw.adapter.MineBannerAdapter;
import com.example.xlw.adapter.MineMoreAdapter;
import com.example.xlw.api.Constant;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.fragment.BaseMVPCompatFragment;
import com.example.xlw.bean.HuiyuanBean;
import com.example.xlw.bean.MineBannarBean;
import com.example.xlw.bean.MineTabBean;
import com.example.xlw.bean.RxbusKefuNumBean;
import com.example.xlw.contract.MineContract;
import com.example.xlw.dialog.DialogSureTips;
import com.example.xlw.glide.GlideApp;
import com.example.xlw.presenter.MinePresenter;
import com.example.xlw.rxbus.RxBus;
import com.example.xlw.rxbus.Subscribe;
import com.example.xlw.utils.Hyj;
import com.example.xlw.utils.ScreenUitl;
import com.example.xlw.utils.SpUtils;
import com.example.xlw.utils.ToLoginUtil;
import com.example.xlw.utils.ViewShotUtil;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.listener.OnItemClickListener;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sobot.chat.ZCSobotApi;
import com.sobot.chat.api.model.Information;
import com.sobot.chat.listener.NewHyperlinkListener;
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * MVP view for the member centre; the presenter and model types come from MineContract, and the
 * view callbacks it implements are memberCentreSuccess and memberCentreFail.
 */
public class MineFragment extends BaseMVPCompatFragment<MineContract.MinePresenter, MineContract.MineMode> implements MineContract.LoginView {

    @BindView(R.id.v_sb)
    View v_sb;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.img_mine_head)
    ImageView img_mine_head;
    @BindView(R.id.tv_mine_shenfen)
    TextView tv_mine_shenfen;
    @BindView(R.id.tv_mine_name)
    TextView tv_mine_name;
    @BindView(R.id.tv_mine_yqcode)
    TextView tv_mine_yqcode;
    @BindView(R.id.tv_mine_czz)
    TextView tv_mine_czz;
    @BindView(R.id.tv_dfk_num)
    TextView tv_dfk_num;
    @BindView(R.id.tv_dfh_num)
    TextView tv_dfh_num;
    @BindView(R.id.tv_dsh_num)
    TextView tv_dsh_num;
    @BindView(R.id.tv_ysh_num)
    TextView tv_ysh_num;
    @BindView(R.id.tv_tksh_num)
    TextView tv_tksh_num;
    @BindView(R.id.tv_price_today)
    TextView tv_price_today;
    @BindView(R.id.tv_price_yesterday)
    TextView tv_price_yesterday;
    @BindView(R.id.tv_price_all)
    TextView tv_price_all;
    @BindView(R.id.banner_mine)
    Banner banner_mine;
    @BindView(R.id.rv_mine)
    RecyclerView rv_mine;
    @BindView(R.id.ll_four_item)
    LinearLayout ll_four_item;
    @BindView(R.id.ll_price)
    LinearLayout ll_price;
    @BindView(R.id.ll_vip)
    LinearLayout ll_vip;
    @BindView(R.id.tv_vip_text)
    TextView tv_vip_text;
    @BindView(R.id.tv_vip_btn)
    TextView tv_vip_btn;
    @BindView(R.id.ll_mine_info)
    LinearLayout ll_mine_info;
    @BindView(R.id.ll_mine_login)
    LinearLayout ll_mine_login;

    @BindView(R.id.tv_yongjin)
    TextView tv_yongjin;

    /**
     * Backs banner_mine; it is built over mBannerList, so changes to that list are what the banner
     * pages through.
     */
    private MineBannerAdapter homeBannerAdapter;
    /**
     * Backs the 4-column shortcut grid; setTaskNum on it carries the unclaimed-task count and is
     * reset to 0 when logged out.
     */
    private MineMoreAdapter mineMoreAdapter;

    /**
     * Sobot customer-service profile, loaded from preferences in initLoginView; stays null until a
     * member-centre reply has arrived, and both chat entries do nothing while it is null.
     */
    private Information information;

    /**
     * Shortcut entries in display order; a grid position indexes straight into this list, and the
     * click handler matches on each entry's name text.
     */
    private ArrayList<MineTabBean> mMoreList = new ArrayList();
    /**
     * Whether income figures are shown in full; starts false on each new fragment instance, so
     * amounts begin masked as "******" until the eye icon is tapped.
     */
    private boolean isShowPrice = false;
    /**
     * Latest member-centre payload, set in memberCentreSuccess; the eye toggle and the call dialog
     * read from it, and it stays null before the first successful reply.
     */
    private HuiyuanBean.DataBean data;
    /**
     * Banner items from the last reply's picList; cleared on every reply and handed to the banner
     * adapter as its data.
     */
    private ArrayList<MineBannarBean> mBannerList = new ArrayList<MineBannarBean>();

    /**
     * Share board limited to WeChat; tapping its only platform forwards to shareMINApp.
     */
    private ShareAction mShareAction;

    //分享监听器
    private UMShareListener shareListener = new UMShareListener() {
        //分享成功
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.e("SHARE_MEDIA", "分享成功");
            showToast("分享成功");
        }

        //分享失败
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Log.e("SHARE_MEDIA", "分享失败");
            showToast("分享失败");
        }

        //分享取消
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Log.e("SHARE_MEDIA", "分享取消");
            showToast("分享取消");
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
    };
    @BindView(R.id.img_vip)
    ImageView img_vip;
    @BindView(R.id.tv_host)
    TextView tv_host;
    @BindView(R.id.ll_vip_bg)
    LinearLayout ll_vip_bg;

    @BindView(R.id.img_yanjing)
    ImageView img_yanjing;
    @BindView(R.id.tv_bank_num)
    TextView tv_bank_num;
    @BindView(R.id.tv_jinbi)
    TextView tv_jinbi;
    @BindView(R.id.tv_youhuiquan)
    TextView tv_youhuiquan;
    @BindView(R.id.tv_kefu_num)
    TextView tv_kefu_num;
    @BindView(R.id.tv_yuangong)
    TextView tv_yuangong;

    /**
     * Creates the fragment with an empty arguments bundle; nothing is read back from it.
     */
    public static MineFragment newInstance() {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public BasePresenter initPresenter() {
        // Supplies the presenter that the base class stores in mPresenter, which onResume and the
        // refresh listener call.
        return MinePresenter.newInstance();
    }

    /**
     * Receives unread-count events posted under code 10025, the same code the fl_kefu click sends
     * with a zero count after opening the chat.
     */
    @Subscribe(code = 10025)
    public void rxBusEvent(RxbusKefuNumBean rxbusNumBean) {
        if (rxbusNumBean == null) {
            return;
        }
        // A zero count hides the badge but still writes "0" into it; any other count shows the
        // number, so a count of 3 displays "3".
        if (rxbusNumBean.getNum() == 0){
            tv_kefu_num.setVisibility(View.GONE);
            tv_kefu_num.setText(rxbusNumBean.getNum() + "");
        }else {
            tv_kefu_num.setVisibility(View.VISIBLE);
            tv_kefu_num.setText(rxbusNumBean.getNum() + "");
        }
    }

    /**
     * Re-queries the member centre on every resume so the header and badges reflect changes made
     * on screens opened from here.
     */
    @Override
    public void onResume() {
        super.onResume();
        // A non-empty access token is taken as logged in; an empty or missing token goes straight
        // to the logged-out layout without a network call.
        if (!TextUtils.isEmpty(Constant.getAccessToken(mContext))) {
            mPresenter.memberCentre();
        } else {
            initUnLogin();
        }
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        //内容顶部留白
        int statusBarHeight = ScreenUitl.getStatusBarHeight(getContext());
        Log.e("titlebar", statusBarHeight + "");
        // Sizes the spacer view to the status bar so the content starts below it; the cast
        // requires v_sb's parent to be a LinearLayout or a ClassCastException is thrown.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v_sb.getLayoutParams();
        params.height = statusBarHeight;
        v_sb.setLayoutParams(params);

        // Shows a fixed server address label; it is set once here and not updated afterwards.
        tv_host.setText("当前IP：" + "https://shop.example/");

        // Header colours for the pull-to-refresh bar; loading more is disabled because the page is
        // a single fixed screen, not a paged list.
        refreshLayout.setPrimaryColors(0xFFFE4481, 0xFFFFFFFF);
        refreshLayout.setEnableLoadMore(false);
        // Pull-to-refresh uses the same token check as onResume; the presenter path ends the
        // refresh in either result callback, and initUnLogin ends it itself.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (!TextUtils.isEmpty(Constant.getAccessToken(mContext))) {
                    mPresenter.memberCentre();
                } else {
                    initUnLogin();
                }
            }
        });

        //我的全部功能
        mMoreList.clear();
        // Fourteen entries in four columns give four rows, the last holding two; their order here
        // is their grid order.
        mMoreList.add(new MineTabBean("我的会员", R.mipmap.ic_mine_vip));
        mMoreList.add(new MineTabBean("我的收藏", R.mipmap.ic_mine_wdsc));
        mMoreList.add(new MineTabBean("金币", R.mipmap.ic_mine_jb));
        mMoreList.add(new MineTabBean("客服", R.mipmap.ic_mine_kf));
        mMoreList.add(new MineTabBean("我的权益", R.mipmap.ic_mine_wdqy));
        mMoreList.add(new MineTabBean("历史浏览", R.mipmap.ic_mine_lsll));
        mMoreList.add(new MineTabBean("任务中心", R.mipmap.ic_mine_rwzx));
        mMoreList.add(new MineTabBean("优惠券", R.mipmap.ic_mine_yhq));
        mMoreList.add(new MineTabBean("文创区", R.mipmap.ic_mine_wcq));
        mMoreList.add(new MineTabBean("商学院", R.mipmap.ic_mine_sxy));
        mMoreList.add(new MineTabBean("自动派单", R.mipmap.ic_mine_zdpd));
        mMoreList.add(new MineTabBean("排行榜", R.mipmap.ic_mine_phb));
        mMoreList.add(new MineTabBean("邀请好友", R.mipmap.ic_mine_yqhy));
        mMoreList.add(new MineTabBean("我的团队", R.mipmap.ic_mine_wdtd));

        // Four columns, so position 5 in mMoreList appears in row 2, column 2.
        GridLayoutManager mineGridLayoutManager = new GridLayoutManager(getContext(), 4);
        rv_mine.setLayoutManager(mineGridLayoutManager);
        mineMoreAdapter = new MineMoreAdapter(mMoreList, 0);
        rv_mine.setAdapter(mineMoreAdapter);
        // Dispatches by the tapped entry's label, so renaming a label here without updating the
        // matching branch sends it to the "not open yet" toast.
        mineMoreAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position comes from the adapter and indexes mMoreList, which is also the
                // adapter's data, so the two stay aligned.
                MineTabBean mineBean = mMoreList.get(position);
                if (mineBean.name.equals("金币")) {
                    if (ToLoginUtil.needLogin(getActivity())) {
                        startActivity(JinbiActivity.class);
                    }
                } else if (mineBean.name.equals("客服")) {
                    // Opens chat only when the login gate passes and the Sobot profile has been
                    // loaded; otherwise the tap does nothing, with no toast.
                    if (ToLoginUtil.needLogin(getActivity()) && information != null){
                        //打开客服聊天窗口
                        information.setService_mode(2);
                        ZCSobotApi.openZCChat(getActivity(), information);
                        //清除未读消息数
                        ZCSobotApi.clearUnReadNumber(getActivity(), information.getPartnerid());
                        tv_kefu_num.setVisibility(View.GONE);
                    }
                } else if (mineBean.name.equals("我的权益")) {
                    if (ToLoginUtil.needLogin(getActivity())){
                        startActivity(MyQuanyiActivity.class);
                    }
                } else if (mineBean.name.equals("我的会员")) {
                    if (ToLoginUtil.needLogin(getActivity())){
                        startActivity(MyVipActivity.class);
                    }
                } else if (mineBean.name.equals("我的团队")) {
                    if (ToLoginUtil.needLogin(getActivity())){
                        startActivity(MyTuanduiActivity.class);
                    }
                } else if (mineBean.name.equals("邀请好友")) {
                    if (ToLoginUtil.needLogin(getActivity())) {
                        startActivity(InviteFriendActivity.class);
                    }
                }else if (mineBean.name.equals("任务中心")) {
                    if (ToLoginUtil.needLogin(getActivity())) {
                        startActivity(DayTaskActivity.class);
                    }
                }else if(mineBean.name.equals("我的收藏")){
                    if (ToLoginUtil.needLogin(getActivity())) {
                        // Favourites and browsing history share one screen; the "tab" extra picks
                        // its page, 0 for favourites and 1 for history.
                        Intent intent = new Intent(getContext(), CollectFootActivity.class);
                        intent.putExtra("tab", 0);
                        startActivity(intent);
                    }
                }else if(mineBean.name.equals("历史浏览")){
                    if (ToLoginUtil.needLogin(getActivity())) {
                        Intent intent = new Intent(getContext(), CollectFootActivity.class);
                        intent.putExtra("tab", 1);
                        startActivity(intent);
                    }
                }else if (mineBean.name.equals("排行榜")){
                    if (ToLoginUtil.needLogin(getActivity())) {
                        startActivity(PaihangbanActivity.class);
                    }
                }else {
                    // Reached by 优惠券, 文创区, 商学院 and 自动派单, the four labels that no branch above
                    // matches.
                    showToast("暂未开放，敬请期待");
                }
            }
        });


        // 轮播图
        homeBannerAdapter = new MineBannerAdapter(getContext(), mBannerList);
        // Tying the banner to this fragment's lifecycle lets it pause and resume its
        // auto-scrolling with the fragment.
        banner_mine.setAdapter(homeBannerAdapter)
                .addBannerLifecycleObserver(this)
                .setIndicator(new RectangleIndicator(getContext()));
        // Routes a banner tap by its sLink keyword; four keywords open native screens and any
        // other value is passed to the web page as its "type" extra.
        banner_mine.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // Reads the item from mBannerList by position, relying on the banner's data being
                // that same list.
                String sLink = mBannerList.get(position).sLink;
                if (sLink.equals("buyVip")) {
                    if (ToLoginUtil.needLogin(getActivity())) {
                        startActivity(MyVipActivity.class);
                    }
                } else if (sLink.equals("productList")) {
                    // The search screen is opened with empty category, title and search values
                    // plus from="mine", which appears to request the unfiltered product list.
                    Intent intent = new Intent(getContext(), SearchAllGoodsActivity.class);
                    intent.putExtra("from", "mine");
                    intent.putExtra("categoryID", "");
                    intent.putExtra("ProductCatID", "");
                    intent.putExtra("title", "");
                    intent.putExtra("searchData", "");
                    startActivity(intent);
                } else if (sLink.equals("brandSale")) {
                    startActivity(HotPinpaiActivity.class);
                } else if (sLink.equals("seckill")) {
                    startActivity(MiaoshaActivity.class);
                } else {
                    // Fallback for any sLink other than the four keywords, so a new banner kind
                    // works without code here as long as the web screen understands it.
                    Intent intent = new Intent(getContext(), WebTitleBaseHtmlAcitivity.class);
                    intent.putExtra("type", sLink);
                    startActivity(intent);
                }
            }
        });

        // The first animator is replaced on the next line; only the one returned by ofFloat is
        // configured and started.
        ObjectAnimator downAnim = new ObjectAnimator();
        // Bounces the VIP strip up and down with shrinking amplitude: 40 px, then 30 px, then 10
        // px each way, returning to 0 between swings, over 14 keyframes.
        downAnim = ObjectAnimator.ofFloat(ll_vip, "translationY",
                0, -40f, 0, 40f, 0, -30f, 0, 30f, 0, -10f, 0, 10f, 0);
        // Two seconds for all the swings; the accelerate interpolator makes each run start slowly
        // and finish fast.
        downAnim.setDuration(2000);
        downAnim.setInterpolator(new AccelerateInterpolator(1.0f));
        // Effectively-final copy so the anonymous listener below can restart this same animator.
        ObjectAnimator finalDownAnim = downAnim;
        downAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Restarts the bounce 800 ms after it ends, giving a loop of 2 s animation plus
                // 0.8 s pause.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // Stops the loop once the fragment has no view, so a destroyed layout is
                        // not animated and the restart chain ends.
                        if (getView() != null && finalDownAnim.getTarget() == ll_vip) {
                            finalDownAnim.start();
                        }
                    }
                }, 800);
            }
        });
        downAnim.start();
        //添加分享按钮、事件监听等内容
        mShareAction = new ShareAction(getActivity())
                .setDisplayList(SHARE_MEDIA.WEIXIN)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        shareMINApp(SHARE_MEDIA.WEIXIN);
                    }
                });
        // Intercepts links tapped inside the Sobot chat; order and product links open native
        // screens, while email and phone links return false and so are not handled here.
        ZCSobotApi.setNewHyperlinkListener(new NewHyperlinkListener() {

            @Override
            public boolean onUrlClick(Context context, String url) {
                // This check runs first, so a url containing both keyed parameters opens
                // the order detail. Returning true reports the link as handled here; every other
                // url returns false.
                if (url.contains("orderDetail=")) {
                    // The text before the prefix has length equal to the prefix's index, so the ID
                    // is everything after "orderDetail=" to the end; for "a?orderDetail=12" the
                    // prefix starts at 2 and the ID is "12".
                    String stringPrefix = "orderDetail=";
                    String substring = url.substring(0, url.indexOf(stringPrefix));
                    int start = substring.length();
                    int end = url.length();
                    String orderID = url.substring(start + stringPrefix.length(), end);//orderID
                    Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                    intent.putExtra("orderID", orderID);
                    startActivity(intent);
                    return true;
                }
                // The product ID is taken after the url's first '=', not after the "goodsDetail="
                // key itself, so urls for this branch must have that key as their first parameter.
                if (url.contains("goodsDetail=")) {
                    String stringPrefix = "goodsDetail=";
                    String substring = url.substring(0, url.indexOf("="));
                    int start = substring.length();
                    int end = url.length();
                    // The product ID is the text after the first '='. For "x?goodsDetail=55",
                    // '=' is at index 13 and the ID is "55".
                    String ProductID = url.substring(start + stringPrefix.length() - stringPrefix.length() + 1, end);//ProductID

                    Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                    intent.putExtra("ProductID", ProductID);
                    startActivity(intent);
                    return true;
                }

                // Any other url falls through so the chat library handles it itself.
                return false;
            }

            @Override
            public boolean onEmailClick(Context context, String s) {
                return false;
            }

            @Override
            public boolean onPhoneClick(Context context, String s) {
                return false;
            }
        });
    }

    /**
     * 分享小程序
     *
     * @param snsPlatform
     */
    public void shareMINApp(SHARE_MEDIA snsPlatform) {
        //获取截屏
        Bitmap bitmap = ViewShotUtil.activityScreenShot(getActivity());
        //邀请码
        String sInvite = SpUtils.getString(getContext(), "USER_sInvite", "");
        // Builds a WeChat mini-program card: a screenshot of the current activity is its cover,
        // and the stored invite code is appended to the page path as inviterCode.
        UMMin umMin = new UMMin("http://mobile.umeng.com/social");
        //小程序消息封面图片
        umMin.setThumb(new UMImage(getContext(), bitmap));
        //小程序消息title
        umMin.setTitle("分享赚，自买返");
        //小程序消息描述
        umMin.setDescription("分享赚，自买返");
        //小程序页面路径
        umMin.setPath("pages/tabbar/my/my?inviterCode=" + sInvite);
        umMin.setUserName("YOUR_MINI_PROGRAM_ID");
        Config.setMiniPreView();//设置小程序为预览
        // Sends to the platform passed in, and shareListener reports success, failure or cancel
        // with a toast.
        new ShareAction(getActivity()).withMedia(umMin)
                .setPlatform(snsPlatform)
                .setCallback(shareListener).share();
    }

    /**
     * Resets the screen to the logged-out state: member sections hidden, login prompt shown,
     * badges cleared and refresh finished.
     */
    private void initUnLogin() {
        refreshLayout.finishRefresh();
        tv_kefu_num.setVisibility(View.GONE);
        banner_mine.setVisibility(View.GONE);
        ll_price.setVisibility(View.GONE);
        ll_four_item.setVisibility(View.GONE);
        ll_mine_login.setVisibility(View.VISIBLE);
        ll_mine_info.setVisibility(View.GONE);

        // Uses the avatar path cached by the last successful reply, so a logged-out user still
        // sees the last known avatar; an empty or failing load shows the default head.
        String sAvatarPath = SpUtils.getString(mContext, "USER_sAvatarPath", "");
        GlideApp.with(mContext).load(sAvatarPath)
                .error(R.mipmap.ic_normal_head)
                .circleCrop().into(img_mine_head);
        tv_vip_btn.setText("去升级 >");
        tv_vip_text.setText("升级VIP会员，收益加倍");
        // Counts reset to "0" and made INVISIBLE rather than GONE, so the badge slots keep their
        // space and the order row does not shift.
        tv_dfk_num.setText("0");
        tv_dfh_num.setText("0");
        tv_dsh_num.setText("0");
        tv_ysh_num.setText("0");
        tv_tksh_num.setText("0");
        tv_dfk_num.setVisibility(View.INVISIBLE);
        tv_dfh_num.setVisibility(View.INVISIBLE);
        tv_dsh_num.setVisibility(View.INVISIBLE);
        tv_ysh_num.setVisibility(View.INVISIBLE);
        tv_tksh_num.setVisibility(View.INVISIBLE);
        // Clears the task badge in the grid; initLoginView sets it again from the reply.
        mineMoreAdapter.setTaskNum(0);
        tv_yuangong.setVisibility(View.GONE);
    }

    /**
     * Fills the logged-in layout from a member-centre reply; it expects mBannerList to be refilled
     * already, which memberCentreSuccess does before calling it.
     */
    private void initLoginView(HuiyuanBean.DataBean data) {
        //       轮播图
        if (mBannerList.size() > 0) {
            // The banner is shown only when the last reply carried at least one picture.
            banner_mine.setVisibility(View.VISIBLE);
        } else {
            banner_mine.setVisibility(View.GONE);
        }
        ll_price.setVisibility(View.VISIBLE);
        ll_four_item.setVisibility(View.VISIBLE);
        ll_mine_login.setVisibility(View.GONE);
        ll_mine_info.setVisibility(View.VISIBLE);
        // The VIP wording comes from the cached "USER_VipID" value rather than from this reply;
        // "1" gives the renew text, any other value, including the default "0", the upgrade text.
        String VipId = SpUtils.getString(getContext(), "USER_VipID", "0");
        if (VipId.equals("1")) {
            tv_vip_btn.setText("去续费 >");
            tv_vip_text.setText("您已经成为VIP");
        } else {
            tv_vip_btn.setText("去升级 >");
            tv_vip_text.setText("升级VIP会员，收益加倍");
        }
        String sAvatarPath = data.sAvatarPath;
        GlideApp.with(mContext).load(sAvatarPath)
                .error(R.mipmap.ic_normal_head)
                .circleCrop().into(img_mine_head);
        // Four identity names set the badge icon and text colour; any other identity leaves the
        // icon and colour from the previous call unchanged.
        if (data.sIndentity.equals("普通")) {
            img_vip.setImageResource(R.mipmap.ic_ptyh);
            tv_mine_shenfen.setTextColor(getResources().getColor(R.color.white));
            ll_vip_bg.setBackgroundResource(R.drawable.shape_vip_heise_999);
        } else if (data.sIndentity.equals("VIP")) {
            img_vip.setImageResource(R.mipmap.ic_qy_vip);
            tv_mine_shenfen.setTextColor(getResources().getColor(R.color.bg_qianbao_top));
            ll_vip_bg.setBackgroundResource(R.drawable.shape_vip_heise_999);
        } else if (data.sIndentity.equals("行业合伙人")) {
            img_vip.setImageResource(R.mipmap.ic_hyhhr);
            tv_mine_shenfen.setTextColor(getResources().getColor(R.color.bg_qianbao_top));
            ll_vip_bg.setBackgroundResource(R.drawable.shape_vip_heise_999);
        } else if (data.sIndentity.equals("城市合伙人")) {
            tv_mine_shenfen.setTextColor(getResources().getColor(R.color.bg_qianbao_top));
            img_vip.setImageResource(R.mipmap.ic_cshhr);
            ll_vip_bg.setBackgroundResource(R.drawable.shape_vip_heise_999);
        }
        // Identity label, name, invite code and growth value are shown as sent; the copy button
        // later copies whatever tv_mine_yqcode shows.
        tv_mine_shenfen.setText(data.sIndentityName);
        tv_mine_name.setText(data.sName);
        tv_mine_yqcode.setText(data.sInvite);
        tv_mine_czz.setText(data.fGrouth);

        // When unmasked, an empty total income is shown as "0.00"; both branches format it through
        // Hyj.changTVsize, while today and yesterday are written as received.
        if (isShowPrice) {
            if (data.fHistoryIncome != null && !TextUtils.isEmpty(data.fHistoryIncome)) {
                tv_price_all.setText(Hyj.changTVsize(data.fHistoryIncome));
            } else {
                tv_price_all.setText(Hyj.changTVsize("0.00"));
            }
            tv_price_today.setText(data.fTodayIncome);
            tv_price_yesterday.setText(data.fYesterdayIncome);
            img_yanjing.setImageResource(R.drawable.password_on_ic_while);

        } else {
            tv_price_all.setText("******");
            tv_price_today.setText("******");
            tv_price_yesterday.setText("******");
            img_yanjing.setImageResource(R.drawable.password_off_ic_while);
        }

        // Card and coupon counts gain the "张" unit suffix, so 2 cards shows "2张"; the commission
        // balance is formatted through Hyj.intMinePrice.
        tv_bank_num.setText(data.lMemberBankCardNum + "张");
        String str = Hyj.intMinePrice(data.commissionBalance);
        tv_yongjin.setText(str);
        tv_jinbi.setText(data.goldBalance);
        tv_youhuiquan.setText(data.coupon + "张");

        //客服
        information = (Information) SpUtils.getObject(getActivity(), "KEFU_infomation");
        // Reloads the Sobot profile from preferences on every reply and sets the service badge
        // from the library's stored unread count, shown only when above 0.
        int unReadMessage = ZCSobotApi.getUnReadMessage(getActivity(), information.getPartnerid());
        tv_kefu_num.setText(unReadMessage + "");
        if (unReadMessage>0){
            tv_kefu_num.setVisibility(View.VISIBLE);
        }else {
            tv_kefu_num.setVisibility(View.GONE);
        }

        // Each order-status count is written as text, and its badge shows only when the count is
        // above 0; a zero count stays INVISIBLE so the row keeps its spacing.
        tv_dfk_num.setText(data.unpainNum + "");
        tv_dfh_num.setText(data.painNum + "");
        tv_dsh_num.setText(data.deliveredNum + "");
        tv_ysh_num.setText(data.receiveNum + "");
        tv_tksh_num.setText(data.refundingNum + "");
        if (data.unpainNum > 0) {
            tv_dfk_num.setVisibility(View.VISIBLE);
        } else {
            tv_dfk_num.setVisibility(View.INVISIBLE);
        }
        if (data.painNum > 0) {
            tv_dfh_num.setVisibility(View.VISIBLE);
        } else {
            tv_dfh_num.setVisibility(View.INVISIBLE);
        }
        if (data.deliveredNum > 0) {
            tv_dsh_num.setVisibility(View.VISIBLE);
        } else {
            tv_dsh_num.setVisibility(View.INVISIBLE);
        }
        if (data.receiveNum > 0) {
            tv_ysh_num.setVisibility(View.VISIBLE);
        } else {
            tv_ysh_num.setVisibility(View.INVISIBLE);
        }
        if (data.refundingNum > 0) {
            tv_tksh_num.setVisibility(View.VISIBLE);
        } else {
            tv_tksh_num.setVisibility(View.INVISIBLE);
        }
        // -1 means the reply carried no task count, in which case the grid keeps whatever count it
        // had.
        if (data.unclaimedTaskNum != -1) {
            mineMoreAdapter.setTaskNum(data.unclaimedTaskNum);
        }

        // The staff label appears only for a memberType other than 1 and -1; 1 and -1 both hide
        // it.
        int memberType = data.memberType;
        if (memberType != -1) {
            if (memberType == 1) {
                tv_yuangong.setVisibility(View.GONE);
            } else {
                tv_yuangong.setVisibility(View.VISIBLE);
            }
        } else {
            tv_yuangong.setVisibility(View.GONE);
        }
    }

    /**
     * One handler for every tappable view in the header, order row and feature strips; ButterKnife
     * binds these IDs to it.
     */
    @OnClick({R.id.ll_mine_login, R.id.img_setting, R.id.img_yanjing, R.id.ll_tuikuan, R.id.ll_jindu,
            R.id.ll_order, R.id.ll_order_dfk, R.id.ll_order_dfh, R.id.ll_order_dsh, R.id.ll_order_ysh,
            R.id.ll_mine_shouyi, R.id.ll_jinbi, R.id.ll_bankcard, R.id.ll_yhq, R.id.img_fz, R.id.tv_crash,
            R.id.ll_vip, R.id.ll_qiandao, R.id.ll_grown, R.id.fl_kefu, R.id.ll_qianbao, R.id.img_mine_head,
            R.id.ll_chengshi, R.id.ll_hangye, R.id.ll_shequ})
    public void onViewClicked(View view) {
        // Most branches open their screen only when ToLoginUtil.needLogin returns true; the login
        // row and settings open without that check, and the coupon entry only shows a toast.
        switch (view.getId()) {
            case R.id.img_mine_head:
                if (ToLoginUtil.needLogin(getActivity())) {
                    startActivity(PersonalActivity.class);
                }
                break;

            case R.id.ll_chengshi:
                if (ToLoginUtil.needLogin(getActivity())){
                    startActivity(ChengshiHehuorenActivity.class);
                }
                break;
            case R.id.ll_shequ:
                if (ToLoginUtil.needLogin(getActivity())) {
                    startActivity(ShequTuanzhangActivity.class);
                }
                break;
            case R.id.ll_hangye:
                if (ToLoginUtil.needLogin(getActivity())){
                    startActivity(HangyeHehuorenActivity.class);
                }
                break;
            // The login row is only visible when logged out, so it opens the phone-login screen
            // directly.
            case R.id.ll_mine_login:
                startActivity(LoginPhoneActivity.class);
                break;
            case R.id.ll_qianbao:
                if (ToLoginUtil.needLogin(getActivity())) {
                    startActivity(MyQianbaoActivity.class);
                }
                break;
            case R.id.ll_tuikuan:
                if (ToLoginUtil.needLogin(getActivity())) {
                    startActivity(OrderTuikuanTuihuoActivity.class);
                }
                break;
            case R.id.ll_grown:
                if (ToLoginUtil.needLogin(getActivity())) {
                    startActivity(GrowQuanyiActivity.class);
                }
                break;
            case R.id.img_setting:
                startActivity(SettingActivity.class);
                break;
            case R.id.ll_jinbi:
                if (ToLoginUtil.needLogin(getActivity())) {
                    startActivity(JinbiActivity.class);
                }
                break;
            case R.id.ll_jindu:
                if (ToLoginUtil.needLogin(getActivity())) {
                    startActivity(ApplyHistoryActivity.class);
                }
                break;
            case R.id.ll_mine_shouyi:
                if (ToLoginUtil.needLogin(getActivity())) {
                    startActivity(MyShouyiActivity.class);
                }
                break;
            case R.id.ll_bankcard:
                if (ToLoginUtil.needLogin(getActivity())) {
                    // Reads the verification status cached by memberCentreSuccess; an empty value,
                    // as before any reply, matches no branch and the tap does nothing.
                    String isAuthentication = SpUtils.getString(mContext, "USER_isAuthentication", "");
                    // "nosubmit" sends the user to verification, "check" to the under-review
                    // screen, and "success" to the card list with from="qianbao".
                    if (isAuthentication.equals("nosubmit")) {
                        //没认证去认证
                        showToast("请先实名认证");
                        startActivity(new Intent(getContext(), AuthActivity.class));
                    } else if (isAuthentication.equals("check")) {
                        startActivity(AuthShenheZhongActivity.class);
                    } else if (isAuthentication.equals("success")) {
                        Intent intent = new Intent(getContext(), MyBankCardActivity.class);
                        intent.putExtra("from", "qianbao");
                        startActivity(intent);
                    }
                }
                break;
            case R.id.ll_yhq:
                showToast("暂未开放，敬请期待");
                break;
            // Copies the invite code as currently displayed; before login this is whatever text
            // the view holds.
            case R.id.img_fz:
                copy(tv_mine_yqcode.getText().toString());
                break;
            case R.id.ll_vip:
                if (ToLoginUtil.needLogin(getActivity())) {
                    startActivity(MyVipActivity.class);
                }
                break;
            case R.id.ll_qiandao:
                if (ToLoginUtil.needLogin(getActivity())) {
                    startActivity(QiandaoActivity.class);
                }
                break;
            // Toggles the income mask; hiding always works, but showing needs data, and if no
            // reply has arrived yet only the flag flips and the next initLoginView shows the
            // figures.
            case R.id.img_yanjing:
                if (isShowPrice) {
                    isShowPrice = false;
                    tv_price_all.setText("******");
                    tv_price_today.setText("******");
                    tv_price_yesterday.setText("******");
                    img_yanjing.setImageResource(R.drawable.password_off_ic_while);
                } else {
                    isShowPrice = true;
                    // Mirrors the unmasked branch of initLoginView so the toggle and a refresh
                    // show identical formatting.
                    if (data != null) {
                        if (data.fHistoryIncome != null && !TextUtils.isEmpty(data.fHistoryIncome)) {
                            tv_price_all.setText(Hyj.changTVsize(data.fHistoryIncome));
                        } else {
                            tv_price_all.setText(Hyj.changTVsize("0.00"));
                        }
                        tv_price_today.setText(data.fTodayIncome);
                        tv_price_yesterday.setText(data.fYesterdayIncome);
                        img_yanjing.setImageResource(R.drawable.password_on_ic_while);
                    }
                }
                break;
            case R.id.tv_crash:
                // Tapping this view throws an IllegalStateException out of the click handler.
                throw new IllegalStateException("are you ok?");
            case R.id.fl_kefu:
                // Same gate as the "客服" grid entry: logged in and Sobot profile loaded.
                if (ToLoginUtil.needLogin(getActivity()) && information != null) {
                    //打开客服聊天窗口
                    information.setService_mode(2);
                    ZCSobotApi.openZCChat(getActivity(), information);

                    //清除未读消息数
                    ZCSobotApi.clearUnReadNumber(getActivity(), information.getPartnerid());
                    tv_kefu_num.setVisibility(View.GONE);

                    // After clearing the unread count locally, a zero count is published on code
                    // 10025, the code rxBusEvent subscribes to.
                    RxbusKefuNumBean numBean = new RxbusKefuNumBean();
                    numBean.setNum(0);
                    RxBus.get().send(10025, numBean);
                }
                break;
            case R.id.ll_order:
                if (ToLoginUtil.needLogin(getActivity())) {
                    startActivity(MyOrderActivity.class);
                }
                break;
            // Order list shortcuts: the tab extra selects the list page, 1 for awaiting payment
            // through 4 for received; the plain order entry passes no tab.
            case R.id.ll_order_dfk:
                if (ToLoginUtil.needLogin(getActivity())) {
                    Intent intent = new Intent(getContext(), MyOrderActivity.class);
                    intent.putExtra("tab", 1);
                    startActivity(intent);
                }
                break;
            case R.id.ll_order_dfh:
                if (ToLoginUtil.needLogin(getActivity())) {
                    Intent intent = new Intent(getContext(), MyOrderActivity.class);
                    intent.putExtra("tab", 2);
                    startActivity(intent);
                }
                break;
            case R.id.ll_order_dsh:
                if (ToLoginUtil.needLogin(getActivity())) {
                    Intent intent = new Intent(getContext(), MyOrderActivity.class);
                    intent.putExtra("tab", 3);
                    startActivity(intent);
                }
                break;
            case R.id.ll_order_ysh:
                if (ToLoginUtil.needLogin(getActivity())) {
                    Intent intent2 = new Intent(getContext(), MyOrderActivity.class);
                    intent2.putExtra("tab", 4);
                    startActivity(intent2);
                }
                break;
        }
    }

    /**
     * Asks for CALL_PHONE, which Intent.ACTION_CALL needs to dial without the user confirming in
     * the dialer, then confirms the service number in a dialog before calling.
     */
    private void getPhonePermissions() {
        XXPermissions.with(this)
                .permission("android.permission.CALL_PHONE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // all is true only when every requested permission was granted; with one
                        // permission requested, a partial grant branch is not expected.
                        if (all) {
                            //展示选择的dialog
                            DialogSureTips dialogSureTips = new DialogSureTips(getContext());
                            dialogSureTips.show();
                            dialogSureTips.setIsTitleVisibility(false);
                            dialogSureTips.setContent("是否呼叫：" + data.sServiceNum);
                            dialogSureTips.setCloseText("取消");
                            dialogSureTips.setSureText("呼叫");
                            dialogSureTips.setIsContentVisibility(true);
                            dialogSureTips.setOnDialogListener(new DialogSureTips.DialogListener() {
                                @Override
                                public void sure(View view) {
                                    // Dials data.sServiceNum immediately; the number comes from
                                    // the last member-centre reply held in data.
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_CALL);
                                    intent.setData(Uri.parse("tel:" + data.sServiceNum));
                                    startActivity(intent);
                                }

                                @Override
                                public void cancle(View view) {

                                }
                            });
                        } else {
                            showToast("获取部分权限成功，但部分权限未正常授予");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never means the user chose "don't ask again", so the system settings
                        // page is opened to let them grant it manually.
                        if (never) {
                            showToast("被永久拒绝授权，请手动授予手机权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(getContext(), permissions);
                        } else {
                            showToast("权限未正常授予，可能影响部分功能使用");
                        }
                    }
                });
    }

    /**
     * Handles a successful member-centre reply: stops the refresh spinner, keeps the payload,
     * caches profile fields and redraws the logged-in layout.
     */
    @Override
    public void memberCentreSuccess(HuiyuanBean bean) {
        refreshLayout.finishRefresh();
        // Stored so the eye toggle and the call dialog can read the figures later without another
        // request.
        data = bean.data;
        // Caches profile fields in preferences so other screens and this one's logged-out and
        // bank-card paths can read them without a new request.
        SpUtils.putString(getContext(), "USER_sMobile", data.sMobile);
        SpUtils.putString(getContext(), "USER_sName", data.sName);
        SpUtils.putString(getContext(), "USER_isAuthentication", data.isAuthentication);
        SpUtils.putBoolean(getContext(), "USER_bIsHavePayPassWord", data.bIsHavePayPass);
        SpUtils.putString(getContext(), "USER_sFromMemberInvite", data.sFromMemberInvite);
        SpUtils.putString(getContext(), "USER_sAvatarPath", data.sAvatarPath);
        SpUtils.putInt(getContext(), "USER_memberType", data.memberType);
        // Cleared before refilling so a reply with fewer or no pictures does not keep stale items;
        // a null picList leaves the list empty and initLoginView then hides the banner.
        mBannerList.clear();
        if (data.picList != null) {
            List<MineBannarBean> picList = data.picList;
            mBannerList.addAll(picList);
            banner_mine.setDatas(mBannerList);
        }
        // Must come after the banner list is refilled, since initLoginView decides banner
        // visibility from the list size.
        initLoginView(data);
    }

    /**
     * Only the spinner is stopped; the screen keeps whatever it last displayed.
     */
    @Override
    public void memberCentreFail() {
        refreshLayout.finishRefresh();
    }

    /**
     * Puts plain text on the system clipboard and shows a toast; returns true on success and false
     * if any exception occurs, in which case no toast appears.
     */
    private boolean copy(String content) {
        //获取剪贴板管理器：
        try {
            // The clipboard service is fetched through mContext on each call.
            ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText("Label", content);
            // 将ClipData内容放到系统剪贴板里。
            clipboardManager.setPrimaryClip(mClipData);
            showToast("已复制到剪切板");
        } catch (Exception e) {
            // Any failure, such as a missing clipboard service, ends here silently with false.
            return false;
        }
        return true;
    }
}
