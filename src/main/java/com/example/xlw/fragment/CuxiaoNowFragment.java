/*
 * Lists the goods of one SeckillProductListBean, passed in through the arguments, in a vertical
 * list whose rows open the goods detail screen. newInstance stores the bean under "bean". initUI
 * builds the list and calls setinfo, which copies the bean's productDtoList into the shown list. A
 * bus event with code 10023 whose isChange is true rebuilds the list the same way from the same
 * arguments.
 */
package com.example.xlw.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.xlw.R;
import com.example.xlw.activity.GoodsDetailActivity;
import com.example.xlw.adapter.CuxiaoGoodsVerticalAdapter;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.fragment.BaseMVPCompatFragment;
import com.example.xlw.bean.ProductDtoListBean;
import com.example.xlw.bean.RxbusCuxiaoShuaxinBean;
import com.example.xlw.bean.SeckillProductListBean;
import com.example.xlw.presenter.CuxiaoPresenter;
import com.example.xlw.rxbus.Subscribe;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class CuxiaoNowFragment extends BaseMVPCompatFragment {
    @BindView(R.id.rv_goods)
    RecyclerView rv_goods;
    private CuxiaoGoodsVerticalAdapter cuxiaoGoodsVerticalAdapter;
    private ArrayList<ProductDtoListBean> mHomeGoodsList = new ArrayList<>();
    private View emptyView;

    /**
     * Only the bean's productDtoList is read later, by setinfo.
     */
    public static CuxiaoNowFragment newInstance(SeckillProductListBean seckillProductListBean) {
        Bundle args = new Bundle();
        args.putSerializable("bean", seckillProductListBean);
        CuxiaoNowFragment fragment = new CuxiaoNowFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter initPresenter() {
        return CuxiaoPresenter.newInstance();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cuxiao_now;
    }

    /**
     * A null event is ignored. The event carries no goods, so the rebuilt list again comes from
     * the bean held in the arguments.
     */
    @Subscribe(code = 10023)
    public void rxBusEvent(RxbusCuxiaoShuaxinBean bean) {
        if (bean == null) {
            return;
        }
        if (bean.isChange()) {
            setinfo();
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        // Created before setinfo runs, because setinfo hands it to the adapter when the list is
        // empty.
        emptyView = getLayoutInflater().inflate(R.layout.empty_goods_layout, null, false);
        ScreenAdapterTools.getInstance().loadView((ViewGroup) emptyView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_goods.setLayoutManager(linearLayoutManager);
        cuxiaoGoodsVerticalAdapter = new CuxiaoGoodsVerticalAdapter(mHomeGoodsList);
        rv_goods.setAdapter(cuxiaoGoodsVerticalAdapter);
        cuxiaoGoodsVerticalAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes mHomeGoodsList directly, because the adapter was built on that
                // same list.
                ProductDtoListBean productDtoListBean = mHomeGoodsList.get(position);
                Intent intent = new Intent(getContext(), GoodsDetailActivity.class);
                intent.putExtra("ProductID", productDtoListBean.ProductID);
                startActivity(intent);
            }
        });

        setinfo();
    }

    private void setinfo() {
        // Clearing first makes each call replace the earlier rows rather than add to them.
        mHomeGoodsList.clear();
        Bundle bundle = getArguments();
        if (bundle != null) {
            SeckillProductListBean seckillProductListBean = (SeckillProductListBean) bundle.getSerializable("bean");
            List<ProductDtoListBean> list = seckillProductListBean.productDtoList;
            if (list != null) {
                // An empty or missing productDtoList leaves zero rows and brings up the empty
                // view.
                if (list.size() > 0) {
                    mHomeGoodsList.addAll(list);
                } else {
                    mHomeGoodsList.clear();
                }
            } else {
                mHomeGoodsList.clear();
            }
            if (mHomeGoodsList.size() == 0) {
                cuxiaoGoodsVerticalAdapter.setEmptyView(emptyView);
            }
        }
        // Runs even with no arguments, so the cleared list is still redrawn.
        cuxiaoGoodsVerticalAdapter.notifyDataSetChanged();
    }
}
