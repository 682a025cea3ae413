package com.example.xlw.view.hengrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向滑动、条目停在正中的 RecyclerView（邀请海报）。停下时居中的条目为当前条目，
 * 改变时回调 OnItemChangedListener；滑动开始/进行/结束回调 ScrollStateChangeListener；
 * 每次滑动后用 ScaleTransformer 变换各条目。
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class HorizontalView extends RecyclerView {

    private final LinearLayoutManager mLayoutManager;
    private SnapHelper mSnapHelper = new PagerSnapHelper();
    private ScaleTransformer mTransformer;
    private int mTransitionTime = 150;
    private int mCurrentPosition = NO_POSITION;
    private boolean mScrolling;
    private final List<OnItemChangedListener> mItemChangedListeners = new ArrayList<>();
    private final List<ScrollStateChangeListener> mScrollStateListeners = new ArrayList<>();

    public HorizontalView(Context context) {
        this(context, null);
    }

    public HorizontalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLayoutManager = new LinearLayoutManager(context, HORIZONTAL, false) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, State state, int position) {
                LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                        return (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2;
                    }

                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        // 移动一个条目宽度约用 mTransitionTime 毫秒
                        View child = getChildAt(0);
                        return (float) mTransitionTime / Math.max(1, child == null ? getWidth() : child.getWidth());
                    }
                };
                scroller.setTargetPosition(position);
                startSmoothScroll(scroller);
            }
        };
        setLayoutManager(mLayoutManager);
        mSnapHelper.attachToRecyclerView(this);
    }

    /** true：快速滑动可以划过多个条目；false：一次只翻一个 */
    public void setSlideOnFling(boolean slideOnFling) {
        mSnapHelper.attachToRecyclerView(null);
        mSnapHelper = slideOnFling ? new LinearSnapHelper() : new PagerSnapHelper();
        mSnapHelper.attachToRecyclerView(this);
    }

    public void setItemTransitionTimeMillis(int millis) {
        mTransitionTime = millis;
    }

    public void setItemTransformer(ScaleTransformer transformer) {
        mTransformer = transformer;
        applyTransform();
    }

    public void addOnItemChangedListener(OnItemChangedListener<?> listener) {
        mItemChangedListeners.add(listener);
    }

    public void addScrollStateChangeListener(ScrollStateChangeListener<?> listener) {
        mScrollStateListeners.add(listener);
    }

    /** 跳到 position，并让它停在正中 */
    @Override
    public void scrollToPosition(final int position) {
        super.scrollToPosition(position);
        post(new Runnable() {
            @Override
            public void run() {
                View view = mLayoutManager.findViewByPosition(position);
                if (view != null) {
                    scrollBy((view.getLeft() + view.getRight() - getWidth()) / 2, 0);
                }
                updateCurrentItem();
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        applyTransform();
        if (mCurrentPosition == NO_POSITION) {
            updateCurrentItem();
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        applyTransform();
        View current = mLayoutManager.findViewByPosition(mCurrentPosition);
        if (current == null || current.getWidth() == 0) {
            return;
        }
        float offset = ((current.getLeft() + current.getRight()) / 2f - getWidth() / 2f) / current.getWidth();
        float scrollPosition = Math.max(-1, Math.min(1, -offset));
        int newPosition = offset < 0 ? mCurrentPosition + 1 : mCurrentPosition - 1;
        ViewHolder currentHolder = getChildViewHolder(current);
        ViewHolder newHolder = findViewHolderForAdapterPosition(newPosition);
        for (ScrollStateChangeListener listener : mScrollStateListeners) {
            listener.onScroll(scrollPosition, mCurrentPosition, newPosition, currentHolder, newHolder);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE && !mScrolling) {
            mScrolling = true;
            ViewHolder holder = findViewHolderForAdapterPosition(mCurrentPosition);
            for (ScrollStateChangeListener listener : mScrollStateListeners) {
                listener.onScrollStart(holder, mCurrentPosition);
            }
        } else if (state == SCROLL_STATE_IDLE && getScrollState() == SCROLL_STATE_IDLE && mScrolling) {
            // 吸附滚动结束后才算停下
            mScrolling = false;
            updateCurrentItem();
            ViewHolder holder = findViewHolderForAdapterPosition(mCurrentPosition);
            for (ScrollStateChangeListener listener : mScrollStateListeners) {
                listener.onScrollEnd(holder, mCurrentPosition);
            }
        }
    }

    private void applyTransform() {
        if (mTransformer == null) {
            return;
        }
        float center = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getWidth() > 0) {
                mTransformer.transformItem(child, ((child.getLeft() + child.getRight()) / 2f - center) / child.getWidth());
            }
        }
    }

    private void updateCurrentItem() {
        View snapView = mSnapHelper.findSnapView(mLayoutManager);
        if (snapView == null) {
            return;
        }
        int position = getChildAdapterPosition(snapView);
        if (position != NO_POSITION && position != mCurrentPosition) {
            mCurrentPosition = position;
            ViewHolder holder = getChildViewHolder(snapView);
            for (OnItemChangedListener listener : mItemChangedListeners) {
                listener.onCurrentItemChanged(holder, position);
            }
        }
    }

    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(T viewHolder, int adapterPosition);
    }

    public interface ScrollStateChangeListener<T extends ViewHolder> {
        void onScrollStart(T currentItemHolder, int adapterPosition);

        void onScrollEnd(T currentItemHolder, int adapterPosition);

        void onScroll(float scrollPosition, int currentPosition, int newPosition, T currentHolder, T newCurrent);
    }
}
