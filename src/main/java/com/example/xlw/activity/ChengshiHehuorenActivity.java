/*
 * Screen with two pages in a ViewPager, an application page and a rules page, switched either by
 * swiping or by tapping the two tab labels above it. Both paths apply the same styling: the
 * selected label gets a red background and white text, the other a dark background and text_33
 * colour, and isNew records whether the first page is the selected one. Tab taps style the labels
 * and then move the pager, while swipes are styled from onPageSelected. No presenter is created.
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
import com.example.xlw.fragment.ApplyChengshiFragment;
import com.example.xlw.fragment.RulerChengshiFragment;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.ScreenUitl;

import java.util.ArrayList;

public class ChengshiHehuorenActivity extends BaseMVPCompatActivity {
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
     * True while page 0 is selected; starts true because the pager opens on its first page.
     */
    private boolean isNew = true;
    /**
     * List order fixes the page index, 0 for the application page and 1 for the rules page, which
     * both the tab handlers and onPageSelected rely on.
     */
    private ArrayList<Fragment> mFragments=new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chengshi_hehuo;
    }

    @Override
    protected int getTitleBarColor() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ScreenAdapterTools.getInstance().reset(this);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());

        int statusBarHeight = ScreenUitl.getStatusBarHeight(this);
        // The cast requires v_sb to sit in a LinearLayout; the spacer takes the status bar's
        // height so the title starts below it.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v_sb.getLayoutParams();
        layoutParams.height = statusBarHeight;
        v_sb.setLayoutParams(layoutParams);
        tv_title.setText("城市合伙人");

        // The fragments are created once here, and the adapter hands out these same instances.
        mFragments.add(ApplyChengshiFragment.newInstance());
        mFragments.add(RulerChengshiFragment.newInstance());
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
        vp_shequ.setAdapter(adapter);

        // Keeps the labels in step with swipes; only onPageSelected does any work.
        vp_shequ.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any position other than 0 is styled as the rules page, which covers every case
                // while the pager has two pages.
                if (position == 0) {
                    isNew = true;
                    tv_apply.setBackgroundResource(R.drawable.shape_red_left_corner_20);
                    tv_ruler.setBackgroundResource(R.drawable.shape_black_right_corner_20);
                    tv_apply.setTextColor(getResources().getColor(R.color.white));
                    tv_ruler.setTextColor(getResources().getColor(R.color.text_33));
                } else {
                    isNew = false;
                    tv_apply.setBackgroundResource(R.drawable.shape_black_left_corner_20);
                    tv_ruler.setBackgroundResource(R.drawable.shape_red_right_corner_20);
                    tv_apply.setTextColor(getResources().getColor(R.color.text_33));
                    tv_ruler.setTextColor(getResources().getColor(R.color.white));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public BasePresenter initPresenter() {
        // Returns null, so this screen never uses mPresenter.
        return null;
    }

    /**
     * Serves the prebuilt fragments by position; getPageTitle returns null because the tabs are
     * separate text views, not pager titles.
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
            return null;
        }
    }

    @OnClick({R.id.rl_left, R.id.tv_apply, R.id.tv_ruler})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.tv_apply:
                isNew = true;
                tv_apply.setBackgroundResource(R.drawable.shape_red_left_corner_20);
                tv_ruler.setBackgroundResource(R.drawable.shape_black_right_corner_20);
                tv_apply.setTextColor(getResources().getColor(R.color.white));
                tv_ruler.setTextColor(getResources().getColor(R.color.text_33));
                // Styling happens before setCurrentItem; when the page actually changes,
                // onPageSelected then applies the same styling again, so the result is the same
                // either way.
                vp_shequ.setCurrentItem(0);
                break;
            case R.id.tv_ruler:
                isNew = false;
                tv_apply.setBackgroundResource(R.drawable.shape_black_left_corner_20);
                tv_ruler.setBackgroundResource(R.drawable.shape_red_right_corner_20);
                tv_apply.setTextColor(getResources().getColor(R.color.text_33));
                tv_ruler.setTextColor(getResources().getColor(R.color.white));
                vp_shequ.setCurrentItem(1);
                break;
            default:
                break;
        }
    }
}
