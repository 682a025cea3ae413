/*
 * Connects GrowQuanyiActivity's annotated fields and click handler to its layout: the constructor
 * looks up each view by id, assigns it to the matching field and attaches listeners to rl_left and
 * ll_mingxi that forward to onViewClicked. The two clickable views are kept in fields so unbind
 * can remove their listeners after clearing every view field.
 */
package com.example.xlw.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xlw.R;
import com.example.xlw.view.ObservableWebView;
import com.github.mikephil.charting.charts.BarChart;

public class GrowQuanyiActivity_ViewBinding implements Unbinder {
  private GrowQuanyiActivity target;

  private View view7f09027a;

  private View view7f0901c7;

  @UiThread
  public GrowQuanyiActivity_ViewBinding(GrowQuanyiActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GrowQuanyiActivity_ViewBinding(final GrowQuanyiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType fail with the quoted field description when the
    // id is absent or the view has a different type.
    target.v_sb = Utils.findRequiredView(source, R.id.v_sb, "field 'v_sb'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_jijiang_jia = Utils.findRequiredViewAsType(source, R.id.tv_jijiang_jia, "field 'tv_jijiang_jia'", TextView.class);
    target.tv_jijiang_kou = Utils.findRequiredViewAsType(source, R.id.tv_jijiang_kou, "field 'tv_jijiang_kou'", TextView.class);
    target.img_mine_head = Utils.findRequiredViewAsType(source, R.id.img_mine_head, "field 'img_mine_head'", ImageView.class);
    target.img_vip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'img_vip'", ImageView.class);
    target.tv_mine_name = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'tv_mine_name'", TextView.class);
    target.tv_mine_shenfen = Utils.findRequiredViewAsType(source, R.id.tv_mine_shenfen, "field 'tv_mine_shenfen'", TextView.class);
    target.tv_mine_czz = Utils.findRequiredViewAsType(source, R.id.tv_mine_czz, "field 'tv_mine_czz'", TextView.class);
    target.web_detail = Utils.findRequiredViewAsType(source, R.id.web_detail, "field 'web_detail'", ObservableWebView.class);
    target.rv_qy = Utils.findRequiredViewAsType(source, R.id.rv_qy, "field 'rv_qy'", RecyclerView.class);
    target.mBarChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'mBarChart'", BarChart.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    view7f09027a = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to onViewClicked,
    // which then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mingxi, "method 'onViewClicked'");
    view7f0901c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GrowQuanyiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_sb = null;
    target.tv_title = null;
    target.tv_jijiang_jia = null;
    target.tv_jijiang_kou = null;
    target.img_mine_head = null;
    target.img_vip = null;
    target.tv_mine_name = null;
    target.tv_mine_shenfen = null;
    target.tv_mine_czz = null;
    target.web_detail = null;
    target.rv_qy = null;
    target.mBarChart = null;

    view7f09027a.setOnClickListener(null);
    view7f09027a = null;
    view7f0901c7.setOnClickListener(null);
    view7f0901c7 = null;
  }
}
