/*
 * Finds the status-bar spacer, title and the two category lists of a SearchTypeActivity layout,
 * stores them in its fields, and routes clicks on rl_left to its onViewClicked. unbind nulls those
 * fields, removes the listener, and throws if called a second time.
 */
package com.example.xlw.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xlw.R;

public class SearchTypeActivity_ViewBinding implements Unbinder {
  private SearchTypeActivity target;

  /**
   * rl_left is not stored in the activity by this binding; it is kept here only so unbind can
   * detach its listener.
   */
  private View rlLeftView;

  public SearchTypeActivity_ViewBinding(SearchTypeActivity target) {
    // The decor view root means the content view must be set before this is constructed.
    this(target, target.getWindow().getDecorView());
  }

  public SearchTypeActivity_ViewBinding(final SearchTypeActivity target, View source) {
    this.target = target;

    View view;
    target.v_sb = Utils.findRequiredView(source, R.id.v_sb, "field 'v_sb'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_left = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'rv_left'", RecyclerView.class);
    target.rv_right = Utils.findRequiredViewAsType(source, R.id.rv_right, "field 'rv_right'", RecyclerView.class);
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
    SearchTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_sb = null;
    target.tv_title = null;
    target.rv_left = null;
    target.rv_right = null;

    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
  }
}
