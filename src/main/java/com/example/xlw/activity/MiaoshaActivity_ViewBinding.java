/*
 * Connects MiaoshaActivity's annotated fields to views found by id and routes taps on the back,
 * search and share views to onViewClicked. The single-argument constructor searches the activity's
 * window decor view, while the two-argument form accepts any root view. unbind nulls the fields
 * and detaches the three click listeners. A second unbind call throws IllegalStateException
 * because target has already been cleared.
 */
package com.example.xlw.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.example.xlw.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MiaoshaActivity_ViewBinding implements Unbinder {
  private MiaoshaActivity target;

  /**
   * The three clicked views are kept only so unbind can remove their listeners.
   */
  private View view7f090136;

  private View view7f0901e4;

  private View view7f0901e9;

  public MiaoshaActivity_ViewBinding(MiaoshaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MiaoshaActivity_ViewBinding(final MiaoshaActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing from the layout, so a
    // layout that drops one of these ids fails when the binding is created.
    target.v_sb = Utils.findRequiredView(source, R.id.v_sb, "field 'v_sb'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_ms_title = Utils.findRequiredViewAsType(source, R.id.tv_ms_title, "field 'tv_ms_title'", TextView.class);
    target.tv_ms_title2 = Utils.findRequiredViewAsType(source, R.id.tv_ms_title2, "field 'tv_ms_title2'", TextView.class);
    target.cdv_miaosha = Utils.findRequiredViewAsType(source, R.id.cdv_miaosha, "field 'cdv_miaosha'", CountdownView.class);
    target.cdv_miaosha2 = Utils.findRequiredViewAsType(source, R.id.cdv_miaosha2, "field 'cdv_miaosha2'", CountdownView.class);
    target.rv_tab = Utils.findRequiredViewAsType(source, R.id.rv_tab, "field 'rv_tab'", RecyclerView.class);
    target.rv_goods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rv_goods'", RecyclerView.class);
    target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
    target.ll_have = Utils.findRequiredViewAsType(source, R.id.ll_have, "field 'll_have'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_left, "method 'onViewClicked'");
    view7f090136 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before passing the view to
    // onViewClicked, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
    view7f0901e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onViewClicked'");
    view7f0901e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MiaoshaActivity target = this.target;
    // Guards against unbinding twice, since target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_sb = null;
    target.refreshLayout = null;
    target.tv_ms_title = null;
    target.tv_ms_title2 = null;
    target.cdv_miaosha = null;
    target.cdv_miaosha2 = null;
    target.rv_tab = null;
    target.rv_goods = null;
    target.ll_nodata = null;
    target.ll_have = null;

    // Listeners are removed before the references are dropped, so these views stop calling into
    // the activity.
    view7f090136.setOnClickListener(null);
    view7f090136 = null;
    view7f0901e4.setOnClickListener(null);
    view7f0901e4 = null;
    view7f0901e9.setOnClickListener(null);
    view7f0901e9 = null;
  }
}
