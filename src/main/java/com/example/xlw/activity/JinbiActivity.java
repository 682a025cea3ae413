/*
 * Shows a gold-coin screen with two pages in a ViewPager, details and rules, each chosen by a tab
 * label or by swiping. Both paths restyle the two tabs so the chosen one gets the yellow
 * background and dark text, and the other gets the red background and white text. The presenter's
 * gold-flow request reports back to findGoldflowListSuccess, which shows the balance, or to
 * findGoldflowListFail, which does nothing.
 */
package com.example.xlw.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xlw.R;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.activity.BaseMVPCompatActivity;
import com.example.xlw.bean.JinbiListBean;
import com.example.xlw.contract.JinbiContract;
import com.example.xlw.fragment.JinbiMingxiFragment;
import com.example.xlw.fragment.JinbiRulerFragment;
import com.example.xlw.presenter.JinbiPresenter;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.Hyj;
import com.example.xlw.utils.ScreenUitl;

import java.util.ArrayList;

public class JinbiActivity extends BaseMVPCompatActivity<JinbiContract.JinbiPresenter, JinbiContract.JinbiMode> implements JinbiContract.LoginView {

    @BindView(R.id.v_sb)
    View v_sb;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.fl_qipao)
    FrameLayout fl_qipao;
    @BindView(R.id.tv_jinbi)
    TextView tv_jinbi;
    @BindView(R.id.tv_mingxi)
    TextView tv_mingxi;
    @BindView(R.id.tv_ruler)
    TextView tv_ruler;
    @BindView(R.id.vp_jinbi)
    ViewPager vp_jinbi;
    /**
     * True while the details page at index 0 is chosen. It is set both by tab taps and by page
     * selection.
     */
    private boolean isChooseMingxi = true;
    /**
     * Index 0 holds the details fragment and index 1 the rules fragment. The tab handlers and
     * onPageSelected depend on this order.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jinbi;
    }

    @Override
    protected int getTitleBarColor() {
        return 0;
    }

    @Override
    protected void initView(Bundle bundle) {

        //屏幕适配初始化
        ScreenAdapterTools.getInstance().reset(this);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
        int statusBarHeight = ScreenUitl.getStatusBarHeight(this);
        // The cast assumes the spacer's parent is a LinearLayout. The spacer takes the status
        // bar's height.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v_sb.getLayoutParams();
        layoutParams.height = statusBarHeight;
        v_sb.setLayoutParams(layoutParams);

        tv_title.setText("明细与规则");
        //数据绑定
        mFragments.add(JinbiMingxiFragment.newInstance());
        mFragments.add(JinbiRulerFragment.newInstance());
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
        vp_jinbi.setAdapter(adapter);
        vp_jinbi.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only index 0 counts as the details page, and any other position styles the rules
                // tab as chosen.
                if (position == 0) {
                    isChooseMingxi = true;
                    tv_mingxi.setBackgroundResource(R.drawable.shape_jinbi_mingxi_yellow);
                    tv_ruler.setBackgroundResource(R.drawable.shape_jinbi_mingxi_red_right);
                    tv_mingxi.setTextColor(getResources().getColor(R.color.text_33));
                    tv_ruler.setTextColor(getResources().getColor(R.color.white));

                } else {
                    isChooseMingxi = false;
                    tv_mingxi.setBackgroundResource(R.drawable.shape_jinbi_mingxi_red);
                    tv_ruler.setBackgroundResource(R.drawable.shape_jinbi_mingxi_yellow_right);
                    tv_mingxi.setTextColor(getResources().getColor(R.color.white));
                    tv_ruler.setTextColor(getResources().getColor(R.color.text_33));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Starts Hyj's floating animation on fl_qipao.
        Hyj.addFloatingAnimation(fl_qipao);
        // The result reaches findGoldflowListSuccess or findGoldflowListFail.
        mPresenter.findGoldflowList(1, 10);
    }


    @OnClick({R.id.rl_left, R.id.tv_mingxi, R.id.tv_ruler})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            // The tab is restyled at once and then the pager is moved. If the page actually
            // changes, onPageSelected applies the same styles again.
            case R.id.tv_mingxi:
                isChooseMingxi = true;
                tv_mingxi.setBackgroundResource(R.drawable.shape_jinbi_mingxi_yellow);
                tv_ruler.setBackgroundResource(R.drawable.shape_jinbi_mingxi_red_right);
                tv_mingxi.setTextColor(getResources().getColor(R.color.text_33));
                tv_ruler.setTextColor(getResources().getColor(R.color.white));
                vp_jinbi.setCurrentItem(0);
                break;
            case R.id.tv_ruler:
                isChooseMingxi = false;
                tv_mingxi.setBackgroundResource(R.drawable.shape_jinbi_mingxi_red);
                tv_ruler.setBackgroundResource(R.drawable.shape_jinbi_mingxi_yellow_right);
                tv_mingxi.setTextColor(getResources().getColor(R.color.white));
                tv_ruler.setTextColor(getResources().getColor(R.color.text_33));
                vp_jinbi.setCurrentItem(1);
                break;
        }
    }


    @Override
    public BasePresenter initPresenter() {
        return JinbiPresenter.newInstance();
    }

    @Override
    public void findGoldflowListSuccess(JinbiListBean jinbiListBean) {
        //查询金币成功
        String gold = jinbiListBean.data.gold;
        tv_jinbi.setText(gold);
    }

    @Override
    public void findGoldflowListFail() {

    }
    /**
     * Serves fragments straight from mFragments, so the page count follows that list's size.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }


        @Override
        public CharSequence getPageTitle(int position) {
            // Pages have no titles, because the tab labels are separate TextViews.
            return null;
        }
    }
}
