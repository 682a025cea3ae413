/*
 * Shows at most three picture thumbnails from a list of image strings loaded through Glide.
 * getItemCount caps the row count at three. The third cell overlays a "+N" count of the pictures
 * left out, so both convert and getItemCount depend on the full size of data.
 */
package com.example.xlw.adapter;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.xlw.R;
import com.example.xlw.utils.ScreenUitl;
import com.example.xlw.view.RoundImageView;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.viewholder.BaseViewHolder;

import java.util.List;

public class PingjiaPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private List<String> data;

    public PingjiaPicAdapter(List<String> data) {
        super(R.layout.item_pingjia_pic_layout, data);
        this.data = data;
    }

    private boolean isChange = false;

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RoundImageView img_pic = (RoundImageView)helper.getView(R.id.img_pic);
        TextView tv_num = (TextView)helper.getView(R.id.tv_num);

        int widthPixels1 = ScreenUitl.getScreenWidth(getContext());

        ViewGroup.LayoutParams layoutParams = img_pic.getLayoutParams();
        int wid = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,40,getContext().getResources().getDisplayMetrics());
        // The height is one third of (screen width minus 40dp). For example, a 1080 px screen at
        // density 3 gives (1080 - 120) / 3 = 320 px. Only the height is set; the width comes from
        // the layout.
        int width = (widthPixels1-wid)/3;
        layoutParams.height = width;
        img_pic.setLayoutParams(layoutParams);

        Glide.with(getContext())
                .load(item)
                .placeholder(R.mipmap.nopic)
                .into(img_pic);
        int position = helper.getLayoutPosition();
        int dateSize = data.size();
        int num = dateSize-3;
        // Position 2 is the last visible cell. With 5 pictures it shows "+2", and every other cell
        // hides the label.
        if (position==2){
            if(dateSize>3){
                //处理为四张图片以上的情况
                tv_num.setVisibility(View.VISIBLE);
                tv_num.setText("+"+num);
            }else{
                tv_num.setVisibility(View.GONE);
            }
        }else{
            tv_num.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Lists of 0 to 3 entries show every entry; lists of 4 or more show exactly 3.
        if (data.size()<4){
            return data.size();
        }{
            return 3;
        }
    }
}
