/*
 * Feeds the banner carousel on the profile page. Each page inflates a screen-adapted image layout,
 * and Glide loads the banner's image into it with a placeholder and rounded corners.
 */
package com.example.xlw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.example.xlw.R;
import com.example.xlw.bean.MineBannarBean;
import com.example.xlw.glide.GlideApp;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class MineBannerAdapter extends BannerAdapter<MineBannarBean, MineBannerAdapter.BannerViewHolder>{
    /**
     * Context passed at construction; it is used both for Glide and to read the corner radius
     * resource when binding.
     */
    private Context context;

    public MineBannerAdapter(Context context,List<MineBannarBean> data) {
        super(data);
        this.context = context;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_home_img, parent, false);
        ScreenAdapterTools.getInstance().loadView((ViewGroup) view);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, MineBannarBean data, int position, int size) {
        // Only the bean's image path is used; the position and size arguments do not affect what
        // is drawn.
        GlideApp.with(context).load(data.sImgPath).placeholder(R.mipmap.nopic)
                .transform(new RoundedCorners((int)context.getResources().getDimension(R.dimen.dp_10)))
                .into(holder.imageView);
    }

    /**
     * Holds the single image view of the banner_home_img layout.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.image);
        }
    }
}
