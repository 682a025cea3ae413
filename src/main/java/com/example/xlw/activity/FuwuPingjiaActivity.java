/*
 * Lets the user rate one purchased item of an order with whole stars, a text review counted
 * against 200 characters, and up to nine pictures, then submits it. initView fills the item card
 * from the "goods" and "orderID" intent extras and wires up the counter, the star listener and the
 * picture grid. Picker results come back through onActivityResult into mSelectList. On submit,
 * onViewClicked checks starNum and the text, uploads any chosen pictures first and passes their
 * comma-joined links to mPresenter.pingJia, or an empty string when there are none. pingJiaSuccess
 * then broadcasts a change event on RxBus and closes the screen.
 */
package com.example.xlw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.xlw.R;
import com.example.xlw.adapter.GridImageAdapter;
import com.example.xlw.api.Constant;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.activity.BaseMVPCompatActivity;
import com.example.xlw.bean.BaseObjectBean;
import com.example.xlw.bean.MyOrderDetailGoodsBean;
import com.example.xlw.bean.RxbusPingjiaBean;
import com.example.xlw.bean.UploadAliPicBean;
import com.example.xlw.bean.UploadPicBean;
import com.example.xlw.contract.FuwuPingjiaContract;
import com.example.xlw.presenter.FuwuPingjiaPresenter;
import com.example.xlw.rxbus.RxBus;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.AppUtils;
import com.example.xlw.utils.Hyj;
import com.example.xlw.utils.ImageHelper;
import com.example.xlw.utils.OkhttpUtils1;
import com.example.xlw.utils.ScreenUitl;
import com.example.xlw.view.RatingBar;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * 服务评价
 */
public class FuwuPingjiaActivity
        extends BaseMVPCompatActivity<FuwuPingjiaContract.FuwuPingjiaPresenter, FuwuPingjiaContract.FuwuPingjiaMode>
        implements FuwuPingjiaContract.LoginView {

    @BindView(R.id.v_sb)
    View v_sb;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_pingjia)
    TextView tv_pingjia;
    @BindView(R.id.rv_add)
    RecyclerView rv_add;
    @BindView(R.id.img_pic)
    ImageView img_pic;
    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;
    @BindView(R.id.tv_goods_content)
    TextView tv_goods_content;
    @BindView(R.id.tv_lastprice)
    TextView tv_lastprice;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.edt_beizhu)
    EditText edt_beizhu;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.rb_pingjia)
    RatingBar rb_pingjia;

    /**
     * Item being reviewed, read from the "goods" extra. Its ProductID and DetailID go into the
     * review request.
     */
    private MyOrderDetailGoodsBean goods;
    private String orderID;
    private GridImageAdapter adapter;//适配器
    /**
     * Pictures currently chosen. It is handed to the grid adapter and to the picker as the current
     * selection, refilled in place from picker results, and uploaded on submit when non-empty.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    /**
     * maxPic caps the grid through setSelectMax and, together with maxVideo, bounds the picker.
     */
    private int maxPic = 9;
    private int maxVideo = 1;
    /**
     * Whole-star rating from 1 to 5, or -1 while no whole value is chosen. Submit refuses -1.
     */
    private int starNum = -1;

    @Override
    public BasePresenter initPresenter() {
        return FuwuPingjiaPresenter.newInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fuwu_pingjia;
    }

    @Override
    protected int getTitleBarColor() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ScreenAdapterTools.getInstance().reset(this);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
        int statusBarHeight = ScreenUitl.getStatusBarHeight(this);
        // The spacer takes the status bar height so content starts below it. The cast requires
        // v_sb to sit inside a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v_sb.getLayoutParams();
        layoutParams.height = statusBarHeight;
        v_sb.setLayoutParams(layoutParams);
        tv_title.setText("服务评价");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("提交");
        tv_right.setTextColor(getResources().getColor(R.color.common_main_color));

        // goods is dereferenced right away, so a missing "goods" extra fails here.
        goods = (MyOrderDetailGoodsBean) getIntent().getSerializableExtra("goods");
        orderID = getIntent().getStringExtra("orderID");
        Glide.with(this).load(goods.sMasterPic).placeholder(R.mipmap.nopic).into(img_pic);
        tv_goods_name.setText(goods.sName);
        tv_goods_content.setText(goods.sValue);
        SpannableString s = Hyj.changTVsize(goods.fPrice);
        tv_lastprice.setText(s);
        tv_count.setText("x" + goods.lQuantity);

        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rv_add.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener, 3);
        adapter.setList(mSelectList);
        adapter.setSelectMax(maxPic);
        rv_add.setAdapter(adapter);

        tv_num.setText("0/200");
        edt_beizhu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the trimmed length, so "  good  " shows 4/200. Text past 200
                // gets a toast but stays, and the counter then reads, for example, 215/200.
                String str = edt_beizhu.getText().toString().trim();
                int len = str.length();
                if (len > 200) {
                    showToast("最多200个字符");
                    tv_num.setText(str.length() + "/200");
                } else {
                    tv_num.setText(str.length() + "/200");
                }
            }
        });

        rb_pingjia.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                // Reset first so any value that is not a whole star leaves -1. The rating is
                // formatted to two decimals and compared as text: 3.0f gives "3.00" and sets 3,
                // while 3.5f gives "3.50", matches nothing and stays -1.
                starNum = -1;
                String r = String.format("%.2f", RatingCount);
                if (r.equals("1.00")) {
                    starNum = 1;
                } else if (r.equals("2.00")) {
                    starNum = 2;
                } else if (r.equals("3.00")) {
                    starNum = 3;
                } else if (r.equals("4.00")) {
                    starNum = 4;
                } else if (r.equals("5.00")) {
                    starNum = 5;
                }
            }
        });
    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Opens the picker seeded with the current selection and the picture and video caps.
            // onActivityResult handles code 3, the value passed here as second argument.
            ImageHelper.openPicVideoMaxCount(FuwuPingjiaActivity.this, 3,
                    maxPic, maxVideo, mSelectList,
                    false, 1, 1);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 3://图片选择结果回调
                if (resultCode == RESULT_OK) {
                    switch (requestCode) {
                        case 3:
                            // The picker result replaces the old selection entirely, so deselected
                            // pictures drop out. Clearing and refilling keeps mSelectList the same
                            // object given to the adapter before notifyDataSetChanged redraws the
                            // grid.
                            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                            mSelectList.clear();
                            mSelectList.addAll(selectList);
                            adapter.notifyDataSetChanged();
                            break;
                    }
                }
                break;
        }
    }

    @OnClick({R.id.rl_left, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.tv_right:
                // Checks run in order, stars before text, so with both missing only the star
                // message shows.
                AppUtils.hideSoftInput(FuwuPingjiaActivity.this);
                // The text is sent untrimmed; trimming is used only for the blank check.
                String pingjia = edt_beizhu.getText().toString();
                if (starNum == -1) {
                    showToast("请对本次服务进行星数评价");
                    return;
                }
                if (TextUtils.isEmpty(pingjia.trim())) {
                    showToast("请输入评价");
                    return;
                }
                // With pictures, the review is sent only after the upload callback returns their
                // links. Without pictures it is sent at once with an empty link string.
                if (mSelectList.size() > 0) {
                    OkhttpUtils1.postFormUpImage("https://shop.example/base/file/upload",
                            Constant.getAccessToken(FuwuPingjiaActivity.this), mSelectList, new OkhttpUtils1.DataCallBack() {
                                @Override
                                public void requestSuccess(String result) throws Exception {
                                    Log.e("upload", result);
                                    Gson gson = new Gson();
                                    // Each entry in data.list of the parsed response contributes
                                    // its href as one link.
                                    UploadPicBean bean = gson.fromJson(result, UploadPicBean.class);
                                    List<UploadAliPicBean> list = bean.data.list;
                                    // join the uploaded image urls with commas
                                    StringBuilder sb = new StringBuilder();
                                    // Commas go only between links: hrefs a, b, c give "a,b,c", a
                                    // single href gives "a", and an empty list gives "".
                                    int size = list.size();
                                    for (int i = 0; i < size; i++) {
                                        UploadAliPicBean bean1 = list.get(i);
                                        if (size > 1) {
                                            if (i == size - 1) {
                                                sb.append(bean1.href);
                                            } else {
                                                sb.append(bean1.href).append(",");
                                            }
                                        } else {
                                            sb.append(bean1.href);
                                        }
                                    }
                                    Log.e("upload", sb.toString());
                                    mPresenter.pingJia(orderID, goods.ProductID, pingjia, sb.toString(), starNum, goods.DetailID);
                                }

                                @Override
                                public void requestFailure(Request request, IOException e) {
                                    // On upload failure the error is shown, the progress dialog is
                                    // hidden and no review is sent.
                                    ShowError("上传图片失败！");
                                    hideProgressDialog();
                                }
                            });
                } else {
                    mPresenter.pingJia(orderID, goods.ProductID, pingjia, "",
                            starNum, goods.DetailID);
                }
                break;
        }
    }

    @Override
    public void pingJiaSuccess(BaseObjectBean bean) {
        showToast("评价成功");
        // A change=true event goes out on RxBus under code 10024 before finishing, so listeners on
        // that code can react to the new review.
        RxbusPingjiaBean rxbus = new RxbusPingjiaBean();
        rxbus.setChange(true);
        RxBus.get().send(10024, rxbus);
        finish();
    }

}
