/*
 * Binds YuEDetailActivity's four view fields from the source view and sends debounced clicks on
 * rl_left to onViewClicked. unbind clears those fields, detaches the listener and throws if it is
 * called a second time.
 */
package com.example.xlw.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xlw.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class YuEDetailActivity_ViewBinding implements Unbinder {
  private YuEDetailActivity target;

  /**
   * Kept only so unbind can remove the listener set on rl_left.
   */
  private View view7f09027a;

  public YuEDetailActivity_ViewBinding(YuEDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YuEDetailActivity_ViewBinding(final YuEDetailActivity target, View source) {
    this.target = target;

    View view;
    // v_sb is bound as a plain View, because the activity only changes its layout params.
    target.v_sb = Utils.findRequiredView(source, R.id.v_sb, "field 'v_sb'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_order = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rv_order'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    view7f09027a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    YuEDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_sb = null;
    target.tv_title = null;
    target.rv_order = null;
    target.refreshLayout = null;

    // Removing the listener drops the reference to the activity that the listener captured.
    view7f09027a.setOnClickListener(null);
    view7f09027a = null;
  }
}
