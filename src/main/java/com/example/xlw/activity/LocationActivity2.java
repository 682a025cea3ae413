/*
 * A location picker: an AMap map fills the upper part of the screen, and a paged list below it
 * shows nearby places from a POI search around the map center. At start, a one-shot location fix
 * centers the map and runs the first search. Each later camera stop searches again around the new
 * center, and scrolling the list loads further pages. Text typed in the search box goes to
 * SearchDialogView, whose pick moves the map and is placed first in the next result list. Confirm
 * sends the selected row over RxBus and closes the screen, and the map view receives the
 * activity's lifecycle calls.
 */
package com.example.xlw.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.example.xlw.R;
import com.example.xlw.adapter.LocationAdapter;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.activity.BaseMVPCompatActivity;
import com.example.xlw.bean.RxbusLocationBean;
import com.example.xlw.rxbus.RxBus;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.Hyj;
import com.example.xlw.utils.LocationAnim;
import com.example.xlw.utils.LocationOptions;
import com.example.xlw.utils.ScreenUitl;
import com.example.xlw.view.LoadMoreListView;
import com.example.xlw.view.LoadMoreRecyclerView;
import com.example.xlw.view.SearchDialogView;
import com.luck.picture.lib.tools.ScreenUtils;

import java.util.ArrayList;

public class LocationActivity2 extends BaseMVPCompatActivity implements View.OnClickListener{
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.mapViewParent)
    RelativeLayout mapViewParent;
    @BindView(R.id.tv_confirm)//确定
    TextView tv_confirm;
    @BindView(R.id.mapView)
    MapView mMapView;
    @BindView(R.id.lv_location)
    LoadMoreListView lv_location;
    @BindView(R.id.maskView)
    View maskView;
    @BindView(R.id.searchParent)
    RelativeLayout rl_searchParent;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    private AMap mAMap;
    private ArrayList<PoiItem> poiList = new ArrayList<>();
    private LocationAdapter adapter;
    /**
     * Zoom used by every moveMapCamera call. It starts at 16 and takes the map's zoom after each
     * camera stop, so later moves keep the user's zoom level.
     */
    private float mZoom = 16f;
    private static final String TAG = "LocationActivity";
    // 声明PoiSearch对象，用于query模式的POI搜索。
    private PoiSearch mPoiSearch;
    // 声明Query对象，用于query模式的POI搜索。
    private PoiSearch.Query mQuery;
    // 声明AMapLocationClient类对象
    private AMapLocationClient locationClient;
    // 声明 AMapLocationListener 监听器
    private AMapLocationListener aMapLocationListener;
    private OnCameraChangeListener onCameraChangeListener;
    private OnPoiSearchListener onPoiSearchListener;
    /**
     * Center of the latest search area; load-more requests reuse it so later pages cover the same
     * circle.
     */
    private LatLonPoint mLatLonPoint;
    private SearchDialogView searchDialogView;
    private LocationAnim locationAnim;
    /**
     * False while a search is pending and true once a successful result has been applied;
     * load-more runs only when it is true.
     */
    private boolean isSearched;
    /**
     * Place picked in the search dialog; the next result puts it at the head of the list while the
     * POI listener's clear flag is off.
     */
    private PoiItem searchedItem;
    @BindView(R.id.v_sb)
    View v_sb;
    private int SET_PERMISSION_BACK = 24;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_location2;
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
        // The cast requires v_sb's parent to be a RelativeLayout; setting its height to the status
        // bar height pushes the content below the bar.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)v_sb.getLayoutParams();
        layoutParams.height = statusBarHeight;
        v_sb.setLayoutParams(layoutParams);
        initUI(savedInstanceState);
    }
    private void initUI(Bundle savedInstanceState) {
        // Privacy consent is given to the AMap SDK here, before the map and the location client
        // are created below.
        MapsInitializer.updatePrivacyShow(this, true,true);
        MapsInitializer.updatePrivacyAgree(this, true);
        adapter = new LocationAdapter(poiList);
        lv_location.setAdapter(adapter);
        lv_location.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Highlights the tapped row and animates the map to it. Clearing isDoAction makes
                // the camera listener skip its next stop, so this move does not start a new nearby
                // search that would replace the list.
                adapter.setSelected(i);
                LatLonPoint latLonPoint = poiList.get(i).getLatLonPoint();
                moveMapCamera(latLonPoint.getLatitude(), latLonPoint.getLongitude(),true);
                onCameraChangeListener.setDoAction(false);
            }
        });
        lv_location.setLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore(int page) {
                // Requests the next page with the current search text around the last search
                // center, and only after the previous search has returned.
                if(isSearched) {
                    doSearchQuery(page+1, et_search.getText().toString(), "", mLatLonPoint,false);
                }
            }
        });
        locationAnim = new LocationAnim(rl_searchParent, et_search, maskView, tv_cancel);
        locationAnim.setOnAnimationListener(new LocationAnim.OnAnimationListener() {
            @Override
            public void onAnimationStart() {
                rl_searchParent.setEnabled(true);
            }

            @Override
            public void onAnimationEnd() {
                rl_searchParent.setEnabled(false);
            }
        });
        // Order matters: initListener must create the location and POI listeners before
        // startLocation hands the location listener to the client, and the search dialog must
        // exist before a location result calls setLocation on it.
        initMapView(savedInstanceState);
        initETListener();
        initSearchDialog();
        initListener();
        startLocation();
        tv_confirm.setOnClickListener(this);
        rl_back.setOnClickListener(this);
        rl_searchParent.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    private void initMapView(Bundle savedInstanceState) {
        // The map area takes 46% of the screen height; for example, a 2000 px tall screen gives a
        // 920 px map.
        mapViewParent.getLayoutParams().height = (int) (ScreenUtils.getScreenHeight(this) * 0.46f);
        mapViewParent.requestLayout();
        // MapView.onCreate must run before getMap and before the lifecycle calls forwarded further
        // down.
        mMapView.onCreate(savedInstanceState);
        if (mAMap == null) {
            mAMap = mMapView.getMap();
        }
        LocationOptions.setDefaultMapViewOption(mAMap);
    }

    private void initSearchDialog() {
        View dialogSearchView = findViewById(R.id.dialogSearchView);
        View maskView2 = findViewById(R.id.maskView2);
        LoadMoreListView dialogListView = findViewById(R.id.dialogListView);
        searchDialogView = new SearchDialogView(this, dialogSearchView, maskView2, dialogListView, new SearchDialogView.OnItemClickListener() {
            @Override
            public void onItemClick(PoiItem obj) {
                // Dismisses the dialog and animates to the chosen place. setClear(false) together
                // with searchedItem makes the next result list start with this place.
                searchDialogView.dismiss();
                moveMapCamera(obj.getLatLonPoint().getLatitude(), obj.getLatLonPoint().getLongitude(), true);
                onPoiSearchListener.setClear(false);
                searchedItem = obj;
                locationAnim.end();
            }
        });
    }

    private void initETListener() {
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only non-empty text starts a dialog search; clearing the box starts none.
                if(editable != null && editable.length() != 0) {
                    searchDialogView.startSearch(0, et_search.getText().toString());
                }
            }
        });
    }

    private class OnCameraChangeListener implements AMap.OnCameraChangeListener {
        private boolean isDoAction = true;
        @Override
        public void onCameraChange(CameraPosition cameraPosition) {
        }

        @Override
        public void onCameraChangeFinish(CameraPosition cameraPosition) {
            // One-shot skip: after a move to a list row the flag is false, so this stop is ignored
            // and the flag is reset so later stops search again.
            if(!isDoAction) {
                isDoAction = true;
                return;
            }
            double lat = cameraPosition.target.latitude;
            double lng = cameraPosition.target.longitude;
            // Records the new center and zoom, then runs a first-page search around them without
            // moving to the first result.
            mLatLonPoint = new LatLonPoint(lat, lng);
            mZoom = cameraPosition.zoom;
            doSearchQuery(0, "", "", mLatLonPoint,false);
            moveMapCamera(cameraPosition.target.latitude, cameraPosition.target.longitude, false);
        }

        void setDoAction(boolean doAction) {
            this.isDoAction = doAction;
        }
    }

    private void initListener() {
        onCameraChangeListener = new OnCameraChangeListener();
        mAMap.setOnCameraChangeListener(onCameraChangeListener);
        mAMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
            }
        });
        onPoiSearchListener = new OnPoiSearchListener();
        aMapLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (null != aMapLocation) {
                    try {
                        // The client is stopped on the first callback, so only one fix is used;
                        // the point is stored even when the error code reports a failure.
                        stopLocation();
                        mLatLonPoint = new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                        // 定位回调监听
                        if (aMapLocation.getErrorCode() == 0) {//定位成功回调信息，设置相关消息
                            searchDialogView.setLocation(aMapLocation);
                            // On success, the fix's city and coordinates scope the first-page
                            // search, and the map jumps there without animation.
                            doSearchQuery(0, "", aMapLocation.getCity(), new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude()),false);
                            moveMapCamera(aMapLocation.getLatitude(), aMapLocation.getLongitude(), false);
                        } else {
                            //定位失败时，可通过AMapLocation 获取错误信息，errCode是错误码，errInfo是错误信息
                            Log.e("AMapError", "location Error, ErrCode:"
                                    + aMapLocation.getErrorCode() + ", errInfo:"
                                    + aMapLocation.getErrorInfo());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    private class OnPoiSearchListener implements PoiSearch.OnPoiSearchListener {
        private boolean isClear = true;
        private int page;
        private boolean isMoveTo;

        void setClear(boolean clear) {
            isClear = clear;
        }

        void setPage(int page) {
            this.page = page;
        }

        void setMoveTo(boolean moveTo) {
            isMoveTo = moveTo;
        }

        @Override
        public void onPoiSearched(PoiResult poiResult, int rCode) {
            //搜索
            if (rCode != AMapException.CODE_AMAP_SUCCESS || poiResult == null) {
                return;
            }
            ArrayList<PoiItem> pois = poiResult.getPois();
            // Passes the index of the last page so the list knows when to stop loading more; for
            // example, a pageCount of 3 gives 2.
            lv_location.setPage(page, poiResult.getPageCount()-1);
            // A first page replaces the list; any later page is appended.
            if(page == 0) {
                poiList.clear();
            }
            // The place picked in the dialog goes in front of this result's places, once; the flag
            // is then reset to true.
            if(!isClear) {
                poiList.add(searchedItem);
                isClear = true;
            }
            poiList.addAll(pois);
            adapter.notifyDataSetChanged();
            // After a fresh first page, scrolls to row 0 and selects it, unless row 0 is already
            // selected.
            if(page == 0 && !Hyj.isEmpty(pois) && adapter.getSelection() != 0) {
                lv_location.smoothScrollToPosition(0);
                adapter.setSelected(0);
            }
            // Only when the caller asked for it, the map centers on the first result and the
            // search center moves there; the flag is reset so later pages leave the map alone.
            if(page == 0 && !Hyj.isEmpty(pois) && isMoveTo) {
                LatLonPoint latLonPoint = pois.get(0).getLatLonPoint();
                mLatLonPoint = new LatLonPoint(latLonPoint.getLatitude(), latLonPoint.getLongitude());
                moveMapCamera(latLonPoint.getLatitude(), latLonPoint.getLongitude(),true);
                isMoveTo = false;
            }
            isSearched = true;
        }

        @Override
        public void onPoiItemSearched(PoiItem poiItem, int rCode) {

        }
    }

    private void startLocation() {
        // 启动定位
        initLocation();
    }

    private void stopLocation() {
        if (null != locationClient) {
            locationClient.stopLocation();
        }
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        // Creates the client once; later calls do nothing, even after stopLocation. If
        // construction throws, the exception is printed and locationClient may stay null.
        if(null == locationClient) {
            try {
                //初始化定位
                locationClient = new AMapLocationClient(this);
                //设置定位参数
                locationClient.setLocationOption(LocationOptions.getDefaultOption());
                locationClient.setLocationListener(aMapLocationListener);
                locationClient.startLocation();
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 移动
     * @param latitude 纬度
     * @param longitude 经度
     * @param isSmoothly 是否以动画方式移动
     */
    private void moveMapCamera(double latitude, double longitude,boolean isSmoothly) {
        if (null != mAMap) {
            if(isSmoothly) {
                // Both branches reuse mZoom, so a move to a tapped row or a dialog pick never
                // changes the zoom.
                mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), mZoom));
            } else {
                mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), mZoom));
            }
        }
    }

    /**
     * 开始进行poi搜索
     */
    protected void doSearchQuery(int page, String searchText, String city, LatLonPoint latLonPoint,boolean isMoveTo) {
        // Blocks load-more until this search's result arrives.
        isSearched = false;
        //keyWord表示搜索字符串，
        //第二个参数表示POI搜索类型二者选其一
        //cityCode表示POI搜索区域，可以是城市编码也可以是城市名称)
        mQuery = new PoiSearch.Query(searchText, "", city);
        mQuery.setPageSize(20);// 设置每页最多返回多少条poiitem
        mQuery.setPageNum(page);// 设置查询页码
        try {
            mPoiSearch = new PoiSearch(this, mQuery);
            mPoiSearch.setOnPoiSearchListener(onPoiSearchListener);
            // The page and move flag are stored on the shared listener before the async call, so
            // the result handler knows whether to replace or append.
            onPoiSearchListener.setPage(page);
            onPoiSearchListener.setMoveTo(isMoveTo);
            if (latLonPoint != null) {
                // Limits results to 5000 meters around the given point; with a null point, no
                // bound is set.
                PoiSearch.SearchBound searchBound = new PoiSearch.SearchBound(latLonPoint, 5000, true);
                // 设置搜索区域为以latLonPoint为圆心，其周围5000米范围
                mPoiSearch.setBound(searchBound);
            }
            mPoiSearch.searchPOIAsyn();// 异步搜索
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                this.finish();
                break;
            case R.id.tv_confirm:
                // Sends the adapter's selected place with the success flag set on RxBus code
                // 10007, then closes the screen.
                PoiItem poiItem = adapter.getSelectedPoiItem();
                RxbusLocationBean rxbusLocationBean = new RxbusLocationBean();
                rxbusLocationBean.setPoiItem(poiItem);
                rxbusLocationBean.setLocationSuccess(true);
                RxBus.get().send(10007, rxbusLocationBean);
                finish();
                break;
            case R.id.searchParent:
                // Tapping the search bar plays the opening animation; cancel plays the closing one
                // and hides the dialog.
                locationAnim.start();
                break;
            case R.id.tv_cancel:
                locationAnim.end();
                searchDialogView.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The MapView needs each lifecycle callback forwarded to it; the location client is
        // destroyed here too, if one was created.
        mMapView.onDestroy();
        if (null != locationClient) {
            locationClient.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter; this screen drives the map and the searches itself.
        return null;
    }
}
