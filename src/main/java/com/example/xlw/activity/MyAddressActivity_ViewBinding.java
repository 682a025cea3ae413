/*
 * Connects a MyAddressActivity to the views of its layout, and later disconnects them. The
 * constructor looks up four required views and stores them in the activity's fields. It also puts
 * debounced click listeners on the back button and the add-address button, and both forward to the
 * activity's single onViewClicked handler. unbind() reverses all of this exactly once: it clears
 * the activity's fields, removes the listeners and drops its own references.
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

public class MyAddressActivity_ViewBinding implements Unbinder {
  private MyAddressActivity target;

  private View rlLeftView;

  private View tvAddAddressView;

  /**
   * Uses the window's decor view as the root to search, so the activity's content view must
   * already be set when this runs.
   */
  public MyAddressActivity_ViewBinding(MyAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Utils.findRequiredView fails with an exception if an id is missing from the layout, so a bad
   * layout is caught here rather than later as a null field.
   */
  public MyAddressActivity_ViewBinding(final MyAddressActivity target, View source) {
    this.target = target;

    target.v_sb = Utils.findRequiredView(source, R.id.v_sb, "field 'v_sb'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_address = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'rv_address'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    // Both clickable views send clicks to the same onViewClicked method, which tells them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    rlLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_address, "method 'onViewClicked'");
    // The clicked view is kept so that unbind() can detach its listener.
    tvAddAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MyAddressActivity target = this.target;
    // Clearing target first means a second unbind() call fails loudly instead of silently running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_sb = null;
    target.tv_title = null;
    target.rv_address = null;
    target.refreshLayout = null;

    // Removing the listeners stops them from holding the activity after the bindings are released.
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
    tvAddAddressView.setOnClickListener(null);
    tvAddAddressView = null;
  }
}
