/*
 * Feeds the banner widget with images. Each page inflates banner_home_img and passes it through
 * ScreenAdapterTools for screen scaling. Binding loads the item's sImgPath into the page's image
 * view, with nopic shown until the image arrives. Glide uses the context from the constructor,
 * while inflation uses the parent's context.
 */
package com.example.xlw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.xlw.R;
import com.example.xlw.bean.BannerCkBean;
import com.example.xlw.glide.GlideApp;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ChuangkeBannerAdapter extends BannerAdapter<BannerCkBean, ChuangkeBannerAdapter.BannerViewHolder> {
    private Context context;

    public ChuangkeBannerAdapter(Context context, List<BannerCkBean> mData) {
        //设置数据，也可以调用banner提供的方法,或者自己在adapter中实现
        super(mData);
        this.context=context;
    }
    /**
     * 创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
     *
     * @param viewType
     */
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_home_img, parent, false);
        //这里建议大家跟着屏幕进行适配
        ScreenAdapterTools.getInstance().loadView((ViewGroup) view);
        return new BannerViewHolder(view);
    }
    /**
     * 绑定
     * @param holder
     * @param data        对应的数据
     * @param position
     * @param size
     */
    @Override
    public void onBindView(BannerViewHolder holder, BannerCkBean data, int position, int size) {
        // Only the image path is bound; position and size are not used.
        GlideApp.with(context).load(data.sImgPath).placeholder(R.mipmap.nopic).into(holder.imageView);
    }
    /**
     * Holds the image view, looked up once when the page is created, so binding needs no view
     * lookup.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        public BannerViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
        }
    }
}
