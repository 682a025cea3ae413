/*
 * Lists nearby places returned by an AMap search and marks one of them as selected. The caller
 * moves the mark with setSelected, which redraws the list, and reads the result back with
 * getSelectedPoiItem or getSelection. Row 0 is drawn differently from the others: it shows one
 * full address line instead of the two-line layout.
 */
package com.example.xlw.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.example.xlw.R;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.Hyj;

import java.util.ArrayList;

public class LocationAdapter extends BaseAdapter {
    //点击的条目
    private int selection = 0;
    //地图返回的位置
    private ArrayList<PoiItem> poiList = new ArrayList<PoiItem>();

    public LocationAdapter(ArrayList<PoiItem> poiList) {
        // The given list is kept by reference, replacing the default empty list, so later changes
        // to it by the caller show up after the next refresh.
        this.poiList = poiList;
    }

    @Override
    public int getCount() {
        return Hyj.size(poiList);
    }

    @Override
    public Object getItem(int position) {
        // No item or id is exposed through these methods; callers read the chosen place through
        // getSelectedPoiItem instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Describe：设置点击的位置
     */
    public void setSelected(int pos) {
        selection = pos;
        notifyDataSetChanged();
    }

    public int getSelection() {
        return selection;
    }
    /**
     * Describe：获取选中的位置
     */
    public PoiItem getSelectedPoiItem() {
        // Returns null when the list is empty. Otherwise selection is used as an index without a
        // bounds check, so it must be below the list size.
        if (Hyj.isEmpty(poiList)) {
            return null;
        }
        return poiList.get(selection);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Standard holder reuse: a new row is inflated, screen-adapted and tagged with its holder
        // once, and later rows reuse the tag.
        if (convertView == null) {
            LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
            convertView = mInflater.inflate(R.layout.item_location, parent, false);
            //适配屏幕
            ScreenAdapterTools.getInstance().loadView((ViewGroup) convertView);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PoiItem item = poiList.get(position);
        holder.tv_address1.setText(item.toString());
        holder.tv_address2.setText(item.getSnippet());

        //判断是否选档
        if (selection == position) {
            holder.iv_selected.setImageResource(R.mipmap.ic_dw_now);
        } else {
            holder.iv_selected.setImageResource(R.drawable.shape_yuan_dingwei);
        }

        //显示第一个详细地址
        if (position == 0) {
            holder.ll_address.setVisibility(View.GONE);
            holder.tv_address3.setVisibility(View.VISIBLE);
            holder.tv_address3.setText(item.getProvinceName()+item.getCityName()+item.getAdName()+item.getSnippet());
        } else {
            holder.ll_address.setVisibility(View.VISIBLE);
            holder.tv_address3.setVisibility(View.GONE);
        }
        return convertView;
    }

    private class ViewHolder {
        LinearLayout ll_address;
        TextView tv_address1;
        TextView tv_address2;
        ImageView iv_selected;
        TextView tv_address3;

        public ViewHolder(View view) {
            ll_address = view.findViewById(R.id.ll_address1);
            tv_address1 = view.findViewById(R.id.tv_address1);
            tv_address2 = view.findViewById(R.id.tv_address2);
            iv_selected = view.findViewById(R.id.iv_selected);
            tv_address3 = view.findViewById(R.id.tv_address3);
        }
    }
}
