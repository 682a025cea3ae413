/*
 * Feeds image URLs to a banner carousel from the `com.youth.banner` library. Each page is inflated
 * from `banner_goods_img`, passed through the screen-adaptation helper, and filled by Glide with
 * the `nopic` placeholder. The context given to the constructor is the one used for every Glide
 * load.
 */
package com.example.xlw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.xlw.R;
import com.example.xlw.glide.GlideApp;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class GoodsBannerAdapter extends BannerAdapter<String, GoodsBannerAdapter.BannerViewHolder> {

    /**
     * Context held for the adapter's lifetime and used for each Glide request in `onBindView`.
     */
    private Context context;

    public GoodsBannerAdapter(Context context, List<String> mDatas) {
        super(mDatas);
        this.context = context;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        //创建View，将布局文件转化成View
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.banner_goods_img, parent, false);
        // Applies the screen-adaptation pass to the page layout before the holder looks up its
        // `image` view.
        ScreenAdapterTools.getInstance().loadView((ViewGroup) view);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, String url, int position, int size) {
        // Only the URL is used. `position` and `size` from the banner callback are ignored.
        GlideApp.with(context).load(url).placeholder(R.mipmap.nopic).into(holder.imageView);
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.image);
        }
    }

}
