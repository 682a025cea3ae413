/*
 * Shows a bottom-sheet dialog where the user picks spec values and a quantity, then either adds
 * the product to the cart or opens order checkout. The constructor builds the whole view through
 * initview. Spec choices from the adapter, typing in the quantity box, the plus and minus buttons
 * and the soft keyboard closing all lead to isHavegoods. isHavegoods rebuilds the selected spec
 * string, looks it up in productSKUList, and updates the price, the stock label and the shared
 * isCanBuy flag. onClick rebuilds the same string on each purchase tap, so the SKU id sent comes
 * from the selections at tap time, while isCanBuy and buyCount carry over from the last refresh.
 */
package com.example.xlw.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.xlw.R;
import com.example.xlw.activity.CommitOrderActivity;
import com.example.xlw.activity.GoodsDetailActivity;
import com.example.xlw.adapter.DialogTypeRecyclerAdapter;
import com.example.xlw.api.ApiService;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.CommitGoodsJsonBean;
import com.example.xlw.bean.MyGoodsTypeBean;
import com.example.xlw.bean.ProductBean;
import com.example.xlw.bean.ProductSKUListBean;
import com.example.xlw.bean.RxAddCarBean;
import com.example.xlw.bean.ValueBean;
import com.example.xlw.helper.RetrofitCreateHelper;
import com.example.xlw.helper.RxHelper;
import com.example.xlw.rxbus.RxBus;
import com.example.xlw.rxmanage.RxManager;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.AppUtils;
import com.example.xlw.utils.Hyj;
import com.example.xlw.utils.LogUtils;
import com.example.xlw.utils.ScreenUitl;
import com.example.xlw.utils.ToLoginUtil;
import com.example.xlw.utils.ToastUtils;
import com.example.xlw.view.KeyboardWatcher;
import com.google.gson.Gson;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class GoodTypeDialgo extends Dialog implements View.OnClickListener,KeyboardWatcher.SoftKeyboardStateListener{
    private Context mContext;
    /**
     * Spec groups shown in the recycler. The isSelectValue flags on each group's myVal entries are
     * read on every refresh and on every purchase tap to build the "key:value;key:value" string.
     */
    private ArrayList<MyGoodsTypeBean> mSkuList;
    private OnHomeListener listener;
    private EditText edt_num;
    /**
     * Quantity used for stock checks and requests. It starts at 1 and is changed by the text
     * watcher, the plus and minus buttons and onSoftKeyboardClosed.
     */
    private int buyCount=1;
    private TextView tv_curr_price;
    private TextView tv_kucun;
    /**
     * Result of the most recent stock check in isHavegoods. Both purchase paths refuse to continue
     * while it is false.
     */
    private boolean isCanBuy=true;
    /**
     * Address text passed to checkout as the "dizhi" extra. It stays null unless setAddress is
     * called before the buy tap.
     */
    private String sDizhi;
    private GoodsDetailActivity goodsDetailActivity;
    private ProductBean product;
    /**
     * SKU rows whose sValue must equal the built spec string exactly. An empty list means the
     * product has no SKUs, so stock comes from product.lStock and no sku id is sent.
     */
    private List<ProductSKUListBean> productSKUList;
    /**
     * When true, the secondary buy bar is shown, quantity is capped at product.lLimit, and
     * isHavegoods checks only product.lStock.
     */
    private boolean bSeckillProduct;
    /**
     * Controls whether the gold buy button is enabled and whether the tv_buzu notice is shown.
     * Both are set even when the gold button is hidden.
     */
    private boolean isGoldCanbuy;


    /**
     * Runs all view setup at once, so product, mSkuList and productSKUList must be non-null when
     * the dialog is created.
     */
    public GoodTypeDialgo(Context context, ArrayList<MyGoodsTypeBean> mSkuList, GoodsDetailActivity goodsDetailActivity, ProductBean product, List<ProductSKUListBean> productSKUList, boolean bSeckillProduct, boolean isGoldCanbuy) {
        super(context);
        this.mContext = context;
        this.mSkuList = mSkuList;
        this.goodsDetailActivity = goodsDetailActivity;
        this.product = product;
        this.productSKUList = productSKUList;
        this.bSeckillProduct = bSeckillProduct;
        this.isGoldCanbuy = isGoldCanbuy;
        initview();
    }

    /**
     * 初始化界面控件
     */
    private void initview() {
        // Tapping outside the sheet dismisses it, the same as the close button.
        setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_goods_type_layout, null);
        // Adapts the inflated view through ScreenAdapterTools before any sizes are changed below.
        ScreenAdapterTools.getInstance().loadView((ViewGroup) view);
        LinearLayout llCity = (LinearLayout) view.findViewById(R.id.ll_view);
        RelativeLayout rl_close = (RelativeLayout) view.findViewById(R.id.rl_close);
        rl_close.setOnClickListener(this);
        RecyclerView rv_type = (RecyclerView) view.findViewById(R.id.rv_type);

        TextView tv_buy_now = (TextView) view.findViewById(R.id.tv_buy_now);
        tv_buy_now.setOnClickListener(this);
        edt_num = (EditText) view.findViewById(R.id.edt_num);


        ImageView img_jian = (ImageView) view.findViewById(R.id.img_jian);
        ImageView img_jia = (ImageView) view.findViewById(R.id.img_jia);
        TextView tv_addto_car = (TextView) view.findViewById(R.id.tv_addto_car);

        img_jia.setOnClickListener(this);
        img_jian.setOnClickListener(this);
        tv_addto_car.setOnClickListener(this);


        LinearLayout ll_putong = (LinearLayout) view.findViewById(R.id.ll_putong);
        LinearLayout ll_kill_buy = (LinearLayout) view.findViewById(R.id.ll_kill_buy);
        TextView tv_buy_kill = (TextView) view.findViewById(R.id.tv_buy_kill);
        TextView tv_addto_car_kill = (TextView) view.findViewById(R.id.tv_addto_car_kill);
        TextView tv_buy_gold = (TextView) view.findViewById(R.id.tv_buy_gold);
        TextView tv_buzu = (TextView) view.findViewById(R.id.tv_buzu);

        tv_buy_gold.setOnClickListener(this);
        tv_addto_car_kill.setOnClickListener(this);
        tv_buy_kill.setOnClickListener(this);
        // Picks one of three button sets: the seckill bar, the gold button when fGold is non-null,
        // or the normal buttons. The other sets are hidden.
        if (bSeckillProduct) {
            ll_putong.setVisibility(View.GONE);
            ll_kill_buy.setVisibility(View.VISIBLE);
            tv_buy_gold.setVisibility(View.GONE);
            //秒杀开始时间
            long lStartDate = product.lStartDate;
            long lEndDate = product.lEndDate;
            // The seckill buy button stays disabled and grey while the server's current time
            // (lNowtime) is before the start time. For example, lNowtime 1000 and lStartDate 2000
            // gives a disabled button. The add-to-cart button in that bar stays active.
            if (product.lNowtime < lStartDate) {
                tv_buy_kill.setBackgroundResource(R.drawable.shape_gray_right_999);
                tv_buy_kill.setEnabled(false);
            } else {
                tv_buy_kill.setBackgroundResource(R.drawable.shape_buy_now);
                tv_buy_kill.setEnabled(true);
            }
        } else {
            //非秒杀商品
            if (product.fGold != null) {
                ll_putong.setVisibility(View.GONE);
                ll_kill_buy.setVisibility(View.GONE);
                tv_buy_gold.setVisibility(View.VISIBLE);
            } else {
                ll_putong.setVisibility(View.VISIBLE);
                ll_kill_buy.setVisibility(View.GONE);
                tv_buy_gold.setVisibility(View.GONE);
            }
        }
        if (isGoldCanbuy) {
            tv_buy_gold.setEnabled(true);
            tv_buy_gold.setBackgroundResource(R.drawable.button_circle_selector);
            tv_buzu.setVisibility(View.GONE);
        } else {
            tv_buy_gold.setEnabled(false);
            tv_buy_gold.setBackgroundResource(R.drawable.shape_gray_999);
            tv_buzu.setVisibility(View.VISIBLE);
        }


        tv_kucun = (TextView) view.findViewById(R.id.tv_kucun);
        ImageView img_pic = (ImageView) view.findViewById(R.id.img_pic);
        // Loads the main picture, showing the nopic placeholder until the image arrives.
        Glide.with(getContext()).load(product.sMasterPic).placeholder(R.mipmap.nopic).into(img_pic);
        tv_curr_price = (TextView) view.findViewById(R.id.tv_curr_price);
        // Shows the product's base price first; isHavegoods replaces it with the SKU price once a
        // selection matches.
        SpannableString price = Hyj.changTVsize(product.fPrice);
        tv_curr_price.setText(price);

        //创建一个监听键盘高度的KeyboardWatcher
        KeyboardWatcher.with(goodsDetailActivity).setListener(this);

        // Sets the starting quantity before the watcher is attached, so this first setText does
        // not trigger a refresh.
        edt_num.setText(""+buyCount);
        edt_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            // Every edit, including setText calls from the buttons and from keyboard close, copies
            // the number into buyCount and rechecks stock. An emptied box leaves buyCount at its
            // previous value.
            @Override
            public void afterTextChanged(Editable editable) {
                String strCount = edt_num.getText().toString().trim();
                if (!TextUtils.isEmpty(strCount)) {
                    int count = Integer.parseInt(strCount);
                    buyCount = count;
                    isHavegoods();
                }
            }
        });

        // Sizes the content area to three quarters of the screen height, e.g. 1920 px gives 1440
        // px.
        int ScreenHeight = ScreenUitl.getScreenHeight(mContext);
        ViewGroup.LayoutParams params = llCity.getLayoutParams();
        params.height = ScreenHeight * 3 / 4;
        llCity.setLayoutParams(params);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_type.setLayoutManager(layoutManager);
        DialogTypeRecyclerAdapter adapter = new DialogTypeRecyclerAdapter(mSkuList);
        rv_type.setAdapter(adapter);
        // Each spec choice in the adapter rechecks the SKU price and stock.
        adapter.setOnHomeListener(new DialogTypeRecyclerAdapter.OnHomeListener() {
            @Override
            public void onChoose() {
                isHavegoods();
            }
        });

        // Runs the initial check so the stock label and isCanBuy match the default selections
        // before the dialog is shown.
        isHavegoods();

        Window window = getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // Dims the activity behind the sheet heavily (0.9) while it is open.
        windowParams.dimAmount = 0.9f;
        window.setAttributes(windowParams);
        window.setContentView(view);
        // Full width and content height, anchored to the bottom with the popup animation; the null
        // background removes the default dialog frame.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //底部弹出动画
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomPopupAnimation);
        window.setBackgroundDrawable(null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_close:
                // Hides the keyboard through the activity before dismissing, so it does not stay
                // open over the detail page.
                AppUtils.hideSoftInput(goodsDetailActivity);
                this.dismiss();
                break;
            case R.id.tv_addto_car:   //加入购物车
            case R.id.tv_addto_car_kill:
                // When needLogin returns false, the tap stops here without any toast from this
                // dialog.
                if (!ToLoginUtil.needLogin(goodsDetailActivity)) return;
                // Uses isCanBuy from the last refresh; the SKU lookup below then repeats the stock
                // test against the current selections.
                if (!isCanBuy) {
                    ToastUtils.showToast("库存不足，请重新输入购买数量");
                    return;
                }
                if (buyCount < 1) {
                    ToastUtils.showToast("购买数量不能小与1");
                    return;
                }
                // Joins each selected value as skuKey:value, with a ';' after every group except
                // the last. For example, color=red and size=L give "color:red;size:L"; a single
                // group gives "color:red" with no separator.
                StringBuilder skuSB = new StringBuilder();
                int size = mSkuList.size();
                for (int i = 0; i < size; i++) {
                    MyGoodsTypeBean myGoodsTypeBean = mSkuList.get(i);
                    List<ValueBean> values = myGoodsTypeBean.myVal; //规格的值
                    for (int j = 0; j < values.size(); j++) {
                        ValueBean valueBean = values.get(j);
                        if (valueBean.isSelectValue) {
                            if(size>1){
                                if(i ==size-1){
                                    skuSB.append(myGoodsTypeBean.skuKey).append(":").append(valueBean.value);
                                }else {
                                    skuSB.append(myGoodsTypeBean.skuKey).append(":").append(valueBean.value).append(";");
                                }
                            }else{
                                skuSB.append(myGoodsTypeBean.skuKey).append(":").append(valueBean.value);
                            }
                        }
                    }
                }
                Log.e("规格：",skuSB.toString());
                String productID="";
                String sku ="";
                // Only an exact sValue match yields ids. A matched row with too little stock
                // leaves productID empty, which the check after the loop turns into the
                // stock-shortage toast. No match at all asks the user to choose a spec.
                if(productSKUList.size()>0){
                    boolean isExists=false;
                    for (int i = 0; i < productSKUList.size(); i++) {
                        ProductSKUListBean productSKUListBean = productSKUList.get(i);
                        Log.e("规格：",productSKUListBean.sValue);
                        if(productSKUListBean.sValue.equals(skuSB.toString())){
                            isExists=true;
                            SpannableString price = Hyj.changTVsize(productSKUListBean.fPrice);
                            tv_curr_price.setText(price);
                            int lStock = productSKUListBean.lStock;
                            if (buyCount <= lStock) {
                                tv_kucun.setText("有货");
                                productID =productSKUListBean.ProductID+"";
                                sku =productSKUListBean.lID+"";
                            } else {
                                tv_kucun.setText("库存不足");
                            }
                        }
                    }
                    if(!isExists){
                        ToastUtils.showToast("请选择商品规格");
                        return;
                    }
                }else{
                    // A product without SKUs uses its own id and stock, and sku stays empty.
                    if (buyCount <= product.lStock) {
                        tv_kucun.setText("有货");
                        productID = product.ProductID+"";
                    } else {
                        tv_kucun.setText("库存不足");
                    }
                }
                if (TextUtils.isEmpty(productID)) {
                    ToastUtils.showToast("库存不足，请重新输入购买数量");
                    return;
                }
                // Sends the quantity as a string; sku is "" when the product has no SKU rows.
                addCar(productID,buyCount+"",sku);
                break;
            case R.id.tv_buy_now:   //立即购买
            case R.id.tv_buy_kill:
            case R.id.tv_buy_gold:
                if (!ToLoginUtil.needLogin(goodsDetailActivity)) return;
                // Reads the box text rather than buyCount, so an emptied box is rejected here even
                // though buyCount still holds the last number.
                String strCount = edt_num.getText().toString().trim();
                if (TextUtils.isEmpty(strCount)) {
                    ToastUtils.showToast("购买数量不能为空");
                    return;
                }
                if (Integer.parseInt(strCount) < 1) {
                    ToastUtils.showToast("购买数量不能小与1");
                    return;
                }
                if (!isCanBuy) {
                    ToastUtils.showToast("库存不足，请重新输入购买数量");
                    return;
                }
                // Builds the same spec string as the cart path and resolves productID1 and sku1 by
                // the same rules.
                StringBuilder skuSB1 = new StringBuilder();
                int size1 = mSkuList.size();
                for (int i = 0; i < size1; i++) {
                   MyGoodsTypeBean myGoodsTypeBean = mSkuList.get(i);
                    List<ValueBean> values = myGoodsTypeBean.myVal; //规格的值
                    for (int j = 0; j < values.size(); j++) {
                        ValueBean valueBean = values.get(j);
                        if (valueBean.isSelectValue) {
                            if(size1>1){
                                if(i ==size1-1){
                                    skuSB1.append(myGoodsTypeBean.skuKey).append(":").append(valueBean.value);
                                }else {
                                    skuSB1.append(myGoodsTypeBean.skuKey).append(":").append(valueBean.value).append(";");
                                }
                            }else{
                                skuSB1.append(myGoodsTypeBean.skuKey).append(":").append(valueBean.value);
                            }
                        }
                    }
                }

                String productID1="";
                String sku1 ="";
                if(productSKUList.size()>0){
                    boolean isExists=false;
                    for (int i = 0; i < productSKUList.size(); i++) {
                        ProductSKUListBean productSKUListBean = productSKUList.get(i);

                        if(productSKUListBean.sValue.equals(skuSB1.toString())){
                            isExists=true;
                            SpannableString price = Hyj.changTVsize(productSKUListBean.fPrice);
                            tv_curr_price.setText(price);
                            int lStock = productSKUListBean.lStock;
                            if (buyCount <= lStock) {
                                tv_kucun.setText("有货");
                                productID1 =productSKUListBean.ProductID+"";
                                sku1 =productSKUListBean.lID+"";
                            } else {
                                tv_kucun.setText("库存不足");
                            }
                        }
                    }
                    if(!isExists){
                        ToastUtils.showToast("请选择商品规格");
                        return;
                    }
                }else{
                    if (buyCount <= product.lStock) {
                        tv_kucun.setText("有货");
                        productID1 = product.ProductID+"";
                    } else {
                        tv_kucun.setText("库存不足");
                    }
                }
                if (TextUtils.isEmpty(productID1)) {
                    ToastUtils.showToast("库存不足，请重新输入购买数量");
                    return;
                }

                // Checkout receives a JSON array with one item. sku is set to null when empty, and
                // Gson leaves null fields out of its output by default.
                List<CommitGoodsJsonBean> jsonBeanList = new ArrayList<>();
                CommitGoodsJsonBean goodsJsonBean = new CommitGoodsJsonBean();
                goodsJsonBean.productId = productID1;
                goodsJsonBean.count =buyCount;
                if(TextUtils.isEmpty(sku1)){
                    goodsJsonBean.sku =null;
                }else{
                    goodsJsonBean.sku =sku1;
                }
                jsonBeanList.add(goodsJsonBean);
                String goodsjson = new Gson().toJson(jsonBeanList);
                    Log.e("goodsjson",goodsjson);
                    Intent order = new Intent(goodsDetailActivity, CommitOrderActivity.class);
                order.putExtra("info",goodsjson);
                // Passes "2" as orderCheckStatus, together with the goods JSON and the address set
                // through setAddress.
                order.putExtra("orderCheckStatus", "2");
                order.putExtra("dizhi",sDizhi);
                // Starts checkout from the dialog's context and then closes the sheet.
                mContext.startActivity(order);
                this.dismiss();
                break;
            case R.id.img_jia:
                String strNum = edt_num.getText().toString().trim();
                // 输入框为空时按 0 处理
                int num = TextUtils.isEmpty(strNum) ? 0 : Integer.parseInt(strNum);
                // Seckill items stop at lLimit. For example, with lLimit 5, a box showing 4
                // becomes 5; a box showing 5 or more is set to 5 and a limit toast is shown.
                if(bSeckillProduct){
                    if(num<product.lLimit){
                        buyCount = num+1;
                    }else{
                        buyCount= product.lLimit;
                        ToastUtils.showToast("秒杀商品限购"+buyCount+"件");
                    }
                }else{
                    buyCount = num+1;
                }
                // This setText also fires the text watcher, which copies the value and rechecks
                // stock. The selection call keeps the cursor at the end of the number.
                edt_num.setText(""+buyCount);
                edt_num.setSelection((""+buyCount).length());
                isHavegoods();
                break;
            case R.id.img_jian:
                String num1 = edt_num.getText().toString().trim();
                // Minus never goes below 1: an empty box or any value of 1 or less becomes 1, and
                // "3" becomes 2.
                if (TextUtils.isEmpty(num1) || Integer.parseInt(num1) <= 1) {
                    buyCount=1;
                } else {
                    buyCount = Integer.parseInt(num1) - 1;
                }
                edt_num.setText(""+buyCount);
                edt_num.setSelection((""+buyCount).length());
                isHavegoods();
                break;

        }
    }

    /**
     * Adds the item to the cart through the API service, with scheduling provided by
     * RxHelper.rxSchedulerHelper.
     */
    private void addCar(String product,String count,String sku) {
        ApiService apiService = RetrofitCreateHelper.createApi(ApiService.class, "https://shop.example/");
        apiService.addCar(product,count,sku)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<BaseBoolenBean>() {
                    @Override
                    public void accept(BaseBoolenBean bean) throws Exception {
                        String code = bean.getCode();
                        // When the returned code equals "10000", it shows a success toast, sends
                        // an RxAddCarBean with change=true on the RxBus under key 10009, and
                        // closes the dialog. Any other code shows the server message and leaves
                        // the dialog open.
                        if ("10000".equals(code)) {
                            ToastUtils.showToast("加入购物车成功");
                            RxAddCarBean rxAddCarBean = new RxAddCarBean();
                            rxAddCarBean.setChange(true);
                            RxBus.get().send(10009, rxAddCarBean);
                            dismiss();
                        } else {
                            ToastUtils.showToast(bean.getMessage());
                        }
                    }
                }, new RxManager.ConsumerError<Throwable>() {
                    // Request errors are logged and shown as a toast, and the dialog stays open.
                    @Override
                    public void onError(int code, String message) {
                        LogUtils.d(this.getClass().getSimpleName() + "错误信息：", message);
                        ToastUtils.showToast(message);
                    }
                });
    }

    /**
     * Refreshes the price, the stock label and isCanBuy from the current selections and buyCount.
     * For non-seckill products with SKU rows, nothing changes when no row matches the built
     * string, so isCanBuy keeps its previous value.
     */
    private void isHavegoods(){
        //判断是不是秒杀商品
        if(!bSeckillProduct){
            StringBuilder skuSB = new StringBuilder();
            int size = mSkuList.size();
            for (int i = 0; i < size; i++) {
                MyGoodsTypeBean myGoodsTypeBean = mSkuList.get(i);
                List<ValueBean> values = myGoodsTypeBean.myVal; //规格的值
                for (int j = 0; j < values.size(); j++) {
                    ValueBean valueBean = values.get(j);
                    if (valueBean.isSelectValue) {
                        if(size>1){
                            if(i ==size-1){
                                skuSB.append(myGoodsTypeBean.skuKey).append(":").append(valueBean.value);
                            }else {
                                skuSB.append(myGoodsTypeBean.skuKey).append(":").append(valueBean.value).append(";");
                            }
                        }else{
                            skuSB.append(myGoodsTypeBean.skuKey).append(":").append(valueBean.value);
                        }

                    }
                }
            }

            if(productSKUList.size()>0){
                for (int i = 0; i < productSKUList.size(); i++) {
                    ProductSKUListBean productSKUListBean = productSKUList.get(i);
                    if(productSKUListBean.sValue.equals(skuSB.toString())){
                        SpannableString price = Hyj.changTVsize(productSKUListBean.fPrice);
                        tv_curr_price.setText(price);
                        int lStock = productSKUListBean.lStock;
                        // Stock is enough when buyCount is less than or equal to lStock. For
                        // example, lStock 3 allows 3 but not 4.
                        if (buyCount <= lStock) {
                            tv_kucun.setText("有货");
                            isCanBuy=true;
                        } else {
                            isCanBuy=false;
                            tv_kucun.setText("库存不足");
                        }
                    }
                }
            }else{
                if (buyCount <= product.lStock) {
                    tv_kucun.setText("有货");
                    isCanBuy=true;
                } else {
                    isCanBuy=false;
                    tv_kucun.setText("库存不足");
                }
            }
        }else{
            // For seckill products the SKU selection is not consulted here; only product.lStock is
            // compared with buyCount.
            if (buyCount <= product.lStock) {
                tv_kucun.setText("有货");
                isCanBuy=true;
            } else {
                isCanBuy=false;
                tv_kucun.setText("库存不足");
            }
        }


    }

    //设置显示的购买地址
    public void setAddress(String str){
        this.sDizhi=str;
    }

    @Override
    public void onSoftKeyboardOpened(int keyboardSize) {

    }

    @Override
    public void onSoftKeyboardClosed() {
        // When the keyboard closes, typed quantities are normalised: empty text or a value below 1
        // becomes 1. For seckill items the quantity is capped at lLimit, e.g. typing 8 with lLimit
        // 5 gives 5 and a toast. Other values are kept as typed.
        String strNum = edt_num.getText().toString().trim();
        if (TextUtils.isEmpty(strNum)) {
            buyCount=1;
           edt_num.setText(""+buyCount);
            edt_num.setSelection((""+buyCount).length());
        }else{
            int num = Integer.parseInt(strNum);
            if(num<1){
                buyCount=1;
                edt_num.setText(""+buyCount);
                edt_num.setSelection((""+buyCount).length());
            }else{
                if(bSeckillProduct){
                    if(num<product.lLimit){
                        buyCount = num;
                    }else{
                        buyCount= product.lLimit;
                        ToastUtils.showToast("秒杀商品限购"+buyCount+"件");
                    }
                }else{
                    buyCount = num;
                }
                // Writing the value back fires the text watcher, so stock is rechecked there and
                // again by the explicit call below.
                edt_num.setText(""+buyCount);
                edt_num.setSelection((""+buyCount).length());
            }
        }
        isHavegoods();
    }


    public interface OnHomeListener {
        void addCar(String choice);
    }

    /**
     * Stores the callback in listener.
     */
    public void setOnHomeListener(OnHomeListener listener) {
        this.listener = listener;
    }
}
