/*
 * Collects a courier company and a tracking number for one order and submits them. The order
 * number comes in through the constructor, and onCreate calls init, which builds the view, wires
 * the three clickable views and starts the company-list request that fills mWuliuList. Tapping the
 * company row opens a chooser over that list, and its pick fills wuliuName and wuliunqCode. The
 * confirm button checks both fields and sends them, with the typed number, through putWuliu, which
 * notifies the listener and closes the dialog only when the server returns its success code.
 */
package com.example.xlw.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.xlw.R;
import com.example.xlw.api.ApiService;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.WuliuListBean;
import com.example.xlw.bean.WuliuNameBean;
import com.example.xlw.helper.RetrofitCreateHelper;
import com.example.xlw.helper.RxHelper;
import com.example.xlw.rxmanage.RxManager;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.AppUtils;
import com.example.xlw.utils.LogUtils;
import com.example.xlw.utils.ToastUtils;
import com.example.xlw.view.ClearEditText;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 填写物流单号的弹框
 */

public class PutWuliuDialog extends Dialog implements View.OnClickListener {

    private Context mContext;

    /**
     * Optional callback; when it is null the success notice is simply skipped.
     */
    public DialogListener mOnDialogListener;
    private TextView tv_wuliu_name;
    private ClearEditText edt_wuliu_no;
    /**
     * Filled asynchronously by getWuliuName and empty until that request succeeds, so the chooser
     * can receive an empty list if it is opened early.
     */
    private List<WuliuNameBean> mWuliuList = new ArrayList<>();

    private OptionsPickerView pvOptions;//物流公司选择器
    /**
     * Name and code of the chosen company; both stay empty until a pick is made, and the empty
     * name is what blocks submission.
     */
    private String wuliuName = "";
    private String wuliunqCode = "";
    private String orderNo;

    /**
     * Stores the order number that putWuliu later submits; no views exist until onCreate runs when
     * the dialog is first shown.
     */
    public PutWuliuDialog(Context context, String orderNo) {
        super(context);
        this.mContext = context;
        this.orderNo = orderNo;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Touches outside the dialog do not close it, so a stray tap can't throw away a
        // half-filled form.
        setCanceledOnTouchOutside(false);
        init();
    }

    /**
     * Must run after super.onCreate, because it sets the content view and changes the window; each
     * call also fires another company-list request.
     */
    public void init() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.dialog_put_wuliu, null);
        ScreenAdapterTools.getInstance().loadView((ViewGroup) view);
        setContentView(view);
        LinearLayout ll_wuliu_name = (LinearLayout)view.findViewById(R.id.ll_wuliu_name);
        tv_wuliu_name = (TextView)view.findViewById(R.id.tv_wuliu_name);
        edt_wuliu_no = (ClearEditText)view.findViewById(R.id.edt_wuliu_no);
        TextView tv_colse = (TextView) view.findViewById(R.id.tv_colse);
        TextView tv_agree = (TextView) view.findViewById(R.id.tv_agree);

        ll_wuliu_name.setOnClickListener(this);
        tv_colse.setOnClickListener(this);
        tv_agree.setOnClickListener(this);

        getWuliuName();
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.dimAmount = 0.5f;
        window.setAttributes(wl);
        window.setContentView(view);
        // 设置窗口宽度为充满全屏
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置窗口显示位置
        window.setGravity(Gravity.CENTER);
        // 设置窗口动画
        window.setWindowAnimations(R.style.CenterPopupAnimation);
        // 设置窗口背景为透明
        window.setBackgroundDrawable(null);
    }

    /**
     * 获取快递公司列表
     */
    private void getWuliuName() {
        // Cleared first so that a repeated fetch replaces the previous list rather than appending
        // to it.
        mWuliuList.clear();
        ApiService apiService = RetrofitCreateHelper.createApi(ApiService.class, "https://shop.example/");
        apiService.getWuliuName().compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<WuliuListBean>() {
                    @Override
                    public void accept(WuliuListBean orderInfoBeanBaseResponse) throws Exception {
                        // Only a response code equal to the string 10000 fills the list; any other
                        // code leaves it empty and shows the user nothing.
                        if ("10000".equals(orderInfoBeanBaseResponse.getCode())) {
                            List<WuliuNameBean> list = orderInfoBeanBaseResponse.data.list;
                            mWuliuList.addAll(list);
                        }
                    }
                }, new RxManager.ConsumerError<Throwable>() {
                    @Override
                    public void onError(int statusCode, String msg) {
                        // Failures are only logged, so the user just sees an empty chooser.
                        LogUtils.d(getClass().getSimpleName() + "错误信息：", msg);
                    }
                });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_wuliu_name:
                ChooseWuliuDialgo wuliuDialgo = new ChooseWuliuDialgo(mContext);
                wuliuDialgo.show();
                // Passes the shared list as it stands at tap time, together with the chooser's
                // title.
                wuliuDialgo.setData(mWuliuList, "选择物流");
                wuliuDialgo.setOnClickListener(new ChooseWuliuDialgo.OnClickListener() {
                    @Override
                    public void onChoose(WuliuNameBean bean, String content) {
                        // Keeps the displayed name and the code sent to the server in step with
                        // the same pick.
                        tv_wuliu_name.setText(bean.sName);
                        wuliuName = bean.sName;
                        wuliunqCode = bean.code;
                    }
                });
                break;
            case R.id.tv_colse:
                // Hides the keyboard before closing so it doesn't stay up over the screen
                // underneath.
                AppUtils.hideSoftInput(edt_wuliu_no);
                dismiss();
                break;
            case R.id.tv_agree:
                String wuliuNo = edt_wuliu_no.getText().toString();
                // The company is checked before the number, so when both are missing only the
                // company prompt shows; each failed check returns without submitting.
                if (TextUtils.isEmpty(wuliuName)){
                    ToastUtils.showToast("请选择快递公司");
                    return;
                }
                if (TextUtils.isEmpty(wuliuNo)){
                    ToastUtils.showToast("请填写物流单号");
                    return;
                }
                AppUtils.hideSoftInput(edt_wuliu_no);
                // Submits the code and name from the last pick; the dialog stays open until the
                // server answers.
                putWuliu(orderNo,wuliunqCode,wuliuName,wuliuNo);
                break;
        }
    }

    /**
     * 提交物流单号
     */
    private void putWuliu(String orderNo, String code, String logisticsName, String wuliuNo) {
        ApiService apiService = RetrofitCreateHelper.createApi(ApiService.class, "https://shop.example/");
        apiService.saveLogisticsNumber(orderNo,code,logisticsName,wuliuNo).compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<BaseBoolenBean>() {
                    @Override
                    public void accept(BaseBoolenBean dataBeanBaseResponse) throws Exception {
                        // On success the listener is told first and then the dialog closes; on any
                        // other code the server's message is shown and the dialog stays open for
                        // another try.
                        if ("10000".equals(dataBeanBaseResponse.getCode())){
                            if (mOnDialogListener!=null){
                                mOnDialogListener.success();
                            }
                            dismiss();
                        }else {
                            ToastUtils.showToast(dataBeanBaseResponse.getMessage());
                        }
                    }
                }, new RxManager.ConsumerError<Throwable>() {
                    @Override
                    public void onError(int statusCode, String msg) {
                        // Network errors are only logged, leaving the dialog open with no visible
                        // feedback.
                        LogUtils.d(getClass().getSimpleName() + "错误信息：", msg);
                    }
                });
    }


    /**
     * Callback for a confirmed submission only; it has no failure method.
     */
    public interface DialogListener {
        void success();
    }

    public void setOnDialogListener(DialogListener onDialogListener) {
        this.mOnDialogListener = onDialogListener;
    }

}
