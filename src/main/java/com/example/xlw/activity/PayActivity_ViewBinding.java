/*
 * Binds PayActivity's spacer, payment-type list, both price texts, the freight text and the
 * countdown view into its fields, failing fast on any missing id, and sends clicks on rl_left and
 * tv_pay to the one onViewClicked method, which switches on view id. unbind undoes all of it once;
 * a second call throws.
 */
package com.example.xlw.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xlw.R;
import com.example.xlw.view.ZkCountdownView;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  /**
   * Held only so unbind can remove the click listeners; neither view has a field on the activity.
   */
  private View viewRlLeft;

  private View viewTvPay;

  public PayActivity_ViewBinding(PayActivity target) {
    // Lookups default to the window's decor view, covering the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    target.v_sb = Utils.findRequiredView(source, R.id.v_sb, "field 'v_sb'");
    target.rv_pay = Utils.findRequiredViewAsType(source, R.id.rv_pay, "field 'rv_pay'", RecyclerView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_price_two = Utils.findRequiredViewAsType(source, R.id.tv_price_two, "field 'tv_price_two'", TextView.class);
    target.tv_yunfei = Utils.findRequiredViewAsType(source, R.id.tv_yunfei, "field 'tv_yunfei'", TextView.class);
    target.cdv_time = Utils.findRequiredViewAsType(source, R.id.cdv_time, "field 'cdv_time'", ZkCountdownView.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    viewRlLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onViewClicked'");
    viewTvPay = view;
    // Debouncing drops a repeat click that arrives before the previous one is handled, so a double
    // tap on tv_pay reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns a repeated unbind into this exception.
    this.target = null;

    target.v_sb = null;
    target.rv_pay = null;
    target.tv_price = null;
    target.tv_price_two = null;
    target.tv_yunfei = null;
    target.cdv_time = null;

    viewRlLeft.setOnClickListener(null);
    viewRlLeft = null;
    viewTvPay.setOnClickListener(null);
    viewTvPay = null;
  }
}
