/*
 * Runs the search entry screen, made of history tags, hot-term tags and a text box. Each of these
 * can start SearchAllGoodsActivity with from set to search and the chosen term in searchData.
 * initView builds two TagAdapters over mLogList and mHotList, then asks the presenter for personal
 * history (only when an access token exists) and for hot terms. The presenter's callbacks refill
 * those lists in place and notify the adapters. A tap on ll_del calls delSearchList, whose
 * callback hides the history section.
 */
package com.example.xlw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xlw.R;
import com.example.xlw.api.Constant;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.activity.BaseMVPCompatActivity;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.HistoryBean;
import com.example.xlw.bean.HistorySearchBean;
import com.example.xlw.bean.HotSearchBean;
import com.example.xlw.contract.SearchContract;
import com.example.xlw.presenter.SearchPresenter;
import com.example.xlw.rxmanage.ActivityCollector;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.AppUtils;
import com.example.xlw.utils.ScreenUitl;
import com.example.xlw.view.ClearEditText;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class SearchActivity extends BaseMVPCompatActivity<SearchContract.SearchPresenter, SearchContract.SearchMode> implements SearchContract.LoginView {
    @BindView(R.id.v_sb)
    View v_sb;
    @BindView(R.id.tf_log)
    TagFlowLayout tf_log;
    @BindView(R.id.tf_hot)
    TagFlowLayout tf_hot;
    @BindView(R.id.edt_search)
    ClearEditText edt_search;
    @BindView(R.id.img_search_delete)
    ImageView img_search_delete;
    @BindView(R.id.ll_search_history)
    LinearLayout ll_search_history;
    @BindView(R.id.ll_del)
    LinearLayout ll_del;

    /**
     * Both lists are refilled in place by the presenter callbacks because they are the instances
     * given to the tag adapters.
     */
    private List<HistoryBean> mLogList = new ArrayList<>();
    private List<String> mHotList = new ArrayList<>();
    private TagAdapter<HistoryBean> tagAdapter;
    private TagAdapter<String> hotAdapter;

    @Override
    public BasePresenter initPresenter() {
        return SearchPresenter.newInstance();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ActivityCollector.getInstance().pushOneActivity(this);
        ScreenAdapterTools.getInstance().reset(this);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());

        // Sizes the status-bar spacer; v_sb must sit in a LinearLayout for this cast to succeed.
        int statusBarHeight = ScreenUitl.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams)v_sb.getLayoutParams();
        layoutParams.height=statusBarHeight;
        v_sb.setLayoutParams(layoutParams);

        tagAdapter = new TagAdapter<HistoryBean>(mLogList) {
            @Override
            public View getView(FlowLayout parent, int position, HistoryBean logBean) {
                // Each tag is inflated fresh and passed through the screen adapter. The tv_flow
                // view inside it is then returned as the tag view, showing the history entry's
                // sname.
                View tv = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flow_search, parent,
                        false);
                ScreenAdapterTools.getInstance().loadView(tv);// 在代码里面发现新增控件要进行适配才会让新增加的控件进行适配
                TextView tv_flow = (TextView) tv.findViewById(R.id.tv_flow);
                tv_flow.setText(logBean.sname);
                return tv_flow;
            }
        };
        tf_log.setAdapter(tagAdapter);
        // At most one history tag can be selected at a time.
        tf_log.setMaxSelectCount(1);
        tf_log.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // The selection set is only copied here; navigation happens in the tag click
                // listener below.
                List<Integer> list = new ArrayList<>(selectPosSet);
            }
        });
        tf_log.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // position indexes mLogList directly, so it must match the list the adapter was
                // built over.
                HistoryBean historyBean = mLogList.get(position);
                edt_search.setText(historyBean.sname);
                // The chosen term is mirrored into the box with the cursor at the end. An empty
                // sname fills the box but opens nothing.
                if(!TextUtils.isEmpty(historyBean.sname)) {
                    edt_search.setSelection(historyBean.sname.length());

                    Intent intent = new Intent(SearchActivity.this, SearchAllGoodsActivity.class);
                    intent.putExtra("from", "search");
                    // Category, product category and title extras are sent as empty strings; only
                    // searchData carries the term.
                    intent.putExtra("categoryID", "");
                    intent.putExtra("ProductCatID", "");
                    intent.putExtra("title","");
                    intent.putExtra("searchData", historyBean.sname);
                    startActivity(intent);
                }
                // Returning true consumes the tap.
                return true;
            }
        });

        // Hot terms are plain strings and get the same tag layout and screen adaptation as history
        // entries.
        hotAdapter = new TagAdapter<String>(mHotList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                View tv = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flow_search, parent,
                        false);
                ScreenAdapterTools.getInstance().loadView(tv);// 在代码里面发现新增控件要进行适配才会让新增加的控件进行适配
                TextView tv_flow = (TextView) tv.findViewById(R.id.tv_flow);
                tv_flow.setText(s);
                return tv_flow;
            }
        };
        tf_hot.setAdapter(hotAdapter);
        tf_hot.setMaxSelectCount(1);
        tf_hot.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                List<Integer> list = new ArrayList<>(selectPosSet);
            }
        });
        tf_hot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Same flow as a history tap, except that the term is the string itself.
                String s = mHotList.get(position);
                edt_search.setText(s);
                if(!TextUtils.isEmpty(s)) {
                    edt_search.setSelection(s.length());

                    Intent intent = new Intent(SearchActivity.this, SearchAllGoodsActivity.class);
                    intent.putExtra("from", "search");
                    intent.putExtra("categoryID", "");
                    intent.putExtra("ProductCatID", "");
                    intent.putExtra("title","");
                    intent.putExtra("searchData", s);
                    startActivity(intent);
                }
                return true;
            }
        });

        edt_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires on editor action id 4 or on an Enter key event. event is null for plain
                // IME actions, hence the null check.
                if (actionId == 4 || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Unlike tag taps, this path launches even when the text is empty, and it also
                    // adds an empty type extra.
                    String searchData = edt_search.getText().toString();
                    edt_search.setText(searchData);
                    edt_search.setSelection(searchData.length());
                    // The keyboard is hidden before the results screen starts.
                    AppUtils.hideSoftInput(SearchActivity.this);

                    Intent intent = new Intent(SearchActivity.this, SearchAllGoodsActivity.class);
                    intent.putExtra("from", "search");
                    intent.putExtra("categoryID", "");
                    intent.putExtra("ProductCatID", "");
                    intent.putExtra("title","");
                    intent.putExtra("searchData", searchData);
                    intent.putExtra("type", "");
                    startActivity(intent);

                }
                // Returning false leaves the event to the editor's default handling.
                return false;
            }
        });

        // History and the delete control depend on a non-empty access token. Without one the
        // delete control is hidden and no history is requested, so findUserSearchSuccess never
        // runs.
        if (!TextUtils.isEmpty(Constant.getAccessToken(mContext))) {
            mPresenter.findUserSearch();//查询个人搜索关键字
            ll_del.setVisibility(View.VISIBLE);
        } else {
            ll_del.setVisibility(View.GONE);
        }

        // Hot terms are fetched whether or not a token exists.
        mPresenter.findSearchRelate();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }


    @Override
    protected int getTitleBarColor() {
        return 0;
    }

    /**
     * img_searc repeats the keyboard search path without the type extra. ll_del only asks the
     * presenter to delete; the screen reacts later in delSearchList.
     */
    @OnClick({R.id.img_left, R.id.img_searc, R.id.ll_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                AppUtils.hideSoftInput(SearchActivity.this);
                finish();
                break;
            case R.id.img_searc:
                String searchData = edt_search.getText().toString();
                edt_search.setText(searchData);
                edt_search.setSelection(searchData.length());
                AppUtils.hideSoftInput(this);

                Intent intent = new Intent(SearchActivity.this, SearchAllGoodsActivity.class);
                intent.putExtra("from", "search");
                intent.putExtra("categoryID", "");
                intent.putExtra("ProductCatID", "");
                intent.putExtra("title","");
                intent.putExtra("searchData", searchData);
                startActivity(intent);
                break;
            case R.id.ll_del:
                mPresenter.delSearchList();
                break;
        }
    }

    @Override
    public void findUserSearchSuccess(HistorySearchBean historySearchBean) {
        List<HistoryBean> historyBeans = historySearchBean.data;
        mLogList.clear();
        mLogList.addAll(historyBeans);
        // The history section is shown only when the server returned at least one entry, so an
        // empty list hides it. A null data list makes the addAll above throw a
        // NullPointerException.
        ll_search_history.setVisibility(mLogList.size() > 0 ? View.VISIBLE : View.GONE);
        // TagAdapter.notifyDataChanged makes the TagFlowLayout rebuild its tags from the refilled
        // list.
        tagAdapter.notifyDataChanged();
    }

    @Override
    public void findSearchRelateSuccess(HotSearchBean hotSearchBean) {
        List<String> hotBeans = hotSearchBean.data;
        mHotList.clear();
        mHotList.addAll(hotBeans);
        hotAdapter.notifyDataChanged();
    }

    @Override
    public void delSearchList(BaseBoolenBean baseBoolenBean) {
        // Only hides the section; mLogList keeps its entries until the next findUserSearchSuccess
        // replaces them.
        ll_search_history.setVisibility(View.GONE);
    }

}
