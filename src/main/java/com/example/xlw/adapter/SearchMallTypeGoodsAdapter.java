/*
 * Binds each second-level category row to its name plus a nested three-column grid of its
 * third-level entries, and opens SearchAllGoodsActivity when a grid cell is tapped. Each bind
 * builds a fresh SearchMallChildGoodsAdapter over that row's own list. The click listener reads
 * the same captured list by position, so the tapped cell and the extras sent both come from the
 * bound row.
 */
package com.example.xlw.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xlw.R;
import com.example.xlw.activity.SearchAllGoodsActivity;
import com.example.xlw.bean.SecondTypeBean;
import com.example.xlw.bean.ThirdTypeBean;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.listener.OnItemClickListener;
import com.example.xlw.view.base.viewholder.BaseViewHolder;

import java.util.List;

public class SearchMallTypeGoodsAdapter extends BaseQuickAdapter<SecondTypeBean, BaseViewHolder> {

    private List<SecondTypeBean> data;

    public SearchMallTypeGoodsAdapter(List<SecondTypeBean> data) {
        super(R.layout.item_search_types_goods_layout, data);
        this.data = data;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SecondTypeBean item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        RecyclerView rv_goods = helper.getView(R.id.rv_goods);
        tv_name.setText(item.sName);
        List<ThirdTypeBean> list = item.list;
        // A new layout manager and child adapter are set on every bind, so a recycled row shows
        // this item's entries instead of the nested list it held before.
        rv_goods.setLayoutManager(new GridLayoutManager(getContext(), 3));
        SearchMallChildGoodsAdapter childAdapter = new SearchMallChildGoodsAdapter(list);
        rv_goods.setAdapter(childAdapter);

        childAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ThirdTypeBean bean = list.get(position);
                Intent intent = new Intent(getContext(), SearchAllGoodsActivity.class);
                // Only the product category ID and title carry data; the other extras are empty
                // strings, and lID becomes text by concatenation, so 42 is sent as "42".
                intent.putExtra("from", "SearchMallType");
                intent.putExtra("categoryID", "");
                intent.putExtra("ProductCatID", bean.lID + "");
                intent.putExtra("title", bean.sName);
                intent.putExtra("searchData", "");
                intent.putExtra("type", "");
                getContext().startActivity(intent);
            }
        });
    }
}
