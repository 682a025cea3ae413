/*
 * ButterKnife binding for AboutUsActivity. The constructor finds the three views by id and routes
 * a debounced click on rl_left to onViewClicked, failing when a required view is missing. unbind
 * nulls those fields, detaches the listener and can run only once.
 */
package com.example.xlw.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xlw.R;

/**
 * Binds the title and version views; rl_left goes to onViewClicked.
 */
public class AboutUsActivity_ViewBinding implements Unbinder {
  private AboutUsActivity target;

  private View rlLeftView;

  public AboutUsActivity_ViewBinding(AboutUsActivity target) {
    // Searches from the window's decor view, so it must run after the activity's layout has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public AboutUsActivity_ViewBinding(final AboutUsActivity target, View source) {
    this.target = target;

    View view;
    target.v_sb = Utils.findRequiredView(source, R.id.v_sb, "field 'v_sb'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    rlLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutUsActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_sb = null;
    target.tv_title = null;
    target.tv_version = null;

    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
  }
}
