/*
 * Hosts two fragments in a ViewPager and keeps two header labels styled as a tab pair that follows
 * the current page. Swiping reaches the styling through the page-change listener. Tapping a label
 * styles it directly and then moves the pager, which fires the same listener with the same result.
 * The back button simply finishes the activity.
 */
package com.example.xlw.activity;

import android.os.Bundle;
import android.view.View;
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
import com.example.xlw.fragment.ApplyShequFragment;
import com.example.xlw.fragment.RulerShequFragment;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.ScreenUitl;

import java.util.ArrayList;

/**
 * 社区团长：第 0 页申请、第 1 页规则，放在 ViewPager 里；tv_apply、tv_ruler 是两页的标签。
 * 和城市合伙人、行业合伙人页面一样。
 */
public class ShequTuanzhangActivity extends BaseMVPCompatActivity {
    @BindView(R.id.v_sb)
    View v_sb;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_apply)
    TextView tv_apply;
    @BindView(R.id.tv_ruler)
    TextView tv_ruler;
    @BindView(R.id.vp_shequ)
    ViewPager vp_shequ;

    /**
     * Page order comes from insertion order. Index 0 is the apply fragment and index 1 is the
     * rules fragment, matching the indexes passed to setCurrentItem in onViewClicked.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shequ_tuanzhang;
    }

    @Override
    protected int getTitleBarColor() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ScreenAdapterTools.getInstance().reset(this);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());

        // Sizes the v_sb spacer to the status bar height. The cast requires v_sb's parent to be a
        // LinearLayout.
        int statusBarHeight = ScreenUitl.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v_sb.getLayoutParams();
        layoutParams.height = statusBarHeight;
        v_sb.setLayoutParams(layoutParams);
        tv_title.setText("社区团长");

        // The list must be filled before setAdapter, because the adapter reads its size and items
        // directly from mFragments.
        mFragments.add(ApplyShequFragment.newInstance());
        mFragments.add(RulerShequFragment.newInstance());
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
        vp_shequ.setAdapter(adapter);

        // The listener is added only after setAdapter, so it gets no call for the starting page.
        // The labels keep their initial look until the first swipe or tap.
        vp_shequ.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any position other than 0 is treated as the rules page, which is exact with two
                // pages.
                if (position == 0) {
                    selectApply();
                } else {
                    selectRuler();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Gives the apply label the red left-corner background and white text, and the rules label the
     * black background and dark text. selectRuler is the mirror image.
     */
    private void selectApply() {
        tv_apply.setBackgroundResource(R.drawable.shape_red_left_corner_20);
        tv_ruler.setBackgroundResource(R.drawable.shape_black_right_corner_20);
        tv_apply.setTextColor(getResources().getColor(R.color.white));
        tv_ruler.setTextColor(getResources().getColor(R.color.text_33));
    }

    private void selectRuler() {
        tv_apply.setBackgroundResource(R.drawable.shape_black_left_corner_20);
        tv_ruler.setBackgroundResource(R.drawable.shape_red_right_corner_20);
        tv_apply.setTextColor(getResources().getColor(R.color.text_33));
        tv_ruler.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * No presenter is created, because this screen makes no presenter calls.
     */
    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    /**
     * Adapter over the shared mFragments list. As a FragmentPagerAdapter, it keeps the fragments
     * it has created in the FragmentManager.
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
            // No titles are supplied; the page labels are the separate tv_apply and tv_ruler
            // views.
            return null;
        }
    }

    @OnClick({R.id.rl_left, R.id.tv_apply, R.id.tv_ruler})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            // Styling is set here and again by onPageSelected once setCurrentItem changes the
            // page. Both calls have the same effect.
            case R.id.tv_apply:
                selectApply();
                vp_shequ.setCurrentItem(0);
                break;
            case R.id.tv_ruler:
                selectRuler();
                vp_shequ.setCurrentItem(1);
                break;
            default:
                break;
        }
    }
}
