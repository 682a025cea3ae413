/*
 * Binds InviteFriendActivity's four view fields by id and routes clicks on rl_left, ll_save, ll_wx
 * and ll_wx_pyq to the single onViewClicked, which tells them apart by id. Each clicked view is
 * kept in its own field so unbind can detach its listener. unbind clears everything and throws if
 * called again.
 */
package com.example.xlw.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xlw.R;
import com.example.xlw.view.hengrecyclerview.HorizontalView;

public class InviteFriendActivity_ViewBinding implements Unbinder {
  private InviteFriendActivity target;

  private View rlLeftView;

  private View llSaveView;

  private View llWxView;

  private View llWxPyqView;

  public InviteFriendActivity_ViewBinding(InviteFriendActivity target) {
    // Views are found under the decor view, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public InviteFriendActivity_ViewBinding(final InviteFriendActivity target, View source) {
    this.target = target;

    target.v_sb = Utils.findRequiredView(source, R.id.v_sb, "field 'v_sb'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    // The carousel is bound as HorizontalView, and findRequiredViewAsType fails if the view with
    // this id has another type.
    target.itemPicker = Utils.findRequiredViewAsType(source, R.id.forecast_city_picker, "field 'itemPicker'", HorizontalView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    rlLeftView = view;
    // Each click view gets its own debouncing listener, so taps in quick succession are filtered
    // before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save, "method 'onViewClicked'");
    llSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx, "method 'onViewClicked'");
    llWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx_pyq, "method 'onViewClicked'");
    llWxPyqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InviteFriendActivity target = this.target;
    // Nulling target first makes a repeated unbind throw here rather than touch cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_sb = null;
    target.tv_title = null;
    target.tv_tips = null;
    target.itemPicker = null;

    // Listeners are removed before the fields are dropped, so the views no longer reach the
    // activity through the captured target.
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
    llSaveView.setOnClickListener(null);
    llSaveView = null;
    llWxView.setOnClickListener(null);
    llWxView = null;
    llWxPyqView.setOnClickListener(null);
    llWxPyqView = null;
  }
}
