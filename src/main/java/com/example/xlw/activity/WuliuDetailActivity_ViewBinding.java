/*
 * Connects WuliuDetailActivity's eight view fields to views found under the source view. Clicks on
 * rl_left, ll_kefu and tv_order_no_fz all go to the activity's single onViewClicked, which tells
 * them apart by ID. Every lookup is required, so a layout missing any of these IDs makes the
 * constructor fail. unbind clears the fields and listeners and may run only once.
 */
package com.example.xlw.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xlw.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WuliuDetailActivity_ViewBinding implements Unbinder {
  private WuliuDetailActivity target;

  /**
   * The three clickable views are kept so unbind can remove the listeners set on them.
   */
  private View view7f09027a;

  private View view7f0901ba;

  private View view7f090559;

  public WuliuDetailActivity_ViewBinding(WuliuDetailActivity target) {
    // For an activity, the search root is the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WuliuDetailActivity_ViewBinding(final WuliuDetailActivity target, View source) {
    this.target = target;

    View view;
    target.v_sb = Utils.findRequiredView(source, R.id.v_sb, "field 'v_sb'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_wuliu_no = Utils.findRequiredViewAsType(source, R.id.tv_wuliu_no, "field 'tv_wuliu_no'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_wuliu_gongsi = Utils.findRequiredViewAsType(source, R.id.tv_wuliu_gongsi, "field 'tv_wuliu_gongsi'", TextView.class);
    target.rv_goods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rv_goods'", RecyclerView.class);
    target.rv_log = Utils.findRequiredViewAsType(source, R.id.rv_log, "field 'rv_log'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    view7f09027a = view;
    // Each listener is debounced, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kefu, "method 'onViewClicked'");
    view7f0901ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_no_fz, "method 'onViewClicked'");
    view7f090559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    WuliuDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call reach the exception above.
    this.target = null;

    target.v_sb = null;
    target.tv_title = null;
    target.tv_wuliu_no = null;
    target.tv_num = null;
    target.tv_wuliu_gongsi = null;
    target.rv_goods = null;
    target.rv_log = null;
    target.refreshLayout = null;

    // Each listener captures the activity, so removing them stops the views from keeping it alive.
    view7f09027a.setOnClickListener(null);
    view7f09027a = null;
    view7f0901ba.setOnClickListener(null);
    view7f0901ba = null;
    view7f090559.setOnClickListener(null);
    view7f090559 = null;
  }
}
