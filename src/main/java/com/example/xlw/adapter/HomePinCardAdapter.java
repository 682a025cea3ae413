/*
 * Binds each row to a pair of brand entries and shows them as one card that flips between a front
 * image (first entry) and a back image (second entry) in an endless loop. Four ObjectAnimators
 * rotate the two images about the Y axis, and listeners chain them: front turns away, back turns
 * in, a 3-second pause, back turns away, front turns in, another pause, and so on. The animator
 * array is stored as a tag on the row's FrameLayout. A later bind of the same recycled row cancels
 * the old chain, and pending delayed starts check the tag so only the current chain runs.
 */
package com.example.xlw.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.example.xlw.R;
import com.example.xlw.activity.SearchAllGoodsOtherActivity;
import com.example.xlw.bean.FlipListBean;
import com.example.xlw.glide.GlideApp;
import com.example.xlw.utils.ScreenUitl;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Each data item is an inner list of brand entries; the code reads index 0 and, if present, index
 * 1, so every inner list needs at least one entry.
 */
public class HomePinCardAdapter extends BaseQuickAdapter<List<FlipListBean>, BaseViewHolder>{

    public HomePinCardAdapter(List<List<FlipListBean>> data) {
        super(R.layout.item_home_pinpai_card_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, List<FlipListBean> item) {

        helper.getLayoutPosition();
        FrameLayout flView = helper.getView(R.id.fl_view);
        ImageView imgQian = helper.getView(R.id.img_qian);//数组下标为0的
        ImageView imgHou = helper.getView(R.id.img_hou);//数组下标为1的
        int screenWidth = ScreenUitl.getScreenWidth(getContext());
        ViewGroup.LayoutParams layoutParams = imgQian.getLayoutParams();
        // Four images share the screen width minus 96dp. For example, a 1080px screen at density 3
        // gives 96dp = 288px, so each image is (1080 - 288) / 4 = 198px wide.
        int wid = (screenWidth - (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,96,getContext().getResources().getDisplayMetrics()))/4;
        layoutParams.width = wid;
        imgQian.setLayoutParams(layoutParams);
        imgHou.getLayoutParams().width = wid;
        imgHou.setLayoutParams(layoutParams);

        final FlipListBean bean1 = item.get(0);
        // With a single entry, the back face falls back to the first entry, so both faces show the
        // same image and both clicks open the same brand.
        final FlipListBean bean2 = item.size() > 1 ? item.get(1) : bean1;
        // The front image is requested only when its path is non-null, while the back image below
        // is always requested.
        if(bean1.spicPath != null){
            GlideApp.with(getContext()).load(bean1.spicPath).placeholder(R.mipmap.nopic)
                    .transform(new RoundedCorners((int)getContext().getResources().getDimension(R.dimen.dp_10)))
                    .into(imgQian);
        }

        if(item.size() > 1){
            GlideApp.with(getContext()).load(bean2.spicPath).placeholder(R.mipmap.nopic)
                    .transform(new RoundedCorners((int)getContext().getResources().getDimension(R.dimen.dp_10)))
                    .into(imgHou);
        }else{
            GlideApp.with(getContext()).load(bean1.spicPath).placeholder(R.mipmap.nopic)
                    .transform(new RoundedCorners((int)getContext().getResources().getDimension(R.dimen.dp_10)))
                    .into(imgHou);
        }

        // Each face opens the brand search screen for its own entry, passing the brand id as
        // "typeId", the name as "title" and "brand" as "type".
        imgQian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), SearchAllGoodsOtherActivity.class);
                intent.putExtra("from","");
                intent.putExtra("typeId",bean1.brandID);
                intent.putExtra("title",bean1.sName);
                intent.putExtra("searchData","");
                intent.putExtra("type","brand");
                getContext().startActivity(intent);
            }
        });
        imgHou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), SearchAllGoodsOtherActivity.class);
                intent.putExtra("from","");
                intent.putExtra("typeId",bean2.brandID);
                intent.putExtra("title",bean2.sName);
                intent.putExtra("searchData","");
                intent.putExtra("type","brand");
                getContext().startActivity(intent);
            }
        });

        // A recycled row may still run the loop from its earlier bind; stop it before a new one starts.
        Object oldAnims = flView.getTag(R.id.fl_view);
        // Listeners are removed before cancel() because cancel() also fires onAnimationEnd, which
        // would otherwise start the next step of the old chain.
        if(oldAnims instanceof Animator[]){
            for(Animator a : (Animator[]) oldAnims){
                a.removeAllListeners();
                a.cancel();
            }
        }
        //卡片翻转
        imgQian.setVisibility(View.VISIBLE);
        imgHou.setVisibility(View.GONE);
        imgHou.setRotationY(-90);
        imgQian.setRotationY(0);
        //距离远一些，避免3d效果不明显
        float distance = 16000;
        // The camera distance scales with density so the perspective looks alike on every screen;
        // at density 3 this is 3 × 16000 = 48000.
        float scale = getContext().getResources().getDisplayMetrics().density * distance;
        imgQian.setCameraDistance(scale);
        imgHou.setCameraDistance(scale);

        // Each turn takes 800ms. Turning away accelerates from 0 to 90 degrees and turning in
        // decelerates from -90 to 0, so each face is edge-on when the swap happens. One full cycle
        // is 3000 + 800 + 800 + 3000 + 800 + 800 = 9200ms.
        final ObjectAnimator animGoneDown = ObjectAnimator.ofFloat(imgQian,"rotationY",0,90);
        animGoneDown.setDuration(800);
        animGoneDown.setInterpolator(new AccelerateInterpolator());

        final ObjectAnimator animShowUp = ObjectAnimator.ofFloat(imgHou,"rotationY",-90,0);
        animShowUp.setDuration(800);
        animShowUp.setInterpolator(new DecelerateInterpolator());

        final ObjectAnimator animGoneDown1 = ObjectAnimator.ofFloat(imgHou,"rotationY",0,90);
        animGoneDown1.setDuration(800);
        animGoneDown1.setInterpolator(new AccelerateInterpolator());

        final ObjectAnimator animShowUp1 = ObjectAnimator.ofFloat(imgQian,"rotationY",-90,0);
        animShowUp1.setDuration(800);
        animShowUp1.setInterpolator(new DecelerateInterpolator());
        final Animator[] anims = {animGoneDown, animShowUp, animGoneDown1, animShowUp1};
        // This tag marks the current chain. Delayed starts compare against it, and the next bind
        // of this row uses it to find and cancel these animators.
        flView.setTag(R.id.fl_view, anims);



        // These end() calls run before any listener is attached, so none of the chained handlers
        // below are triggered by them.
        animGoneDown.end();
        animGoneDown1.end();
        animShowUp.end();
        animShowUp1.end();
        animGoneDown.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // At 90 degrees the front is edge-on, so it is hidden and the back starts turning
                // in from -90.
                imgQian.setVisibility(View.GONE);
                animShowUp.start();
                imgHou.setVisibility(View.VISIBLE);
            }
        });

        //3秒后开始动画
        flView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The identity check skips the start if the row has since been rebound and holds a
                // different animator array.
                if(flView.getTag(R.id.fl_view) == anims){ animGoneDown.start(); }
            }
        }, 3000);
        animGoneDown1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {

                imgHou.setVisibility(View.GONE);
                animShowUp1.start();
                imgQian.setVisibility(View.VISIBLE);
            }
        });




        // Once the back is fully shown, it waits 3 seconds before turning away.
        animShowUp.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                flView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(flView.getTag(R.id.fl_view) == anims){ animGoneDown1.start(); }
                    }
                }, 3000);
            }
        });
        // Once the front is shown again, the loop restarts after 3 seconds by starting the first
        // turn again.
        animShowUp1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                flView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(flView.getTag(R.id.fl_view) == anims){ animGoneDown.start(); }
                    }
                }, 3000);
            }
        });



    }
}
