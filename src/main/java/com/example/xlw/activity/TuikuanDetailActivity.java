/*
 * Shows one after-sales refund record, identified by the "lID" intent extra, and lets the user act
 * on it. initView sets up the status history list, a four-column voucher image grid and a link
 * handler for the customer-service chat, then asks the presenter for the detail.
 * shouhouDetailSuccess fills the views from the response and uses the refund status to choose
 * which action buttons are visible. Clicks open chat, copy the refund number, cancel the request
 * through the presenter, or open shipping dialogs. Cancelling and submitting shipping info both
 * send a change event on RxBus under code 10013.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.xlw.R;
import com.example.xlw.adapter.TuikuanDetailHistoryAdapter;
import com.example.xlw.adapter.TuikuanPinzhengPicAdapter;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.activity.BaseMVPCompatActivity;
import com.example.xlw.bean.BaseObjectBean;
import com.example.xlw.bean.ReturnGoodAddressDtoBean;
import com.example.xlw.bean.RxbusQuxiaoShouhouBean;
import com.example.xlw.bean.SRefundBean;
import com.example.xlw.bean.SRefundLogBean;
import com.example.xlw.bean.ShouhouDetailBean;
import com.example.xlw.bean.ShouhouListBean;
import com.example.xlw.contract.OrderShouhouContract;
import com.example.xlw.dialog.DialogSureTips;
import com.example.xlw.dialog.PutWuliuDialog;
import com.example.xlw.dialog.TuikuanYiyoujiDialog;
import com.example.xlw.presenter.OrderShouhouPresenter;
import com.example.xlw.rxbus.RxBus;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.AppUtils;
import com.example.xlw.utils.GlideEngine2;
import com.example.xlw.utils.ScreenUitl;
import com.example.xlw.utils.SpUtils;
import com.example.xlw.view.RoundImageView;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.listener.OnItemClickListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.sobot.chat.ZCSobotApi;
import com.sobot.chat.api.model.Information;
import com.sobot.chat.listener.NewHyperlinkListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view side of the OrderShouhou contract: the presenter from initPresenter calls back
 * into the LoginView methods below with list, detail, delete and cancel results.
 */
public class TuikuanDetailActivity extends BaseMVPCompatActivity<OrderShouhouContract.OrderShouhouPresenter, OrderShouhouContract.OrderShouhouMode> implements OrderShouhouContract.LoginView {
    @BindView(R.id.ll_ziji)
    LinearLayout ll_ziji;
    @BindView(R.id.tv_state_content)
    TextView tv_state_content;
    @BindView(R.id.tv_quxiaotuikuan)
    TextView tv_quxiaotuikuan;
    @BindView(R.id.tv_yiyouji)
    TextView tv_yiyouji;
    @BindView(R.id.tv_youji)
    TextView tv_youji;
    /**
     * Refund record id read from the intent in initView and passed to shouhouDetail, cancleShouhou
     * and PutWuliuDialog.
     */
    private String lID;
    private TuikuanDetailHistoryAdapter tuikuanDetailHistoryAdapter;  //退款详情状态
    private TuikuanPinzhengPicAdapter tuikuanPinzhengPicAdapter;  //退款凭证图片适配器
    /**
     * Replaced on each detail response and read by the rendering code in shouhouDetailSuccess.
     */
    private SRefundBean sRefund;  //退款详情里的sRefund
    /**
     * These lists are created once and handed to the adapters, so they are cleared and refilled in
     * place rather than reassigned.
     */
    private ArrayList<SRefundLogBean> mHistoryList = new ArrayList<>();  //退款详情状态列表
    private ArrayList<String> mPicList = new ArrayList<>();  //凭证列表
    /**
     * Mirrors mPicList index for index as preview items, so a grid position can be used directly
     * as the preview start index.
     */
    private ArrayList<LocalMedia> selectList = new ArrayList<>();  //字符串转图片列表

    /**
     * Single click dispatcher for the back button, chat, copy, cancel and the two shipping
     * buttons.
     */
    @OnClick({R.id.rl_left, R.id.ll_kefu, R.id.tv_fz, R.id.tv_quxiaotuikuan, R.id.tv_yiyouji, R.id.tv_youji})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.ll_kefu:  //客服
                // Loads a chat Information object cached under "KEFU_infomation" and sets service
                // mode 2 on it before opening chat and clearing its unread count by partner id.
                Information information_contact = (Information) SpUtils.getObject(this, "KEFU_infomation");
                information_contact.setService_mode(2);
                ZCSobotApi.openZCChat(this, information_contact);
                ZCSobotApi.clearUnReadNumber(this, information_contact.getPartnerid());
                break;
            case R.id.tv_fz:  //复制退款编号
                // Copies whatever the refund number view shows, which shouhouDetailSuccess fills
                // from sRefund.sRefundNo.
                copy(tv_tuikuan_no.getText().toString().trim());
                break;
            case R.id.tv_quxiaotuikuan: //取消售后
                // The dialog is shown first and then configured: no title, a visible content line,
                // and the "否"/"是" button texts.
                DialogSureTips dialogSureTips_no = new DialogSureTips(this);
                dialogSureTips_no.show();
                dialogSureTips_no.setIsTitleVisibility(false);
                dialogSureTips_no.setContent("是否取消售后申请？");
                dialogSureTips_no.setCloseText("否");
                dialogSureTips_no.setSureText("是");
                dialogSureTips_no.setIsContentVisibility(true);
                dialogSureTips_no.setOnDialogListener(new DialogSureTips.DialogListener() {
                    @Override
                    public void sure(View dialog) {
                        // Runs only when "是" is pressed; the outcome arrives in
                        // cancleShouhouSuccess.
                        mPresenter.cancleShouhou(lID);
                    }

                    @Override
                    public void cancle(View dialog) {
                    }
                });
                break;
            case R.id.tv_yiyouji: //退货退款 已邮寄
                TuikuanYiyoujiDialog tuikuanYiyoujiDialog = new TuikuanYiyoujiDialog(this);
                tuikuanYiyoujiDialog.show();
                break;
            case R.id.tv_youji: //退货退款 邮寄dialog
                // The dialog gets lID so it can submit return shipping details for this record.
                PutWuliuDialog putWuliuDialog = new PutWuliuDialog(this, lID);
                putWuliuDialog.show();
                putWuliuDialog.setOnDialogListener(new PutWuliuDialog.DialogListener() {
                    @Override
                    public void success() {
                        // After a successful submit, hides the keyboard and broadcasts the change
                        // before reloading.
                        AppUtils.hideSoftInput(TuikuanDetailActivity.this);
                        RxbusQuxiaoShouhouBean rxbusBean = new RxbusQuxiaoShouhouBean();
                        rxbusBean.setChange(true);
                        RxBus.get().send(10013, rxbusBean);

                        // Reloads the detail so the status text, buttons and logistics rows
                        // reflect the new shipping info.
                        mPresenter.shouhouDetail(lID);
                    }
                });
                break;
        }
    }

    /**
     * Puts plain text on the system clipboard and toasts. It returns true on success; any
     * exception returns false with no toast, and the click handler ignores the result.
     */
    private boolean copy(String content) {
        try {
            ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", content);
            cmb.setPrimaryClip(clip);
            showToast("已复制到剪切板");
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.rv_history)
    RecyclerView rv_history;
    @BindView(R.id.rv_pinzheng)
    RecyclerView rv_pinzheng;
    @BindView(R.id.img_pic)
    RoundImageView img_pic;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;
    @BindView(R.id.tv_goods_content)
    TextView tv_goods_content;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_lastprice)
    TextView tv_lastprice;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_reason)
    TextView tv_reason;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_order_no)
    TextView tv_order_no;
    @BindView(R.id.tv_tuikuan_no)
    TextView tv_tuikuan_no;
    @BindView(R.id.tv_tuikuan_price)
    TextView tv_tuikuan_price;
    @BindView(R.id.tv_tuikuan_price_two)
    TextView tv_tuikuan_price_two;

    @BindView(R.id.ll_shr)
    LinearLayout ll_shr;
    @BindView(R.id.tv_shouhuoren)
    TextView tv_shouhuoren;
    @BindView(R.id.ll_thdz)
    LinearLayout ll_thdz;
    @BindView(R.id.tv_tuihuodizhi)
    TextView tv_tuihuodizhi;
    @BindView(R.id.ll_wl)
    LinearLayout ll_wl;
    @BindView(R.id.tv_wuliuname)
    TextView tv_wuliuname;
    @BindView(R.id.ll_wldh)
    LinearLayout ll_wldh;
    @BindView(R.id.tv_wuliudanhao)
    TextView tv_wuliudanhao;
    @BindView(R.id.v_sb)
    View v_sb;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tuikuan_detail;
    }

    @Override
    protected int getTitleBarColor() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Screen adaptation is reset and applied to the whole decor view before individual views
        // are resized below.
        ScreenAdapterTools.getInstance().reset(this);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());

        // Sizes the v_sb spacer to the status bar height so the content starts below it.
        int statusBarHeight = ScreenUitl.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v_sb.getLayoutParams();
        layoutParams.height = statusBarHeight;
        v_sb.setLayoutParams(layoutParams);

        tv_title.setText("退款详情");
        // lID must be read before the presenter request at the end of this method uses it.
        lID = getIntent().getStringExtra("lID");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_history.setLayoutManager(linearLayoutManager);
        tuikuanDetailHistoryAdapter = new TuikuanDetailHistoryAdapter(mHistoryList);
        rv_history.setAdapter(tuikuanDetailHistoryAdapter);

        // Registers a link handler on the chat SDK. Each URL is split at its first '='. For
        // "a/orderDetail=123", the part before is "a/orderDetail", so orderID becomes "123". The
        // order check runs first and needs both "orderDetail" and "="; the goods check needs
        // "goodsDetail=".
        ZCSobotApi.setNewHyperlinkListener(new NewHyperlinkListener() {
            @Override
            public boolean onUrlClick(Context context, String url) {
                if (url.contains("orderDetail") && url.contains("=")) {
                    //跳转订单
                    String substring_order_1 = url.substring(0, url.indexOf("="));
                    String substring = url.substring(substring_order_1.length() + 1, url.length());
                    Intent orderDetailIntent = new Intent(TuikuanDetailActivity.this, OrderDetailActivity.class);
                    orderDetailIntent.putExtra("orderID", substring);
                    startActivity(orderDetailIntent);
                    return true;
                }
                if (url.contains("goodsDetail=")) {
                    //跳转详情
                    String substring_goods_1 = url.substring(0, url.indexOf("="));
                    String substring = url.substring(substring_goods_1.length() + 1, url.length());
                    Intent goodsDetailIntent = new Intent(TuikuanDetailActivity.this, GoodsDetailActivity.class);
                    goodsDetailIntent.putExtra("ProductID", substring);
                    startActivity(goodsDetailIntent);
                    return true;
                }
                //返回true，不再处理后续操作；返回false，继续处理
                return false;
            }

            @Override
            public boolean onPhoneClick(Context context, String phoneNumber) {
                //返回true，不再处理后续操作；返回false，继续处理
                return false;
            }

            @Override
            public boolean onEmailClick(Context context, String email) {
                //返回true，不再处理后续操作；返回false，继续处理
                return false;
            }
        });

        // Voucher images are laid out four per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        rv_pinzheng.setLayoutManager(gridLayoutManager);
        tuikuanPinzhengPicAdapter = new TuikuanPinzhengPicAdapter(mPicList);
        rv_pinzheng.setAdapter(tuikuanPinzhengPicAdapter);
        tuikuanPinzhengPicAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> quickAdapter, View view, int i) {
                // Opens an external preview starting at the tapped index in selectList, which
                // relies on selectList matching mPicList position for position.
                PictureSelector.create(TuikuanDetailActivity.this)
                        .themeStyle(R.style.picture_default_style)
                        .isNotPreviewDownload(true)
                        .imageEngine(GlideEngine2.createGlideEngine())
                        .openExternalPreview(i, selectList);
            }
        });

        // Starts the first detail load; the data comes back through shouhouDetailSuccess.
        mPresenter.shouhouDetail(lID);
    }

    @Override
    public BasePresenter initPresenter() {
        return OrderShouhouPresenter.newInstance();
    }


    /**
     * Required by LoginView; does nothing on this screen.
     */
    @Override
    public void shouhouListSuccess(ShouhouListBean response) {

    }

    @Override
    public void shouhouDetailSuccess(ShouhouDetailBean response) {
        ShouhouDetailBean.DataBean data = response.data;
        List<SRefundLogBean> slist = data.sRefundLog;
        // Cleared and refilled in place so the adapter that holds mHistoryList sees the new log
        // entries.
        mHistoryList.clear();
        mHistoryList.addAll(slist);
        tuikuanDetailHistoryAdapter.notifyDataSetChanged();

        sRefund = data.sRefund;

        // Each known StatusID sets the status text and the visibility of the cancel, 已邮寄 and 邮寄
        // buttons. For example, "agreeapply" shows cancel and 邮寄, and "returned" hides cancel and
        // shows 已邮寄. An unknown value leaves all four views as they were.
        if ("waitconfirmapply".equals(sRefund.StatusID)) {  //等待卖家确认退款
            tv_state_content.setText("等待卖家确认退款");
            tv_quxiaotuikuan.setVisibility(View.VISIBLE);
            tv_yiyouji.setVisibility(View.GONE);
            tv_youji.setVisibility(View.GONE);

        } else if ("denyapply".equals(sRefund.StatusID)) {
            tv_state_content.setText("卖家拒绝退款");
            tv_quxiaotuikuan.setVisibility(View.VISIBLE);
            tv_yiyouji.setVisibility(View.GONE);
            tv_youji.setVisibility(View.GONE);

        } else if ("agreeapply".equals(sRefund.StatusID)) {
            tv_state_content.setText("卖家已同意，等待退货");
            tv_quxiaotuikuan.setVisibility(View.VISIBLE);
            tv_yiyouji.setVisibility(View.GONE);
            tv_youji.setVisibility(View.VISIBLE);

        } else if ("returned".equals(sRefund.StatusID)) {
            tv_state_content.setText("已退货，等待审核");
            tv_quxiaotuikuan.setVisibility(View.GONE);
            tv_yiyouji.setVisibility(View.VISIBLE);
            tv_youji.setVisibility(View.GONE);

        } else if ("denyconfirmreceive".equals(sRefund.StatusID)) {
            tv_state_content.setText("拒绝确认收货");
            tv_quxiaotuikuan.setVisibility(View.VISIBLE);
            tv_yiyouji.setVisibility(View.GONE);
            tv_youji.setVisibility(View.GONE);

        } else if ("success".equals(sRefund.StatusID)) {
            tv_state_content.setText("退款成功");
            tv_quxiaotuikuan.setVisibility(View.GONE);
            tv_yiyouji.setVisibility(View.GONE);
            tv_youji.setVisibility(View.GONE);

        } else if ("closed".equals(sRefund.StatusID)) {
            tv_state_content.setText("退款关闭");
            tv_quxiaotuikuan.setVisibility(View.GONE);
            tv_yiyouji.setVisibility(View.GONE);
            tv_youji.setVisibility(View.GONE);

        } else if ("waitconfirmgoodapply".equals(sRefund.StatusID)) {  //  "等待卖家确认退货退款"
            tv_state_content.setText("等待卖家确认退货退款");
            tv_quxiaotuikuan.setVisibility(View.VISIBLE);
            tv_yiyouji.setVisibility(View.GONE);
            tv_youji.setVisibility(View.GONE);

        } else if ("refusesreturngoods".equals(sRefund.StatusID)) {  //  "卖家拒绝退货退款"
            tv_state_content.setText("卖家拒绝退货退款");
            tv_quxiaotuikuan.setVisibility(View.VISIBLE);
            tv_yiyouji.setVisibility(View.GONE);
            tv_youji.setVisibility(View.GONE);

        }

        //设置界面
        tv_tuikuan_price.setText(sRefund.fRefund);
        tv_order_no.setText(sRefund.OrderNo);  //订单号

        // "applyRefund" means refund only and hides ll_ziji; any other type is shown as 退款退货 with
        // ll_ziji visible.
        if (sRefund.lRefundType.equals("applyRefund")) {
            tv_state.setText("仅退款");
            ll_ziji.setVisibility(View.GONE);
        } else {
            tv_state.setText("退款退货");
            ll_ziji.setVisibility(View.VISIBLE);
        }

        // Shows the nopic placeholder until the goods image loads.
        Glide.with(TuikuanDetailActivity.this).load(sRefund.sPic).placeholder(R.mipmap.nopic).into(img_pic);
        tv_goods_name.setText(sRefund.sName);
        tv_goods_content.setText(sRefund.sSKU);
        // Amounts get a "¥" prefix and the quantity an "x" prefix, so lQuantity 2 displays as
        // "x2".
        tv_price.setText("¥" + sRefund.fOrderTotal);
        tv_lastprice.setText("¥" + sRefund.fPaid);
        tv_count.setText("x" + sRefund.lQuantity);

        tv_reason.setText(sRefund.sReason);
        tv_time.setText(sRefund.dNewDate);
        tv_tuikuan_no.setText(sRefund.sRefundNo);
        tv_tuikuan_price_two.setText("¥" + sRefund.fRefund);

        //凭证图片
        List<String> vList = data.voucherList;
        // Cleared even when voucherList is null or empty, so vouchers from an earlier response do
        // not linger in the grid.
        mPicList.clear();
        if (vList != null && vList.size() > 0) {
            mPicList.addAll(vList);
        }
        // selectList is rebuilt only when there are pictures. With no pictures the grid is empty
        // and has nothing to tap.
        if (mPicList.size() > 0) {
            selectList.clear();
            if (mPicList != null && mPicList.size() > 0) {
                for (int i = 0; i < mPicList.size(); i++) {
                    // Each preview item uses the URL as its path and index i for both position
                    // arguments, typed as an image.
                    LocalMedia localMedia = new LocalMedia(mPicList.get(i), 1, false, i, i, PictureMimeType.ofImage());
                    selectList.add(localMedia);
                }
            }
        }
        // Notified only after both mPicList and selectList are rebuilt, so a tap cannot reach a
        // preview list that is still being built.
        tuikuanPinzhengPicAdapter.notifyDataSetChanged();

        //收货信息
        ReturnGoodAddressDtoBean returnGoodAddressDto = data.returnGoodAddressDto;
        // With no return address, all four rows are hidden, including the logistics rows, even
        // though those read from sRefund.
        if (returnGoodAddressDto != null) {  //不为空

            if (TextUtils.isEmpty(returnGoodAddressDto.supplierPeopleName)) {
                ll_shr.setVisibility(View.GONE);
            } else {
                ll_shr.setVisibility(View.VISIBLE);
                // Name and phone are joined with four spaces on one line.
                tv_shouhuoren.setText(returnGoodAddressDto.supplierPeopleName + "    " + returnGoodAddressDto.supplierPhone);
            }

            if (TextUtils.isEmpty(returnGoodAddressDto.supplierAddress)) {
                ll_thdz.setVisibility(View.GONE);
            } else {
                ll_thdz.setVisibility(View.VISIBLE);
                tv_tuihuodizhi.setText(returnGoodAddressDto.supplierAddress);
            }

            // The logistics name and number come from sRefund, not from the address object; each
            // row shows only when its text is non-empty.
            if (TextUtils.isEmpty(sRefund.sReturnGoodLogisticsName)) {
                ll_wl.setVisibility(View.GONE);
            } else {
                ll_wl.setVisibility(View.VISIBLE);
                tv_wuliuname.setText(sRefund.sReturnGoodLogisticsName);
            }

            if (TextUtils.isEmpty(sRefund.sReturnGoodLogisticsNo)) {
                ll_wldh.setVisibility(View.GONE);
            } else {
                ll_wldh.setVisibility(View.VISIBLE);
                tv_wuliudanhao.setText(sRefund.sReturnGoodLogisticsNo);
            }

        } else { //为空
            ll_shr.setVisibility(View.GONE);
            ll_thdz.setVisibility(View.GONE);
            ll_wl.setVisibility(View.GONE);
            ll_wldh.setVisibility(View.GONE);
        }
    }

    @Override
    public void shouhouListFail() {

    }

    @Override
    public void delShouhouSuccess(BaseObjectBean response, int position) {

    }

    @Override
    public void cancleShouhouSuccess(BaseObjectBean response) {
        // After a successful cancel, shows a toast, broadcasts change=true under 10013, and closes
        // the screen.
        showToast("售后申请取消成功");
        RxbusQuxiaoShouhouBean rxbusBean = new RxbusQuxiaoShouhouBean();
        rxbusBean.setChange(true);
        RxBus.get().send(10013, rxbusBean);
        finish();
    }
}
