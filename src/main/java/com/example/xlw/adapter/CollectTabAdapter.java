/*
 * Builds the tabs of a RecyclerTabLayout over a ViewPager whose adapter must be a
 * MyCollectFootAdapter. The tab count and titles come from that pager adapter. The tab at the
 * current indicator position is drawn larger, bold and in text_33. Tapping a tab first moves the
 * pager to that page and then reports the position to an optional DialogListener.
 */
package com.example.xlw.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.xlw.R;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.view.RecyclerTabLayout;

public class CollectTabAdapter extends RecyclerTabLayout.Adapter<CollectTabAdapter.ViewHolder> {

    private final MyCollectFootAdapter mAdapater;
    private Context context;

    public CollectTabAdapter(ViewPager viewPager, Context context) {
        super(viewPager);
        this.context = context;
        // The cast requires the pager to hold a MyCollectFootAdapter before this adapter is built.
        // Any other adapter type throws ClassCastException here, and a null adapter fails later at
        // getCount.
        this.mAdapater = (MyCollectFootAdapter) getViewPager().getAdapter();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_tab_home_layout, parent, false);
        // Applies the screen adaptation scaling to the inflated tab before the holder wraps it.
        ScreenAdapterTools.getInstance().loadView((ViewGroup) view);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        String title = mAdapater.getChooseItem(i);
        holder.tv_tab_name.setText(title);
        // Every tab is first reset to the normal style, 16 sp regular in text_66, because holders
        // are reused. Only the tab at the indicator position is then switched to 18 sp bold in
        // text_33.
        holder.tv_tab_name.setTextSize(16);
        holder.tv_tab_name.setTypeface(Typeface.DEFAULT);
        holder.tv_tab_name.setTextColor(context.getResources().getColor(R.color.text_66));
        if (i == getCurrentIndicatorPosition()) {
            holder.tv_tab_name.setTextSize(18);
            holder.tv_tab_name.setTypeface(Typeface.DEFAULT_BOLD);
            holder.tv_tab_name.setTextColor(context.getResources().getColor(R.color.text_33));
        }
    }


    @Override
    public int getItemCount() {
        return mAdapater.getCount();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_tab_name;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_tab_name = (TextView) itemView.findViewById(R.id.tv_tab_name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the click happens, so it matches the tab's current
                    // place in the list rather than its place when the holder was created.
                    getViewPager().setCurrentItem(getAdapterPosition());
                    if (mOnDialogListener != null) {
                        mOnDialogListener.sure(getAdapterPosition());
                    }
                }
            });
        }
    }


    public interface DialogListener {
        void sure(int position);
    }

    public DialogListener mOnDialogListener;

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setOnDialogListener(DialogListener mOnDialogListener) {
        this.mOnDialogListener = mOnDialogListener;
    }

}
