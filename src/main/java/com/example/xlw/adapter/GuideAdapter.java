/*
 * Feeds a banner widget from a list of drawable resource ids. Each page inflates banner_guide_img,
 * runs the screen adaptation pass over that layout, and loads the id into its ImageView with
 * Glide. Glide is bound to the context passed to the constructor, while inflation uses the
 * parent's context.
 */
package com.example.xlw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.xlw.R;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * @describe  引导页的图片适配器
 */
public class GuideAdapter extends BannerAdapter<Integer, GuideAdapter.BannerViewHolder> {

    private Context context;

    public GuideAdapter(Context context, List<Integer> intids) {
        super(intids);
        this.context = context;

    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches holder views itself.
        // The adaptation pass that follows covers only this inflated tree.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.banner_guide_img, parent, false);
        //单独给这个布局下设置适配
        ScreenAdapterTools.getInstance().loadView((ViewGroup)view);

        return new BannerViewHolder(view);

    }

    @Override
    public void onBindView(BannerViewHolder holder, Integer data, int position, int size) {
            //绑定数据
            Glide.with(context).
                    load(data).
                    placeholder(R.mipmap.nopic).
                    into(holder.imageView);

        }


    /**
     * Holds the ImageView with id img_pic that onBindView fills. The lookup runs once per holder,
     * not on every bind.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(@NonNull View view) {
            super(view);
            imageView = view.findViewById(R.id.img_pic);
        }
    }
}
