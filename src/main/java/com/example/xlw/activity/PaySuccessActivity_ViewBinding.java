/*
 * Connects PaySuccessActivity to its layout. The constructor finds v_sb, vdv_time, tv_order and
 * ll_home in the source view, which is the window's decor view unless another is passed. It stores
 * the first two in the activity's fields and gives the two buttons debouncing click listeners that
 * forward to onViewClicked. unbind undoes all of this and may run only once.
 */
package com.example.xlw.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xlw.R;
import com.example.xlw.view.CountdownView;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  /**
   * tvOrderView and llHomeView are kept only so unbind can remove their click listeners.
   */
  private View tvOrderView;

  private View llHomeView;

  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the quoted field or method when the id
    // is absent, so a layout missing any of these ids fails at bind time.
    target.v_sb = Utils.findRequiredView(source, R.id.v_sb, "field 'v_sb'");
    target.vdv_time = Utils.findRequiredViewAsType(source, R.id.vdv_time, "field 'vdv_time'", CountdownView.class);
    view = Utils.findRequiredView(source, R.id.tv_order, "method 'onViewClicked'");
    tvOrderView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not open
    // MyOrderActivity or send the event twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    PaySuccessActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_sb = null;
    target.vdv_time = null;

    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
    llHomeView.setOnClickListener(null);
    llHomeView = null;
  }
}
