/*
 * Renders sign-in cells from SignConfigListBean entries and styles them using the daysSignedIn
 * count from a QiandaoBean.DataBean. A cell with a non-zero fextragold shows a pulsing image in
 * place of the text view. The running AnimatorSet is stored as a view tag keyed by R.id.img_libao.
 * Both the rebind cleanup and the restart loop check that tag, so a recycled view stops the loop
 * left from its earlier binding.
 */
package com.example.xlw.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.xlw.R;
import com.example.xlw.bean.QiandaoBean;
import com.example.xlw.bean.SignConfigListBean;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.viewholder.BaseViewHolder;

import java.util.List;

public class QiandaoAdapter extends BaseQuickAdapter<SignConfigListBean, BaseViewHolder> {

    private List<SignConfigListBean> data;
    private QiandaoBean.DataBean dataBean;

    public QiandaoAdapter(List<SignConfigListBean> data,QiandaoBean.DataBean dataBean) {
        super(R.layout.item_qiandao_layout, data);
        this.data = data;
        this.dataBean = dataBean;
    }

    @Override
    protected void convert(BaseViewHolder helper, SignConfigListBean item) {
        //设置布局样式
        final int position = helper.getLayoutPosition();
        LinearLayout ll_bg = (LinearLayout)helper.getView(R.id.ll_bg);
        final ImageView img_libao = (ImageView)helper.getView(R.id.img_libao);
        TextView tv_text_qian = (TextView)helper.getView(R.id.tv_text_qian);
        TextView tv_time = (TextView)helper.getView(R.id.tv_time);
        View v_line_left = helper.getView(R.id.v_line_left);
        TextView tv_dagou = (TextView)helper.getView(R.id.tv_dagou);
        View v_line_right = helper.getView(R.id.v_line_right);

        // The tag is cleared before cancel because AnimatorSet.cancel also fires onAnimationEnd.
        // That listener must find the tag no longer pointing at the old set, or it would schedule
        // another restart.
        Object oldAnim = img_libao.getTag(R.id.img_libao);
        img_libao.setTag(R.id.img_libao, null);
        if (oldAnim instanceof AnimatorSet){
            ((AnimatorSet) oldAnim).cancel();
        }

        // Only the exact strings "0.00" and "0" count as zero here. Any other value, such as
        // "5.00", shows the pulsing image.
        if (item.fextragold.equals("0.00")||item.fextragold.equals("0")){
            img_libao.setVisibility(View.GONE);
            tv_text_qian.setVisibility(View.VISIBLE);
        }else{
            img_libao.setVisibility(View.VISIBLE);
            tv_text_qian.setVisibility(View.GONE);
            // Each scale runs 1 → 1.2 → 1 over the set's 1000 ms duration, so the image grows by a
            // fifth and then returns to normal size.
            final ObjectAnimator animator1 = ObjectAnimator.ofFloat(img_libao, "ScaleX", 1, 1.2f, 1);
            final ObjectAnimator animator2 = ObjectAnimator.ofFloat(img_libao, "ScaleY", 1, 1.2f, 1);
            //创建组合动画对象
            final AnimatorSet animSet = new AnimatorSet();
            animSet.play(animator1).with(animator2); //创建组合动画
            animSet.setDuration(1000);
            img_libao.setTag(R.id.img_libao, animSet);
            animSet.start();//开始动画
            // Each end schedules a restart 500 ms later, which gives a pulse roughly every 1.5 s.
            // Both the callback and the delayed run compare the tag, so a cancelled or replaced
            // set never restarts.
            animSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (img_libao.getTag(R.id.img_libao) != animSet) {
                        return;
                    }
                    img_libao.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (img_libao.getTag(R.id.img_libao) == animSet) {
                                animSet.start();//开始动画
                            }
                        }
                    },500);

                }
            });
        }

        tv_time.setText("第"+item.lcontinueday+"天");

        if (dataBean!=null) {
            int daysSignedIn = dataBean.daysSignedIn;
            // With a daysSignedIn of 3, positions 0 to 2 get the signed styling and positions from
            // 3 onward get the unsigned styling.
            if (position < daysSignedIn) {
                ll_bg.setBackgroundResource(R.drawable.shape_jb_qd_can_bg);
                tv_text_qian.setBackgroundResource(R.drawable.shape_yuan_qiandao_can);
                tv_time.setTextColor(getContext().getResources().getColor(R.color.white));
                tv_dagou.setBackgroundResource(R.drawable.shape_yuan_qiandao_dagou_can);

                v_line_left.setBackgroundColor(getContext().getResources().getColor(R.color.qiandao_line_can_color));
                v_line_right.setBackgroundColor(getContext().getResources().getColor(R.color.qiandao_line_can_color));

                // The right connector of the last signed cell takes the unsigned colour, so the
                // coloured line stops at that cell. With a daysSignedIn of 3, that cell is
                // position 2.
                if (daysSignedIn>0){
                    if (position==(daysSignedIn-1)){
                        v_line_right.setBackgroundColor(getContext().getResources().getColor(R.color.qiandao_line_no_color));
                    }else{
                        v_line_right.setBackgroundColor(getContext().getResources().getColor(R.color.qiandao_line_can_color));
                    }
                }
            } else {
                ll_bg.setBackgroundResource(R.drawable.shape_jb_qd_no_bg);
                tv_text_qian.setBackgroundResource(R.drawable.shape_yuan_qiandao_no);
                tv_time.setTextColor(getContext().getResources().getColor(R.color.text_33));
                tv_dagou.setBackgroundResource(R.drawable.shape_yuan_qiandao_dagou_no);
                v_line_left.setBackgroundColor(getContext().getResources().getColor(R.color.qiandao_line_no_color));
                v_line_right.setBackgroundColor(getContext().getResources().getColor(R.color.qiandao_line_no_color));
            }
        }

        // Position 0 hides its left connector and position 6 hides its right one. INVISIBLE keeps
        // their space, so the cells stay aligned.
        if (position==0){
            v_line_left.setVisibility(View.INVISIBLE);
        }else{
            v_line_left.setVisibility(View.VISIBLE);
        }
        if (position==6){
            v_line_right.setVisibility(View.INVISIBLE);
        }else{
            v_line_right.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This only replaces the reference. Rows already bound keep their styling until the caller
     * rebinds them, for example with a RecyclerView notify call.
     */
    public void setData(QiandaoBean.DataBean dataBean){
        this.dataBean = dataBean;
    }


}
