/*
 * Supplies the tab strip above the home ViewPager. Tab titles and the tab count come from the
 * pager's MyHomeViewpagerAdapter, and the tab at the current indicator position is drawn larger
 * and bold. Tapping a tab switches the pager to that page and reports its position to an optional
 * listener.
 */
package com.example.xlw.adapter;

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

public class HomeTabAdapter extends RecyclerTabLayout.Adapter<HomeTabAdapter.ViewHolder> {

    private final MyHomeViewpagerAdapter mAdapater;
    public DialogListener mOnDialogListener;

    public HomeTabAdapter(ViewPager viewPager) {
        super(viewPager);
        // The pager must already hold a MyHomeViewpagerAdapter when this adapter is built, because
        // titles and the count are read from it.
        mAdapater = (MyHomeViewpagerAdapter)mViewPager.getAdapter();
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_tab_home_layout,
                viewGroup, false);
        ScreenAdapterTools.getInstance().loadView((ViewGroup) view);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        String tabItem = mAdapater.getChooseItem(i);
        viewHolder.tv_tab_name.setText(tabItem);

        // Default size and weight are set on every bind because holders are recycled; otherwise a
        // tab that was once selected would keep the 18sp bold style.
        viewHolder.tv_tab_name.setTextSize(16);
        viewHolder.tv_tab_name.setTypeface(Typeface.DEFAULT);

        if (i == getCurrentIndicatorPosition()) {
            viewHolder.tv_tab_name.setTextSize(18);
            viewHolder.tv_tab_name.setTypeface(Typeface.DEFAULT_BOLD);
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
            tv_tab_name = itemView.findViewById(R.id.tv_tab_name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The pager is switched first, then the listener gets the same adapter
                    // position. Nothing happens on the listener side when none is set.
                    getViewPager().setCurrentItem(getAdapterPosition());
                    if (mOnDialogListener != null) {
                        mOnDialogListener.sure(getAdapterPosition());
                    }
                }
            });
        }
    }

    public void setOnDialogListener(DialogListener onDialogListener) {
        this.mOnDialogListener = onDialogListener;
    }

    /**
     * Callback invoked with the tapped tab's position after the pager has moved to it.
     */
    public interface DialogListener {
        void sure(int position);
    }
}
