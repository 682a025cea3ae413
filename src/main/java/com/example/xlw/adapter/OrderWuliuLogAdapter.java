/*
 * Renders a list of OrderLogisticsBean entries as a vertical timeline in
 * item_look_wuliu_jindu_layout. Each row shows its time (hidden when null) and its message, draws
 * a connector line unless it is the last row, and picks a status icon from the entry's status
 * string. The data field holds the list reference given to the constructor and is read while
 * binding for its size and its first entry.
 */
package com.example.xlw.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.xlw.R;
import com.example.xlw.bean.OrderLogisticsBean;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.viewholder.BaseViewHolder;

import java.util.List;

public class OrderWuliuLogAdapter extends BaseQuickAdapter<OrderLogisticsBean, BaseViewHolder> {

    private List<OrderLogisticsBean> data;

    public OrderWuliuLogAdapter(List<OrderLogisticsBean> data) {
        super(R.layout.item_look_wuliu_jindu_layout, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderLogisticsBean item) {
        int position = helper.getLayoutPosition();
        View v_line = helper.getView(R.id.v_line);
        TextView tv_time = (TextView)helper.getView(R.id.tv_time);
        TextView tv_content = (TextView)helper.getView(R.id.tv_content);
        ImageView img_state = (ImageView)helper.getView(R.id.img_state);
        // The connector is hidden on the last row so the timeline ends at the final entry. For a
        // list of 4, positions 0 to 2 show the line and position 3 hides it.
        if (position==data.size()-1){
            v_line.setVisibility(View.INVISIBLE);
        }else{
            if (data.size()==1){
                v_line.setVisibility(View.INVISIBLE);
            }else{
                v_line.setVisibility(View.VISIBLE);
            }
        }
        // A null time uses GONE rather than INVISIBLE, so an entry without a time takes no
        // vertical space.
        if (item.time!=null){
            tv_time.setVisibility(View.VISIBLE);
            tv_time.setText(item.time);
        }else{
            tv_time.setVisibility(View.GONE);
        }
        tv_content.setText(item.message);

        // The top row gets a separate icon when the first entry's status is "transport" and
        // matches this row's status. Otherwise it uses the same status-to-icon mapping as every
        // other row.
        if (position==0){
            String statusGroupInner = data.get(0).status;
            String itemStatus = item.status;
            if(statusGroupInner.equals("transport")&&statusGroupInner.equals(itemStatus)){
                img_state.setImageResource(R.mipmap.ic_wl_yunshuing_now);
            } else if (item.status.equals("paid")){
                img_state.setImageResource(R.mipmap.ic_wl_xiadan);
            }else if (item.status.equals("delivered")){
                img_state.setImageResource(R.mipmap.ic_wl_fahuo);
            }else if (item.status.equals("transport")){
                img_state.setImageResource(R.mipmap.ic_wl_yunshuing);
            }else if (item.status.equals("received")){
                img_state.setImageResource(R.mipmap.ic_wl_shou);
            }else if (item.status.equals("success")){
                img_state.setImageResource(R.mipmap.ic_wl_shou);
            }
        }else{
            // Statuses outside these five set no image, so the view keeps whatever icon it last
            // showed. "received" and "success" share one icon.
            if (item.status.equals("paid")){
                img_state.setImageResource(R.mipmap.ic_wl_xiadan);
            }else if (item.status.equals("delivered")){
                img_state.setImageResource(R.mipmap.ic_wl_fahuo);
            }else if (item.status.equals("transport")){
                img_state.setImageResource(R.mipmap.ic_wl_yunshuing);
            }else if (item.status.equals("received")){
                img_state.setImageResource(R.mipmap.ic_wl_shou);
            }else if (item.status.equals("success")){
                img_state.setImageResource(R.mipmap.ic_wl_shou);
            }
        }
    }
}
