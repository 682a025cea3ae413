/*
 * Looks up the activity's views in a source view, stores them in its annotated fields, and routes
 * clicks on rl_left to onViewClicked. unbind clears those fields and the click listener, and it
 * may run only once per binding.
 */
package com.example.xlw.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xlw.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GrownMingxiDetailActivity_ViewBinding implements Unbinder {
  private GrownMingxiDetailActivity target;

  private View rlLeftView;

  @UiThread
  public GrownMingxiDetailActivity_ViewBinding(GrownMingxiDetailActivity target) {
    // Uses the whole window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GrownMingxiDetailActivity_ViewBinding(final GrownMingxiDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.v_sb = Utils.findRequiredView(source, R.id.v_sb, "field 'v_sb'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_order = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rv_order'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // rl_left has no field; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    rlLeftView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GrownMingxiDetailActivity target = this.target;
    // A second unbind call fails loudly rather than silently touching views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing fields is what lets a repeated unbind be detected above.
    this.target = null;

    target.v_sb = null;
    target.tv_title = null;
    target.rv_order = null;
    target.refreshLayout = null;

    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
  }
}
