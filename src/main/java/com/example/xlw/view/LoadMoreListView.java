/*
 * ListView that asks for the next page when scrolled to the end. It is its own scroll listener.
 * onScroll calls onLoadMore once, then the mLoading flag blocks further calls until setPage
 * records the new page and clears it.
 */
package com.example.xlw.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * 分页的 ListView：setPage(当前页, 最后一页) 由页面在每页数据返回后设置；滑到底部且还有下一页时
 * 回调 onLoadMore(当前页)，在下一次 setPage 之前不再重复回调。
 */
public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {

    private LoadMoreRecyclerView.OnLoadMoreListener mLoadMoreListener;
    private int mPage;
    private int mLastPage;
    private boolean mLoading;

    public LoadMoreListView(Context context) {
        this(context, null);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public void setLoadMoreListener(LoadMoreRecyclerView.OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setPage(int page, int lastPage) {
        mPage = page;
        mLastPage = lastPage;
        mLoading = false;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // totalItemCount > 0 keeps an empty list from counting as the end; e.g. first visible 15
        // plus 5 visible reaches 20 items, so it is the end.
        boolean atEnd = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount;
        // mPage < mLastPage stops at the last page; before any setPage both are 0, so nothing
        // fires.
        if (atEnd && !mLoading && mPage < mLastPage && mLoadMoreListener != null) {
            mLoading = true;
            mLoadMoreListener.onLoadMore(mPage);
        }
    }
}
