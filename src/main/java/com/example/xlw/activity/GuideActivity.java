/*
 * Shows a swipeable guide of three images in a banner that does not loop on its own, with a skip
 * button shown only on the final image. Tapping the button opens MainActivity and closes the
 * guide. The activity has no presenter. The list backing the adapter is filled after the adapter
 * is created, then passed to setDatas so the banner picks up the three images.
 */
package com.example.xlw.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xlw.MainActivity;
import com.example.xlw.R;
import com.example.xlw.adapter.GuideAdapter;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.activity.BaseMVPCompatActivity;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;
import com.youth.banner.transformer.RotateYTransformer;

import java.util.ArrayList;

public class GuideActivity extends BaseMVPCompatActivity {


    @BindView(R.id.banner_home)
    Banner banner_home;
    @BindView(R.id.tv_jump)
    TextView tv_jump;

    /**
     * The same list is given to the adapter and to setDatas, so it holds exactly the images shown.
     */
    private ArrayList<Integer> mBannerList = new ArrayList<>();

    @Override
    public BasePresenter initPresenter() {
        // No presenter is created; this screen makes no data requests.
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        ScreenAdapterTools.getInstance().reset(this);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());

        GuideAdapter guideAdapter = new GuideAdapter(this, mBannerList);
        banner_home.setAdapter(guideAdapter, false)
                .addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(this))
                .addPageTransformer(new RotateYTransformer());
        // Auto looping is turned off, so pages change only when the user swipes and the last page
        // can be reached and held.
        banner_home.isAutoLoop(false);

        // Clearing first keeps the list at exactly three entries if initView runs again.
        mBannerList.clear();
        mBannerList.add(R.mipmap.ic_guide_1);
        mBannerList.add(R.mipmap.ic_guide_2);
        mBannerList.add(R.mipmap.ic_guide_3);
        banner_home.setDatas(mBannerList);
        banner_home.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
            }
        });

        banner_home.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The skip button only shows on the last guide page
                if(position==2){
                    tv_jump.setVisibility(View.VISIBLE);
                }else{
                    tv_jump.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected int getTitleBarColor() {
        return 0;
    }

    @OnClick({R.id.tv_jump})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.tv_jump:
                startActivity(MainActivity.class);
                // Finishing the guide keeps the back button from returning to it from
                // MainActivity.
                finish();
                break;
            default:
                break;
        }
    }
}
