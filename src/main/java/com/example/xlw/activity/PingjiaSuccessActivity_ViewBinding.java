/*
 * Binds PingjiaSuccessActivity's status-bar spacer, title and countdown view, and routes taps on
 * rl_left through a debouncing listener to onViewClicked. rl_left has no field in the activity, so
 * its view is kept in view7f09027a so that unbind can detach the listener.
 */
package com.example.xlw.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xlw.R;
import com.example.xlw.view.CountdownView;

public class PingjiaSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; a second unbind finds it null and throws IllegalStateException.
   */
  private PingjiaSuccessActivity target;

  private View view7f09027a;

  public PingjiaSuccessActivity_ViewBinding(PingjiaSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PingjiaSuccessActivity_ViewBinding(final PingjiaSuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, so a layout without v_sb fails at bind time
    // rather than later.
    target.v_sb = Utils.findRequiredView(source, R.id.v_sb, "field 'v_sb'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.vdv_time = Utils.findRequiredViewAsType(source, R.id.vdv_time, "field 'vdv_time'", CountdownView.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    view7f09027a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PingjiaSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_sb = null;
    target.tv_title = null;
    target.vdv_time = null;

    // Removing the listener stops the view holding the anonymous class that references target.
    view7f09027a.setOnClickListener(null);
    view7f09027a = null;
  }
}
