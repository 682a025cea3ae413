/*
 * Hosts two fixed fragments in a ViewPager, with a pair of tab texts above it, and keeps the tab
 * backgrounds and the isLast flag matched to the page shown. Swiping goes through the page-change
 * listener; tapping a tab sets the backgrounds itself and then moves the pager. Both paths apply
 * the same two drawable pairs, so a change to one needs the same change in the other.
 */
package com.example.xlw.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xlw.R;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.activity.BaseMVPCompatActivity;
import com.example.xlw.fragment.PaihangbanFragment;
import com.example.xlw.fragment.PaihangbanNowFragment;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.ScreenUitl;

import java.util.ArrayList;

//排行榜
public class PaihangbanActivity extends BaseMVPCompatActivity {
    @BindView(R.id.v_sb)
    View v_sb;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.vp_paihangban)
    ViewPager vp_paihangban;
    @BindView(R.id.tv_last)
    TextView tv_last;
    @BindView(R.id.tv_now)
    TextView tv_now;

    /**
     * True while page 0 is current and false for page 1; it is set at start, on each page
     * selection and on each tab tap.
     */
    private boolean isLast = true;
    /**
     * Filled once in initView, with the first fragment at index 0 and the second at index 1; the
     * adapter serves these exact instances.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public BasePresenter initPresenter() {
        // No presenter is created for this screen.
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ScreenAdapterTools.getInstance().reset(this);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
        int statusHeight = ScreenUitl.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) v_sb.getLayoutParams();
        layoutParams1.height = statusHeight;
        v_sb.setLayoutParams(layoutParams1);
        tv_title.setText("排行榜");
        // Matches the pager's starting page 0, since no selection event fires for the page shown
        // at start.
        isLast=true;
        tv_last.setBackgroundResource(R.drawable.shape_phb_left_while_999);
        tv_now.setBackgroundResource(R.drawable.shape_phb_right_red_999);
        //add fragments
        mFragments.add(PaihangbanFragment.newInstance());
        mFragments.add(PaihangbanNowFragment.newInstance());
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vp_paihangban.setAdapter(myPagerAdapter);
        vp_paihangban.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Any index other than 0 counts as the second page, which holds while mFragments
                // has exactly two entries.
                if (i == 0) {
                    //上期
                    isLast=true;
                    tv_last.setBackgroundResource(R.drawable.shape_phb_left_while_999);
                    tv_now.setBackgroundResource(R.drawable.shape_phb_right_red_999);
                } else {
                    //本期
                    isLast=false;
                    tv_last.setBackgroundResource(R.drawable.shape_phb_left_red_999);
                    tv_now.setBackgroundResource(R.drawable.shape_phb_right_while_999);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_paihangban;
    }

    @Override
    protected int getTitleBarColor() {
        return 0;
    }


    /**
     * Serves mFragments by position and reports its size as the page count; getItem returns the
     * stored instances instead of building new ones, and no page titles are supplied.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }

    @OnClick({R.id.rl_left, R.id.tv_last, R.id.tv_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.tv_last:
                //上期
                isLast=true;
                tv_last.setBackgroundResource(R.drawable.shape_phb_left_while_999);
                tv_now.setBackgroundResource(R.drawable.shape_phb_right_red_999);
                // When the page actually changes, setCurrentItem also fires onPageSelected, which
                // applies the same backgrounds a second time.
                vp_paihangban.setCurrentItem(0);
                break;
            case R.id.tv_now:
                //本期
                isLast=false;
                tv_last.setBackgroundResource(R.drawable.shape_phb_left_red_999);
                tv_now.setBackgroundResource(R.drawable.shape_phb_right_while_999);
                vp_paihangban.setCurrentItem(1);
                break;
        }
    }
}
