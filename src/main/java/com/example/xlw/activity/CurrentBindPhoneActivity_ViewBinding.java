/*
 * Wires a CurrentBindPhoneActivity to its layout: the constructor looks up the status-bar spacer,
 * the title and the phone text, and routes clicks on the back area and the finish button to the
 * activity's onViewClicked, while unbind() reverses all of it. Each lookup uses ButterKnife's
 * required-view helpers, which throw if the id is absent, so the layout and these fields must stay
 * in step.
 */
package com.example.xlw.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xlw.R;

public class CurrentBindPhoneActivity_ViewBinding implements Unbinder {
  private CurrentBindPhoneActivity target;

  private View viewSource;

  private View viewSource2;

  public CurrentBindPhoneActivity_ViewBinding(CurrentBindPhoneActivity target) {
    // With only the activity given, views are searched from the window's decor view, so the
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CurrentBindPhoneActivity_ViewBinding(final CurrentBindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.v_sb = Utils.findRequiredView(source, R.id.v_sb, "field 'v_sb'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wancheng, "method 'onViewClicked'");
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CurrentBindPhoneActivity target = this.target;
    // A second unbind() fails here instead of reaching the listener fields that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_sb = null;
    target.tv_title = null;
    target.tv_phone = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
  }
}
