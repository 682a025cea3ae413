/*
 * Binds the views of a TuikuanDetailActivity layout to that activity's fields and routes clicks on
 * six views to its onViewClicked method, using Butter Knife's lookup helpers. The constructor does
 * every lookup and listener setup in one pass and fails fast if any required id is absent or has
 * the wrong view class. unbind reverses that work by nulling the activity's view fields and
 * detaching the listeners. The expected order is one constructor call, then at most one unbind; a
 * second unbind throws. All clicks pass through DebouncingOnClickListener, so a click arriving in
 * quick succession after another one is dropped.
 */
package com.example.xlw.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xlw.R;
import com.example.xlw.view.RoundImageView;

public class TuikuanDetailActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the activity's fields; unbind sets it to null, which is how a
   * repeated unbind is detected.
   */
  private TuikuanDetailActivity target;

  /**
   * Views holding a click listener are remembered here so unbind can detach them, including
   * rl_left, tv_fz and ll_kefu, which get no field on the activity.
   */
  private View quxiaotuikuanClickView;

  private View yiyoujiClickView;

  private View youjiClickView;

  private View rlLeftClickView;

  private View tvFzClickView;

  private View llKefuClickView;

  public TuikuanDetailActivity_ViewBinding(TuikuanDetailActivity target) {
    // Searches the whole window from its decor view, so it must run after the activity has set its
    // content view, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public TuikuanDetailActivity_ViewBinding(final TuikuanDetailActivity target, View source) {
    this.target = target;

    View view;
    // v_sb is bound as a plain View with no cast; findRequiredView throws IllegalStateException
    // naming 'v_sb' when the id is not in the hierarchy.
    target.v_sb = Utils.findRequiredView(source, R.id.v_sb, "field 'v_sb'");
    // findRequiredViewAsType also checks the class, so a layout that uses another widget type for
    // this id fails here rather than on first use.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_state_content = Utils.findRequiredViewAsType(source, R.id.tv_state_content, "field 'tv_state_content'", TextView.class);
    target.tv_tuikuan_price = Utils.findRequiredViewAsType(source, R.id.tv_tuikuan_price, "field 'tv_tuikuan_price'", TextView.class);
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_goods_content = Utils.findRequiredViewAsType(source, R.id.tv_goods_content, "field 'tv_goods_content'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_lastprice = Utils.findRequiredViewAsType(source, R.id.tv_lastprice, "field 'tv_lastprice'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_tuikuan_no = Utils.findRequiredViewAsType(source, R.id.tv_tuikuan_no, "field 'tv_tuikuan_no'", TextView.class);
    target.tv_tuikuan_price_two = Utils.findRequiredViewAsType(source, R.id.tv_tuikuan_price_two, "field 'tv_tuikuan_price_two'", TextView.class);
    // The description names both the field and the method, so a missing id reports both bindings
    // it would have broken.
    view = Utils.findRequiredView(source, R.id.tv_quxiaotuikuan, "field 'tv_quxiaotuikuan' and method 'onViewClicked'");
    // castView reuses the view just found instead of searching the hierarchy a second time, then
    // checks it is a TextView.
    target.tv_quxiaotuikuan = Utils.castView(view, R.id.tv_quxiaotuikuan, "field 'tv_quxiaotuikuan'", TextView.class);
    quxiaotuikuanClickView = view;
    // Every listener in this constructor calls the same onViewClicked, so the activity must tell
    // the sources apart by the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_shouhuoren = Utils.findRequiredViewAsType(source, R.id.tv_shouhuoren, "field 'tv_shouhuoren'", TextView.class);
    target.tv_tuihuodizhi = Utils.findRequiredViewAsType(source, R.id.tv_tuihuodizhi, "field 'tv_tuihuodizhi'", TextView.class);
    target.tv_wuliuname = Utils.findRequiredViewAsType(source, R.id.tv_wuliuname, "field 'tv_wuliuname'", TextView.class);
    target.tv_wuliudanhao = Utils.findRequiredViewAsType(source, R.id.tv_wuliudanhao, "field 'tv_wuliudanhao'", TextView.class);
    target.img_pic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'img_pic'", RoundImageView.class);
    target.rv_history = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rv_history'", RecyclerView.class);
    target.rv_pinzheng = Utils.findRequiredViewAsType(source, R.id.rv_pinzheng, "field 'rv_pinzheng'", RecyclerView.class);
    target.ll_shr = Utils.findRequiredViewAsType(source, R.id.ll_shr, "field 'll_shr'", LinearLayout.class);
    target.ll_thdz = Utils.findRequiredViewAsType(source, R.id.ll_thdz, "field 'll_thdz'", LinearLayout.class);
    target.ll_wl = Utils.findRequiredViewAsType(source, R.id.ll_wl, "field 'll_wl'", LinearLayout.class);
    target.ll_wldh = Utils.findRequiredViewAsType(source, R.id.ll_wldh, "field 'll_wldh'", LinearLayout.class);
    target.ll_ziji = Utils.findRequiredViewAsType(source, R.id.ll_ziji, "field 'll_ziji'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_yiyouji, "field 'tv_yiyouji' and method 'onViewClicked'");
    target.tv_yiyouji = Utils.castView(view, R.id.tv_yiyouji, "field 'tv_yiyouji'", TextView.class);
    yiyoujiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_youji, "field 'tv_youji' and method 'onViewClicked'");
    target.tv_youji = Utils.castView(view, R.id.tv_youji, "field 'tv_youji'", TextView.class);
    youjiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rl_left only needs a listener, so it is found as a plain View with no type check and is
    // never stored on the activity.
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    rlLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fz, "method 'onViewClicked'");
    tvFzClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_kefu is the last lookup; if it fails, the listeners set on the earlier views stay
    // attached because the constructor throws before returning.
    view = Utils.findRequiredView(source, R.id.ll_kefu, "method 'onViewClicked'");
    llKefuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy keeps the activity reachable for the nulling below after the field itself is
    // cleared.
    TuikuanDetailActivity target = this.target;
    // A second call finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the activity from holding views after unbind; code that reads
    // them afterwards gets null.
    target.v_sb = null;
    target.tv_title = null;
    target.tv_state_content = null;
    target.tv_tuikuan_price = null;
    target.tv_order_no = null;
    target.tv_state = null;
    target.tv_goods_name = null;
    target.tv_goods_content = null;
    target.tv_price = null;
    target.tv_lastprice = null;
    target.tv_count = null;
    target.tv_reason = null;
    target.tv_time = null;
    target.tv_tuikuan_no = null;
    target.tv_tuikuan_price_two = null;
    target.tv_quxiaotuikuan = null;
    target.tv_shouhuoren = null;
    target.tv_tuihuodizhi = null;
    target.tv_wuliuname = null;
    target.tv_wuliudanhao = null;
    target.img_pic = null;
    target.rv_history = null;
    target.rv_pinzheng = null;
    target.ll_shr = null;
    target.ll_thdz = null;
    target.ll_wl = null;
    target.ll_wldh = null;
    target.ll_ziji = null;
    target.tv_yiyouji = null;
    target.tv_youji = null;

    // Detaching each listener drops the anonymous class that captures target, so the views no
    // longer keep the activity reachable.
    quxiaotuikuanClickView.setOnClickListener(null);
    quxiaotuikuanClickView = null;
    yiyoujiClickView.setOnClickListener(null);
    yiyoujiClickView = null;
    youjiClickView.setOnClickListener(null);
    youjiClickView = null;
    rlLeftClickView.setOnClickListener(null);
    rlLeftClickView = null;
    tvFzClickView.setOnClickListener(null);
    tvFzClickView = null;
    llKefuClickView.setOnClickListener(null);
    llKefuClickView = null;
  }
}
