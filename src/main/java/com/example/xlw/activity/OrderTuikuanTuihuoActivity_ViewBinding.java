/*
 * Connects the activity's bound view fields to views found by id under a root view, and routes
 * clicks on the dark mask, back area, close icon and done text to onViewClicked. unbind clears
 * those fields and removes the four listeners. The one-argument constructor uses the window's
 * decor view as the root, so it must run after the content view is set.
 */
package com.example.xlw.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xlw.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OrderTuikuanTuihuoActivity_ViewBinding implements Unbinder {
  private OrderTuikuanTuihuoActivity target;

  /**
   * Keeps the clickable views in their own fields so unbind can still remove their listeners after
   * the target's fields are nulled.
   */
  private View view7f09004d;

  private View view7f09027a;

  private View view7f090125;

  private View view7f0905c8;

  @UiThread
  public OrderTuikuanTuihuoActivity_ViewBinding(OrderTuikuanTuihuoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderTuikuanTuihuoActivity_ViewBinding(final OrderTuikuanTuihuoActivity target,
      View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws if the id is not found under source, and the message names the
    // field or method that needed it.
    target.v_sb = Utils.findRequiredView(source, R.id.v_sb, "field 'v_sb'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_shouhou = Utils.findRequiredViewAsType(source, R.id.rv_shouhou, "field 'rv_shouhou'", RecyclerView.class);
    target.rv_add = Utils.findRequiredViewAsType(source, R.id.rv_add, "field 'rv_add'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.activityP2p_darkMask, "field 'activityP2p_darkMask' and method 'onViewClicked'");
    target.activityP2p_darkMask = view;
    view7f09004d = view;
    // DebouncingOnClickListener ignores rapid repeated taps, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_add_dialog = Utils.findRequiredViewAsType(source, R.id.ll_add_dialog, "field 'll_add_dialog'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The back area, close icon and done text have no field on the target; only these binding
    // fields keep them for unbind.
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    view7f09027a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    view7f090125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wancheng, "method 'onViewClicked'");
    view7f0905c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderTuikuanTuihuoActivity target = this.target;
    // A second unbind finds target already null and throws, so unbind may be called at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_sb = null;
    target.tv_title = null;
    target.rv_shouhou = null;
    target.rv_add = null;
    target.activityP2p_darkMask = null;
    target.ll_add_dialog = null;
    target.refreshLayout = null;

    // Removing the listeners stops these views from calling into the activity after unbinding.
    view7f09004d.setOnClickListener(null);
    view7f09004d = null;
    view7f09027a.setOnClickListener(null);
    view7f09027a = null;
    view7f090125.setOnClickListener(null);
    view7f090125 = null;
    view7f0905c8.setOnClickListener(null);
    view7f0905c8 = null;
  }
}
