/*
 * Binds BankCardDetailActivity's five view fields, including img_bank, and sends clicks on the
 * back arrow and the unbind button to onViewClicked. unbind clears those fields and both listeners
 * and can be called only once per instance.
 */
package com.example.xlw.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xlw.R;

public class BankCardDetailActivity_ViewBinding implements Unbinder {
  private BankCardDetailActivity target;

  private View view7f09027a;

  private View view7f090526;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public BankCardDetailActivity_ViewBinding(BankCardDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BankCardDetailActivity_ViewBinding(final BankCardDetailActivity target, View source) {
    this.target = target;

    View view;
    // A lookup throws when an id is missing or, for the AsType calls, when the view is of another
    // class, so layout mismatches surface here.
    target.v_sb = Utils.findRequiredView(source, R.id.v_sb, "field 'v_sb'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
    target.tv_bank_cardno = Utils.findRequiredViewAsType(source, R.id.tv_bank_cardno, "field 'tv_bank_cardno'", TextView.class);
    target.img_bank = Utils.findRequiredViewAsType(source, R.id.img_bank, "field 'img_bank'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    view7f09027a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jie, "method 'onViewClicked'");
    view7f090526 = view;
    // The debouncing listener filters quick repeated taps, so a double tap on the unbind button
    // opens the confirmation dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Target is cleared first so a second unbind throws IllegalStateException; the activity's fields
   * and both listeners are dropped after that.
   */
  @Override
  public void unbind() {
    BankCardDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_sb = null;
    target.tv_title = null;
    target.tv_bank_name = null;
    target.tv_bank_cardno = null;
    target.img_bank = null;

    view7f09027a.setOnClickListener(null);
    view7f09027a = null;
    view7f090526.setOnClickListener(null);
    view7f090526 = null;
  }
}
