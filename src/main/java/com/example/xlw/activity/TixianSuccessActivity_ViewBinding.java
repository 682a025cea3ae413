/*
 * Binds TixianSuccessActivity's spacer, title and countdown view by ID, and sends clicks on
 * rl_left and ll_home to its onViewClicked through debounced listeners. Both clickable views are
 * kept in fields so that unbind can remove their listeners.
 */
package com.example.xlw.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xlw.R;
import com.example.xlw.view.CountdownView;

public class TixianSuccessActivity_ViewBinding implements Unbinder {
  private TixianSuccessActivity target;

  private View rlLeftView;
  private View llHomeView;

  public TixianSuccessActivity_ViewBinding(TixianSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing view ID or a mismatched view type fails here, and the message names the field or
   * method that needed it.
   */
  public TixianSuccessActivity_ViewBinding(final TixianSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.v_sb = Utils.findRequiredView(source, R.id.v_sb, "field 'v_sb'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.vdv_time = Utils.findRequiredViewAsType(source, R.id.vdv_time, "field 'vdv_time'", CountdownView.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    rlLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_home has no activity field; the lookup exists only to attach the shared click handler.
    view = Utils.findRequiredView(source, R.id.ll_home, "method 'onViewClicked'");
    llHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TixianSuccessActivity target = this.target;
    // Calling unbind twice throws, because the first call has already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_sb = null;
    target.tv_title = null;
    target.vdv_time = null;

    // Each listener is cleared before its view reference is dropped, so the views stop referencing
    // the activity.
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
    llHomeView.setOnClickListener(null);
    llHomeView = null;
  }
}
