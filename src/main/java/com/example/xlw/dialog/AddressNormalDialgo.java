/*
 * Shows a bottom-sheet dialog where the user drills down through up to five nested levels of
 * address items. Each level has its own list and RecyclerView, and a horizontal tab strip shows
 * the items chosen so far. The constructor builds the views and requests the top level. Tapping an
 * item in one level marks it selected and calls getAddress for its children; the reply fills the
 * next level's list, clears every deeper list, shows that list and rebuilds the tabs through
 * initTab. When a reply holds no children, or an item in the fifth level is tapped, the collected
 * tabs go to the OnHomeListener and the dialog closes. A single CompositeDisposable holds only the
 * latest request and is cleared before each new request and in onStop.
 */
package com.example.xlw.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xlw.R;
import com.example.xlw.adapter.NewAddressAdapter;
import com.example.xlw.adapter.NewAddressSelectTabAdapter;
import com.example.xlw.api.ApiService;
import com.example.xlw.bean.NewAddressItemBean;
import com.example.xlw.bean.NewAddressListBean;
import com.example.xlw.helper.RetrofitCreateHelper;
import com.example.xlw.helper.RxHelper;
import com.example.xlw.rxmanage.RxManager;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.LogUtils;
import com.example.xlw.utils.ScreenUitl;
import com.example.xlw.utils.ToastUtils;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.listener.OnItemClickListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Results reach the caller only through the listener given to setOnHomeListener; if none is set,
 * reaching the end of the chain rebuilds the tabs but leaves the dialog open with nothing
 * delivered.
 */
public class AddressNormalDialgo extends Dialog implements View.OnClickListener {
    private Context mContext;
    private RecyclerView rv_tab;
    private NewAddressSelectTabAdapter newAddressSelectTabAdapter;
    /**
     * Holds the selected item from each level, in level order, and is rebuilt by initTab. It is
     * the backing list of the tab adapter, so it is the very list object the tab strip draws and
     * the one passed to the listener.
     */
    private ArrayList<NewAddressItemBean> mTabList = new ArrayList<>();
    //省
    private RecyclerView rv_province;
    /**
     * The five level lists share one area of the layout; each time the code switches levels it
     * sets exactly one of them VISIBLE and the other four GONE.
     */
    private RecyclerView rv_city;
    private RecyclerView rv_area;
    private RecyclerView rv_jiedao;
    private RecyclerView rv_shequ;
    /**
     * Each backing list is created once and handed to its adapter at setup. After that it is only
     * cleared and refilled in place, so the adapter always sees the same list and needs only
     * notifyDataSetChanged.
     */
    private ArrayList<NewAddressItemBean> mProvienceList = new ArrayList<>();
    private NewAddressAdapter provienceAdapter;
    //市
    private ArrayList<NewAddressItemBean> mCityList = new ArrayList<>();
    private NewAddressAdapter cityAdapter;
    //区
    private ArrayList<NewAddressItemBean> mAreaList = new ArrayList<>();
    private NewAddressAdapter areaAdapter;
    //街道
    private ArrayList<NewAddressItemBean> mJiedaoList = new ArrayList<>();
    private NewAddressAdapter jieDaoAdapter;
    //社区
    private ArrayList<NewAddressItemBean> mShequList = new ArrayList<>();
    private NewAddressAdapter shequAdapter;
    private int pos = 0;
    /**
     * Holds the one outstanding area request; getAddress clears it before adding a new one, and
     * onStop clears it as well.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * The whole view is built and the first request is fired here, so creating the dialog starts a
     * network request even before show() is called.
     */
    public AddressNormalDialgo(Context context) {
        super(context);
        this.mContext = context;
        initview();
    }

    /**
     * Wires things in a fixed order: the tab strip, the five level lists with their tap handlers,
     * the content height, the first request, then the window attributes. The handlers for the
     * first four levels request children with level code "0" and the tapped item's lID, passing
     * the index of the list to fill (1 to 4).
     */
    private void initview() {
        setCanceledOnTouchOutside(true);
        // Inflated with a null parent, so the root tag's layout_ attributes are not applied; the
        // window's width and height are set explicitly further down.
        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_address_normal_layout, null);
        //适配
        ScreenAdapterTools.getInstance().loadView((ViewGroup) v);
        LinearLayout ll_view = (LinearLayout) v.findViewById(R.id.ll_view);
        RelativeLayout rl_close = (RelativeLayout) v.findViewById(R.id.rl_close);
        rl_close.setOnClickListener(this);
        //tab
        rv_tab = (RecyclerView) v.findViewById(R.id.rv_tab);
        mTabList.clear();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // The tab strip runs horizontally, so a long path of selections scrolls sideways instead
        // of wrapping.
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rv_tab.setLayoutManager(linearLayoutManager);
        newAddressSelectTabAdapter = new NewAddressSelectTabAdapter(mTabList);
        newAddressSelectTabAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        rv_tab.setAdapter(newAddressSelectTabAdapter);
        // Tab position k shows list k (0 for rv_province through 4 for rv_shequ) without fetching
        // anything. The positions line up because initTab adds selections level by level. A
        // position above 4 changes nothing. Deeper lists keep their data until a tap in a
        // shallower list clears them. The rv_ fields read here are assigned just below, which
        // works because this callback only runs after a tap.
        newAddressSelectTabAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (position == 0) {
                    rv_province.setVisibility(View.VISIBLE);
                    rv_city.setVisibility(View.GONE);
                    rv_area.setVisibility(View.GONE);
                    rv_jiedao.setVisibility(View.GONE);
                    rv_shequ.setVisibility(View.GONE);
                } else if (position == 1) {
                    rv_province.setVisibility(View.GONE);
                    rv_city.setVisibility(View.VISIBLE);
                    rv_area.setVisibility(View.GONE);
                    rv_jiedao.setVisibility(View.GONE);
                    rv_shequ.setVisibility(View.GONE);
                } else if (position == 2) {
                    rv_province.setVisibility(View.GONE);
                    rv_city.setVisibility(View.GONE);
                    rv_area.setVisibility(View.VISIBLE);
                    rv_jiedao.setVisibility(View.GONE);
                    rv_shequ.setVisibility(View.GONE);
                } else if (position == 3) {
                    rv_province.setVisibility(View.GONE);
                    rv_city.setVisibility(View.GONE);
                    rv_area.setVisibility(View.GONE);
                    rv_jiedao.setVisibility(View.VISIBLE);
                    rv_shequ.setVisibility(View.GONE);
                } else if (position == 4) {
                    rv_province.setVisibility(View.GONE);
                    rv_city.setVisibility(View.GONE);
                    rv_area.setVisibility(View.GONE);
                    rv_jiedao.setVisibility(View.GONE);
                    rv_shequ.setVisibility(View.VISIBLE);
                }
            }
        });
        rv_province = (RecyclerView) v.findViewById(R.id.rv_province);
        rv_city = (RecyclerView) v.findViewById(R.id.rv_city);
        rv_area = (RecyclerView) v.findViewById(R.id.rv_area);
        rv_jiedao = (RecyclerView) v.findViewById(R.id.rv_jiedao);
        rv_shequ = (RecyclerView) v.findViewById(R.id.rv_shequ);
        //省
        LinearLayoutManager provienceLinearLayoutManager = new LinearLayoutManager(mContext);
        provienceLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_province.setLayoutManager(provienceLinearLayoutManager);
        provienceAdapter = new NewAddressAdapter(mProvienceList);
        provienceAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        rv_province.setAdapter(provienceAdapter);
        // Sets isSelect on the tapped province only and clears it on the others, so initTab finds
        // a single province. It then asks for that province's children with type 1, which fills
        // the city list. The size check skips all of this when the list is empty.
        provienceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (mProvienceList.size() > 0) {
                    NewAddressItemBean newAddressItemBean = mProvienceList.get(position);
                    int size = mProvienceList.size();
                    for (int i = 0; i < size; i++) {
                        NewAddressItemBean addressItemBean = mProvienceList.get(i);
                        if (i == position) {
                            addressItemBean.isSelect = true;
                        } else {
                            addressItemBean.isSelect = false;
                        }
                    }
                    provienceAdapter.notifyDataSetChanged();
                    getAddress("0", newAddressItemBean.lID, 1);
                }
            }
        });
        //市
        LinearLayoutManager cityLinearLayoutManager = new LinearLayoutManager(mContext);
        cityLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_city.setLayoutManager(cityLinearLayoutManager);
        cityAdapter = new NewAddressAdapter(mCityList);
        cityAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        rv_city.setAdapter(cityAdapter);
        // Same pattern one level down: flags the tapped city alone, then fetches its children into
        // the area list with type 2.
        cityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (mCityList.size() > 0) {
                    NewAddressItemBean newAddressItemBean = mCityList.get(position);
                    int size = mCityList.size();
                    for (int i = 0; i < size; i++) {
                        NewAddressItemBean addressItemBean = mCityList.get(i);
                        if (i == position) {
                            addressItemBean.isSelect = true;
                        } else {
                            addressItemBean.isSelect = false;
                        }
                    }
                    cityAdapter.notifyDataSetChanged();
                    getAddress("0", newAddressItemBean.lID, 2);
                }
            }
        });
        //区
        LinearLayoutManager areaLinearLayoutManager = new LinearLayoutManager(mContext);
        areaLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_area.setLayoutManager(areaLinearLayoutManager);
        areaAdapter = new NewAddressAdapter(mAreaList);
        areaAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        rv_area.setAdapter(areaAdapter);
        // Flags the tapped area alone, then fetches its children into the jiedao list with type 3.
        areaAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (mAreaList.size() > 0) {
                    NewAddressItemBean newAddressItemBean = mAreaList.get(position);
                    int size = mAreaList.size();
                    for (int i = 0; i < size; i++) {
                        NewAddressItemBean addressItemBean = mAreaList.get(i);
                        if (i == position) {
                            addressItemBean.isSelect = true;
                        } else {
                            addressItemBean.isSelect = false;
                        }
                    }
                    areaAdapter.notifyDataSetChanged();
                    getAddress("0", newAddressItemBean.lID, 3);
                }
            }
        });
        //街道
        LinearLayoutManager jiedaoLinearLayoutManager = new LinearLayoutManager(mContext);
        jiedaoLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_jiedao.setLayoutManager(jiedaoLinearLayoutManager);
        jieDaoAdapter = new NewAddressAdapter(mJiedaoList);
        jieDaoAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        rv_jiedao.setAdapter(jieDaoAdapter);
        // Flags the tapped jiedao item alone, then fetches its children into the shequ list with
        // type 4.
        jieDaoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                if (mJiedaoList.size() > 0) {
                    NewAddressItemBean newAddressItemBean = mJiedaoList.get(position);
                    int size = mJiedaoList.size();
                    for (int i = 0; i < size; i++) {
                        NewAddressItemBean addressItemBean = mJiedaoList.get(i);
                        if (i == position) {
                            addressItemBean.isSelect = true;
                        } else {
                            addressItemBean.isSelect = false;
                        }
                    }
                    jieDaoAdapter.notifyDataSetChanged();
                    getAddress("0", newAddressItemBean.lID, 4);
                }
            }
        });
        //社区
        LinearLayoutManager shequLinearLayoutManager = new LinearLayoutManager(mContext);
        shequLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_shequ.setLayoutManager(shequLinearLayoutManager);
        shequAdapter = new NewAddressAdapter(mShequList);
        shequAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        rv_shequ.setAdapter(shequAdapter);
        // Last level: the tap is flagged and a request is still sent, but type 5 matches no list
        // branch in the reply handler. It falls into the final else, which rebuilds the tabs and
        // delivers them whatever the reply's data holds, as long as the response code matches.
        shequAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (mShequList.size() > 0) {
                    NewAddressItemBean newAddressItemBean = mShequList.get(position);
                    int size = mShequList.size();
                    for (int i = 0; i < size; i++) {
                        NewAddressItemBean addressItemBean = mShequList.get(i);
                        if (i == position) {
                            addressItemBean.isSelect = true;
                        } else {
                            addressItemBean.isSelect = false;
                        }
                    }
                    shequAdapter.notifyDataSetChanged();
                    getAddress("0", newAddressItemBean.lID, 5);
                }
            }
        });
        // Fixes the content height at half the screen height, for example 960 px on a 1920 px
        // screen, so the level lists scroll inside that space.
        int screenHeight = ScreenUitl.getScreenHeight(mContext);
        ViewGroup.LayoutParams layoutParams = ll_view.getLayoutParams();
        layoutParams.height = screenHeight / 2;
        ll_view.setLayoutParams(layoutParams);
        // Starting request: level "1" with an empty id, and type 0, which puts the reply into the
        // province list and resets all deeper lists.
        getAddress("1", "", 0);

        // Gives a full-width window as tall as its content, pinned to the bottom edge with the
        // slide style. dimAmount 0.9 strongly darkens what lies behind it, and the null background
        // removes the default dialog frame.
        final Window window = getWindow();
        WindowManager.LayoutParams windowparams = window.getAttributes();
        windowparams.dimAmount = 0.9f;// 设置透明度
        window.setAttributes(windowparams);
        window.setContentView(v);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomPopupAnimation);//在style定义
        window.setBackgroundDrawable(null);
    }

    /**
     * Passes level and id unchanged to getAreaListByType. The type argument chooses where the
     * reply goes: 0 to 4 fill the rv_province through rv_shequ lists in that order, and any other
     * value means the chain is complete.
     */
    private void getAddress(String level, String id, int type) {
        ApiService apiService = RetrofitCreateHelper.createApi(ApiService.class, "https://shop.example/");
        // Clearing first disposes any request still in flight, so a slow reply to an earlier tap
        // cannot overwrite lists built from a later tap.
        mDisposables.clear();
        mDisposables.add(apiService.getAreaListByType(level, id)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<NewAddressListBean>() {
                    @Override
                    public void accept(NewAddressListBean bean) throws Exception {
                        // Only a reply whose code equals this value is applied. Any other code
                        // leaves every list untouched and shows the server's message as a toast.
                        if ("10000".equals(bean.getCode())) {
                            List<NewAddressItemBean> data = bean.data;
                            // Each branch clears its own list and every deeper one, because
                            // children of an earlier choice no longer belong to the new parent;
                            // shallower lists and their flags are kept. Example: a city tap sends
                            // type 2, which clears area, jiedao and shequ but keeps the province
                            // and city flags, so the tabs still read province then city.
                            if (type == 0) {
                                mProvienceList.clear();
                                mCityList.clear();
                                mAreaList.clear();
                                mJiedaoList.clear();
                                mShequList.clear();
                                // When data is null, the lists are cleared but no view is
                                // switched, no tabs are rebuilt and the listener is not called;
                                // only the adapter refresh after this block runs.
                                if (data != null) {
                                    if (data.size() > 0) {
                                        mProvienceList.addAll(data);
                                        rv_province.setVisibility(View.VISIBLE);
                                        rv_city.setVisibility(View.GONE);
                                        rv_area.setVisibility(View.GONE);
                                        rv_jiedao.setVisibility(View.GONE);
                                        rv_shequ.setVisibility(View.GONE);
                                        initTab();
                                    } else {
                                        // An empty child list means the tapped parent has no
                                        // further level, so the selections so far are final. The
                                        // tabs are rebuilt and handed to the listener, and the
                                        // dialog is dismissed only when a listener exists.
                                        initTab();
                                        if (listener != null) {
                                            listener.selectList(mTabList);
                                            dismiss();
                                        }
                                    }
                                }
                                // Runs even when nothing was added, so a cleared list is redrawn
                                // empty rather than showing stale rows.
                                provienceAdapter.notifyDataSetChanged();
                            } else if (type == 1) {
                                // Reply to a province tap: fills the city list and drops
                                // everything below it.
                                mCityList.clear();
                                mAreaList.clear();
                                mJiedaoList.clear();
                                mShequList.clear();
                                if (data != null) {
                                    if (data.size() > 0) {
                                        mCityList.addAll(data);
                                        rv_province.setVisibility(View.GONE);
                                        rv_city.setVisibility(View.VISIBLE);
                                        rv_area.setVisibility(View.GONE);
                                        rv_jiedao.setVisibility(View.GONE);
                                        rv_shequ.setVisibility(View.GONE);
                                        initTab();
                                    } else {
                                        initTab();
                                        if (listener != null) {
                                            listener.selectList(mTabList);
                                            dismiss();
                                        }
                                    }
                                }
                                cityAdapter.notifyDataSetChanged();
                            } else if (type == 2) {
                                // Reply to a city tap: fills the area list and drops the jiedao
                                // and shequ lists.
                                mAreaList.clear();
                                mJiedaoList.clear();
                                mShequList.clear();
                                if (data != null) {
                                    if (data.size() > 0) {
                                        mAreaList.addAll(data);
                                        rv_province.setVisibility(View.GONE);
                                        rv_city.setVisibility(View.GONE);
                                        rv_area.setVisibility(View.VISIBLE);
                                        rv_jiedao.setVisibility(View.GONE);
                                        rv_shequ.setVisibility(View.GONE);
                                        initTab();
                                    } else {
                                        initTab();
                                        if (listener != null) {
                                            listener.selectList(mTabList);
                                            dismiss();
                                        }
                                    }
                                }
                                areaAdapter.notifyDataSetChanged();
                            } else if (type == 3) {
                                // Reply to an area tap: fills the jiedao list and drops the shequ
                                // list.
                                mJiedaoList.clear();
                                mShequList.clear();
                                if (data != null) {
                                    if (data.size() > 0) {
                                        mJiedaoList.addAll(data);
                                        rv_province.setVisibility(View.GONE);
                                        rv_city.setVisibility(View.GONE);
                                        rv_area.setVisibility(View.GONE);
                                        rv_jiedao.setVisibility(View.VISIBLE);
                                        rv_shequ.setVisibility(View.GONE);
                                        initTab();
                                    } else {
                                        initTab();
                                        if (listener != null) {
                                            listener.selectList(mTabList);
                                            dismiss();
                                        }
                                    }
                                }
                                jieDaoAdapter.notifyDataSetChanged();
                            } else if (type == 4) {
                                // Reply to a jiedao tap: only the shequ list is replaced, since it
                                // is the deepest level.
                                mShequList.clear();
                                if (data != null) {
                                    if (data.size() > 0) {
                                        mShequList.addAll(data);
                                        rv_province.setVisibility(View.GONE);
                                        rv_city.setVisibility(View.GONE);
                                        rv_area.setVisibility(View.GONE);
                                        rv_jiedao.setVisibility(View.GONE);
                                        rv_shequ.setVisibility(View.VISIBLE);
                                        initTab();
                                    } else {
                                        initTab();
                                        if (listener != null) {
                                            listener.selectList(mTabList);
                                            dismiss();
                                        }
                                    }
                                }
                                shequAdapter.notifyDataSetChanged();
                            } else {
                                // Reached for type 5 from a rv_shequ tap. The current selections
                                // count as final no matter what the reply contains.
                                initTab();
                                if (listener != null) {
                                    listener.selectList(mTabList);
                                    dismiss();
                                }
                            }
                        } else {
                            // A code mismatch changes nothing on screen apart from this toast; the
                            // user can tap again to retry.
                            ToastUtils.showToast(bean.getMessage());
                        }
                    }
                }, new RxManager.ConsumerError<Throwable>() {
                    // Network or parsing failures end up here. The message is logged and shown,
                    // and all lists and tabs stay as they were.
                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.d(getClass().getSimpleName() + "错误信息：", msg);
                        ToastUtils.showToast(msg);
                    }
                }));
    }

    /**
     * Rebuilds the tabs by walking the five lists in level order and collecting every flagged
     * item, so a tab's index follows its level depth. It runs right after the target list is
     * filled, so that new level has nothing flagged yet. The tabs therefore show only the path
     * down to the tapped parent; for example, after a city tap, the tabs are the province and the
     * city.
     */
    private void initTab() {
        mTabList.clear();
        if (mProvienceList.size() > 0) {
            for (int i = 0; i < mProvienceList.size(); i++) {
                NewAddressItemBean newAddressItemBean = mProvienceList.get(i);
                if (newAddressItemBean.isSelect) {
                    mTabList.add(newAddressItemBean);
                }
            }
        }
        if (mCityList.size() > 0) {
            for (int i = 0; i < mCityList.size(); i++) {
                NewAddressItemBean newAddressItemBean = mCityList.get(i);
                if (newAddressItemBean.isSelect) {
                    mTabList.add(newAddressItemBean);
                }
            }
        }
        if (mAreaList.size() > 0) {
            for (int i = 0; i < mAreaList.size(); i++) {
                NewAddressItemBean newAddressItemBean = mAreaList.get(i);
                if (newAddressItemBean.isSelect) {
                    mTabList.add(newAddressItemBean);
                }
            }
        }
        if (mJiedaoList.size() > 0) {
            for (int i = 0; i < mJiedaoList.size(); i++) {
                NewAddressItemBean newAddressItemBean = mJiedaoList.get(i);
                if (newAddressItemBean.isSelect) {
                    mTabList.add(newAddressItemBean);
                }
            }
        }
        if (mShequList.size() > 0) {
            for (int i = 0; i < mShequList.size(); i++) {
                NewAddressItemBean newAddressItemBean = mShequList.get(i);
                if (newAddressItemBean.isSelect) {
                    mTabList.add(newAddressItemBean);
                }
            }
        }
        // Redraws the strip, then scrolls to the last tab, the deepest selection, so it stays in
        // view as the path grows.
        newAddressSelectTabAdapter.notifyDataSetChanged();
        //直接定位到最后一个item位置
        rv_tab.scrollToPosition(mTabList.size() - 1);
    }

    /**
     * Disposing here stops a pending reply from updating the views or calling the listener after
     * the dialog has stopped.
     */
    @Override
    protected void onStop() {
        super.onStop();
        mDisposables.clear();
    }

    /**
     * Only the close area is registered for clicks. Closing this way dismisses the dialog without
     * ever calling selectList.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_close) {
            this.dismiss();
        }
    }


    /**
     * Receives the selections in level order when the chain ends. The argument is the dialog's own
     * mTabList, which later taps clear and refill, so a receiver that keeps it should make its own
     * copy.
     */
    public interface OnHomeListener {
        void selectList(ArrayList<NewAddressItemBean> list);
    }

    private OnHomeListener listener;

    /**
     * Only one listener is held; calling this again replaces the earlier one, and a null value
     * turns delivery off.
     */
    public void setOnHomeListener(OnHomeListener listener) {
        this.listener = listener;
    }
}
