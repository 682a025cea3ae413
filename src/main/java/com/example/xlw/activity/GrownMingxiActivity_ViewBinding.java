/*
 * Links each annotated field of GrownMingxiActivity to its view found under a root view, and sends
 * clicks on four views to onViewClicked. The one-argument constructor uses the window's decor view
 * as that root. The two-argument constructor looks up every view by id as a required view. unbind
 * then clears the fields and click listeners, and may be called only once per binding.
 */
package com.example.xlw.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xlw.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GrownMingxiActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private GrownMingxiActivity target;

  /**
   * Each of these four fields keeps a clicked view so that unbind can remove its listener.
   */
  private View view7f0905a2;

  private View view7f0905a1;

  private View view7f09027a;

  private View view7f0904eb;

  public GrownMingxiActivity_ViewBinding(GrownMingxiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GrownMingxiActivity_ViewBinding(final GrownMingxiActivity target, View source) {
    this.target = target;

    View view;
    // v_sb is declared as a plain View, so no cast is needed.
    target.v_sb = Utils.findRequiredView(source, R.id.v_sb, "field 'v_sb'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_jijiang_jia = Utils.findRequiredViewAsType(source, R.id.tv_jijiang_jia, "field 'tv_jijiang_jia'", TextView.class);
    target.tv_jijiang_kou = Utils.findRequiredViewAsType(source, R.id.tv_jijiang_kou, "field 'tv_jijiang_kou'", TextView.class);
    // One lookup serves both the field assignment and the click wiring for tv_time_start.
    view = Utils.findRequiredView(source, R.id.tv_time_start, "field 'tv_time_start' and method 'onViewClicked'");
    target.tv_time_start = Utils.castView(view, R.id.tv_time_start, "field 'tv_time_start'", TextView.class);
    view7f0905a2 = view;
    // Every click is forwarded to the same onViewClicked method, which tells the views apart by
    // id; DebouncingOnClickListener holds back rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_end, "field 'tv_time_end' and method 'onViewClicked'");
    target.tv_time_end = Utils.castView(view, R.id.tv_time_end, "field 'tv_time_end'", TextView.class);
    view7f0905a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.img_mine_head = Utils.findRequiredViewAsType(source, R.id.img_mine_head, "field 'img_mine_head'", ImageView.class);
    target.img_vip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'img_vip'", ImageView.class);
    target.tv_mine_name = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'tv_mine_name'", TextView.class);
    target.tv_mine_shenfen = Utils.findRequiredViewAsType(source, R.id.tv_mine_shenfen, "field 'tv_mine_shenfen'", TextView.class);
    target.tv_mine_czz = Utils.findRequiredViewAsType(source, R.id.tv_mine_czz, "field 'tv_mine_czz'", TextView.class);
    target.rv_order = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rv_order'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // rl_left and tv_cha have no field in the activity and are looked up only to attach their
    // click listener.
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    view7f09027a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cha, "method 'onViewClicked'");
    view7f0904eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    GrownMingxiActivity target = this.target;
    // Calling unbind a second time throws an exception instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_sb = null;
    target.tv_title = null;
    target.tv_jijiang_jia = null;
    target.tv_jijiang_kou = null;
    target.tv_time_start = null;
    target.tv_time_end = null;
    target.img_mine_head = null;
    target.img_vip = null;
    target.tv_mine_name = null;
    target.tv_mine_shenfen = null;
    target.tv_mine_czz = null;
    target.rv_order = null;
    target.refreshLayout = null;

    // The listeners are removed so the views no longer hold a reference to the activity through
    // them.
    view7f0905a2.setOnClickListener(null);
    view7f0905a2 = null;
    view7f0905a1.setOnClickListener(null);
    view7f0905a1 = null;
    view7f09027a.setOnClickListener(null);
    view7f09027a = null;
    view7f0904eb.setOnClickListener(null);
    view7f0904eb = null;
  }
}
