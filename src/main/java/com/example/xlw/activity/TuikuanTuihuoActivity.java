/*
 * Runs the refund or return request screen for one order line. On start it reads sDetailIds and
 * num from the launching Intent and asks the presenter for the refund page; applyPageSuccess then
 * fills the maximum amount, the allowed refund types and the product list from the reply. Tapping
 * another product or changing a quantity re-requests the page with the new sDetailIds and num,
 * which also clears the typed amount. On submit, any chosen images go through
 * OkhttpUtils1.postFormUpImage first and their returned hrefs are joined; only then is
 * applyTuikuan called. A successful submit sends a change event on RxBus code 10014, opens
 * OrderTuikuanTuihuoActivity and closes this screen.
 */
package com.example.xlw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.xlw.R;
import com.example.xlw.adapter.GridImageAdapter;
import com.example.xlw.adapter.TuikuanGoodsAdapter;
import com.example.xlw.api.Constant;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.activity.BaseMVPCompatActivity;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.PickerTuikuanTypeBean;
import com.example.xlw.bean.RxbusSuccessShouhouBean;
import com.example.xlw.bean.SProductInfoListBean;
import com.example.xlw.bean.TuikuanBean;
import com.example.xlw.bean.UploadAliPicBean;
import com.example.xlw.bean.UploadPicBean;
import com.example.xlw.contract.TuikuanContract;
import com.example.xlw.presenter.TuikuanPresenter;
import com.example.xlw.rxbus.RxBus;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.AppUtils;
import com.example.xlw.utils.Hyj;
import com.example.xlw.utils.ImageHelper;
import com.example.xlw.utils.OkhttpUtils1;
import com.example.xlw.utils.ScreenUitl;
import com.example.xlw.view.KeyboardWatcher;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

//申请退款
public class TuikuanTuihuoActivity extends BaseMVPCompatActivity<TuikuanContract.TuikuanPresenter, TuikuanContract.TuikuanMode>
        implements TuikuanContract.LoginView {
    @BindView(R.id.v_sb)
    View v_sb;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_upload)
    TextView tv_upload;
    @BindView(R.id.rv_goods)
    RecyclerView rv_goods;
    @BindView(R.id.rv_add)
    RecyclerView rv_add;
    @BindView(R.id.edt_reason)
    EditText edt_reason;
    @BindView(R.id.edt_price)
    EditText edt_price;
    @BindView(R.id.ll_ziji)
    LinearLayout ll_ziji;
    private TuikuanGoodsAdapter tuikuanGoodsAdapter;
    /**
     * Backs tuikuanGoodsAdapter and is refilled in place by applyPageSuccess, so the adapter keeps
     * the same list object and only needs notifyDataSetChanged.
     */
    private ArrayList<SProductInfoListBean> mGoodsList = new ArrayList<>();
    private GridImageAdapter adapter;
    /**
     * Proof images chosen by the user; onActivityResult replaces the whole list, and submit
     * uploads it when it is not empty.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    /**
     * Cap handed to the image grid through setSelectMax.
     */
    private int maxPic = 9;
    private int maxVideo = 1;
    /**
     * Detail id of the line being refunded: it starts from the Intent extra, then follows the last
     * row tapped or edited, and is sent to both applyPage and applyTuikuan.
     */
    private String sDetailIds;
    /**
     * Quantity as text, always sent together with sDetailIds.
     */
    private String num;
    /**
     * Quantity shown on the selected row when applyPageSuccess rebuilds the list, while every
     * other row is reset to 1; a row tap sets it back to 1 and a quantity edit sets it to the
     * typed number.
     */
    private int saveNum=1;
    /**
     * Set by the type picker: the label 仅退款 maps to applyRefund and any other label maps to
     * refundAndReturn.
     */
    private String type = "applyRefund";//退款类型- applyRefund: 仅退款，refundAndReturn: 退货退款
    /**
     * Picker options rebuilt by applyPageSuccess: one entry when StatusID is paid, two entries for
     * any other status or a null one.
     */
    private List<PickerTuikuanTypeBean> mTypeList = new ArrayList<>();
    /**
     * Maximum refundable amount from the last applyPage reply; while it is null or empty, the
     * price watcher records nothing.
     */
    private String fTotal;
    /**
     * The amount actually submitted. It is reset to 0.00 on each page reply and otherwise set only
     * by the price watcher, so it holds the typed value capped at fTotal.
     */
    private String currentPrice = "0.00";


    @Override
    public BasePresenter initPresenter() {
        return TuikuanPresenter.newInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tuikuan_tuihuo;
    }

    @Override
    protected int getTitleBarColor() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ScreenAdapterTools.getInstance().reset(this);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
        // Sizes the spacer v_sb to the status bar height so the title bar sits below it; the cast
        // requires v_sb's parent to be a LinearLayout.
        int statusBarHeight = ScreenUitl.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v_sb.getLayoutParams();
        layoutParams.height = statusBarHeight;
        v_sb.setLayoutParams(layoutParams);
        tv_title.setText("退款退货");
        Intent intent = getIntent();
        // These extras feed the first applyPage call below; the launching screen is expected to
        // supply them.
        sDetailIds = intent.getStringExtra("sDetailIds");
        num = intent.getStringExtra("num");



        //商品列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_goods.setLayoutManager(layoutManager);
        //商品列表
        tuikuanGoodsAdapter = new TuikuanGoodsAdapter(mGoodsList,this);
        rv_goods.setAdapter(tuikuanGoodsAdapter);
        // Only taps on img_check reach the child click listener below.
        tuikuanGoodsAdapter.addChildClickViewIds(R.id.img_check);
        tuikuanGoodsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?,?> adapter, View view, int position) {
                SProductInfoListBean listBean = mGoodsList.get(position);
                switch (view.getId()) {
                    case R.id.img_check:
                        // A row with lHasRefund 0 becomes the target with quantity 1 and the page
                        // is reloaded; any other row only shows a toast.
                        if(listBean.lHasRefund==0){
                            saveNum = 1;
                            sDetailIds = listBean.DetailID;
                            num = String.valueOf(listBean.num);
                            mPresenter.applyPage(sDetailIds,num);
                        }else{
                            showToast("该商品已申请售后，不能重复申请");
                        }
                        break;
                }
            }
        });
        tuikuanGoodsAdapter.setOnTextChangeListener(new TuikuanGoodsAdapter.onTextChangeListener() {
            @Override
            public void onTextChanged(int pos,String text) {
                SProductInfoListBean listBean = mGoodsList.get(pos);
                // The typed quantity is kept in saveNum so the list rebuilt by applyPageSuccess
                // shows it on this row.
                saveNum = Integer.parseInt(text);
                sDetailIds = listBean.DetailID;
                num = text;
                mPresenter.applyPage(sDetailIds,num);
            }
        });

        //售后凭证
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rv_add.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener,3);
        adapter.setList(mSelectList);
        adapter.setSelectMax(maxPic);
        rv_add.setAdapter(adapter);


        // First page load, using the ids from the Intent; the reply arrives in applyPageSuccess.
        mPresenter.applyPage(sDetailIds,num);

        String content = edt_reason.getText().toString();
        tv_num.setText(content.length()+"/200");
        edt_reason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts trimmed text, so surrounding spaces are not counted. Past 200 characters
                // a toast is shown and the counter shows the real length, for example 205/200.
                String text = edt_reason.getText().toString().trim();
                if(text.length()>200){
                    showToast("最多200个字符");
                    tv_num.setText(text.length()+"/200");
                }else{
                    tv_num.setText(text.length()+"/200");
                }
            }
        });
        edt_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable e) {
                String inputPrice = edt_price.getText().toString();
                // Nothing is recorded until both the field and fTotal hold text.
                if(!TextUtils.isEmpty(inputPrice) && !TextUtils.isEmpty(fTotal)){
                    float inputValue;
                    try {
                        // Text that does not parse as a number, such as a lone '.', returns early
                        // and leaves currentPrice unchanged.
                        inputValue = Float.parseFloat(inputPrice);
                    } catch (NumberFormatException ex) {
                        return;
                    }
                    // Over the limit, the field is rewritten to fTotal. Example: with fTotal
                    // 50.00, typing 60 sets the text to 50.00; that setText fires this watcher
                    // again, 50.00 is not greater, and currentPrice ends as 50.00.
                    if(inputValue>Float.parseFloat(fTotal)){
                        currentPrice= fTotal;
                        edt_price.setText(currentPrice);
                    }else{
                        currentPrice = inputPrice;
                    }
                }
            }
        });
        // Hides the submit button while the soft keyboard is open and shows it again when the
        // keyboard closes.
        KeyboardWatcher.with(this).setListener(new KeyboardWatcher.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                tv_upload.setVisibility(View.GONE);
            }

            @Override
            public void onSoftKeyboardClosed() {
                tv_upload.setVisibility(View.VISIBLE);
            }
        });
    }
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // The current selection is passed in so the chooser starts from it; onActivityResult
            // treats request code 3 as this chooser's result.
            ImageHelper.openPictureChoosePageMaxCount(TuikuanTuihuoActivity.this, 3,9, mSelectList,false, 1, 1);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The returned list replaces the whole selection, so images the user deselected
                // drop out of the grid.
                case 3:
                    // 图片选择
                    //图片、视频、音频选择结果回调
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    mSelectList.clear();
                    mSelectList.addAll(list);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }


    @OnClick({R.id.rl_left,R.id.ll_tk_type, R.id.tv_upload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                AppUtils.hideSoftInput(this);
                finish();
                break;
            case R.id.ll_tk_type:
                AppUtils.hideSoftInput(this);
                // The picker is built on each tap from the current mTypeList, so it offers the
                // types from the latest page reply.
                OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Ignores a selected index that falls outside mTypeList.
                        if(options1 < 0 || options1 >= mTypeList.size()){
                            return;
                        }
                        PickerTuikuanTypeBean tuikuanTypeBean = mTypeList.get(options1);
                        String pickerViewText = tuikuanTypeBean.getPickerViewText();
                        tv_type.setText(pickerViewText);
                        if("仅退款".equals(pickerViewText)){
                            type = "applyRefund";
                        }else{
                            type = "refundAndReturn";
                        }
                    }
                }).build();
                pickerView.setNPicker(mTypeList, null, null);
                pickerView.show();
                break;
            case R.id.tv_upload://提交
                AppUtils.hideSoftInput(this);
                // Both the amount and the reason must be non-empty, but the amount actually sent
                // is currentPrice, not this text.
                String priceString = edt_price.getText().toString().trim();
                if(TextUtils.isEmpty(priceString)){
                    showToast("请输入申请退款金额");
                    return;
                }
                String reason = edt_reason.getText().toString().trim();
                if(TextUtils.isEmpty(reason)){
                    showToast("请输入申请原因");
                    return;
                }

                // With images, the request is sent only from the upload's success callback;
                // without images, it goes out at once with an empty image string.
                if(mSelectList.size()>0){
                    OkhttpUtils1.postFormUpImage("https://shop.example/base/file/upload", Constant.getAccessToken(this), mSelectList, new OkhttpUtils1.DataCallBack() {
                        @Override
                        public void requestSuccess(String result) throws Exception {
                            Log.e("upload",result);
                            Gson gson = new Gson();
                            UploadPicBean uploadPicBean = gson.fromJson(result, UploadPicBean.class);
                            List<UploadAliPicBean> list = uploadPicBean.data.list;
                            // Joins the hrefs with commas and no trailing comma: three images give
                            // a,b,c, one image gives a, and an empty list gives an empty string.
                            StringBuilder sb = new StringBuilder();
                            int size = list.size();
                            for (int i = 0; i < size; i++) {
                                UploadAliPicBean uploadAliPicBean = list.get(i);
                                if(size>1){
                                    if(i == size-1){
                                        sb.append(uploadAliPicBean.href);
                                    }else{
                                        sb.append(uploadAliPicBean.href).append(",");
                                    }
                                }else{
                                    sb.append(uploadAliPicBean.href);
                                }
                            }
                            Log.e("upload", sb.toString());
                            // The reason was read at tap time, while currentPrice and the other
                            // fields are read when the upload finishes.
                            mPresenter.applyTuikuan(sDetailIds,type,reason,sb.toString(),currentPrice,num);
                        }
                        @Override
                        public void requestFailure(Request request, IOException e) {
                            // On upload failure the refund request is never sent; the user sees an
                            // error and the progress dialog is closed.
                            ShowError("上传图片失败！");
                            hideProgressDialog();
                        }
                    });
                }else{
                    mPresenter.applyTuikuan(sDetailIds,type,reason,"",currentPrice,num);
                }
                break;
        }
    }

    @Override
    public void applyPageSuccess(TuikuanBean tuikuanBean) {
        TuikuanBean.DataBean data = tuikuanBean.data;
        // Clears the typed amount and currentPrice on every reply, so an amount typed against an
        // earlier fTotal is not carried over.
        currentPrice = "0.00";
        fTotal = data.fTotal;
        edt_price.setText("");
        // fTotal is shown through Hyj.changTVsize rather than as plain text.
        tv_price.setText(Hyj.changTVsize(fTotal));

        String statusID = data.StatusID;
        // paid offers only 仅退款 and hides ll_ziji; any other status, or none, offers both types and
        // shows ll_ziji.
        if(statusID!=null){
            if(statusID.equals("paid")){//仅退款
                mTypeList.clear();
                mTypeList.add(new PickerTuikuanTypeBean("仅退款"));
                ll_ziji.setVisibility(View.GONE);
            }else{//仅退款  退货退款
                mTypeList.clear();
                mTypeList.add(new PickerTuikuanTypeBean("仅退款"));
                mTypeList.add(new PickerTuikuanTypeBean("退货退款"));
                ll_ziji.setVisibility(View.VISIBLE);
            }
        }else{//仅退款  退货退款
            mTypeList.clear();
            mTypeList.add(new PickerTuikuanTypeBean("仅退款"));
            mTypeList.add(new PickerTuikuanTypeBean("退货退款"));
            ll_ziji.setVisibility(View.VISIBLE);
        }

        //----------------------商品列表----------------------
        List<SProductInfoListBean> sProductInfoList = data.sProductInfoList;
        mGoodsList.clear();
        for (int i = 0; i < sProductInfoList.size(); i++) {
            SProductInfoListBean sProductInfoListBean = sProductInfoList.get(i);
            sProductInfoListBean.num = 1;
            // The row whose DetailID equals sDetailIds is checked and gets saveNum; all other rows
            // are unchecked with quantity 1.
            if(sDetailIds.equals(sProductInfoListBean.DetailID)){
                sProductInfoListBean.checked=true;
                sProductInfoListBean.num = saveNum;
            }else{
                sProductInfoListBean.checked=false;
            }
            mGoodsList.add(sProductInfoListBean);
        }
        tuikuanGoodsAdapter.notifyDataSetChanged();
    }

    @Override
    public void applyTuikuanSuccess(BaseBoolenBean body) {
        showToast("售后申请已提交");
        RxbusSuccessShouhouBean rxbusSuccessShouhouBean = new RxbusSuccessShouhouBean();
        rxbusSuccessShouhouBean.setChange(true);
        // Sends change=true on RxBus code 10014 to listeners of that code before leaving the
        // screen.
        RxBus.get().send(10014,rxbusSuccessShouhouBean);

        startActivity(OrderTuikuanTuihuoActivity.class);
        finish();
    }
}
