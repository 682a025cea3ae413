/*
 * Shows the detail screen for one order. It reads an order id from the launching intent and asks
 * the presenter for the order. orderDetailSuccess then copies the goods into the list that backs
 * the RecyclerView adapter and sets the status-dependent title, banner backgrounds, countdowns and
 * action buttons. Clicks either open other screens with the order or goods id, or ask for
 * confirmation in a dialog and call a presenter action; the success callbacks show a toast and,
 * except for the reminder, reload the detail or post an RxBus event. RxBus handlers react to a
 * newly chosen address, to after-sale or review changes (both reload the detail) and to the chat
 * unread count. The fields order and data stay null until the first successful load, and the chat
 * button checks them before building its order card.
 */
package com.example.xlw.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xlw.R;
import com.example.xlw.adapter.OrderDetailGoodsItemAdapter;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.activity.BaseMVPCompatActivity;
import com.example.xlw.bean.AddressDetailBean;
import com.example.xlw.bean.BaseObjectBean;
import com.example.xlw.bean.MyOrderDetailGoodsBean;
import com.example.xlw.bean.OrderDetailBean;
import com.example.xlw.bean.OrderDetailGoodsBean;
import com.example.xlw.bean.OrderOrderBean;
import com.example.xlw.bean.RxAddCarBean;
import com.example.xlw.bean.RxAddressChooseBean;
import com.example.xlw.bean.RxbusKefuNumBean;
import com.example.xlw.bean.RxbusPingjiaBean;
import com.example.xlw.bean.RxbusQuxiaoBean;
import com.example.xlw.bean.RxbusShouhuoBean;
import com.example.xlw.bean.RxbusSuccessShouhouBean;
import com.example.xlw.contract.OrderDetailContract;
import com.example.xlw.dialog.DialogSureTips;
import com.example.xlw.presenter.OrderDetailPresenter;
import com.example.xlw.rxbus.RxBus;
import com.example.xlw.rxbus.Subscribe;
import com.example.xlw.rxmanage.ActivityCollector;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.Hyj;
import com.example.xlw.utils.ScreenUitl;
import com.example.xlw.utils.SpUtils;
import com.example.xlw.utils.TimeUtils;
import com.example.xlw.view.ZkCountdownView;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.listener.OnItemChildClickListener;
import com.sobot.chat.ZCSobotApi;
import com.sobot.chat.api.model.Information;
import com.sobot.chat.api.model.OrderCardContentModel;
import com.sobot.chat.listener.NewHyperlinkListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view side of the order-detail contract. mPresenter, mContext, showToast and
 * startActivity are not declared here and come from BaseMVPCompatActivity.
 */
public class OrderDetailActivity extends BaseMVPCompatActivity<OrderDetailContract.OrderDetailPresenter, OrderDetailContract.OrderDetailMode> implements OrderDetailContract.LoginView  {

    @BindView(R.id.ll_title_bg)
    LinearLayout ll_title_bg;
    @BindView(R.id.ll_title_bg_two)
    LinearLayout ll_title_bg_two;
    @BindView(R.id.tv_title)
    TextView tv_title;  //状态文字
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_all_price)
    TextView tv_all_price;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_yunfei)
    TextView tv_yunfei;
    @BindView(R.id.tv_order_no)
    TextView tv_order_no;
    @BindView(R.id.tv_creat_time)
    TextView tv_creat_time;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.rv_goods)
    RecyclerView rv_goods;
    @BindView(R.id.tv_beizhu)
    TextView tv_beizhu;
    @BindView(R.id.tv_order_no_fz)
    TextView tv_order_no_fz;
    /**
     * Both countdown views are started with the same remaining time, and only in the unpaid state.
     * The pay click reads its remaining time from cdv_time alone.
     */
    @BindView(R.id.cdv_time)
    ZkCountdownView cdv_time;
    @BindView(R.id.cdv_time_two)
    ZkCountdownView cdv_time_two;
    @BindView(R.id.tv_cuifahuo)
    TextView tv_cuifahuo;
    @BindView(R.id.tv_quxiaodingdan)
    TextView tv_quxiaodingdan;
    @BindView(R.id.tv_tuikuan)
    TextView tv_tuikuan;
    @BindView(R.id.tv_wuliu)
    TextView tv_wuliu;
    @BindView(R.id.tv_querenshouhuo)
    TextView tv_querenshouhuo;
    @BindView(R.id.tv_again)
    TextView tv_again;
    @BindView(R.id.ll_time)
    LinearLayout ll_time;
    @BindView(R.id.ll_pay)
    LinearLayout ll_pay;
    @BindView(R.id.ll_pj_qs)
    LinearLayout ll_pj_qs;
    @BindView(R.id.tv_pj_ckwl)
    TextView tv_pj_ckwl;
    @BindView(R.id.ll_qiehuan)
    LinearLayout ll_qiehuan;
    /**
     * Badge with the customer-service unread count. It is visible only when the count is above
     * zero.
     */
    @BindView(R.id.tv_kefu_num)
    TextView tv_kefu_num;
    @BindView(R.id.v_sb)
    View v_sb;
    @BindView(R.id.tv_close_reason)
    TextView tv_close_reason;


    /**
     * Adapter for rv_goods. It is built on mGoodsList itself, so refreshing the list in place and
     * notifying the adapter is enough to redraw.
     */
    private OrderDetailGoodsItemAdapter commitGoodsAdapter;
    /**
     * Order id from the "orderID" intent extra. Every presenter call and every outgoing intent on
     * this screen uses it.
     */
    private String orderID;
    /**
     * The same list object is handed to the adapter, so it must be cleared and refilled rather
     * than replaced, or the adapter would keep showing the old items.
     */
    private ArrayList<MyOrderDetailGoodsBean> mGoodsList = new ArrayList<>();
    /**
     * Null until orderDetailSuccess first runs. The pay, chat and item-click paths read it.
     */
    private OrderOrderBean order;
    private OrderDetailBean.DataBean data;
    /**
     * Set to true when any item's lHasRefund equals "0". It is reset at the start of every load so
     * that a refund button from an earlier load cannot carry over.
     */
    private boolean isHaveShouhou = false;

    @Override
    public BasePresenter initPresenter() {
        return OrderDetailPresenter.newInstance();
    }


    /**
     * Runs when an address arrives on RxBus code 10006. It updates the visible address at once and
     * then asks the server to change the order's address.
     */
    @Subscribe(code = 10006)
    public void rxBusEvent(RxAddressChooseBean bean) {
        if (bean == null) {
            return;
        }
        AddressDetailBean addressDetailBean = bean.getAddressDetailBean();
        tv_name.setText(addressDetailBean.sName);
        tv_phone.setText(Hyj.getPhone(addressDetailBean.sMobile));
        // Joins the address parts with no separator, in the same order as the server-side address
        // in orderDetailSuccess.
        tv_address.setText(addressDetailBean.sProvince + addressDetailBean.sCity + addressDetailBean.sArea + addressDetailBean.sStreet + addressDetailBean.sCommunity + addressDetailBean.sAddress);
        // The numeric address id is turned into a string by prefixing "". After
        // updateAddressSuccess the detail is reloaded, and the server's values replace these local
        // ones.
        mPresenter.updateAddress(orderID,""+addressDetailBean.lID);
    }


    /**
     * Reloads the order only when the event reports a change, so after-sale results show up on the
     * buttons and the goods rows.
     */
    @Subscribe(code = 10014)
    public void rxBusEvent(RxbusSuccessShouhouBean bean) {
        if (bean == null) {
            return;
        }
        if (bean.isChange()){
            mPresenter.orderDetail(orderID);
        }
    }
    /**
     * Same reload rule as the after-sale handler, for review events on code 10024.
     */
    @Subscribe(code = 10024)
    public void rxBusEvent(RxbusPingjiaBean bean) {
        if (bean == null) {
            return;
        }
        if (bean.isChange()){
            mPresenter.orderDetail(orderID);
        }
    }

    /**
     * Keeps the badge in step with the unread count posted on code 10025. A zero count hides the
     * badge, and any other value shows it with the number as its text.
     */
    @Subscribe(code = 10025)
    public void rxBusEvent(RxbusKefuNumBean bean) {
        if (bean == null) {
            return;
        }
        int num = bean.getNum();
        if (num==0){
            tv_kefu_num.setVisibility(View.GONE);
            tv_kefu_num.setText(""+bean.getNum());
        }else {
            tv_kefu_num.setVisibility(View.VISIBLE);
            tv_kefu_num.setText(""+bean.getNum());
        }

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected int getTitleBarColor() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ActivityCollector.getInstance().pushOneActivity(this);
        ScreenAdapterTools.getInstance().reset(this);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
        // Sizes the v_sb spacer to the status-bar height. The cast assumes v_sb sits inside a
        // LinearLayout, since its layout params are read as LinearLayout.LayoutParams.
        int statusBarHeight = ScreenUitl.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v_sb.getLayoutParams();
        layoutParams.height = statusBarHeight;
        v_sb.setLayoutParams(layoutParams);

        tv_title.setText("订单详情");
        orderID = getIntent().getStringExtra("orderID");
        final LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_goods.setLayoutManager(manager);
        // The adapter shares mGoodsList, which is still empty here. It fills only after the first
        // load succeeds.
        commitGoodsAdapter = new OrderDetailGoodsItemAdapter(mGoodsList);
        rv_goods.setAdapter(commitGoodsAdapter);
        // Only taps on these two child ids reach the listener below. Taps elsewhere in a row are
        // ignored.
        commitGoodsAdapter.addChildClickViewIds(R.id.ll_view,R.id.tv_pingjia);
        commitGoodsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // mGoodsList is only filled in orderDetailSuccess, and that method sets order
                // before it adds items. So order is non-null whenever an item can be tapped.
                MyOrderDetailGoodsBean goods = mGoodsList.get(position);
                switch (view.getId()){
                    case R.id.ll_view:
                        // A virtual order whose item orderType is "VIP" opens MyVipActivity. Every
                        // other item, virtual or not, opens the goods detail screen with its
                        // ProductID.
                        if (order.bVirtual){
                            if (goods.orderType.equals("VIP")){
                                startActivity(MyVipActivity.class);
                            }else {
                                Intent intent = new Intent(OrderDetailActivity.this, GoodsDetailActivity.class);
                                intent.putExtra("ProductID", goods.ProductID); //商品id
                                startActivity(intent);
                            }
                        }else {
                            Intent intent = new Intent(OrderDetailActivity.this, GoodsDetailActivity.class);
                            intent.putExtra("ProductID", goods.ProductID); //商品id
                            startActivity(intent);
                        }



                        break;
                    case R.id.tv_pingjia:
                        // Opens the review screen with the item and the order id only when the
                        // item has no review yet. Otherwise a toast says it has already been
                        // reviewed.
                        if (!goods.isComment){
                            Intent intent=new Intent(OrderDetailActivity.this,FuwuPingjiaActivity.class);
                            intent.putExtra("goods",goods);
                            intent.putExtra("orderID",orderID);
                            startActivity(intent);
                        }else {
                            showToast("该商品已评价");
                        }

                        break;
                }
            }
        });


        // Loads the stored chat Information under "KEFU_infomation" into a field. The same object
        // is reused when the chat is opened from ll_kefu.
        information = (Information) SpUtils.getObject(this, "KEFU_infomation");
        // Unread count for the stored partner id. The badge shows the number only when it is
        // greater than zero.
        int unReadMessage = ZCSobotApi.getUnReadMessage(this, information.getPartnerid());
        tv_kefu_num.setText(""+unReadMessage);
        if (unReadMessage>0){
            tv_kefu_num.setVisibility(View.VISIBLE);
        }else {
            tv_kefu_num.setVisibility(View.GONE);
        }


        // Sets a link handler on ZCSobotApi for links tapped in chat messages. It returns true
        // when it opened one of this app's screens and false for everything else, including every
        // email and phone link.
        ZCSobotApi.setNewHyperlinkListener(new NewHyperlinkListener() {
            @Override
            public boolean onUrlClick(Context context, String string) {
                // The id is whatever follows the first '='. For "orderDetail=123", split[0] is
                // "orderDetail" (11 characters), so substring(12) gives "123". For "a=b=c" it
                // gives "b=c". This is the format that ll_kefu writes into the order card URL.
                if (string.contains("orderDetail") && string.contains("=")){
                    String[] split = string.split("=");
                    int i = split[0].length();
                    String targetId = string.substring(i+1,string.length());

                    Intent intent = new Intent(OrderDetailActivity.this, OrderDetailActivity.class);
                    intent.putExtra("orderID", targetId);
                    startActivity(intent);
                    return true;
                }else if (string.contains("goodsDetail=")){
                    String[] split = string.split("=");
                    int i = split[0].length();
                    String targetId = string.substring(i+1,string.length());
                    Intent intent = new Intent(OrderDetailActivity.this, GoodsDetailActivity.class);
                    intent.putExtra("ProductID", targetId);
                    startActivity(intent);
                    return true;
                }

                return false;
            }

            @Override
            public boolean onEmailClick(Context context, String string) {
                return false;
            }

            @Override
            public boolean onPhoneClick(Context context, String string) {
                return false;
            }
        });

        // Starts the first load after the adapter and listeners are in place. orderDetailSuccess
        // fills the screen.
        mPresenter.orderDetail(orderID);
    }

    /**
     * Chat profile loaded in initView. ll_kefu attaches an order card to it before opening the
     * chat.
     */
    private Information information;



    /**
     * Handles every clickable control in the layout. Buttons that are hidden for the current
     * status cannot reach their case, because orderDetailSuccess toggles their visibility.
     */
    @OnClick({ R.id.rl_left,R.id.ll_qiehuan,R.id.tv_order_no_fz,R.id.ll_pay,R.id.tv_cuifahuo,R.id.tv_tuikuan,R.id.tv_querenshouhuo,R.id.tv_again,R.id.tv_quxiaodingdan,R.id.tv_wuliu,R.id.tv_pj_ckwl,R.id.ll_kefu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.ll_kefu:
                // The order card needs both the order and the detail data, so nothing happens
                // before the first successful load.
                if (order == null || data == null) {
                    break;
                }
                List<OrderCardContentModel.Goods> goodsList=new ArrayList<>();
                goodsList.clear();
                // Each goods row becomes a chat goods entry made of its name and main picture.
                for (int i = 0; i < mGoodsList.size(); i++) {
                    MyOrderDetailGoodsBean bean= mGoodsList.get(i);
                    goodsList.add(new OrderCardContentModel.Goods(bean.sName,bean.sMasterPic));
                }
                OrderCardContentModel orderCardContentModel=new OrderCardContentModel();
                orderCardContentModel.setOrderCode(order.sTradeNo);
                // Turns the status string into the card's numeric status: unpaid 1, paid 2,
                // delivered 3, receive 6, success 5, closed 7. Any other value, including null,
                // keeps the default 1, because equals is called on the literal.
                int status=1;
                if ("unpaid".equals(order.StatusID)){
                    //待付款
                    status=1;
                }else if ("paid".equals(order.StatusID)){
                    //待发货
                    status=2;
                }else if ("delivered".equals(order.StatusID)){
                    //待收货
                    status=3;
                }else if ("receive".equals(order.StatusID)){
                    //待评价
                    status=6;
                }else if ("success".equals(order.StatusID)){
                    //交易成功
                    status=5;
                }else if ("closed".equals(order.StatusID)){
                    //交易关闭
                    status=7;
                }
                orderCardContentModel.setOrderStatus(status);
                // Converts the total to the smallest currency unit. It multiplies by 100 and
                // truncates with intValue, so 12.5 becomes 1250.
                orderCardContentModel.setTotalFee(new BigDecimal(order.fTotal).multiply(new BigDecimal("100")).intValue());
                orderCardContentModel.setGoodsCount(data.totalNum+"");
                // Puts the order id into the card link in the "orderDetail=<id>" form, which the
                // hyperlink listener parses back to reopen this screen.
                orderCardContentModel.setOrderUrl("orderDetail="+orderID);
                // The creation time string is converted to epoch milliseconds by TimeUtils and
                // sent as text.
                orderCardContentModel.setCreateTime(TimeUtils.string2Millis(order.dNewDate)+"");
                orderCardContentModel.setAutoSend(true);
                orderCardContentModel.setEveryTimeAutoSend(true);
                orderCardContentModel.setGoods(goodsList);
                // The card is stored on the shared Information object, so it stays attached for
                // later chat opens from this activity.
                information.setOrderGoodsInfo(orderCardContentModel);
                information.setService_mode(2);
                ZCSobotApi.openZCChat(OrderDetailActivity.this, information);
                // Clears the unread count after opening the chat. It hides the badge here and
                // posts a zero count on code 10025, which also reaches the handler above and other
                // subscribers.
                ZCSobotApi.clearUnReadNumber(this,information.getPartnerid());
                tv_kefu_num.setVisibility(View.GONE);
                RxbusKefuNumBean rxbusKefuNumBean = new RxbusKefuNumBean();
                rxbusKefuNumBean.setNum(0);
                RxBus.get().send(10025,rxbusKefuNumBean);


                break;
            case R.id.ll_qiehuan:
                // 切换地址
                Intent intent = new Intent(OrderDetailActivity.this, MyAddressActivity.class);
                // The "from" extra marks this screen as the one that started the address list.
                intent.putExtra("from", "detail");
                startActivity(intent);
                break;
            // The logistics button in the action bar and the one next to the review area open the
            // same logistics screen for this order.
            case R.id.tv_wuliu:
            case R.id.tv_pj_ckwl:
                //物流详情
                Intent intent3 = new Intent(OrderDetailActivity.this, WuliuDetailActivity.class);
                intent3.putExtra("orderID",orderID);
                startActivity(intent3);
                break;
            case R.id.tv_order_no_fz:
                // Copies the text shown in tv_order_no, which orderDetailSuccess fills from
                // order.sName.
                copy(tv_order_no.getText().toString());
                break;
            case R.id.ll_pay:
                //去支付
                long remainTime = cdv_time.getRemainTime();
                Intent intents = new Intent(OrderDetailActivity.this, PayActivity.class);
                intents.putExtra("sTradeNo", order.sTradeNo + "");
                intents.putExtra("totalPrice", order.fTotal + "");
                intents.putExtra("time", remainTime);
                intents.putExtra("isVip", false);
                startActivity(intents);
                break;
            case R.id.tv_cuifahuo:
                //催发货
                DialogSureTips dialogSureTips = new DialogSureTips(OrderDetailActivity.this);
                dialogSureTips.show();
                dialogSureTips.setIsTitleVisibility(false);
                dialogSureTips.setContent("是否催促商家发货？");
                dialogSureTips.setCloseText("否");
                dialogSureTips.setSureText("是");
                dialogSureTips.setIsContentVisibility(true);
                dialogSureTips.setOnDialogListener(new DialogSureTips.DialogListener() {
                    @Override
                    public void sure(View view) {
                        mPresenter.remindOrder(orderID);
                    }

                    @Override
                    public void cancle(View view) {
                    }
                });
                break;
            case R.id.tv_tuikuan:
                // Picks the first item whose lHasRefund is "0" and opens the refund screen for its
                // DetailID with a quantity of "1". The inner break stops the scan, and the outer
                // break ends the switch. If no item matches, nothing opens.
                for (int i = 0; i < mGoodsList.size(); i++) {
                    MyOrderDetailGoodsBean setlectGoodsBean = mGoodsList.get(i);
                    if (setlectGoodsBean.lHasRefund.equals("0")) {
                        //退款
                        Intent refundIntent = new Intent(OrderDetailActivity.this, TuikuanTuihuoActivity.class);
                        refundIntent.putExtra("sDetailIds", setlectGoodsBean.DetailID);
                        refundIntent.putExtra("num", "1");
                        startActivity(refundIntent);
                        break;
                    }
                }
                break;
            case R.id.tv_quxiaodingdan:
                // Confirmation before cancelling. On success, cancelOrderSuccess reloads the
                // detail and posts code 10012.
                DialogSureTips dialogSureTips2 = new DialogSureTips(OrderDetailActivity.this);
                dialogSureTips2.show();
                dialogSureTips2.setIsTitleVisibility(false);
                dialogSureTips2.setContent("是否取消该订单？");
                dialogSureTips2.setCloseText("否");
                dialogSureTips2.setSureText("是");
                dialogSureTips2.setIsContentVisibility(true);
                dialogSureTips2.setOnDialogListener(new DialogSureTips.DialogListener() {
                    @Override
                    public void sure(View view) {
                        //取消订单
                        mPresenter.cancelOrder(orderID);
                    }

                    @Override
                    public void cancle(View view) {
                    }
                });
                break;
            case R.id.tv_querenshouhuo:
                // Confirmation before confirming receipt. On success, confirmShouhuoSuccess
                // reloads the detail and posts code 10011.
                DialogSureTips dialogSureTips3 = new DialogSureTips(OrderDetailActivity.this);
                dialogSureTips3.show();
                dialogSureTips3.setIsTitleVisibility(false);
                dialogSureTips3.setContent("是否确认收货？");
                dialogSureTips3.setCloseText("否");
                dialogSureTips3.setSureText("是");
                dialogSureTips3.setIsContentVisibility(true);
                dialogSureTips3.setOnDialogListener(new DialogSureTips.DialogListener() {
                    @Override
                    public void sure(View view) {
                        mPresenter.confirmShouhuo(orderID);
                    }

                    @Override
                    public void cancle(View view) {
                    }
                });
                break;
            case R.id.tv_again:
                // Confirmation before adding the order's goods to the cart again. buyAgainSuccess
                // posts code 10009.
                DialogSureTips dialogSureTips4 = new DialogSureTips(OrderDetailActivity.this);
                dialogSureTips4.show();
                dialogSureTips4.setIsTitleVisibility(false);
                dialogSureTips4.setContent("是否再次购买该订单商品？");
                dialogSureTips4.setCloseText("否");
                dialogSureTips4.setSureText("是");
                dialogSureTips4.setIsContentVisibility(true);
                dialogSureTips4.setOnDialogListener(new DialogSureTips.DialogListener() {
                    @Override
                    public void sure(View view) {
                        mPresenter.buyAgain(orderID);
                    }

                    @Override
                    public void cancle(View view) {
                    }
                });
                break;


        }
    }

    /**
     * Puts plain text on the system clipboard. The toast appears only if the copy succeeds.
     */
    private boolean copy(String content) {
        try {
            ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            // 将文本内容放到系统剪贴板里。
            cmb.setPrimaryClip(ClipData.newPlainText("Label", content));
            showToast("已复制到剪切板");
            return true;
        } catch (Exception e) {
            // Any failure, such as no clipboard service, returns false silently without a toast.
            return false;
        }
    }

    @Override
    public void orderDetailSuccess(OrderDetailBean bean) {
        // Replaces the cached detail and order first. The item click listener and the buttons read
        // these fields.
        data = bean.data;
        order = data.order;
        // Reset before the status branches scan the items again.
        isHaveShouhou = false;
        List<OrderDetailGoodsBean> orderDetail = data.orderDetail;
        // Clears and refills the list the adapter holds, then notifies it once after the loop.
        mGoodsList.clear();
        for (int i = 0; i <orderDetail.size() ; i++) {
            OrderDetailGoodsBean orderDetailGoodsBean=orderDetail.get(i);
            MyOrderDetailGoodsBean myOrderDetailGoodsBean=new MyOrderDetailGoodsBean();
            myOrderDetailGoodsBean.CartID=orderDetailGoodsBean.CartID;
            myOrderDetailGoodsBean.DetailID=orderDetailGoodsBean.DetailID;
            myOrderDetailGoodsBean.fPrice=orderDetailGoodsBean.fPrice;
            myOrderDetailGoodsBean.isComment=orderDetailGoodsBean.isComment;
            myOrderDetailGoodsBean.iSkuID=orderDetailGoodsBean.iSkuID;
            myOrderDetailGoodsBean.lHasRefund=orderDetailGoodsBean.lHasRefund;
            myOrderDetailGoodsBean.lID=orderDetailGoodsBean.lID;
            myOrderDetailGoodsBean.lQuantity=orderDetailGoodsBean.lQuantity;
            myOrderDetailGoodsBean.PintuanID=orderDetailGoodsBean.PintuanID;
            myOrderDetailGoodsBean.sMasterPic=orderDetailGoodsBean.sMasterPic;
            myOrderDetailGoodsBean.sName=orderDetailGoodsBean.sName;
            myOrderDetailGoodsBean.sSKU=orderDetailGoodsBean.sSKU;
            myOrderDetailGoodsBean.sValue=orderDetailGoodsBean.sValue;
            myOrderDetailGoodsBean.ProductID=orderDetailGoodsBean.ProductID;
            // Every row takes its status from the order, not from the detail item.
            myOrderDetailGoodsBean.StatusID=order.StatusID;
            myOrderDetailGoodsBean.orderType=orderDetailGoodsBean.orderType;
            mGoodsList.add(myOrderDetailGoodsBean);
        }
        commitGoodsAdapter.notifyDataSetChanged();

        tv_name.setText(data.userName);
        tv_phone.setText(Hyj.getPhone(data.sMobile));
        tv_address.setText(data.sProvince + data.sCity + data.sArea + data.sStreet + data.sCommunity + data.sAddress);
        // Amounts are shown exactly as the server sends them, with only a "¥" prefix and no
        // formatting.
        tv_all_price.setText("¥" + order.fSumProduct);
        tv_price.setText("¥" + order.fTotal);
        tv_yunfei.setText("¥" + order.fShip);
        // The order-number line shows order.sName, and the copy button copies that same text.
        tv_order_no.setText(order.sName);
        tv_creat_time.setText(order.dNewDate);
        tv_shop_name.setText(order.supperlierName);
        // A null or empty note shows a fixed "no note" text.
        if (TextUtils.isEmpty(order.sNote)) {
            tv_beizhu.setText("无备注");
        } else {
            tv_beizhu.setText(order.sNote);
        }

        // Each recognised status sets the title, backgrounds and button visibility. An
        // unrecognised status matches no branch and leaves the views as the previous load set
        // them.
        String s = order.StatusID;
        //待付款"unpaid",待发货"paid",待收货"delivered",待评价"receive",交易成功"success",交易关闭"closed"

        if ("unpaid".equals(s)){
            //待付款
            tv_title.setText("待付款：¥" + order.fTotal);
            ll_title_bg.setBackgroundResource(R.drawable.shape_jb_order_title_bg);
            ll_title_bg_two.setBackgroundResource(R.drawable.shape_jb_order_title_bg);
            // lTimes is multiplied by 1000L, so 900 becomes 900000. The long literal keeps the
            // product in long arithmetic.
            long remainTime = data.lTimes * 1000L;
            cdv_time.start(remainTime);
            cdv_time_two.start(remainTime);
            ll_time.setVisibility(View.VISIBLE);
            tv_cuifahuo.setVisibility(View.GONE);
            tv_quxiaodingdan.setVisibility(View.VISIBLE);
            tv_tuikuan.setVisibility(View.GONE);
            tv_wuliu.setVisibility(View.GONE);
            tv_querenshouhuo.setVisibility(View.GONE);
            tv_again.setVisibility(View.GONE);
            ll_pay.setVisibility(View.VISIBLE);
            ll_pj_qs.setVisibility(View.GONE);
            tv_pj_ckwl.setVisibility(View.GONE);
            ll_qiehuan.setVisibility(View.VISIBLE);
            tv_close_reason.setVisibility(View.GONE);


        }else if ("paid".equals(s)){
            //待发货
            tv_title.setText("等待商家发货");
            ll_title_bg.setBackgroundResource(R.drawable.shape_jb_order_title_bg);
            ll_title_bg_two.setBackgroundResource(R.drawable.shape_jb_order_title_bg);
            ll_time.setVisibility(View.GONE);
            tv_cuifahuo.setVisibility(View.VISIBLE);
            tv_quxiaodingdan.setVisibility(View.GONE);
            tv_wuliu.setVisibility(View.GONE);
            tv_querenshouhuo.setVisibility(View.GONE);
            tv_again.setVisibility(View.GONE);
            ll_pay.setVisibility(View.GONE);
            ll_pj_qs.setVisibility(View.GONE);
            tv_pj_ckwl.setVisibility(View.GONE);
            ll_qiehuan.setVisibility(View.GONE);

            // The refund button appears if at least one item still has lHasRefund equal to "0".
            // The delivered and receive branches use the same rule.
            for (int i = 0; i < orderDetail.size(); i++) {
                OrderDetailGoodsBean setlectGoodsBean=orderDetail.get(i);
                if (setlectGoodsBean.lHasRefund.equals("0")){
                    isHaveShouhou=true;
                }
            }
            if (isHaveShouhou){
                tv_tuikuan.setVisibility(View.VISIBLE);
            }else {
                tv_tuikuan.setVisibility(View.GONE);
            }

            tv_close_reason.setVisibility(View.GONE);
        }
        else if ("delivered".equals(s)){
            //待收货


            tv_title.setText("等待买家确认收货");
            ll_title_bg.setBackgroundResource(R.drawable.shape_jb_order_title_bg);
            ll_title_bg_two.setBackgroundResource(R.drawable.shape_jb_order_title_bg);
            ll_time.setVisibility(View.GONE);
            tv_cuifahuo.setVisibility(View.GONE);
            tv_quxiaodingdan.setVisibility(View.GONE);
            tv_wuliu.setVisibility(View.VISIBLE);
            tv_querenshouhuo.setVisibility(View.VISIBLE);
            tv_again.setVisibility(View.GONE);
            ll_pay.setVisibility(View.GONE);
            ll_pj_qs.setVisibility(View.GONE);
            tv_pj_ckwl.setVisibility(View.GONE);
            ll_qiehuan.setVisibility(View.GONE);


            for (int i = 0; i < orderDetail.size(); i++) {
                OrderDetailGoodsBean setlectGoodsBean=orderDetail.get(i);
                if (setlectGoodsBean.lHasRefund.equals("0")){
                    isHaveShouhou=true;
                }
            }
            if (isHaveShouhou){
                tv_tuikuan.setVisibility(View.VISIBLE);
            }else {
                tv_tuikuan.setVisibility(View.GONE);
            }


            tv_close_reason.setVisibility(View.GONE);
        }else if ("receive".equals(s)){
            //待评价
            tv_title.setText("已完成");
            ll_title_bg.setBackgroundResource(R.drawable.shape_jb_order_title_yellow_bg);
            ll_title_bg_two.setBackgroundResource(R.drawable.shape_jb_order_title_yellow_bg);
            ll_time.setVisibility(View.GONE);
            tv_cuifahuo.setVisibility(View.GONE);
            tv_quxiaodingdan.setVisibility(View.GONE);
            tv_wuliu.setVisibility(View.VISIBLE);
            tv_querenshouhuo.setVisibility(View.GONE);
            tv_again.setVisibility(View.GONE);
            ll_pay.setVisibility(View.GONE);
            ll_pj_qs.setVisibility(View.VISIBLE);
            tv_pj_ckwl.setVisibility(View.VISIBLE);
            ll_qiehuan.setVisibility(View.GONE);



            for (int i = 0; i < orderDetail.size(); i++) {
                OrderDetailGoodsBean setlectGoodsBean=orderDetail.get(i);
                if (setlectGoodsBean.lHasRefund.equals("0")){
                    isHaveShouhou=true;
                }
            }
            if (isHaveShouhou){
                tv_tuikuan.setVisibility(View.VISIBLE);
            }else {
                tv_tuikuan.setVisibility(View.GONE);
            }

            tv_close_reason.setVisibility(View.GONE);
        }
        else if ("success".equals(s)){
            //交易成功
            tv_title.setText("交易完成");
            ll_title_bg.setBackgroundResource(R.drawable.shape_jb_order_title_yellow_bg);
            ll_title_bg_two.setBackgroundResource(R.drawable.shape_jb_order_title_yellow_bg);
            ll_time.setVisibility(View.GONE);
            tv_cuifahuo.setVisibility(View.GONE);
            tv_quxiaodingdan.setVisibility(View.GONE);
            tv_tuikuan.setVisibility(View.GONE);
            tv_wuliu.setVisibility(View.GONE);
            tv_querenshouhuo.setVisibility(View.GONE);
            // Orders with a non-null fGold never show "buy again". Other successful orders do.
            if (order.fGold!=null){
                tv_again.setVisibility(View.GONE);
            }else {
                tv_again.setVisibility(View.VISIBLE);
            }
            ll_pay.setVisibility(View.GONE);
            ll_pj_qs.setVisibility(View.GONE);
            tv_pj_ckwl.setVisibility(View.GONE);
            ll_qiehuan.setVisibility(View.GONE);

            tv_close_reason.setVisibility(View.GONE);
        }else if ("closed".equals(s)){
            //交易关闭
            tv_title.setText("交易关闭");
            ll_title_bg.setBackgroundResource(R.drawable.shape_jb_order_title_bg);
            ll_title_bg_two.setBackgroundResource(R.drawable.shape_jb_order_title_bg);
            ll_time.setVisibility(View.GONE);
            tv_cuifahuo.setVisibility(View.GONE);
            tv_quxiaodingdan.setVisibility(View.GONE);
            tv_tuikuan.setVisibility(View.GONE);
            tv_wuliu.setVisibility(View.GONE);
            tv_querenshouhuo.setVisibility(View.GONE);
            // Closed orders follow the same fGold rule for "buy again" as successful ones.
            if (order.fGold!=null){
                tv_again.setVisibility(View.GONE);
            }else {
                tv_again.setVisibility(View.VISIBLE);
            }
            ll_pay.setVisibility(View.GONE);
            ll_pj_qs.setVisibility(View.GONE);
            tv_pj_ckwl.setVisibility(View.GONE);
            ll_qiehuan.setVisibility(View.GONE);
            for (int i = 0; i < orderDetail.size(); i++) {
                OrderDetailGoodsBean setlectGoodsBean=orderDetail.get(i);
                if (setlectGoodsBean.lHasRefund.equals("0")){
                    isHaveShouhou=true;
                }
            }
            // Shows the close reason only for closed orders. Every other branch hides it.
            tv_close_reason.setVisibility(View.VISIBLE);
            tv_close_reason.setText("订单关闭原因:"+order.closeReson);
        }

        // Runs after the status branch so that it overrides it. Virtual orders lose the refund,
        // remind, logistics, confirm and buy-again buttons, and the second title background,
        // whatever their status.
        if (order.bVirtual){
            tv_tuikuan.setVisibility(View.GONE);
            tv_cuifahuo.setVisibility(View.GONE);
            tv_wuliu.setVisibility(View.GONE);
            tv_querenshouhuo.setVisibility(View.GONE);
            tv_again.setVisibility(View.GONE);
            ll_title_bg_two.setVisibility(View.GONE);
        }

        // Tells the adapter whether the order is virtual, on every load.
        commitGoodsAdapter.setXuniGoods(order.bVirtual);
    }

    @Override
    public void updateAddressSuccess(BaseObjectBean bean) {
        showToast("修改收货地址成功");
        mPresenter.orderDetail(orderID);
    }

    @Override
    public void buyAgainSuccess(BaseObjectBean bean) {
        showToast("已添加到购物车");
        RxAddCarBean rxAddCarBean = new RxAddCarBean();
        rxAddCarBean.setChange(true);
        RxBus.get().send(10009,rxAddCarBean);
    }

    @Override
    public void confirmShouhuoSuccess(BaseObjectBean bean) {
        showToast("确认收货成功");
        mPresenter.orderDetail(orderID);
        RxbusShouhuoBean shouhuoBean = new RxbusShouhuoBean();
        shouhuoBean.setChange(true);
        RxBus.get().send(10011,shouhuoBean);

    }

    @Override
    public void cancelOrderSuccess(BaseObjectBean bean) {
        showToast("取消订单成功");
        mPresenter.orderDetail(orderID);
        RxbusQuxiaoBean quxiaoBean = new RxbusQuxiaoBean();
        quxiaoBean.setChange(true);
        RxBus.get().send(10012,quxiaoBean);
    }

    @Override
    public void remindOrderSuccess(BaseObjectBean bean) {
        showToast("催发货成功");
    }
}
