/*
 * Backs a photo-picker grid that shows the chosen media followed by an add cell while fewer than
 * `selectMax` items are chosen. `getItemCount` and `isShowAddItem` place that add cell at index
 * `list.size()`. `onBindViewHolder` sizes every cell from the screen width and the `line` column
 * count. Cells are bound either as the add button, which calls `onAddPicClickListener`, or as a
 * thumbnail with a delete control. Deleting removes the entry from the list the adapter holds and
 * then calls `deleteAfter` on the item listener.
 */
package com.example.xlw.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.example.xlw.R;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.ScreenUitl;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    private LayoutInflater mInflater;
    /**
     * Replaced by reference in `setList`, so deletions made here change the caller's list object.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Cap on chosen items. At this count the add cell disappears.
     */
    private int selectMax = 9;
    /**
     * Column count used to size cells. It must be non-zero, because the cell size divides by it.
     */
    private int line;

    private Context context;
    private onAddPicClickListener mOnAddPicClickListener;

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener, int line) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
        this.line = line;
    }

    /**
     * Neither setter refreshes the grid, so the new limit or list shows only on the next notify or
     * rebind.
     */
    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // With `selectMax` 9, three chosen items give four cells, the last being the add cell.
        // Nine items give nine cells and no add cell.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //创建View，将布局文件转化成View
        final View view = mInflater.inflate(R.layout.gv_filter_image,
                parent, false);
        ScreenAdapterTools.getInstance().loadView(view);
        return new ViewHolder(view);
    }

    /**
     * 判断是否显示添加按钮
     */
    private boolean isShowAddItem(int position) {
        // Both branches yield `list.size()`, so the add cell is the position just past the last
        // item.
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        int screenWidth = ScreenUitl.getScreenWidth(context);
        ViewGroup.LayoutParams layoutParams = holder.mImg.getLayoutParams();
        // Total width left after reserving 20dp per column. With 3 columns on a 1080px screen at
        // density 3, 60dp is 180px, so each cell is (1080 - 180) / 3 = 300px square.
        int imgSize = screenWidth - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, line * 20, context.getResources().getDisplayMetrics());
        layoutParams.height = imgSize / line;
        layoutParams.width = imgSize / line;
        holder.mImg.setLayoutParams(layoutParams);
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.mImg.setImageResource(R.mipmap.btn_tj);
            holder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            // INVISIBLE rather than GONE, so the add cell keeps the same footprint as a thumbnail
            // cell.
            holder.ll_del.setVisibility(View.INVISIBLE);
        } else {
            holder.ll_del.setVisibility(View.VISIBLE);
            holder.ll_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position is read at click time, not captured at bind time, so earlier
                    // deletions do not shift which item is removed.
                    int adapterPosition = holder.getAdapterPosition();
                    // 这里有时会返回-1造成数据下标越界,具体可参考getAdapterPosition()源码，
                    // RecyclerView会执行detachViewFromParent()移除item.
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        list.remove(adapterPosition);
                        notifyItemRemoved(adapterPosition);
                        // Rebinds every row from the removed index on, using the list's new size
                        // as the count, so cells that moved up get their positions and click
                        // handlers refreshed.
                        notifyItemRangeChanged(adapterPosition, list.size());
                        if (mItemClickListener != null){
                            mItemClickListener.deleteAfter();
                        }
                    }
                }
            });
            // Here `position` is always below `list.size()`, because the add cell is the only
            // position that equals it.
            LocalMedia media = list.get(position);
            // 视频用原路径，其余用压缩后的路径
            String path = PictureMimeType.getMimeType(media.getMimeType()) == PictureMimeType.ofVideo()
                    ? media.getRealPath() : media.getCompressPath();
            Glide.with(context)
                    .load(path)
                    .error(R.mipmap.nopic)
                    .transform(new CenterCrop())
                    .into(holder.mImg);
            //itemView 的点击事件
            if (mItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int adapterPosition = holder.getAdapterPosition();
                        mItemClickListener.onItemClick(adapterPosition, v);
                    }
                });
            }
        }
    }

    /**
     * Receives thumbnail taps and the `deleteAfter` callback that follows each removal.
     */
    protected OnItemClickListener mItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
        void deleteAfter();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.fiv)
        ImageView mImg;

        @BindView(R.id.ll_del)
        LinearLayout ll_del;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills `mImg` and `ll_del` through the matching `_ViewBinding` class. Both must exist
            // in `gv_filter_image`.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

}
