/*
 * Shows a fixed "buy again" list screen with a title and a back button. initView sets the
 * status-bar spacer to the device's status bar height and sets the title. It then fills the goods
 * list with five identical "1" entries and hands it to a vertical RecyclerView through
 * BuyAgainGoodsAdapter.
 */
package com.example.xlw.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xlw.R;
import com.example.xlw.adapter.BuyAgainGoodsAdapter;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.activity.BaseMVPCompatActivity;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.ScreenUitl;

import java.util.ArrayList;

public class BuyAgainActivity extends BaseMVPCompatActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.v_sb)
    View v_sb;
    /**
     * Backs the RecyclerView. It is cleared and refilled in initView before it is handed to the
     * adapter.
     */
    private ArrayList<String> mGoodsList = new ArrayList<>();
    @BindView(R.id.rv_goods)
    RecyclerView rv_goods;
    @Override
    protected int getTitleBarColor() {
        return 0;
    }

    @Override
    public BasePresenter initPresenter() {
        // Returns no presenter, because nothing on this screen makes a request.
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Screen adaptation runs over the whole decor view first. The spacer height is assigned
        // afterwards as the raw status bar pixel value.
        ScreenAdapterTools.getInstance().reset(this);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
        int statusBarHeight = ScreenUitl.getStatusBarHeight(BuyAgainActivity.this);
        // Size the status bar placeholder to the real status bar height
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) v_sb.getLayoutParams();
        linearParams.height = statusBarHeight;
        v_sb.setLayoutParams(linearParams);
        tv_title.setText("再次购买");

        // Clearing first means the list holds exactly five entries each time initView runs.
        mGoodsList.clear();
        mGoodsList.add("1");
        mGoodsList.add("1");
        mGoodsList.add("1");
        mGoodsList.add("1");
        mGoodsList.add("1");

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_goods.setLayoutManager(mLayoutManager);
        BuyAgainGoodsAdapter sameAdapter = new BuyAgainGoodsAdapter(mGoodsList);
        rv_goods.setAdapter(sameAdapter);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy_again;
    }

    @OnClick({R.id.rl_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back button is the only bound click target, so this is the only case.
            case R.id.rl_left:
                finish();
                break;
        }
    }
}
