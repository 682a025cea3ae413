/*
 * Binds MyShareActivity's views: the constructor finds v_sb and tv_title in the source view and
 * wires rl_left and tv_bottom to onViewClicked through debounced listeners. It keeps those two
 * clickable views so unbind can detach them. The one-argument constructor uses the activity's
 * decor view as the source. unbind may run only once; the first call clears target, so a second
 * call throws.
 */
package com.example.xlw.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xlw.R;

public class MyShareActivity_ViewBinding implements Unbinder {
  private MyShareActivity target;

  private View rlLeftView;

  private View tvBottomView;

  public MyShareActivity_ViewBinding(MyShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyShareActivity_ViewBinding(final MyShareActivity target, View source) {
    this.target = target;

    target.v_sb = Utils.findRequiredView(source, R.id.v_sb, "field 'v_sb'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    View view;
    // findRequiredView fails if the id is absent from the source view; the description string
    // names the method this view feeds, for the error message.
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    rlLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom, "method 'onViewClicked'");
    tvBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the views makes any repeat call fail at the check above.
    this.target = null;

    target.v_sb = null;
    target.tv_title = null;

    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
    tvBottomView.setOnClickListener(null);
    tvBottomView = null;
  }
}
