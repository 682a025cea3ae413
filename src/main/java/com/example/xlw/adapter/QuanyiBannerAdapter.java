/*
 * Feeds IndentityListBean images into a banner from the com.youth.banner library. onCreateHolder
 * inflates banner_quanyi_img and passes it to ScreenAdapterTools before wrapping it in a
 * BannerViewHolder. onBindView then loads the entry's picUrl into that holder's image, with a
 * placeholder and GlideRoundTransform(10).
 */
package com.example.xlw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.xlw.R;
import com.example.xlw.bean.IndentityListBean;
import com.example.xlw.glide.GlideRoundTransform;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class QuanyiBannerAdapter extends BannerAdapter<IndentityListBean, QuanyiBannerAdapter.BannerViewHolder> {

    /**
     * The caller's context, used for the Glide loads in onBindView; inflation uses the parent
     * view's context instead.
     */
    private Context context;

    public QuanyiBannerAdapter(Context context,List<IndentityListBean> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_quanyi_img,parent,false);
        ScreenAdapterTools.getInstance().loadView((ViewGroup) view);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, IndentityListBean data, int position, int size) {
        Glide.with(context)
                .load(data.picUrl)
                .placeholder(R.mipmap.nopic)
                .transform(new GlideRoundTransform(10))
                .into(holder.imageView);
    }


    /**
     * Holds the views found once per inflated banner page, so each bind only has to set the image.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder{

        ImageView imageView;
        LinearLayout ll_suo;

        public BannerViewHolder(View itemView) {
            super(itemView);
            this.imageView = itemView.findViewById(R.id.image);
            this.ll_suo = itemView.findViewById(R.id.ll_suo);
        }
    }
}
