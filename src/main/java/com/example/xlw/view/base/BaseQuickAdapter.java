/*
 * RecyclerView adapter base that inflates one item layout per row and leaves binding to the
 * subclass's convert. When an empty view is set and the data list is empty, the adapter reports a
 * single EMPTY_VIEW row holding that view instead of data rows. Item and registered child click
 * listeners are attached once per created holder and read the current listener and adapter
 * position at click time. onViewAttachedToWindow drives an optional scale-in animation that plays
 * once per position.
 */
package com.example.xlw.view.base;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xlw.view.base.listener.OnItemChildClickListener;
import com.example.xlw.view.base.listener.OnItemClickListener;
import com.example.xlw.view.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * 通用列表适配器：一个条目布局 + 一个数据列表，子类只需实现 convert 绑定数据。
 * 适配器直接持有调用方传入的 List，调用方改动该 List 后调用 notifyXxx 刷新即可。
 * 支持条目点击、注册过 id 的子 view 点击、空布局（列表为空时显示）和条目首次出现时的动画。
 */
public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {

    /** 空布局的条目类型 */
    public static final int EMPTY_VIEW = 0x10000555;

    /** 条目出现动画 */
    public enum AnimationType {
        /** 从 0.5 倍缩放到原大小 */
        ScaleIn
    }

    private final int layoutResId;
    private final List<T> data;
    /**
     * Set on attach, or from the parent in onCreateViewHolder; null before either.
     */
    private Context context;

    private FrameLayout emptyLayout;

    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private final LinkedHashSet<Integer> childClickViewIds = new LinkedHashSet<>();

    private boolean animationEnable = false;
    /**
     * Highest layout position animated so far; rows at or below it don't animate again, so
     * scrolling back up plays nothing.
     */
    private int lastAnimatedPosition = -1;

    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    /**
     * 绑定一个条目的数据
     */
    protected abstract void convert(@NonNull VH holder, T item);

    public Context getContext() {
        return context;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        context = recyclerView.getContext();
    }

    @Override
    public int getItemCount() {
        // An empty view replaces all rows with exactly one.
        return hasEmptyView() ? 1 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With data present every row is type 0, since there is only one layout.
        return hasEmptyView() ? EMPTY_VIEW : 0;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        if (viewType == EMPTY_VIEW) {
            // The same emptyLayout is reused for any new empty holder, and a view can have only
            // one parent, so it is detached first.
            if (emptyLayout.getParent() instanceof ViewGroup) {
                ((ViewGroup) emptyLayout.getParent()).removeView(emptyLayout);
            }
            return (VH) new BaseViewHolder(emptyLayout);
        }
        View itemView = LayoutInflater.from(context).inflate(layoutResId, parent, false);
        VH holder = (VH) new BaseViewHolder(itemView);
        // Listeners are attached once at creation, so child ids registered after this holder
        // exists get no listener on it.
        bindViewClickListener(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // The empty row has no data item to bind.
        if (holder.getItemViewType() == EMPTY_VIEW) {
            return;
        }
        convert(holder, data.get(position));
    }

    @Override
    public void onViewAttachedToWindow(@NonNull VH holder) {
        super.onViewAttachedToWindow(holder);
        if (holder.getItemViewType() != EMPTY_VIEW) {
            addAnimation(holder);
        }
    }

    /**
     * 条目和注册过的子 view 的点击，点击时才取监听，所以监听可以在任何时候设置
     */
    private void bindViewClickListener(final VH holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so rows moved since binding report their
                // current index; NO_POSITION, such as during a pending removal, is ignored.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION || onItemClickListener == null) {
                    return;
                }
                onItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
            }
        });
        for (int id : childClickViewIds) {
            View child = holder.itemView.findViewById(id);
            // Registered ids that are missing from this layout are skipped.
            if (child == null) {
                continue;
            }
            child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION || onItemChildClickListener == null) {
                        return;
                    }
                    onItemChildClickListener.onItemChildClick(BaseQuickAdapter.this, v, position);
                }
            });
        }
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(@Nullable OnItemChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    /**
     * 注册需要响应点击的子 view id（在条目创建前注册）
     */
    public void addChildClickViewIds(int... viewIds) {
        for (int id : viewIds) {
            childClickViewIds.add(id);
        }
    }

    /**
     * 设置空布局：数据为空时列表只显示这个 view
     */
    public void setEmptyView(@NonNull View emptyView) {
        if (emptyLayout == null) {
            emptyLayout = new FrameLayout(emptyView.getContext());
            emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // 空布局的大小跟随 emptyView 自己的 LayoutParams（没有则铺满）；
        // 只改字段不换对象，换对象会丢掉 RecyclerView 记在里面的 ViewHolder
        ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
        // e.g. an emptyView with WRAP_CONTENT height keeps the empty row wrapped instead of
        // filling the list.
        emptyLayout.getLayoutParams().width = lp == null ? ViewGroup.LayoutParams.MATCH_PARENT : lp.width;
        emptyLayout.getLayoutParams().height = lp == null ? ViewGroup.LayoutParams.MATCH_PARENT : lp.height;
        // Only one empty view is held at a time; a previous one is dropped.
        emptyLayout.removeAllViews();
        if (emptyView.getParent() instanceof ViewGroup) {
            ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        }
        emptyLayout.addView(emptyView);
        // The row count may switch between one empty row and the data rows, so everything is
        // refreshed.
        notifyDataSetChanged();
    }

    private boolean hasEmptyView() {
        // All three must hold; an emptyLayout whose child was removed counts as no empty view.
        return emptyLayout != null && emptyLayout.getChildCount() > 0 && data.isEmpty();
    }

    /**
     * 打开条目出现动画，每个位置只在第一次出现时播放
     */
    public void setAnimationWithDefault(@NonNull AnimationType animationType) {
        // The type argument is ignored; ScaleIn is the only animation.
        animationEnable = true;
    }

    private void addAnimation(RecyclerView.ViewHolder holder) {
        // e.g. after rows 0-5 have appeared, row 3 coming back doesn't animate but row 6 does.
        if (!animationEnable || holder.getLayoutPosition() <= lastAnimatedPosition) {
            return;
        }
        lastAnimatedPosition = holder.getLayoutPosition();
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(holder.itemView, "scaleX", 0.5f, 1f),
                ObjectAnimator.ofFloat(holder.itemView, "scaleY", 0.5f, 1f));
        set.setDuration(300);
        set.setInterpolator(new DecelerateInterpolator());
        set.start();
    }
}
