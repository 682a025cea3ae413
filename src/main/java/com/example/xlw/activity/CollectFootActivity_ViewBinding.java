/*
 * Binds CollectFootActivity's spacer, tab layout and pager from a root view and routes rl_left
 * clicks to onViewClicked. The one-argument constructor uses the decor view as root. unbind nulls
 * those fields and removes the listener.
 */
package com.example.xlw.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xlw.R;
import com.example.xlw.view.RecyclerTabLayout;

public class CollectFootActivity_ViewBinding implements Unbinder {
  private CollectFootActivity target;

  /**
   * Retained so unbind can detach the listener set in the constructor.
   */
  private View rlLeftView;

  public CollectFootActivity_ViewBinding(CollectFootActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CollectFootActivity_ViewBinding(final CollectFootActivity target, View source) {
    this.target = target;

    target.v_sb = Utils.findRequiredView(source, R.id.v_sb, "field 'v_sb'");
    target.rlt_cf = Utils.findRequiredViewAsType(source, R.id.rlt_cf, "field 'rlt_cf'", RecyclerTabLayout.class);
    target.vp_cf = Utils.findRequiredViewAsType(source, R.id.vp_cf, "field 'vp_cf'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    rlLeftView = view;
    // Debounced so quick repeat taps forward at most one click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CollectFootActivity target = this.target;
    // target is nulled on the first unbind, so any repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_sb = null;
    target.rlt_cf = null;
    target.vp_cf = null;

    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
  }
}
