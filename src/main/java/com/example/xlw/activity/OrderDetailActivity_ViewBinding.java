/*
 * Connects OrderDetailActivity's annotated fields to views found under a root view and routes taps
 * on twelve views to the activity's single onViewClicked, which then has to tell them apart by id.
 * Ten of these views are also stored as activity fields; rl_left and ll_kefu are used only for
 * clicks. Every click-bound view is kept in a private field so unbind can detach its listener.
 * unbind nulls all 31 activity fields and may run only once.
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
import com.example.xlw.view.ZkCountdownView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and a null value means the bindings are already
   * cleared.
   */
  private OrderDetailActivity target;

  /**
   * The twelve fields from here down hold click-bound views only so unbind can remove their
   * listeners.
   */
  private View tvCuifahuoView;

  private View tvQuxiaodingdanView;

  private View tvTuikuanView;

  private View tvWuliuView;

  private View tvQuerenshouhuoView;

  private View tvAgainView;

  private View llPayView;

  private View tvPjCkwlView;

  private View tvOrderNoFzView;

  private View llQiehuanView;

  private View rlLeftView;

  private View llKefuView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must be set before
   * this runs.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills display-only fields with typed lookups and wires click-capable views in a second
   * pattern: find once, cast, store for unbinding, then attach a debouncing listener. Any required
   * id missing from the layout throws, naming the field or method.
   */
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // v_sb is kept as a plain View, so no cast is needed.
    target.v_sb = Utils.findRequiredView(source, R.id.v_sb, "field 'v_sb'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_all_price = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tv_all_price'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.tv_creat_time = Utils.findRequiredViewAsType(source, R.id.tv_creat_time, "field 'tv_creat_time'", TextView.class);
    target.tv_yunfei = Utils.findRequiredViewAsType(source, R.id.tv_yunfei, "field 'tv_yunfei'", TextView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    // Each of these views is both a field and a click source, so one lookup serves both and the
    // cast checks the layout type.
    view = Utils.findRequiredView(source, R.id.tv_cuifahuo, "field 'tv_cuifahuo' and method 'onViewClicked'");
    target.tv_cuifahuo = Utils.castView(view, R.id.tv_cuifahuo, "field 'tv_cuifahuo'", TextView.class);
    tvCuifahuoView = view;
    // Every listener forwards to the same onViewClicked, and the debouncing listener drops a
    // repeated tap that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quxiaodingdan, "field 'tv_quxiaodingdan' and method 'onViewClicked'");
    target.tv_quxiaodingdan = Utils.castView(view, R.id.tv_quxiaodingdan, "field 'tv_quxiaodingdan'", TextView.class);
    tvQuxiaodingdanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tuikuan, "field 'tv_tuikuan' and method 'onViewClicked'");
    target.tv_tuikuan = Utils.castView(view, R.id.tv_tuikuan, "field 'tv_tuikuan'", TextView.class);
    tvTuikuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wuliu, "field 'tv_wuliu' and method 'onViewClicked'");
    target.tv_wuliu = Utils.castView(view, R.id.tv_wuliu, "field 'tv_wuliu'", TextView.class);
    tvWuliuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_querenshouhuo, "field 'tv_querenshouhuo' and method 'onViewClicked'");
    target.tv_querenshouhuo = Utils.castView(view, R.id.tv_querenshouhuo, "field 'tv_querenshouhuo'", TextView.class);
    tvQuerenshouhuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_again, "field 'tv_again' and method 'onViewClicked'");
    target.tv_again = Utils.castView(view, R.id.tv_again, "field 'tv_again'", TextView.class);
    tvAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_kefu_num is display-only. The click route for that area is bound separately through
    // ll_kefu near the end.
    target.tv_kefu_num = Utils.findRequiredViewAsType(source, R.id.tv_kefu_num, "field 'tv_kefu_num'", TextView.class);
    // ll_pay is cast to LinearLayout, so a different view type for this id would throw.
    view = Utils.findRequiredView(source, R.id.ll_pay, "field 'll_pay' and method 'onViewClicked'");
    target.ll_pay = Utils.castView(view, R.id.ll_pay, "field 'll_pay'", LinearLayout.class);
    llPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The RecyclerView and the layouts below are bound as fields only; their content and
    // visibility are left to the activity.
    target.rv_goods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rv_goods'", RecyclerView.class);
    target.ll_title_bg = Utils.findRequiredViewAsType(source, R.id.ll_title_bg, "field 'll_title_bg'", LinearLayout.class);
    target.ll_title_bg_two = Utils.findRequiredViewAsType(source, R.id.ll_title_bg_two, "field 'll_title_bg_two'", LinearLayout.class);
    target.ll_time = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'll_time'", LinearLayout.class);
    // Both countdown ids must be ZkCountdownView instances in the layout, or the typed lookup
    // throws.
    target.cdv_time = Utils.findRequiredViewAsType(source, R.id.cdv_time, "field 'cdv_time'", ZkCountdownView.class);
    target.cdv_time_two = Utils.findRequiredViewAsType(source, R.id.cdv_time_two, "field 'cdv_time_two'", ZkCountdownView.class);
    target.ll_pj_qs = Utils.findRequiredViewAsType(source, R.id.ll_pj_qs, "field 'll_pj_qs'", LinearLayout.class);
    // tv_pj_ckwl gets the same field-plus-click wiring as the views above.
    view = Utils.findRequiredView(source, R.id.tv_pj_ckwl, "field 'tv_pj_ckwl' and method 'onViewClicked'");
    target.tv_pj_ckwl = Utils.castView(view, R.id.tv_pj_ckwl, "field 'tv_pj_ckwl'", TextView.class);
    tvPjCkwlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_beizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tv_beizhu'", TextView.class);
    // tv_order_no_fz is a separate clickable view from tv_order_no, which is bound above as
    // display-only.
    view = Utils.findRequiredView(source, R.id.tv_order_no_fz, "field 'tv_order_no_fz' and method 'onViewClicked'");
    target.tv_order_no_fz = Utils.castView(view, R.id.tv_order_no_fz, "field 'tv_order_no_fz'", TextView.class);
    tvOrderNoFzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_close_reason = Utils.findRequiredViewAsType(source, R.id.tv_close_reason, "field 'tv_close_reason'", TextView.class);
    // ll_qiehuan is cast to LinearLayout and also sends its taps to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_qiehuan, "field 'll_qiehuan' and method 'onViewClicked'");
    target.ll_qiehuan = Utils.castView(view, R.id.ll_qiehuan, "field 'll_qiehuan'", LinearLayout.class);
    llQiehuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_left and ll_kefu have no activity field, so they are looked up untyped and only kept here
    // for unbinding.
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    rlLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kefu, "method 'onViewClicked'");
    llKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears target first, so a second call throws IllegalStateException. It then nulls every
   * activity field and detaches all twelve listeners.
   */
  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views, so any later access fails
    // with NullPointerException instead of touching an old layout.
    target.v_sb = null;
    target.tv_title = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_address = null;
    target.tv_all_price = null;
    target.tv_price = null;
    target.tv_order_no = null;
    target.tv_creat_time = null;
    target.tv_yunfei = null;
    target.tv_shop_name = null;
    target.tv_cuifahuo = null;
    target.tv_quxiaodingdan = null;
    target.tv_tuikuan = null;
    target.tv_wuliu = null;
    target.tv_querenshouhuo = null;
    target.tv_again = null;
    target.tv_kefu_num = null;
    target.ll_pay = null;
    target.rv_goods = null;
    target.ll_title_bg = null;
    target.ll_title_bg_two = null;
    target.ll_time = null;
    target.cdv_time = null;
    target.cdv_time_two = null;
    target.ll_pj_qs = null;
    target.tv_pj_ckwl = null;
    target.tv_beizhu = null;
    target.tv_order_no_fz = null;
    target.tv_close_reason = null;
    target.ll_qiehuan = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the finished activity.
    tvCuifahuoView.setOnClickListener(null);
    tvCuifahuoView = null;
    tvQuxiaodingdanView.setOnClickListener(null);
    tvQuxiaodingdanView = null;
    tvTuikuanView.setOnClickListener(null);
    tvTuikuanView = null;
    tvWuliuView.setOnClickListener(null);
    tvWuliuView = null;
    tvQuerenshouhuoView.setOnClickListener(null);
    tvQuerenshouhuoView = null;
    tvAgainView.setOnClickListener(null);
    tvAgainView = null;
    llPayView.setOnClickListener(null);
    llPayView = null;
    tvPjCkwlView.setOnClickListener(null);
    tvPjCkwlView = null;
    tvOrderNoFzView.setOnClickListener(null);
    tvOrderNoFzView = null;
    llQiehuanView.setOnClickListener(null);
    llQiehuanView = null;
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
    // ll_kefu is the last click-bound view. After this every stored view reference is null.
    llKefuView.setOnClickListener(null);
    llKefuView = null;
  }
}
