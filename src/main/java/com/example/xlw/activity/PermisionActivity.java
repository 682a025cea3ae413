/*
 * Lists the app's runtime permissions in two RecyclerViews, with granted ones in rv_have and
 * missing ones in rv_not, and lets the user request a missing one by tapping its row. refresh()
 * rebuilds both backing lists from checkSelfPermission results and notifies both
 * PermisionAdapters. It runs at the end of initView, on every onResume, and after a request is
 * fully granted. A tap in rv_not picks a request method by the row's title. Each method asks
 * through XXPermissions, shows a toast on a partial or refused grant, and opens the system
 * permission page on a permanent refusal.
 */
package com.example.xlw.activity;

import android.Manifest;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xlw.BaseApp;
import com.example.xlw.R;
import com.example.xlw.adapter.PermisionAdapter;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.activity.BaseMVPCompatActivity;
import com.example.xlw.bean.PermisionBean;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.ScreenUitl;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.listener.OnItemClickListener;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

public class PermisionActivity extends BaseMVPCompatActivity {

    @BindView(R.id.v_sb)
    View v_sb;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_have)
    RecyclerView rv_have;
    @BindView(R.id.rv_not)
    RecyclerView rv_not;

    /**
     * permisionAdapter shows mHaveList in rv_have; permisionAdapter2 shows mNotList in rv_not and
     * is the only adapter given a click listener.
     */
    private PermisionAdapter permisionAdapter;
    private PermisionAdapter permisionAdapter2;

    /**
     * Both lists are created once and never reassigned; refresh() clears and refills them. The
     * click handler indexes mNotList with the tapped position, so its order must match what
     * permisionAdapter2 last displayed.
     */
    private ArrayList<PermisionBean> mHaveList = new ArrayList<>();
    private ArrayList<PermisionBean> mNotList = new ArrayList<>();



    @Override
    protected int getLayoutId() {
        return R.layout.activity_permision;
    }

    @Override
    protected int getTitleBarColor() {
        return 0;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }
    /**
     * Checking again on resume picks up grants made outside this screen, such as on the system
     * settings page opened after a permanent refusal.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }
    @Override
    protected void initView(Bundle savedInstanceState) {


        ScreenAdapterTools.getInstance().reset(this);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
        // v_sb's height becomes the status bar height; the cast below requires its parent to be a
        // LinearLayout.
        int statusBarHeight1 = ScreenUitl.getStatusBarHeight(this);
        //动态的设置隐藏布局的高度
        LinearLayout.LayoutParams para = (LinearLayout.LayoutParams)v_sb.getLayoutParams();
        para.height = statusBarHeight1;
        v_sb.setLayoutParams(para);
        tv_title.setText("权限管理");

        //获取已开通权限
        LinearLayoutManager layoutManager = new LinearLayoutManager(PermisionActivity.this);
        // Each RecyclerView gets its own LinearLayoutManager, because one layout manager cannot be
        // attached to two RecyclerViews at once.
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_have.setLayoutManager(layoutManager);
        permisionAdapter = new PermisionAdapter(mHaveList);
        rv_have.setAdapter(permisionAdapter);
        //获取未开通权限
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(PermisionActivity.this);
        layoutManager2.setOrientation(RecyclerView.VERTICAL);
        rv_not.setLayoutManager(layoutManager2);
        permisionAdapter2 = new PermisionAdapter(mNotList);
        rv_not.setAdapter(permisionAdapter2);

        // Only missing permissions react to taps; position is valid only while mNotList still
        // matches the rows last shown.
        permisionAdapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                PermisionBean permisionBean = mNotList.get(position);
                // Titles are matched exactly against the strings added in refresh(), so renaming a
                // title there silently disables its row here, and a title with no match does
                // nothing. The storage row and the album row both call the same storage request.
                if(permisionBean.title.equals("位置信息")){
                        getWeizhi();
                }else if(permisionBean.title.equals("相册")){
                        getXiangce();
                }else if(permisionBean.title.equals("相机")){
                        getXiangji();

                }else if(permisionBean.title.equals("电话")){
                        getCllPhone();
                }else if(permisionBean.title.equals("存储空间")){
                        getXiangce();
                }

            }
        });


        // Both adapters exist by this point, which refresh() needs because it notifies both.
        refresh();

    }


    /**
     * Rebuilds both lists from scratch; clearing first keeps a row from appearing twice or in both
     * lists. Each check uses the application context from BaseApp. Example: with only CAMERA
     * granted, mHaveList becomes [相机] and mNotList becomes [位置信息, 存储空间, 相册, 电话], in the order the
     * checks run.
     */
    private void refresh() {
        mHaveList.clear();
        mNotList.clear();
        // Location counts as granted only when both fine and coarse are granted; with just one of
        // them the row stays in mNotList.
        if ((ActivityCompat.checkSelfPermission(BaseApp.getInstance(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                &&(ActivityCompat.checkSelfPermission(BaseApp.getInstance(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                mHaveList.add(new PermisionBean("位置信息","根据您的位置信息提供更契合您需求的服务"));
            }else{
                mNotList.add(new PermisionBean("位置信息","根据您的位置信息提供更契合您需求的服务"));
            }


            // Storage needs both read and write granted and then yields two rows, 存储空间 and 相册,
            // which therefore always land in the same list.
            if ((ActivityCompat.checkSelfPermission(BaseApp.getInstance(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                &&(ActivityCompat.checkSelfPermission(BaseApp.getInstance(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)){
                mHaveList.add(new PermisionBean("存储空间","访问所有类型文件"));
                mHaveList.add(new PermisionBean("相册","帮助您实现图片的保存和读取"));
            }else{
                mNotList.add(new PermisionBean("存储空间","访问所有类型文件"));
                mNotList.add(new PermisionBean("相册","帮助您实现图片的保存和读取"));
            }

            if ((ActivityCompat.checkSelfPermission(BaseApp.getInstance(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)){
                mHaveList.add(new PermisionBean("相机","进行扫码拍摄，用于购物，上传图片等"));
            }else{
                mNotList.add(new PermisionBean("相机","进行扫码拍摄，用于购物，上传图片等"));
            }

            if ((ActivityCompat.checkSelfPermission(BaseApp.getInstance(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED)){
                mHaveList.add(new PermisionBean("电话","使用呼叫转移，读取通话状态和移动网络信息，拨打电话"));
            }else{
                mNotList.add(new PermisionBean("电话","使用呼叫转移，读取通话状态和移动网络信息，拨打电话"));
            }

        // Both adapters are notified because one change can move rows from one list to the other.
        permisionAdapter.notifyDataSetChanged();
        permisionAdapter2.notifyDataSetChanged();



    }


    /**
     * Requests both location permissions together. Only a full grant calls refresh(), so after a
     * partial grant the row stays in rv_not and only a toast appears. In onDenied, permissions
     * carries the refused ones, which are handed to the settings page.
     */
    private void getWeizhi() {
        XXPermissions.with(this)
        // 申请单个权限
        .permission(Permission.ACCESS_FINE_LOCATION)
        .permission(Permission.ACCESS_COARSE_LOCATION)
        .request(new OnPermissionCallback() {

            @Override
            public void onGranted(List<String> permissions, boolean all){
                if (all) {
                    refresh();
                } else {
                    showToast("获取部分权限成功，但部分权限未正常授予");
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                if (never) {
                    showToast("被永久拒绝授权，请手动授予手机权限");
                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                    XXPermissions.startPermissionActivity(PermisionActivity.this, permissions);
                } else {
                    showToast("部分权限未正常授予，可能影响部分功能使用");
                }
            }
        });
    }

    /**
     * Serves both the 存储空间 and 相册 rows; a full grant moves both rows at once, since refresh() ties
     * them to the same pair of checks.
     */
    private void getXiangce() {
        XXPermissions.with(this)
                // 申请单个权限
                .permission(Permission.READ_EXTERNAL_STORAGE)
                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all){

                        if (all) {
                            refresh();
                        } else {
                            showToast("获取部分权限成功，但部分权限未正常授予");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            showToast("被永久拒绝授权，请手动授予手机权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(PermisionActivity.this, permissions);
                        } else {
                            showToast("部分权限未正常授予，可能影响部分功能使用");
                        }
                    }
                });
    }

    /**
     * Same flow as getWeizhi, for CAMERA alone.
     */
    private void getXiangji() {
        XXPermissions.with(this)
                // 申请单个权限
                .permission(Permission.CAMERA)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all){

                        if (all) {
                            refresh();
                        } else {
                            showToast("获取部分权限成功，但部分权限未正常授予");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            showToast("被永久拒绝授权，请手动授予手机权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(PermisionActivity.this, permissions);
                        } else {
                            showToast("部分权限未正常授予，可能影响部分功能使用");
                        }
                    }
                });
    }

    /**
     * Same flow, for CALL_PHONE alone; its partial-grant toast reports outright failure rather
     * than a partial success.
     */
    private void getCllPhone() {
        // 动态获取权限
        XXPermissions.with(PermisionActivity.this)
                .permission(Permission.CALL_PHONE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            refresh();

                        } else {
                            showToast("获取电话权限失败");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            showToast("被永久拒绝授权，请手动授予手机权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(PermisionActivity.this, permissions);
                        } else {
                            showToast("部分权限未正常授予，可能影响部分功能使用");
                        }
                    }
                });
    }


    public void getAppPemission(){
        PackageManager pmPackageManager = getPackageManager();
        String packageName = "com.xxx.xxx";
        try {
            PackageInfo pack = pmPackageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
            String permissions[] = pack.requestedPermissions;
            Log.v("name", pack.packageName);
            if(permissions!=null){
                for(int i = 0;i < permissions.length;i++)
                    Log.v("result", permissions[i]); }
            else{
                Log.v("name", pack.packageName+": no permissions");

            } } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
    }

    /**
     * rl_left is the only click target bound here, and it closes the screen.
     */
    @OnClick(R.id.rl_left)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.rl_left:
                finish();
                break;
        }
    }
}
