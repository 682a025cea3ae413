/*
 * Binds MyBankCardActivity to its layout and later unbinds it. The constructor fills the
 * activity's view fields (spacer, title, card list, refresh layout) with required lookups. It
 * attaches debounced click listeners to the back view and the add-card view, and both call the
 * activity's onViewClicked. unbind() can run only once: it nulls those fields and detaches and
 * releases the two clickable views.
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

public class MyBankCardActivity_ViewBinding implements Unbinder {
  private MyBankCardActivity target;

  private View rlLeftView;

  private View llAddView;

  /**
   * Searches from the decor view, so setContentView must already have run.
   */
  public MyBankCardActivity_ViewBinding(MyBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyBankCardActivity_ViewBinding(final MyBankCardActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a layout without one of these ids fails during binding.
    target.v_sb = Utils.findRequiredView(source, R.id.v_sb, "field 'v_sb'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_bank = Utils.findRequiredViewAsType(source, R.id.rv_bank, "field 'rv_bank'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    rlLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // ll_add shares onViewClicked with rl_left; the handler chooses what to do by view id.
    view = Utils.findRequiredView(source, R.id.ll_add, "method 'onViewClicked'");
    llAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MyBankCardActivity target = this.target;
    // A second unbind() throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_sb = null;
    target.tv_title = null;
    target.rv_bank = null;
    target.refreshLayout = null;

    // Detaching the listeners releases the captured activity reference held by each anonymous
    // listener.
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
    llAddView.setOnClickListener(null);
    llAddView = null;
  }
}
