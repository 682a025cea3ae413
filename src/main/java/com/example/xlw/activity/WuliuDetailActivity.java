/*
 * Shows one order's shipment. The order ID from the launching intent is passed to the presenter's
 * getWuliuInfo at start and on each pull-to-refresh. getWuliuInfoSuccess copies the returned goods
 * and log entries into the two lists behind the adapters, then fills in the express number, count
 * and company. Tapping a goods row opens GoodsDetailActivity for that product. A hyperlink
 * listener given to the Sobot chat SDK sends orderDetail and goodsDetail links to the matching
 * screens, and ll_kefu opens that chat.
 */
package com.example.xlw.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xlw.R;
import com.example.xlw.adapter.OrderWuliuGoodsItemAdapter;
import com.example.xlw.adapter.OrderWuliuLogAdapter;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.activity.BaseMVPCompatActivity;
import com.example.xlw.bean.MyWuliuBean;
import com.example.xlw.bean.OrderDetailWuliuBean;
import com.example.xlw.bean.OrderLogisticsBean;
import com.example.xlw.contract.WuliuContract;
import com.example.xlw.presenter.WuliuPresenter;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.ScreenUitl;
import com.example.xlw.utils.SpUtils;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sobot.chat.ZCSobotApi;
import com.sobot.chat.api.model.Information;
import com.sobot.chat.listener.NewHyperlinkListener;

import java.util.ArrayList;
import java.util.List;

public class WuliuDetailActivity extends BaseMVPCompatActivity<WuliuContract.WuliuPresenter, WuliuContract.WuliuMode> implements WuliuContract.LoginView {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.v_sb)
    View v_sb;
    @BindView(R.id.tv_wuliu_no)
    TextView tv_wuliu_no;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_wuliu_gongsi)
    TextView tv_wuliu_gongsi;
    @BindView(R.id.rv_goods)
    RecyclerView rv_goods;
    @BindView(R.id.rv_log)
    RecyclerView rv_log;

    /**
     * Backing list owned by orderGoodsItemAdapter. It is only cleared and refilled in place, so
     * the adapter always sees this same instance.
     */
    private ArrayList<OrderDetailWuliuBean> mGoodsList =new ArrayList<>();
    private OrderWuliuGoodsItemAdapter orderGoodsItemAdapter;
    private ArrayList<OrderLogisticsBean> mLogList =new ArrayList<>();
    private OrderWuliuLogAdapter orderWuliuLogAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    public BasePresenter initPresenter() {
        return  WuliuPresenter.newInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wuliu_detail;
    }

    @Override
    protected int getTitleBarColor() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ScreenAdapterTools.getInstance().reset(this);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
        // The v_sb spacer is given the status bar's height so the title sits below it; the cast
        // requires its parent to be a LinearLayout.
        int statusBarHeight = ScreenUitl.getStatusBarHeight(this);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v_sb.getLayoutParams();
        params.height=statusBarHeight;
        v_sb.setLayoutParams(params);
        tv_title.setText("物流状态");
        // Captured by the refresh listener below, so every refresh asks for this same order.
        String orderID = getIntent().getStringExtra("orderID");
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getWuliuInfo(orderID);
                // The header closes after a fixed 700 ms delay, not when the response arrives.
                refreshLayout.finishRefresh(700);
            }
        });
        //商品
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rv_goods.setLayoutManager(manager);
        orderGoodsItemAdapter = new OrderWuliuGoodsItemAdapter(mGoodsList);
        rv_goods.setAdapter(orderGoodsItemAdapter);
        orderGoodsItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes mGoodsList directly, which is valid because the adapter was
                // built on this same list.
                OrderDetailWuliuBean orderDetailWuliuBean = mGoodsList.get(position);
                Intent intent =new Intent(WuliuDetailActivity.this,GoodsDetailActivity.class);
                intent.putExtra("ProductID",orderDetailWuliuBean.ProductID);
                startActivity(intent);
            }
        });
        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        manager2.setOrientation(RecyclerView.VERTICAL);
        rv_log.setLayoutManager(manager2);
        orderWuliuLogAdapter = new OrderWuliuLogAdapter(mLogList);
        rv_log.setAdapter(orderWuliuLogAdapter);

        // Registered through a static SDK call, not on a view of this screen. Returning true marks
        // a link as handled here; returning false leaves it to the SDK's default handling.
        ZCSobotApi.setNewHyperlinkListener(new NewHyperlinkListener() {
            @Override
            public boolean onUrlClick(Context context, String url) {
                if (url.contains("orderDetail") && url.indexOf("=", url.indexOf("orderDetail")) >= 0) {
                    // The value is everything after the first "=" following "orderDetail", e.g.
                    // "orderDetail=123" gives orderID "123".
                    String integer = url.substring(0, url.indexOf("=", url.indexOf("orderDetail")));
                    String orderID = url.substring(integer.length() + 1, url.length());
                    Intent intent = new Intent(WuliuDetailActivity.this, OrderDetailActivity.class);
                    intent.putExtra("orderID", orderID);
                    startActivity(intent);
                    return true;
                }
                // Here the split point is the first '=' anywhere in the URL; for example,
                // "goodsDetail=88" gives ProductID "88".
                if (url.contains("goodsDetail=")) {
                    String integer = url.substring(0, url.indexOf("="));
                    String ProductID = url.substring(integer.length() + 1, url.length());
                    Intent intent = new Intent(WuliuDetailActivity.this, GoodsDetailActivity.class);
                    intent.putExtra("ProductID", ProductID);
                    startActivity(intent);
                    return true;
                }
                return false;
            }

            @Override
            public boolean onPhoneClick(Context context, String phone) {
                return false;
            }

            @Override
            public boolean onEmailClick(Context context, String email) {
                return false;
            }
        });

        mPresenter.getWuliuInfo(orderID);
    }

    @OnClick({R.id.rl_left, R.id.ll_kefu,R.id.tv_order_no_fz})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.ll_kefu:
                // Reads the Information object stored under this key and sets its service mode to
                // 2 before the chat is opened.
                Information inf = (Information) SpUtils.getObject(this, "KEFU_infomation");
                inf.setService_mode(2);
                ZCSobotApi.openZCChat(this, inf);
                //将未读消息个数置0
                ZCSobotApi.clearUnReadNumber(this, inf.getPartnerid());
                break;
            case R.id.tv_order_no_fz:
                // Copies whatever the express number view shows now, which stays empty until
                // getWuliuInfoSuccess has filled it.
                copy(tv_wuliu_no.getText().toString());
                break;
            default:
                break;
        }
    }
    /**
     * Puts content on the system clipboard as plain text and confirms with a toast. It returns
     * true on success and false if any step throws, and in that case no toast is shown.
     */
    private boolean copy(String content) {
        try {
            //获取剪贴板管理器
            ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText("Label", content);
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);

            showToast("已复制到剪切板");

            return true;
        }
        catch (Exception ignored) {
        }
        return false;
    }

    @Override
    public void getWuliuInfoSuccess(MyWuliuBean bean) {
        // Each list is cleared and refilled before its notifyDataSetChanged, so a refresh replaces
        // the shown rows instead of adding to them.
        MyWuliuBean.DataBean data = bean.data;
        List<OrderDetailWuliuBean> orderDetail = data.orderDetail;
        mGoodsList.clear();
        mGoodsList.addAll(orderDetail);
        orderGoodsItemAdapter.notifyDataSetChanged();
        List<OrderLogisticsBean> orderLogistics = data.OrderLogistics;
        mLogList.clear();
        mLogList.addAll(orderLogistics);
        orderWuliuLogAdapter.notifyDataSetChanged();
        tv_wuliu_no.setText(data.sExpressNo);
        // Concatenating with an empty string ensures setText receives a CharSequence, whatever
        // type num has.
        tv_num.setText(""+data.num);
        tv_wuliu_gongsi.setText(data.sExpressCompany);
    }

}
