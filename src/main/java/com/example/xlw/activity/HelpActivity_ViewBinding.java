/*
 * Fills HelpActivity's four @BindView fields from a root view and routes clicks on rl_left through
 * a debounced listener to onViewClicked; unbind clears the fields and that listener and throws if
 * called a second time.
 */
package com.example.xlw.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xlw.R;
import com.example.xlw.view.tablayout.SegmentTabLayout;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  /**
   * rl_left has no activity field, so this is the only handle unbind has to remove its listener.
   */
  private View rlLeftView;

  /**
   * Looks ids up under the window's decor view, so the layout must already be set.
   */
  public HelpActivity_ViewBinding(HelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    target.v_sb = Utils.findRequiredView(source, R.id.v_sb, "field 'v_sb'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.vp_myorder = Utils.findRequiredViewAsType(source, R.id.vp_myorder, "field 'vp_myorder'", ViewPager.class);
    target.tl_1 = Utils.findRequiredViewAsType(source, R.id.tl_1, "field 'tl_1'", SegmentTabLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    rlLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_sb = null;
    target.tv_title = null;
    target.vp_myorder = null;
    target.tl_1 = null;

    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
  }
}
