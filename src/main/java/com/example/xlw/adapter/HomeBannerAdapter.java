/*
 * Drives the home banner from ScrollListBean items. Each page inflates banner_home_img, the screen
 * adaptation tool rescales that layout, and onBindView loads the item's sPic into the holder's
 * image through GlideApp. Glide requests are tied to the context given to the constructor, not to
 * the view.
 */
package com.example.xlw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xlw.R;
import com.example.xlw.bean.ScrollListBean;
import com.example.xlw.glide.GlideApp;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * @describe  首页的轮播图适配器
 */
public class HomeBannerAdapter extends BannerAdapter<ScrollListBean, HomeBannerAdapter.BannerViewHolder> {

    private Context context;

    public HomeBannerAdapter(Context context, List<ScrollListBean> imagePathList) {
        super(imagePathList);
        this.context = context;

    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the banner's RecyclerView attaches holder views
        // itself. The adaptation pass that follows covers only this inflated tree.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.banner_home_img, parent, false);
        //单独给这个布局下设置适配
        ScreenAdapterTools.getInstance().loadView((ViewGroup)view);

        return new BannerViewHolder(view);

    }

    /**
     * Only sPic is read from the item, and the nopic placeholder shows until that picture arrives.
     */
    @Override
    public void onBindView(BannerViewHolder holder, ScrollListBean data, int position, int size) {
            //绑定数据
            GlideApp.with(context).
                    load(data.sPic).
                    placeholder(R.mipmap.nopic).
                    into(holder.imageView);

        }


    /**
     * Finds the image view by id once, when the holder is created, so each bind reuses the same
     * reference.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(@NonNull View view) {
            super(view);
            imageView = view.findViewById(R.id.image);
        }
    }
}
