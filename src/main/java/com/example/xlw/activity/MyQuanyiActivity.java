/*
 * Shows a member's profile together with a banner of identity entries and a video grid. initView
 * sizes the status-bar spacer, attaches an initially empty banner and a two-column grid, and then
 * calls myEquities on the presenter. myEquitiesSuccess takes the response, refills the list that
 * the banner adapter shares, and hands it to the banner. It also loads the avatar, fills the text
 * fields, and chooses an icon and text colour from the identity name. Clicking rl_left closes the
 * screen.
 */
package com.example.xlw.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.xlw.R;
import com.example.xlw.adapter.QuanyiBannerAdapter;
import com.example.xlw.adapter.QuanyiVideoAdapter;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.activity.BaseMVPCompatActivity;
import com.example.xlw.bean.IndentityListBean;
import com.example.xlw.bean.MemberQuanyiBean;
import com.example.xlw.bean.MyQuanyiBean;
import com.example.xlw.contract.MyquanyiContract;
import com.example.xlw.glide.GlideCircleTransform;
import com.example.xlw.presenter.MyquanyiPresenter;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.ScreenUitl;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class MyQuanyiActivity extends BaseMVPCompatActivity<MyquanyiContract.MyquanyiPresenter, MyquanyiContract.MyquanyiMode>
        implements MyquanyiContract.LoginView {

    @BindView(R.id.v_sb)
    View v_sb;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.banner_quanyi)
    Banner banner_quanyi;
    @BindView(R.id.rv_video)
    RecyclerView rv_video;
    @BindView(R.id.tv_mine_name)
    TextView tv_mine_name;
    @BindView(R.id.tv_mine_yqcode)
    TextView tv_mine_yqcode;
    @BindView(R.id.tv_mine_czz)
    TextView tv_mine_czz;
    @BindView(R.id.tv_shenfen)
    TextView tv_shenfen;
    @BindView(R.id.img_mine_head)
    ImageView img_mine_head;
    @BindView(R.id.img_vip)
    ImageView img_vip;
    /**
     * This list is handed to the banner adapter when the adapter is created. myEquitiesSuccess
     * refills it in place, so the adapter keeps referring to the same instance.
     */
    private ArrayList<IndentityListBean> mBannerList = new ArrayList<>();
    /**
     * Filled in initView with four identical entries, which gives the grid its cell count.
     */
    private ArrayList<String> mVideoList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_quanyi;
    }

    @Override
    protected int getTitleBarColor() {
        return 0;
    }

    @Override
    public BasePresenter initPresenter() {
        return MyquanyiPresenter.newInstance();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Screen adaptation is reset for this activity and then applied over the whole decor view
        // tree, before individual views are adjusted below.
        ScreenAdapterTools.getInstance().reset(this);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());

        //设置状态栏的高度
        int h = ScreenUitl.getStatusBarHeight(this);
        // The cast requires v_sb's parent to be a LinearLayout, or it throws ClassCastException.
        // Giving the spacer the status-bar height makes it fill exactly the strip under the status
        // bar.
        LinearLayout.LayoutParams pp = (LinearLayout.LayoutParams) v_sb.getLayoutParams();
        pp.height = h;
        v_sb.setLayoutParams(pp);
        tv_title.setText("我的权益");

        QuanyiBannerAdapter quanyiBannerAdapter = new QuanyiBannerAdapter(this, mBannerList);
        // addBannerLifecycleObserver ties the banner to this activity's lifecycle.
        banner_quanyi.setAdapter(quanyiBannerAdapter).addBannerLifecycleObserver(this);
        banner_quanyi.setBannerGalleryMZ(30, 0.8f);
        banner_quanyi.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
            }
        });

        // Clearing first keeps the list at exactly four entries if initView runs again on the same
        // instance. With two spans, four entries make two rows of two.
        mVideoList.clear();
        mVideoList.add("1");
        mVideoList.add("1");
        mVideoList.add("1");
        mVideoList.add("1");

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rv_video.setLayoutManager(gridLayoutManager);
        QuanyiVideoAdapter quanyiVideoAdapter = new QuanyiVideoAdapter(mVideoList);
        rv_video.setAdapter(quanyiVideoAdapter);

        // Called after the banner and grid are set up, because the success callback writes into
        // them.
        mPresenter.myEquities();
    }

    @OnClick(R.id.rl_left)
    public void onViewClicked(View view) {
        // Only rl_left is registered through @OnClick, so this single case covers every click the
        // method receives.
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
        }
    }


    @Override
    public void myEquitiesSuccess(MyQuanyiBean myQuanyiBean) {
        // Expects data, its indentityList and member to be non-null. A missing one throws
        // NullPointerException at its first use below.
        MyQuanyiBean.DataBean dataBean = myQuanyiBean.data;

        List<IndentityListBean> indentityList = dataBean.indentityList;
        // Clearing and then calling addAll replaces the earlier content instead of appending, so a
        // repeated success call does not duplicate banner items.
        mBannerList.clear();
        mBannerList.addAll(indentityList);
        banner_quanyi.setDatas(mBannerList);

        MemberQuanyiBean member = dataBean.member;
        // Falls back to ic_normal_head when the avatar fails to load, and crops the image through
        // GlideCircleTransform.
        Glide
                .with(mContext)
                .load(member.sAvatarPath)
                .error(R.mipmap.ic_normal_head)
                .transform(new GlideCircleTransform(mContext))
                .into(img_mine_head);

        tv_mine_name.setText(member.sName);
        tv_mine_yqcode.setText(member.sInvite);
        tv_mine_czz.setText(member.fGrouth);
        // Four known identity names each pick an icon and a text colour. The first uses white, and
        // the other three share bg_qianbao_top. Any other name only sets the text below and keeps
        // the previous icon and colour. sIndentityName must be non-null, because equals is called
        // on it.
        if (member.sIndentityName.equals("普通用户")) {
            img_vip.setImageResource(R.mipmap.ic_ptyh);
            tv_shenfen.setTextColor(getResources().getColor(R.color.white));
        }else if (member.sIndentityName.equals("VIP")) {
            img_vip.setImageResource(R.mipmap.ic_qy_vip);
            tv_shenfen.setTextColor(getResources().getColor(R.color.bg_qianbao_top));
        }else if (member.sIndentityName.equals("行业合伙人")) {
            img_vip.setImageResource(R.mipmap.ic_hyhhr);
            tv_shenfen.setTextColor(getResources().getColor(R.color.bg_qianbao_top));
        }else if (member.sIndentityName.equals("城市合伙人")) {
            tv_shenfen.setTextColor(getResources().getColor(R.color.bg_qianbao_top));
            img_vip.setImageResource(R.mipmap.ic_cshhr);
        }
        tv_shenfen.setText(member.sIndentityName);
    }
}
