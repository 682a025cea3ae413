/*
 * Binds six views from a given source view into JinbiShopActivity's fields and routes clicks on
 * rl_left and tv_toget to its onViewClicked. Required-view lookups fail while binding if an id is
 * missing or has the wrong type. unbind nulls the fields, removes both listeners and may be called
 * only once.
 */
package com.example.xlw.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xlw.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class JinbiShopActivity_ViewBinding implements Unbinder {
  private JinbiShopActivity target;

  /**
   * rl_left and tv_toget have no fields in the activity, only click handlers, so they are held
   * here for unbind to clear.
   */
  private View rlLeftView;

  private View tvToGetView;

  public JinbiShopActivity_ViewBinding(JinbiShopActivity target) {
    // Uses the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public JinbiShopActivity_ViewBinding(final JinbiShopActivity target, View source) {
    this.target = target;

    target.v_sb = Utils.findRequiredView(source, R.id.v_sb, "field 'v_sb'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_jinbi = Utils.findRequiredViewAsType(source, R.id.tv_jinbi, "field 'tv_jinbi'", TextView.class);
    target.rv_shop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rv_shop'", RecyclerView.class);
    target.fl_qipao = Utils.findRequiredViewAsType(source, R.id.fl_qipao, "field 'fl_qipao'", FrameLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    rlLeftView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on back calls finish
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_toget, "method 'onViewClicked'");
    tvToGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    JinbiShopActivity target = this.target;
    // A second unbind call throws, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_sb = null;
    target.tv_title = null;
    target.tv_jinbi = null;
    target.rv_shop = null;
    target.fl_qipao = null;
    target.refreshLayout = null;

    // Removing the listeners drops the anonymous classes that capture the activity.
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
    tvToGetView.setOnClickListener(null);
    tvToGetView = null;
  }
}
