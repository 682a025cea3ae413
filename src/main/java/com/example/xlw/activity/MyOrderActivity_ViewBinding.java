/*
 * Binds MyOrderActivity to its layout and later unbinds it. The constructor fills the spacer,
 * title, tab bar and pager fields with required lookups, and gives the back view a debounced
 * listener that calls onViewClicked. unbind() nulls those fields, detaches the listener and
 * refuses to run a second time.
 */
package com.example.xlw.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xlw.R;
import com.example.xlw.view.tablayout.CommonTabLayout;

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  private View rlLeftView;

  /**
   * Searches the window's decor view, so the content view must be set first.
   */
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
    this.target = target;

    // Each required lookup fails if its id is missing, for example if the layout has no
    // vp_myorder.
    target.v_sb = Utils.findRequiredView(source, R.id.v_sb, "field 'v_sb'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tlb_order = Utils.findRequiredViewAsType(source, R.id.tlb_order, "field 'tlb_order'", CommonTabLayout.class);
    target.vp_myorder = Utils.findRequiredViewAsType(source, R.id.vp_myorder, "field 'vp_myorder'", ViewPager.class);
    View view;
    // Only rl_left is clickable here; the activity's handler finishes the screen.
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    rlLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MyOrderActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeated call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_sb = null;
    target.tv_title = null;
    target.tlb_order = null;
    target.vp_myorder = null;

    // Detaching the listener releases the activity it captured.
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
  }
}
