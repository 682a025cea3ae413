/*
 * Runs keyword POI searches through the AMap search SDK and shows the results in a caller-supplied
 * load-more list, with a dialog view and a mask that are shown and hidden together. startSearch
 * stores the keyword and requests a page, and the list's load-more callback requests the next one.
 * Each request replaces mPoiSearch, and only the latest request's answer reaches onPoiSearched,
 * which clears the results for page 0 and appends for later pages. Searches use whatever city
 * setLocation last stored.
 */
package com.example.xlw.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.ArrayList;
import java.util.List;

/**
 * 地点搜索的结果层（选地址页）：startSearch 按关键字在定位城市里分页搜索 POI，结果显示在
 * 给定的列表里（标题 + 地址），滑到底部加载下一页；点中一项回调 OnItemClickListener，
 * 点遮罩或 dismiss() 关闭。
 */
public class SearchDialogView implements PoiSearch.OnPoiSearchListener {

    private final Context mContext;
    private final View mDialogView;
    private final View mMaskView;
    private final LoadMoreListView mListView;
    private final List<PoiItem> mPoiList = new ArrayList<>();
    private final ResultAdapter mAdapter = new ResultAdapter();
    private String mCity = "";
    private String mKeyword = "";
    /**
     * Page of the latest request; onPoiSearched reads it to choose between clearing and appending.
     */
    private int mPage;
    /**
     * Latest request; answers from any other PoiSearch instance are dropped.
     */
    private PoiSearch mPoiSearch;

    public SearchDialogView(Context context, View dialogView, View maskView, LoadMoreListView listView,
                            final OnItemClickListener listener) {
        mContext = context;
        mDialogView = dialogView;
        mMaskView = maskView;
        mListView = listView;
        mListView.setAdapter(mAdapter);
        // position indexes mPoiList directly, since the adapter shows exactly one row per item.
        mListView.setOnItemClickListener((parent, view, position, id) -> listener.onItemClick(mPoiList.get(position)));
        // The list reports the page it last showed, so page + 1 fetches the next; e.g. after page
        // 0 it requests page 1.
        mListView.setLoadMoreListener(page -> search(page + 1));
        mMaskView.setOnClickListener(v -> dismiss());
        // Starts hidden until startSearch is called.
        dismiss();
    }

    /** 定位成功后记下所在城市，搜索限定在这个城市 */
    public void setLocation(AMapLocation location) {
        mCity = location.getCity();
    }

    /** 显示结果层并搜索 keyword 的第 page 页（从 0 开始） */
    public void startSearch(int page, String keyword) {
        mKeyword = keyword;
        setVisible(View.VISIBLE);
        search(page);
    }

    public void dismiss() {
        setVisible(View.GONE);
    }

    private void setVisible(int visibility) {
        mDialogView.setVisibility(visibility);
        mMaskView.setVisibility(visibility);
        mListView.setVisibility(visibility);
    }

    private void search(int page) {
        // Pages of 20 results, numbered from 0.
        PoiSearch.Query query = new PoiSearch.Query(mKeyword, "", mCity);
        query.setPageSize(20);
        query.setPageNum(page);
        try {
            final PoiSearch poiSearch = new PoiSearch(mContext, query);
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult poiResult, int rCode) {
                    // Comparing with mPoiSearch drops late answers from superseded requests, so a
                    // slow reply for an old keyword cannot overwrite newer results.
                    if (poiSearch == mPoiSearch) {
                        SearchDialogView.this.onPoiSearched(poiResult, rCode);
                    }
                }

                @Override
                public void onPoiItemSearched(PoiItem poiItem, int rCode) {
                }
            });
            // Both fields are set before the asynchronous call, so the callback finds them already
            // set for this request.
            mPage = page;
            mPoiSearch = poiSearch;
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            // Creating the PoiSearch failed before mPage and mPoiSearch were touched, so the
            // previous request stays current.
            e.printStackTrace();
        }
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // Page 0 starts a new result set and later pages append. A null result leaves the list as
        // it is but still refreshes the adapter.
        if (mPage == 0) {
            mPoiList.clear();
        }
        if (poiResult != null) {
            mPoiList.addAll(poiResult.getPois());
            // Passes the last page index, e.g. 3 pages gives 2, so the list can tell when there is
            // nothing more to load.
            mListView.setPage(mPage, poiResult.getPageCount() - 1);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {
    }

    /**
     * Two-line rows: PoiItem.toString() as the title and the snippet below it, reusing convertView
     * when one is given.
     */
    private class ResultAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mPoiList.size();
        }

        @Override
        public Object getItem(int position) {
            return mPoiList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext())
                        .inflate(android.R.layout.simple_list_item_2, parent, false);
            }
            PoiItem item = mPoiList.get(position);
            ((TextView) convertView.findViewById(android.R.id.text1)).setText(item.toString());
            ((TextView) convertView.findViewById(android.R.id.text2)).setText(item.getSnippet());
            return convertView;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(PoiItem item);
    }
}
