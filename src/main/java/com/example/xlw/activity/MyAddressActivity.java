/*
 * Lists the user's delivery addresses and lets the user edit, delete or add one. When the "from"
 * extra equals "detail", the screen also acts as an address picker. getMemberAddress runs on every
 * onResume, on pull-to-refresh and on load-more, and getListSuccess replaces mAddressList each
 * time. A delete goes through a confirmation dialog, then deleteAddress, and deleteSuccess calls
 * autoRefresh, which fires the refresh listener and reloads the list. Picking an address posts it
 * on RxBus code 10006 and closes the screen.
 */
package com.example.xlw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xlw.R;
import com.example.xlw.adapter.MyAddressAdapter;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.activity.BaseMVPCompatActivity;
import com.example.xlw.bean.AddressBean;
import com.example.xlw.bean.AddressChangeBean;
import com.example.xlw.bean.AddressDetailBean;
import com.example.xlw.bean.AddressListResultBean;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.RxAddressChooseBean;
import com.example.xlw.contract.AddAddressContract;
import com.example.xlw.dialog.DialogSureTips;
import com.example.xlw.presenter.AddAddressPresenter;
import com.example.xlw.rxbus.RxBus;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.ScreenUitl;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 *   我的地址界面和选择地址界面公用
 * */
public class MyAddressActivity extends BaseMVPCompatActivity<AddAddressContract.AddAddressPresenter, AddAddressContract.AddAddressMode> implements AddAddressContract.LoginView {


    @BindView(R.id.rv_address)
    RecyclerView rv_address;
    private MyAddressAdapter myAddressAdapter;
    private ArrayList<AddressDetailBean> mAddressList = new ArrayList<>();  //收货地址列表
    @BindView(R.id.tv_title)
    TextView tv_title;   //标题
    @BindView(R.id.v_sb)
    View v_sb;    //适配状态栏的view
    private View emptyView;
    private String from;     //是哪里跳转过来的   "detail" 表示选择地址
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Override
    public BasePresenter initPresenter() {
        return AddAddressPresenter.newInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_address;
    }

    /**
     * Reloads on each resume, so addresses changed in ChangeAddressActivity or AddAddressActivity
     * appear on return. This is also the first load, since initView makes no request.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getMemberAddress();   //刷新数据
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ScreenAdapterTools.getInstance().reset(this);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());  //此处适配这个是整个布局
        int statusBarHeight = ScreenUitl.getStatusBarHeight(this);   //获取状态栏的高度
        // The cast assumes v_sb sits in a LinearLayout; its height is set to the status bar height
        // so the content starts below the status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v_sb.getLayoutParams();
        layoutParams.height = statusBarHeight;
        v_sb.setLayoutParams(layoutParams);
        tv_title.setText("地址管理");
        // May be null when the caller sets no extra; the later "detail".equals(from) check handles
        // that.
        from = getIntent().getStringExtra("from");//是哪里跳转过来的
        //地址列表下拉刷新和上拉加载
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getMemberAddress();
                // The indicator is closed after 700 ms whether or not the reload has answered,
                // because getListSuccess never finishes it.
                refreshLayout.finishRefresh(700);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more does not page: it reloads the full list, the same as refresh.
                mPresenter.getMemberAddress();
                refreshLayout.finishLoadMore(700);
            }
        });
        emptyView = getLayoutInflater().inflate(R.layout.empty_goods_layout,null,false);//为空的布局
        // The empty view is inflated outside the activity layout, so it gets its own adaptation
        // pass. Its image and text are then replaced with address-specific ones, and the cast
        // assumes its root is a ViewGroup.
        ScreenAdapterTools.getInstance().loadView((ViewGroup) emptyView);  //此处适配这个是整个布局
        ImageView emptyImg = emptyView.findViewById(R.id.img_empty);
        TextView emptyTv = emptyView.findViewById(R.id.tv_empty);
        emptyImg.setImageResource(R.mipmap.ic_empty_address);
        emptyTv.setText("当前暂无收货地址!");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_address.setLayoutManager(manager);
        myAddressAdapter = new MyAddressAdapter(mAddressList);
        rv_address.setAdapter(myAddressAdapter);
        // Only these three child ids reach the listener below, and the switch handles exactly
        // these.
        myAddressAdapter.addChildClickViewIds(R.id.tv_change, R.id.tv_delete, R.id.ll_view);
        myAddressAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                AddressDetailBean addressDetailBean = mAddressList.get(position);
                int id = view.getId();
                switch (id) {
                    case R.id.tv_change:    //编辑地址
                        Intent intent = new Intent(MyAddressActivity.this, ChangeAddressActivity.class);
                        // The address id is passed as a string, built by concatenating it with an
                        // empty string.
                        intent.putExtra("id", ""+addressDetailBean.lID);
                        startActivity(intent);
                        break;
                    case R.id.tv_delete:    //删除地址
                        DialogSureTips dialogSureTips = new DialogSureTips(MyAddressActivity.this);
                        dialogSureTips.show();
                        dialogSureTips.setIsTitleVisibility(false);
                        dialogSureTips.setContent("是否删除此收货地址？");
                        dialogSureTips.setCloseText("否");
                        dialogSureTips.setSureText("是");
                        dialogSureTips.setIsContentVisibility(true);
                        dialogSureTips.setOnDialogListener(new DialogSureTips.DialogListener() {
                            @Override
                            public void sure(View v) {
                                // Confirming only sends the delete request, and the list is
                                // refreshed later from deleteSuccess; cancelling does nothing.
                                mPresenter.deleteAddress(""+addressDetailBean.lID);
                            }
                            @Override
                            public void cancle(View v) {

                            }
                        });
                        break;
                    case R.id.ll_view:   //整个条目点击
                        // Outside picker mode a row tap does nothing. In picker mode, the chosen
                        // bean is posted on RxBus code 10006 and the screen closes.
                        if ("detail".equals(from)) {  //选择地址后回传
                            RxAddressChooseBean rxAddressChooseBean = new RxAddressChooseBean();
                            rxAddressChooseBean.setAddressDetailBean(addressDetailBean);
                            RxBus.get().send(10006,rxAddressChooseBean);
                            finish();
                        }
                        break;
                        default:break;
                }
            }
        });
    }
    @OnClick({R.id.rl_left,R.id.tv_add_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:   //返回按钮
                finish();
                break;
            case R.id.tv_add_address:   //添加地址
                startActivity(AddAddressActivity.class);
                break;
            default:break;
        }
    }

    @Override
    protected int getTitleBarColor() {
        return 0;
    }

    @Override
    public void getListSuccess(AddressListResultBean addressListResultBean) {
        // The whole list is replaced; a null data field gives an empty list and shows the empty
        // view.
        List<AddressDetailBean> addressDetailBeans = addressListResultBean.data;
        mAddressList.clear();
        if(addressDetailBeans!=null){
            mAddressList.addAll(addressDetailBeans);
        }
        myAddressAdapter.notifyDataSetChanged();
        if (mAddressList.size()==0) {
            // The empty view is only assigned here and is not removed when addresses later appear.
            myAddressAdapter.setEmptyView(emptyView);
        }
    }

    /**
     * Required by AddAddressContract.LoginView; this screen takes no action on add, detail or
     * change results.
     */
    @Override
    public void addSuccess(AddressBean addressBean) {

    }

    @Override
    public void deleteSuccess(BaseBoolenBean boolenBean) {
        // autoRefresh runs the refresh listener, which calls getMemberAddress and closes the
        // indicator after 700 ms.
        showToast("删除成功");
        refreshLayout.autoRefresh();
    }

    @Override
    public void getDetailSuccess(AddressChangeBean addressChangeBean) {

    }

    @Override
    public void changeSuccess(BaseBoolenBean baseBoolenBean) {

    }
}
