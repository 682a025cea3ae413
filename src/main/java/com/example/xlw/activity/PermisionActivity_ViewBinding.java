/*
 * Connects PermisionActivity to its layout. The constructor finds v_sb, tv_title, rv_have, rv_not
 * and rl_left in the source view, which is the window's decor view unless another is passed. It
 * assigns the first four to the activity's fields and forwards debounced rl_left clicks to
 * onViewClicked. unbind clears those fields and the listener, and throws if called twice.
 */
package com.example.xlw.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xlw.R;

public class PermisionActivity_ViewBinding implements Unbinder {
  private PermisionActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View rlLeftView;

  public PermisionActivity_ViewBinding(PermisionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PermisionActivity_ViewBinding(final PermisionActivity target, View source) {
    this.target = target;

    View view;
    target.v_sb = Utils.findRequiredView(source, R.id.v_sb, "field 'v_sb'");
    // findRequiredViewAsType also checks the found view's class, failing with the quoted name if
    // the id is missing or the view has another type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_have = Utils.findRequiredViewAsType(source, R.id.rv_have, "field 'rv_have'", RecyclerView.class);
    target.rv_not = Utils.findRequiredViewAsType(source, R.id.rv_not, "field 'rv_not'", RecyclerView.class);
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
    PermisionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind call hits the check above.
    this.target = null;

    target.v_sb = null;
    target.tv_title = null;
    target.rv_have = null;
    target.rv_not = null;

    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
  }
}
