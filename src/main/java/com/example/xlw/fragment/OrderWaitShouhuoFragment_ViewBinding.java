/*
 * Fills OrderWaitShouhuoFragment's rv_order and refreshLayout fields with required views found by
 * id and type, and clears them on unbind.
 */
package com.example.xlw.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.xlw.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 待收货
 */
public class OrderWaitShouhuoFragment_ViewBinding implements Unbinder {
  private OrderWaitShouhuoFragment target;

  public OrderWaitShouhuoFragment_ViewBinding(OrderWaitShouhuoFragment target, View source) {
    this.target = target;

    target.rv_order = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rv_order'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderWaitShouhuoFragment target = this.target;
    // Because target is nulled below, a second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_order = null;
    target.refreshLayout = null;
  }
}
