/*
 * Runs an Android screen where a user applies to become an industry partner and, once applied,
 * sees an agent-area list and an HTML text block. initView sets up the status-bar spacer, keyboard
 * listener, WebView and list, then asks the presenter for the user's equity state with
 * findEquities(1). The presenter answers through findEquitiesSuccess, which picks which of the two
 * tabs is shown, fills the list and renders the returned HTML. Submitting first checks the form,
 * then uploads the two chosen images with OkhttpUtils1, and only in that upload's success callback
 * calls applyHangye. A true result in applyHangyeSuccess opens ApplyHistoryActivity and closes
 * this screen.
 */
package com.example.xlw.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.example.xlw.R;
import com.example.xlw.adapter.HangyeDailiAreaAdapter;
import com.example.xlw.api.Constant;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.activity.BaseMVPCompatActivity;
import com.example.xlw.bean.AgentListBean;
import com.example.xlw.bean.ApplyQuanyiBean;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.PickerJingyanBean;
import com.example.xlw.bean.UploadAliPicBean;
import com.example.xlw.bean.UploadPicBean;
import com.example.xlw.contract.HangyeContract;
import com.example.xlw.presenter.HangyePresenter;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.AppUtils;
import com.example.xlw.utils.ImageHelper;
import com.example.xlw.utils.OkhttpUtils1;
import com.example.xlw.utils.ScreenUitl;
import com.example.xlw.utils.StringUtils;
import com.example.xlw.utils.TimeUtils;
import com.example.xlw.view.ClearEditText;
import com.example.xlw.view.KeyboardWatcher;
import com.example.xlw.view.ObservableWebView;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Request;

/**
 * Acts as the view for the HangyeContract presenter and as the soft-keyboard listener, so the
 * presenter's results arrive through applyHangyeSuccess and findEquitiesSuccess.
 */
public class HangyeHehuorenActivity extends BaseMVPCompatActivity<HangyeContract.HangyePresenter, HangyeContract.HangyeMode> implements HangyeContract.LoginView, KeyboardWatcher.SoftKeyboardStateListener {

    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.ll_view)
    LinearLayout ll_view;
    @BindView(R.id.v_sb)
    View v_sb;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_dl)
    RecyclerView rv_dl;
    @BindView(R.id.web_detail)
    ObservableWebView web_detail;
    @BindView(R.id.tv_apply)
    TextView tv_apply;
    @BindView(R.id.tv_ruler)
    TextView tv_ruler;
    @BindView(R.id.ll_first)
    LinearLayout ll_first;
    @BindView(R.id.ll_second)
    LinearLayout ll_second;
    @BindView(R.id.img_sfz_ren)
    ImageView img_sfz_ren;
    @BindView(R.id.img_sfz_guo)
    ImageView img_sfz_guo;
    @BindView(R.id.edt_name)
    ClearEditText edt_name;
    @BindView(R.id.edt_phone)
    ClearEditText edt_phone;
    @BindView(R.id.edt_email)
    ClearEditText edt_email;
    @BindView(R.id.edt_idcard)
    ClearEditText edt_idcard;
    @BindView(R.id.edt_qy_name)
    ClearEditText edt_qy_name;
    @BindView(R.id.edt_qy_xingzhi)
    ClearEditText edt_qy_xingzhi;
    @BindView(R.id.edt_qy_zhucetime)
    TextView edt_qy_zhucetime;
    @BindView(R.id.edt_qy_ziben)
    ClearEditText edt_qy_ziben;
    @BindView(R.id.edt_qy_qixian)
    ClearEditText edt_qy_qixian;
    @BindView(R.id.edt_qy_guimo)
    ClearEditText edt_qy_guimo;
    @BindView(R.id.tv_jingyan)
    TextView tv_jingyan;
    @BindView(R.id.edt_yixiang)
    ClearEditText edt_yixiang;
    @BindView(R.id.tv_apply_btn)
    TextView tv_apply_btn;
    private String dRegTime;
    private String sAgentManage;
    private String sCooperationIntention;
    private String sEmail;
    private String sEnterpriseName;
    private String sEnterpriseNature;
    private String sEnterpriseScale;
    private String sIDCard;
    private String sIDCardBackPath;
    private String sIDCardPositivePath;
    private String sMobile;
    private String sName;
    private String sOperatingPeriod;
    private String sRegCapital;
    /**
     * Tracks which tab is shown: true while ll_first (the form) is visible, false while ll_second
     * is visible; the tab clicks and findEquitiesSuccess both set it.
     */
    private boolean isNew = true;
    /**
     * Holds the image picked with request code 6 (previewed in img_sfz_ren); replaced on every
     * pick, and submission is blocked while it is empty.
     */
    private List<LocalMedia> mRenList = new ArrayList<>();
    /**
     * Holds the image picked with request code 7 (previewed in img_sfz_guo); replaced on every
     * pick, and submission is blocked while it is empty.
     */
    private List<LocalMedia> mGuoList = new ArrayList<>();
    /**
     * Rebuilt on each submit so the upload list has exactly two entries, mGuoList's first image
     * then mRenList's first image.
     */
    private List<LocalMedia> mAllList = new ArrayList<>();
    /**
     * Options for the experience picker, rebuilt each time the picker opens so entries never pile
     * up across opens.
     */
    private List<PickerJingyanBean> mJingyanList = new ArrayList<>();

    private HangyeDailiAreaAdapter hangyeDailiAreaAdapter;
    /**
     * Backing list the adapter was built with; findEquitiesSuccess refills this same instance and
     * notifies the adapter instead of creating a new adapter.
     */
    private ArrayList<AgentListBean> mDailiList = new ArrayList<>();

    @Override
    public BasePresenter initPresenter() {
        return HangyePresenter.newInstance();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Resets and applies the screen-adaptation scaling to the whole decor view before any view
        // is measured.
        ScreenAdapterTools.getInstance().reset(this);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
        //通知栏高度
        int statusBarHeight = ScreenUitl.getStatusBarHeight(this);
        // Sizes the v_sb spacer to the status bar height so the title bar is drawn below the
        // system status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v_sb.getLayoutParams();
        layoutParams.height = statusBarHeight;
        v_sb.setLayoutParams(layoutParams);

        tv_title.setText("行业合伙人");
        //软键盘可见的监听事件
        KeyboardWatcher keyboardWatcher = KeyboardWatcher.with(this);
        keyboardWatcher.setListener(this);
        //web
        setWebSeting(web_detail);
        //rv_dl
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_dl.setLayoutManager(layoutManager);
        // The adapter shares mDailiList, so later changes to that list show up only after
        // notifyDataSetChanged.
        hangyeDailiAreaAdapter = new HangyeDailiAreaAdapter(mDailiList);
        hangyeDailiAreaAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        rv_dl.setAdapter(hangyeDailiAreaAdapter);

        // Loads the equity state; the tab selection, area list and HTML block stay in their layout
        // defaults until findEquitiesSuccess runs.
        mPresenter.findEquities(1);

    }

    /**
     * Configures the WebView used for the HTML from findEquitiesSuccess; JavaScript must stay on
     * because that HTML carries a script that resizes images.
     */
    private void setWebSeting(ObservableWebView web_detail_support) {
        WebSettings settings = web_detail_support.getSettings();
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        settings.setGeolocationEnabled(false);// 禁用地理定位
        settings.setDefaultTextEncodingName("utf-8");//设置编码格式
        settings.setLoadsImagesAutomatically(true);// 支持自动加载图片
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true); // 允许访问文件
        settings.setDomStorageEnabled(true);// 设置支持Dom Storage
        settings.setJavaScriptEnabled(true);// 设置支持javascript脚本
        settings.setDefaultFontSize(15);//设置默认字体大小
        // Skips the cache so each load fetches fresh resources.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDisplayZoomControls(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        settings.setAllowFileAccess(true); // 允许访问文件
        // Mixed-content mode exists only from API 21 (LOLLIPOP), so the call is guarded to avoid
        // failing on older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hangye_hehuoren;
    }

    @Override
    protected int getTitleBarColor() {
        // Returns 0 for the title bar color; the layout draws its own bar under the v_sb spacer.
        return 0;
    }

    /**
     * One handler for every clickable view, switched on view id; ids not listed in the annotation
     * never reach it.
     */
    @OnClick({R.id.rl_left, R.id.tv_apply, R.id.tv_ruler, R.id.fl_sfz_guo, R.id.fl_sfz_ren, R.id.ll_zhucetimg, R.id.tv_apply_btn, R.id.ll_jingyan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.tv_apply:
                // Shows the form tab: tv_apply gets the red background and white text, tv_ruler
                // the plain style, ll_first becomes visible and ll_second hidden.
                isNew = true;
                tv_apply.setBackgroundResource(R.drawable.shape_red_left_corner_20);
                tv_ruler.setBackgroundResource(R.drawable.shape_black_right_corner_20);
                tv_apply.setTextColor(getResources().getColor(R.color.white));
                tv_ruler.setTextColor(getResources().getColor(R.color.text_33));
                ll_first.setVisibility(View.VISIBLE);
                ll_second.setVisibility(View.GONE);
                break;
            case R.id.tv_ruler:
                // Mirror of the tv_apply case: shows ll_second and hides the form.
                isNew = false;
                tv_apply.setBackgroundResource(R.drawable.shape_black_left_corner_20);
                tv_ruler.setBackgroundResource(R.drawable.shape_red_right_corner_20);
                tv_apply.setTextColor(getResources().getColor(R.color.text_33));
                tv_ruler.setTextColor(getResources().getColor(R.color.white));
                ll_first.setVisibility(View.GONE);
                ll_second.setVisibility(View.VISIBLE);
                break;
            // Request codes 7 and 6 tie each picker call to the branch in onActivityResult that
            // stores its image; the picker is asked for a single image.
            case R.id.fl_sfz_guo:
                //调用选图
                ImageHelper.openPictureChoosePage(this, 7, false, 1, 1);
                break;
            case R.id.fl_sfz_ren:
                //调用选图
                ImageHelper.openPictureChoosePage(this, 6, false, 1, 1);
                break;
            // The keyboard is hidden first so the date wheel is not covered by it.
            case R.id.ll_zhucetimg:
                AppUtils.hideSoftInput(this);
                TimePickerView pvTime = new TimePickerBuilder(HangyeHehuorenActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Only year, month and day are enabled in the picker type array, and the
                        // chosen date is written as yyyy-MM-dd into the read-only edt_qy_zhucetime
                        // view.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        String time = TimeUtils.date2String(date, sdf);
                        edt_qy_zhucetime.setText(time);
                    }
                }).setType(new boolean[]{true, true, true, false, false, false}).build();
                pvTime.show();
                break;
            // Reads every field up front as final locals so the upload callback, which runs later,
            // submits the values as they were at click time.
            case R.id.tv_apply_btn:
                final String name = edt_name.getText().toString();
                final String phone = edt_phone.getText().toString();
                final String email = edt_email.getText().toString();
                final String idcard = edt_idcard.getText().toString();
                final String qyname = edt_qy_name.getText().toString();
                final String xingzhi = edt_qy_xingzhi.getText().toString();
                final String zhucetime = edt_qy_zhucetime.getText().toString();
                final String ziben = edt_qy_ziben.getText().toString();
                final String qixian = edt_qy_qixian.getText().toString();
                final String guimo = edt_qy_guimo.getText().toString();
                final String jingyan = tv_jingyan.getText().toString();
                final String yixiang = edt_yixiang.getText().toString();
                // Checks run in order and stop at the first failure with a toast; the company
                // fields (name, nature, registration time, capital, period, scale) are not checked
                // and may be sent empty.
                if (TextUtils.isEmpty(name)) {
                    showToast("请输入姓名");
                    return;
                }
                // Only the length is checked: "1380013800" (10 characters) is rejected, while any
                // 11-character text passes.
                if (phone.length() != 11) {
                    showToast("联系方式输入不正确");
                    return;
                }
                if (TextUtils.isEmpty(email)) {
                    showToast("请输入邮箱");
                    return;
                }
                if (!StringUtils.isEmail(email)) {
                    showToast("请输入正确的邮箱");
                    return;
                }
                if (TextUtils.isEmpty(idcard)) {
                    showToast("请输入身份证号");
                    return;
                }
                // An edt_idcard value of 17 characters is rejected; 18 or more characters pass
                // this check.
                if (!TextUtils.isEmpty(idcard) && idcard.length() < 18) {
                    showToast("输入正确的身份证号");
                    return;
                }
                // Both images must be picked before submitting; the emblem-side list is checked
                // before the portrait-side list.
                if ((mGuoList.size() == 0)) {
                    showToast("请上传身份证国徽面");
                    return;
                }
                if (mRenList.size() == 0) {
                    showToast("请上传身份证人像面");
                    return;
                }
                if (TextUtils.isEmpty(jingyan)) {
                    showToast("请选择品牌代理经验");
                    return;
                }
                if (TextUtils.isEmpty(yixiang)) {
                    showToast("请输入合作意向");
                    return;
                }
                // Fixes the upload order: index 0 is the mGuoList image, index 1 the mRenList
                // image.
                mAllList.clear();
                mAllList.add(mGuoList.get(0));
                mAllList.add(mRenList.get(0));

                // The application is sent only after the upload succeeds; on failure nothing is
                // submitted and the user can tap the button again.
                OkhttpUtils1.postFormUpImage("https://shop.example/base/file/upload", Constant.getAccessToken(this), mAllList, new OkhttpUtils1.DataCallBack() {
                    @Override
                    public void requestFailure(Request request, IOException e) {
                        ShowError("上传图片失败！");
                        hideProgressDialog();
                    }

                    @Override
                    public void requestSuccess(String result) throws Exception {
                        Log.e("upload", result);
                        // Parses the upload response into UploadPicBean and reads the returned
                        // file list from its data field.
                        UploadPicBean uploadPicBean = new Gson().fromJson(result, UploadPicBean.class);
                        List<UploadAliPicBean> list = uploadPicBean.data.list;
                        // Maps the picker text to the flag the presenter receives: "有" sends "1",
                        // anything else (the picker only offers "无") sends "0".
                        if (jingyan.equals("有")) {
                            // The fifth and sixth arguments are the first and second returned
                            // hrefs, in the same order as mAllList (mGuoList image, then mRenList
                            // image).
                            mPresenter.applyHangye(name, phone, email, idcard, list.get(0).href, list.get(1).href, qyname, xingzhi, zhucetime, ziben, qixian, guimo, "1", yixiang);
                        } else {
                            mPresenter.applyHangye(name, phone, email, idcard, list.get(0).href, list.get(1).href, qyname, xingzhi, zhucetime, ziben, qixian, guimo, "0", yixiang);
                        }
                    }
                });
                break;
            case R.id.ll_jingyan:
                AppUtils.hideSoftInput(HangyeHehuorenActivity.this);
                // The picker's option index matches the list position: options1 0 gives "有" and
                // options1 1 gives "无".
                mJingyanList.clear();
                mJingyanList.add(new PickerJingyanBean(1, "有"));
                mJingyanList.add(new PickerJingyanBean(0, "无"));

                OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String pickerViewText = mJingyanList.get(options1).getPickerViewText();
                        tv_jingyan.setText(pickerViewText);
                    }
                }).build();
                // Only the first wheel is filled; the second and third are passed as null so just
                // one column is shown.
                pvOptions.setNPicker(mJingyanList, null, null);
                pvOptions.show();
                break;
            default:
                break;
        }
    }

    /**
     * Handles results from the image picker opened in onViewClicked; results other than RESULT_OK,
     * such as a cancelled pick, leave both lists and previews unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            if (requestCode == 6) {
                // Because the picker was opened for one image, only the first selected entry is
                // previewed.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                LocalMedia media = selectList.get(0);
                // The preview uses the compressed file path, with the nopic placeholder shown
                // while Glide loads it.
                String path = media.getCompressPath();
                Glide.with(this).load(path).placeholder(R.mipmap.nopic).into(img_sfz_ren);
                // The old selection is cleared before adding the new one, so re-picking replaces
                // the image rather than adding a second one.
                mRenList.clear();
                mRenList.addAll(selectList);
            } else if (requestCode == 7) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                LocalMedia media = selectList.get(0);
                String path = media.getCompressPath();
                Glide.with(this).load(path).placeholder(R.mipmap.nopic).into(img_sfz_guo);
                mGuoList.clear();
                mGuoList.addAll(selectList);
            }
        }
    }

    /**
     * Hides the bottom submit button while the keyboard is open, so it does not float above the
     * keyboard over the fields.
     */
    @Override
    public void onSoftKeyboardOpened(int keyboardSize) {
        //软键盘打开
        tv_apply_btn.setVisibility(View.GONE);
    }

    @Override
    public void onSoftKeyboardClosed() {
        // Shows the submit button again once the keyboard closes.
        tv_apply_btn.setVisibility(View.VISIBLE);
    }

    /**
     * Moves on only when the response's data flag is true; a false flag leaves the user on the
     * filled form with no message.
     */
    @Override
    public void applyHangyeSuccess(BaseBoolenBean baseBoolenBean) {
        if (baseBoolenBean.data) {
            showToast("申请成功，耐心等待审核");
            startActivity(ApplyHistoryActivity.class);
            finish();
        }
    }

    /**
     * Sets up the screen from the equity response: isApply picks the tab, agentList fills the area
     * list, isHave toggles ll_top and text fills the WebView.
     */
    @Override
    public void findEquitiesSuccess(ApplyQuanyiBean applyQuanyiBean) {
        ApplyQuanyiBean.DataBean data = applyQuanyiBean.data;
        boolean apply = data.isApply;
        boolean have = data.isHave;
        // When already applied, tv_apply is disabled so the user cannot return to the form, and
        // the ll_second tab is shown in its selected style.
        if (apply) {
            tv_ruler.setEnabled(true);
            tv_apply.setEnabled(false);
            ll_first.setVisibility(View.GONE);
            ll_second.setVisibility(View.VISIBLE);
            isNew = false;
            tv_apply.setBackgroundResource(R.drawable.shape_black_left_corner_20);
            tv_ruler.setBackgroundResource(R.drawable.shape_red_right_corner_20);
            tv_apply.setTextColor(getResources().getColor(R.color.text_33));
            tv_ruler.setTextColor(getResources().getColor(R.color.white));
        } else {
            tv_ruler.setEnabled(true);
            tv_apply.setEnabled(true);
            ll_first.setVisibility(View.VISIBLE);
            ll_second.setVisibility(View.GONE);
            isNew = true;
            tv_apply.setBackgroundResource(R.drawable.shape_red_left_corner_20);
            tv_ruler.setBackgroundResource(R.drawable.shape_black_right_corner_20);
            tv_apply.setTextColor(getResources().getColor(R.color.white));
            tv_ruler.setTextColor(getResources().getColor(R.color.text_33));
        }
        String text = data.text;
        List<AgentListBean> agentList = data.agentList;
        // Replaces the list contents in place so the adapter, which holds this same list, sees the
        // new data after the notify call.
        mDailiList.clear();
        mDailiList.addAll(agentList);
        hangyeDailiAreaAdapter.notifyDataSetChanged();
        // ll_top is shown only when isHave is true and hidden otherwise.
        if (have) {
            ll_top.setVisibility(View.VISIBLE);
        } else {
            ll_top.setVisibility(View.GONE);
        }
        // An empty or null text leaves the WebView untouched, so nothing is loaded for it.
        if (!TextUtils.isEmpty(text)){
            // Prepends a script that, once the page loads, sets every img element to full width
            // with automatic height, so wide images fit the screen; the null base URL means no
            // base is set for relative links in the HTML.
            web_detail.loadDataWithBaseURL(null, "<script type='text/javascript'> \n" +
                    "window.onload = function()\n" +
                    "{var $img = document.getElementsByTagName('img');" +
                    "for(var p in  $img){" +
                    "$img[p].style.width = '100%'; $img[p].style.height ='auto'}" +
                    "}</script>" + text, "text/html", "UTF-8", null);
        }
    }
}
