/*
 * Binds AuthShenheZhongActivity's spacer and title fields and routes clicks on the back arrow and
 * back button to onViewClicked. unbind clears the fields and both listeners and can run only once.
 */
package com.example.xlw.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xlw.R;

public class AuthShenheZhongActivity_ViewBinding implements Unbinder {
  private AuthShenheZhongActivity target;

  private View view7f09027a;

  private View view7f0904d7;

  /**
   * Searches the window's decor view when no root view is given.
   */
  public AuthShenheZhongActivity_ViewBinding(AuthShenheZhongActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthShenheZhongActivity_ViewBinding(final AuthShenheZhongActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is not in the layout, so a missing view fails at bind time
    // rather than on first use.
    target.v_sb = Utils.findRequiredView(source, R.id.v_sb, "field 'v_sb'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    view7f09027a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view7f0904d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clearing target before anything else makes a repeated unbind throw instead of touching fields
   * that are already null.
   */
  @Override
  public void unbind() {
    AuthShenheZhongActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_sb = null;
    target.tv_title = null;

    view7f09027a.setOnClickListener(null);
    view7f09027a = null;
    view7f0904d7.setOnClickListener(null);
    view7f0904d7 = null;
  }
}
