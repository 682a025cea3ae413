/*
 * Wires WeixinCodeActivity's views. The one-argument constructor searches the window's decor view,
 * fills tv_code and puts a debounced click listener on tv_copy that forwards to onViewClicked.
 * unbind undoes this and may run only once, because a second call throws.
 */
package com.example.xlw.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xlw.R;

public class WeixinCodeActivity_ViewBinding implements Unbinder {
  private WeixinCodeActivity target;

  /**
   * Kept only so unbind can detach the click listener that was set on it.
   */
  private View view7f0904fa;

  public WeixinCodeActivity_ViewBinding(WeixinCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WeixinCodeActivity_ViewBinding(final WeixinCodeActivity target, View source) {
    this.target = target;

    View view;
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onViewClicked'");
    view7f0904fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    WeixinCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_code = null;

    view7f0904fa.setOnClickListener(null);
    view7f0904fa = null;
  }
}
