/*
 * Binds each product comment into a row of the all-reviews list: a circular avatar, the star
 * rating, name, time and text, and a three-column grid of the comment's pictures. For each bound
 * row with pictures, the URL list is turned into a LocalMedia list. Tapping a grid cell opens
 * PictureSelector's full-screen preview at the tapped index, started from the activity passed to
 * the constructor.
 */
package com.example.xlw.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.xlw.R;
import com.example.xlw.activity.AllPingjiaActivity;
import com.example.xlw.bean.ProductCommentListBean;
import com.example.xlw.glide.GlideCircleTransform;
import com.example.xlw.utils.GlideEngine2;
import com.example.xlw.view.RatingBar;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.listener.OnItemClickListener;
import com.example.xlw.view.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class AllPingjiaRecyclerAdapter extends BaseQuickAdapter<ProductCommentListBean, BaseViewHolder> {

    private List<ProductCommentListBean> data;
    /**
     * Used only to start the picture preview, so the preview opens on top of this activity.
     */
    private AllPingjiaActivity allPingjiaActivity;

    public AllPingjiaRecyclerAdapter(List<ProductCommentListBean> data, AllPingjiaActivity allPingjiaActivity) {
        super(R.layout.item_goods_all_pingjia_layout, data);
        this.data = data;
        this.allPingjiaActivity = allPingjiaActivity;
    }

    @Override
    protected void convert(BaseViewHolder holder, final ProductCommentListBean item) {
        ImageView imgHead = (ImageView) holder.getView(R.id.img_head);
        // When the avatar cannot be loaded, ic_normal_head is shown in its place.
        Glide.with(getContext()).load(item.avatar).error(R.mipmap.ic_normal_head).transform(new GlideCircleTransform(getContext())).into(imgHead);
        RatingBar rb_pingjia = (RatingBar) holder.getView(R.id.rb_pingjia);
        //评论星级
        rb_pingjia.setStar(item.lStar);
        //用户昵称
        holder.setText(R.id.tv_name, item.sName);
        //评论时间
        holder.setText(R.id.tv_time, item.sCommentTime);
        holder.setText(R.id.tv_content, item.sContent);
        if (item.PicList != null) {
            final List<String> picList = item.PicList;
            final List<LocalMedia> selectList = new ArrayList<LocalMedia>();
            selectList.clear();
            if (picList != null && picList.size() > 0) {
                for (int i = 0; i < picList.size(); i++) {

                    // The list index i fills both index slots and the order follows picList, so a
                    // tapped grid position (for example 2 for the third picture) names the same
                    // picture in selectList.
                    selectList.add(new LocalMedia(picList.get(i), 1, false, i, i, PictureMimeType.ofImage()));
                }
            }

            RecyclerView rv_pic = (RecyclerView) holder.getView(R.id.rv_pic);
            // A new layout manager and adapter are made on every bind with pictures, and a bind
            // without them clears the adapter, so a recycled row never shows the previous
            // comment's pictures.
            rv_pic.setLayoutManager(new GridLayoutManager(getContext(), 3));
            PingjiaPicAdapter pingjiaPicAdapter = new PingjiaPicAdapter(picList);
            rv_pic.setAdapter(pingjiaPicAdapter);
            pingjiaPicAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // The grid and selectList share one order, so the tapped position indexes
                    // straight into selectList. isNotPreviewDownload(true) turns off downloading
                    // from the preview.
                    PictureSelector.create(allPingjiaActivity)
                            .themeStyle(R.style.picture_default_style)
                            .isNotPreviewDownload(true)
                            .imageEngine(GlideEngine2.createGlideEngine())
                            .openExternalPreview(position, selectList);
                }
            });
        } else {
            ((RecyclerView) holder.getView(R.id.rv_pic)).setAdapter(null);
        }
    }
}
