/*
 * Main screen with a five-tab bottom bar. initView creates or restores one fragment per tab and
 * builds the bar; depending on whether an access token is stored, it shows a login strip or
 * fetches the cart count. Tab clicks and bus events switch the shown fragment and keep
 * currentPosition and mCurrentFragmentName in step. Whenever the bar is reinitialised to change
 * the cart badge, that name is used to select the matching tab again. It also checks for app
 * updates and sends a downloaded APK through an install-permission check to the system installer,
 * registers two broadcast receivers that onDestroy releases, and needs two back presses to exit.
 */
package com.example.xlw;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xlw.activity.LoginPhoneActivity;
import com.example.xlw.api.Constant;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.activity.BaseMVPCompatActivity;
import com.example.xlw.bean.CarBean;
import com.example.xlw.bean.RxAddCarTipsBean;
import com.example.xlw.bean.RxbusBackCarBean;
import com.example.xlw.bean.RxbusBackHomeBean;
import com.example.xlw.bean.RxbusBackMineBean;
import com.example.xlw.bean.RxbusJumpCuxiaoBean;
import com.example.xlw.bean.RxbusLoginBean;
import com.example.xlw.bean.UpdateAppBean;
import com.example.xlw.contract.MainContract;
import com.example.xlw.dialog.DialogSureTips;
import com.example.xlw.dialog.UpDateNewDialog;
import com.example.xlw.fragment.CarFragment;
import com.example.xlw.fragment.ChuangkexiangNewFragment;
import com.example.xlw.fragment.CuxiaoFragmentThree;
import com.example.xlw.fragment.HomeFragment;
import com.example.xlw.fragment.MineFragment;
import com.example.xlw.presenter.MainPresenter;
import com.example.xlw.rxbus.Subscribe;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.LogUtils;
import com.example.xlw.utils.RxDeviceTool;
import com.example.xlw.utils.SpUtils;
import com.example.xlw.utils.ToLoginUtil;
import com.example.xlw.view.KeyboardWatcher;
import com.example.xlw.view.bottomnavigation.BottomNavigationBar;
import com.example.xlw.view.bottomnavigation.BottomNavigationItem;
import com.example.xlw.view.bottomnavigation.badgeitem.TextBadgeItem;
import com.example.xlw.zhichikefu.AppShortCutUtil;
import com.example.xlw.zhichikefu.SobotNotificationClickReceiver;
import com.example.xlw.zhichikefu.SobotUnReadMsgReceiver;

import java.io.File;

import me.yokeyword.fragmentation.SupportFragment;

public class MainActivity extends BaseMVPCompatActivity<MainContract.MainPresenter, MainContract.MainMode> implements MainContract.LoginView, BottomNavigationBar.OnTabSelectedListener {
    /**
     * These are tab positions and also indexes into mFragments: 0 HomeFragment, 1
     * CuxiaoFragmentThree, 2 ChuangkexiangNewFragment, 3 CarFragment, 4 MineFragment.
     */
    private final static int FIRST = 0;
    private final static int SECOND = 1;
    private final static int THIRD = 2;
    private final static int FOUR = 3;
    private final static int FIVE = 4;
    @BindView(R.id.bnb_main)//导航
            BottomNavigationBar bnb_main;
    @BindView(R.id.ll_login)//未登录下
            LinearLayout ll_login;
    /**
     * Filled in initView, either freshly created or found after a restore. Every handler indexes
     * it by tab position, so its order must match the order in which tabs are added to bnb_main.
     */
    private final SupportFragment[] mFragments = new SupportFragment[5];
    /**
     * Simple class name of the fragment on screen. After bnb_main.initialise() it is matched
     * against mFragments to select the right tab again. It starts as the first fragment's name.
     */
    private String mCurrentFragmentName;
    /**
     * 初始选择
     */
    private int currentPosition = 0;
    /**
     * Kept so its badge can be swapped between textBadgeItem, which shows a count, and
     * textBadgeItem2, which is transparent and shows none.
     */
    private BottomNavigationItem car;
    private TextBadgeItem textBadgeItem;
    private TextBadgeItem textBadgeItem2;
    private SobotNotificationClickReceiver nClickReceiver;
    private SobotUnReadMsgReceiver unReadMsgReceiver;
    // 是否退出应用的标志
    private boolean isExit = false;

    @Override
    public BasePresenter initPresenter() {
        return MainPresenter.newInstance();
    }

    /**
     * Bus code 10005 switches to tab 0. As in every tab-switching handler below, it shows the
     * fragment, records its name and position, then selects the tab so the bar matches the screen.
     */
    @Subscribe(code = 10005)
    public void rxBusEvent(RxbusBackHomeBean bean) {
        if (bean == null) return;
        if (bean.isBack()) {
            showHideFragment(mFragments[FIRST]);
            mCurrentFragmentName = mFragments[FIRST].getClass().getSimpleName();
            currentPosition = 0;
            bnb_main.selectTab(currentPosition);
        }
    }

    /**
     * Code 10026 jumps straight to tab 3; unlike a cart-tab click in onTabSelected, this path does
     * not check for a token.
     */
    @Subscribe(code = 10026)
    public void rxBusEvent(RxbusBackCarBean bean) {
        if (bean == null) return;
        if (bean.isBack()) {
            showHideFragment(mFragments[FOUR]);
            mCurrentFragmentName = mFragments[FOUR].getClass().getSimpleName();
            currentPosition = 3;
            bnb_main.selectTab(currentPosition);
        }
    }

    @Subscribe(code = 10010)
    public void rxBusEvent(RxbusBackMineBean bean) {
        if (bean == null) return;
        if (bean.isBack()) {
            showHideFragment(mFragments[FIVE]);
            mCurrentFragmentName = mFragments[FIVE].getClass().getSimpleName();
            currentPosition = 4;
            bnb_main.selectTab(currentPosition);
        }
    }

    /**
     * Code 10021 refreshes the cart count; the result arrives in getCarListSuccess, which updates
     * the badge.
     */
    @Subscribe(code = 10021)
    public void rxBusEvent(RxAddCarTipsBean bean) {
        if (bean == null) return;
        if (bean.isChange()) {
            mPresenter.getCarList(1, 1);
        }
    }

    /**
     * Code 10022 switches to tab 1 and CuxiaoFragmentThree.
     */
    @Subscribe(code = 10022)
    public void rxBusEvent(RxbusJumpCuxiaoBean bean) {
        if (bean == null) return;
        if (bean.isChange()) {
            showHideFragment(mFragments[SECOND]);
            mCurrentFragmentName = mFragments[SECOND].getClass().getSimpleName();
            currentPosition = 1;
            bnb_main.selectTab(currentPosition);
        }
    }

    /**
     * On logout it hides the cart count, rebuilds the bar, selects the tab of the fragment still
     * on screen and shows the login strip. On login it only hides the strip.
     */
    @Subscribe(code = 10001)
    public void rxBusEvent(RxbusLoginBean bean) {
        if (bean == null) return;
        if (!bean.isLogin()) {
            car.setBadgeItem(textBadgeItem2);
            bnb_main.initialise();
            // This chain maps the current fragment's name back to its tab index. If no name
            // matches, no tab is selected.
            if (mCurrentFragmentName.equals(mFragments[0].getClass().getSimpleName())) {
                bnb_main.selectTab(0);
            } else if (mCurrentFragmentName.equals(mFragments[1].getClass().getSimpleName())) {
                bnb_main.selectTab(1);
            } else if (mCurrentFragmentName.equals(mFragments[2].getClass().getSimpleName())) {
                bnb_main.selectTab(2);
            } else if (mCurrentFragmentName.equals(mFragments[3].getClass().getSimpleName())) {
                bnb_main.selectTab(3);
            } else if (mCurrentFragmentName.equals(mFragments[4].getClass().getSimpleName())) {
                bnb_main.selectTab(4);
            }
            ll_login.setVisibility(View.VISIBLE);
        } else {
            ll_login.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cart is refetched only when a token is present, so the badge is refreshed each time
        // the screen resumes while logged in.
        String token = Constant.getAccessToken(mContext);
        if (!TextUtils.isEmpty(token)) {
            mPresenter.getCarList(1, 1);
        }
        //清除桌面角标
        AppShortCutUtil.setCount(0, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected int getTitleBarColor() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //初始化屏幕适配
        ScreenAdapterTools.getInstance().reset(this);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
        // A null bundle means a fresh start: all five fragments are created and loaded into
        // main_container together, with index 0 shown.
        if (savedInstanceState == null) {
            mFragments[FIRST] = HomeFragment.newInstance();
            mFragments[SECOND] = CuxiaoFragmentThree.newInstance();
            mFragments[THIRD] = ChuangkexiangNewFragment.newInstance();
            mFragments[FOUR] = CarFragment.newInstance();
            mFragments[FIVE] = MineFragment.newInstance();
            loadMultipleRootFragment(R.id.main_container, 0,
                    mFragments[FIRST],
                    mFragments[SECOND],
                    mFragments[THIRD],
                    mFragments[FOUR],
                    mFragments[FIVE]);
        } else {
            // 这里库已经做了Fragment恢复,所有不需要额外的处理了, 不会出现重叠问题
            // 这里我们需要拿到mFragments的引用,也可以通过getChildFragmentManager.getFragments自行进行判断查找(效率更高些),用下面的方法查找更方便些
            mFragments[FIRST] = findFragment(HomeFragment.class);
            mFragments[SECOND] = findFragment(CuxiaoFragmentThree.class);
            mFragments[THIRD] = findFragment(ChuangkexiangNewFragment.class);
            mFragments[FOUR] = findFragment(CarFragment.class);
            mFragments[FIVE] = findFragment(MineFragment.class);
        }
        // Tracking always starts on the first fragment, which matches the currentPosition of 0
        // passed to setFirstSelectedPosition below.
        mCurrentFragmentName = mFragments[0].getClass().getSimpleName();
        // 设置是否显示消息
        textBadgeItem = new TextBadgeItem();
        textBadgeItem.setBackgroundColor(Color.RED);
        textBadgeItem.setTextColor(getResources().getColor(android.R.color.white));
        // 设置不显示消息
        textBadgeItem2 = new TextBadgeItem();
        textBadgeItem2.setBackgroundColor(Color.TRANSPARENT);
        bnb_main.setMode(BottomNavigationBar.MODE_FIXED);
        bnb_main.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);
        // The cart item is built on its own and held in car so its badge can be changed later. The
        // order of the addItem calls below fixes tab positions FIRST to FIVE.
        car = new BottomNavigationItem(R.mipmap.ic_tab_car_sel, "购物车")
                .setInactiveIconResource(R.mipmap.ic_tab_car);
        bnb_main.setBarBackgroundColor(android.R.color.white);
        bnb_main.addItem(new BottomNavigationItem(R.mipmap.ic_tab_home_sel, "首页")
                .setInactiveIcon(getResources().getDrawable(R.mipmap.ic_tab_home)))
                .addItem(new BottomNavigationItem(R.mipmap.ic_tab_cuxiao_sel, "特卖会场")
                        .setInactiveIconResource(R.mipmap.ic_tab_cuxiao))
                .addItem(new BottomNavigationItem(R.mipmap.ic_tab_chuangke_sel, "创客享")
                        .setInactiveIconResource(R.mipmap.ic_tab_chuangke))
                .addItem(car)
                .addItem(new BottomNavigationItem(R.mipmap.ic_tab_mine_sel, "我的")
                        .setInactiveIconResource(R.mipmap.ic_tab_mine))
                .setFirstSelectedPosition(currentPosition)
                .setActiveColor(R.color.text_33)
                .setInActiveColor(R.color.text_99)
                .initialise();
        bnb_main.setTabSelectedListener(this);//设置点击事件
        //        软件盘是否弹出
        KeyboardWatcher.with(MainActivity.this)
                .setListener(new KeyboardWatcher.SoftKeyboardStateListener() {
                    @Override
                    public void onSoftKeyboardOpened(int keyboardHeight) {
                        bnb_main.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSoftKeyboardClosed() {
                        bnb_main.setVisibility(View.VISIBLE);
                    }
                });
        //        判断用户是否登录
        String token = Constant.getAccessToken(mContext);
        // ToLoginUtil.validTicket records whether a token existed at start. With a token, the cart
        // count is fetched and the login strip is hidden.
        if (TextUtils.isEmpty(token)) {
            ToLoginUtil.validTicket = false;
            ll_login.setVisibility(View.VISIBLE);
        } else {
            ToLoginUtil.validTicket = true;
            mPresenter.getCarList(1, 1);
            ll_login.setVisibility(View.GONE);
        }
        // The receivers registered here are unregistered in onDestroy.
        regReceiver();

        // Asks for the latest version; the answer is handled in getUpdateAppSuccess.
        mPresenter.getUpdateApp();
    }

    @OnClick({R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                startActivity(LoginPhoneActivity.class);
                break;
        }
    }

    /**
     * 选中回调
     *
     * @param i
     */
    @Override
    public void onTabSelected(int i) {
        // Each case brings its fragment forward with showHideFragment, then records the position
        // and name that later badge refreshes rely on.
        switch (i) {
            case FIRST:
                currentPosition = 0;
                showHideFragment(mFragments[FIRST]);
                mCurrentFragmentName = mFragments[FIRST].getClass().getSimpleName();
                break;
            case SECOND:
                currentPosition = 1;
                showHideFragment(mFragments[SECOND]);
                mCurrentFragmentName = mFragments[SECOND].getClass().getSimpleName();
                break;
            case THIRD:
                currentPosition = 2;
                showHideFragment(mFragments[THIRD]);
                mCurrentFragmentName = mFragments[THIRD].getClass().getSimpleName();
                break;
            case FOUR:
                // The cart tab needs a token, read from SpUtils key ACCESS_TOKEN. Without one it
                // opens login and selects the previously shown tab again, leaving currentPosition
                // and mCurrentFragmentName unchanged.
                String token = SpUtils.getString(this, "ACCESS_TOKEN", "");
                if (TextUtils.isEmpty(token)) {
                    startActivity(LoginPhoneActivity.class);
                    if (mCurrentFragmentName.equals(mFragments[0].getClass().getSimpleName())) {
                        bnb_main.selectTab(0);
                    } else if (mCurrentFragmentName.equals(mFragments[1].getClass().getSimpleName())) {
                        bnb_main.selectTab(1);
                    } else if (mCurrentFragmentName.equals(mFragments[2].getClass().getSimpleName())) {
                        bnb_main.selectTab(2);
                    } else if (mCurrentFragmentName.equals(mFragments[3].getClass().getSimpleName())) {
                        bnb_main.selectTab(3);
                    } else if (mCurrentFragmentName.equals(mFragments[4].getClass().getSimpleName())) {
                        bnb_main.selectTab(4);
                    }
                    return;
                }
                currentPosition = 3;
                showHideFragment(mFragments[FOUR]);
                mCurrentFragmentName = mFragments[FOUR].getClass().getSimpleName();
                break;
            case FIVE:
                currentPosition = 4;
                showHideFragment(mFragments[FIVE]);
                mCurrentFragmentName = mFragments[FIVE].getClass().getSimpleName();
                break;
        }
    }

    @Override
    public void onTabUnselected(int i) {
    }

    @Override
    public void onTabReselected(int i) {
    }

    @Override
    public void getCarListFail() {
    }

    @Override
    public void getCarListSuccess(CarBean carBean) {
        // Example: a total of 3 puts the text "3" on the cart badge, while a total of 0 swaps in
        // the transparent badge. initialise() rebuilds the bar so the change shows, and the chain
        // below selects the tab of the displayed fragment.
        int total = carBean.data.total;
        if (total != 0) {
            textBadgeItem.setText(total + "");
            car.setBadgeItem(textBadgeItem);
        } else {
            car.setBadgeItem(textBadgeItem2);
        }
        bnb_main.initialise();
        if (mCurrentFragmentName.equals(mFragments[0].getClass().getSimpleName())) {
            bnb_main.selectTab(0);
        } else if (mCurrentFragmentName.equals(mFragments[1].getClass().getSimpleName())) {
            bnb_main.selectTab(1);
        } else if (mCurrentFragmentName.equals(mFragments[2].getClass().getSimpleName())) {
            bnb_main.selectTab(2);
        } else if (mCurrentFragmentName.equals(mFragments[3].getClass().getSimpleName())) {
            bnb_main.selectTab(3);
        } else if (mCurrentFragmentName.equals(mFragments[4].getClass().getSimpleName())) {
            bnb_main.selectTab(4);
        }
    }

    @Override
    public void getUpdateAppSuccess(UpdateAppBean updateAppBean) {
        String pName = RxDeviceTool.getAppVersionName(this);
        UpdateAppBean.DataBean data = updateAppBean.data;
        if (data == null) return;
        final String androidVer = data.androidVer;
        if (TextUtils.isEmpty(androidVer)) return;
        // Versions are compared as integers with the dots removed. Server "2.1.0" becomes 210 and
        // installed "2.0.9" becomes 209, so 210 > 209 shows the dialog. Any other non-digit
        // character makes parseInt throw NumberFormatException.
        int finishV = Integer.parseInt(androidVer.replace(".", ""));
        int v = TextUtils.isEmpty(pName) ? 0 : Integer.parseInt(pName.replace(".", ""));
        // An empty installed version name gives v = 0, but no dialog is shown, because this
        // condition also requires pName to be non-empty.
        if (!TextUtils.isEmpty(pName) && finishV > v) {
            UpDateNewDialog dialog = new UpDateNewDialog(this, data.sAndroidUrl);
            dialog.show();
            // bUpdate 1 marks the update as forced; any other value leaves it optional. The dialog
            // is already showing when these setters run.
            if (data.bUpdate == 1) {
                dialog.setForceUpdate(true);
            } else {
                dialog.setForceUpdate(false);
            }
            dialog.setVersionName(data.androidVer);
            dialog.setUpdateLog(data.sAndroidVerDesp);
            dialog.setOnDialogListener(new UpDateNewDialog.DialogListener() {
                @Override
                public void onUpdate(File file) {
                    // The dialog hands back the downloaded file, which then goes through the
                    // install-permission check.
                    checkIsAndroidO(file);
                }
            });
        }
    }

    /**
     * 安装app
     */
    private void checkIsAndroidO(final File file) {
        // From API 26, installing an APK needs this app's unknown-sources permission. Below that,
        // the file is installed directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean b = getPackageManager().canRequestPackageInstalls();
            LogUtils.i("=====未知来源安装权限: " + b);
            if (b) {
                installApk(file);
            } else {//请求安装未知应用来源的权限
                DialogSureTips dialogSureTips = new DialogSureTips(this);
                dialogSureTips.show();
                dialogSureTips.setTitle("小提示");
                dialogSureTips.setContent("安装应用需要打开未知来源权限,请开启权限");
                dialogSureTips.setCloseText("取消");
                dialogSureTips.setSureText("去开启");
                dialogSureTips.setIsContentVisibility(true);
                dialogSureTips.setOnDialogListener(new DialogSureTips.DialogListener() {
                    @Override
                    public void sure(View v) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                            // Request code 10086 is matched in onActivityResult, which checks the
                            // permission again after the user returns from settings.
                            startActivityForResult(intent, 10086);
                        }
                    }

                    @Override
                    public void cancle(View v) {
                    }
                });
            }
        } else {
            installApk(file);
        }
    }

    /**
     * 安装apk文件
     */
    private void installApk(File file) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // setFlags replaces any existing flags, so the read grant must be added after it with
            // addFlags.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri apkUri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".fileProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10086) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                boolean b = getPackageManager().canRequestPackageInstalls();
                // The file passed to checkIsAndroidO is not kept, so the path is rebuilt from
                // Constant.UPDATE_DIR and "xielvwang.apk". Install runs only if that file exists
                // and the permission is now granted.
                File file = new File(Constant.UPDATE_DIR, "xielvwang.apk");
                if (file.exists() && b) {
                    installApk(file);
                }
            }
        }
    }

    // 如果点击两次返回键则退出本程序
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first back press sets isExit and posts a reset after 2000 ms; a second press within
        // that window finishes the activity. The method returns true for every key code, so every
        // key event is reported as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isExit) {
                finish();
            } else {
                isExit = true;
                Toast.makeText(MainActivity.this, "再按一次退出", Toast.LENGTH_SHORT).show();
                Handler mHandler = new Handler();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isExit = false;
                    }
                }, 2000);
            }
        }
        return true;
    }

    //   智齿客服--接收咨询通知================================================================================================
    private void regReceiver() {
        IntentFilter filter = new IntentFilter();
        // The receivers are created lazily, so calling this again reuses the same instances.
        if (nClickReceiver == null)
            nClickReceiver = new SobotNotificationClickReceiver();
        filter.addAction("sobot_notification_click");
        registerReceiver(nClickReceiver, filter);
        //注册监听智齿客服新消息广播
        if (unReadMsgReceiver == null) {
            unReadMsgReceiver = new SobotUnReadMsgReceiver();
        }
        filter.addAction("sobot_unreadCountBrocast");
        registerReceiver(unReadMsgReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; the catch keeps that from skipping super.onDestroy().
        try {
            //销毁注册的监听消息的广播
            if (nClickReceiver != null)
                unregisterReceiver(nClickReceiver);
            if (unReadMsgReceiver != null)
                unregisterReceiver(unReadMsgReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
