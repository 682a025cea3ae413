/*
 * Backs a RecyclerView of poster pages, each combining a remote poster image with a QR code built
 * from one invite code shared by every page. `onBindViewHolder` loads the image with rounded
 * corners. It then renders a QR code for a fixed page URL with the invite code appended, draws the
 * app logo into it and prints the code below. Tapping a poster asks the parent RecyclerView,
 * captured in `onAttachedToRecyclerView`, to smooth-scroll to that poster's position.
 */
package com.example.xlw.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.example.xlw.R;
import com.example.xlw.glide.GlideApp;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.UnitConversionTool;
import com.luck.picture.lib.tools.ScreenUtils;
import com.sobot.chat.widget.zxing.util.CodeUtils;

import java.util.List;

public class ForecastAdapter extends RecyclerView.Adapter<ForecastAdapter.ViewHolder> {

    private List<String> data;

    /**
     * Invite code placed into every QR code and shown as text on each page.
     */
    private String codeUrl;

    /**
     * Set when the adapter is attached. The click handler in `ViewHolder` depends on it, so clicks
     * only work after attachment.
     */
    private RecyclerView parentRecycler;

    public ForecastAdapter(List<String> data, String codeUrl) {
        this.data = data;
        this.codeUrl = codeUrl;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        parentRecycler = recyclerView;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //创建View，将布局文件转化成View
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_haibao_layout, parent, false);
        // Runs the project's screen-adaptation pass over the freshly inflated item tree before the
        // holder caches its child views.
        ScreenAdapterTools.getInstance().loadView((ViewGroup) view);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String url = data.get(position);
        GlideApp.with(holder.itemView.getContext()).load(url).placeholder(R.mipmap.nopic).transform(new RoundedCorners((int) holder.itemView.getContext().getResources().getDimension(R.dimen.dp_10))).into(holder.img_pic);
        // Builds a new bitmap on every bind: a QR code 100dp square, converted to pixels for this
        // device, with the `ic_logo` drawable converted to a bitmap for the centre. Because
        // `codeUrl` never changes per item, every page gets the same code.
        Bitmap codeBitmap = CodeUtils.createQRCode("https://shop.example/mp/home?inviterCode=" + codeUrl, ScreenUtils.dip2px(holder.itemView.getContext(), 100.0F), UnitConversionTool.drawableToBitmap(holder.itemView.getContext().getDrawable(R.mipmap.ic_logo)));
        holder.img_code.setImageBitmap(codeBitmap);
        holder.tv_code.setText(codeUrl);
    }

    @Override
    public int getItemCount() {
        // One page per URL in `data`.
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView img_pic;
        private ImageView img_code;
        private TextView tv_code;

        public ViewHolder(View itemView) {
            super(itemView);
            img_pic = (ImageView) itemView.findViewById(R.id.img_pic);
            img_code = (ImageView) itemView.findViewById(R.id.img_code);
            tv_code = (TextView) itemView.findViewById(R.id.tv_code);
            // Only the `fl_haibao` container receives clicks, not the whole item view.
            itemView.findViewById(R.id.fl_haibao).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Scrolls the attached RecyclerView so the tapped poster's position is brought into
            // view.
            parentRecycler.smoothScrollToPosition(getAdapterPosition());
        }
    }

    private static class TintOnLoad implements RequestListener<Drawable> {
        private ImageView imageView;
        private int tintColor;

        public TintOnLoad(ImageView imageView, int tintColor) {
            this.imageView = imageView;
            this.tintColor = tintColor;
        }

        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            return false;  // 必须设置为false，不然默认的drawable显示不出来
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            imageView.setColorFilter(tintColor);  // 按指定颜色着色
            return false; // 图片默认显示
        }
    }

}
