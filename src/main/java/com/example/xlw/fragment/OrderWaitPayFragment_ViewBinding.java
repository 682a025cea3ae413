/*
 * Fills OrderWaitPayFragment's rv_order and refreshLayout fields with the required views found by
 * id and type in the source view, and nulls them again on unbind.
 */
package com.example.xlw.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.xlw.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 待付款
 */
public class OrderWaitPayFragment_ViewBinding implements Unbinder {
  private OrderWaitPayFragment target;

  public OrderWaitPayFragment_ViewBinding(OrderWaitPayFragment target, View source) {
    this.target = target;

    target.rv_order = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rv_order'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderWaitPayFragment target = this.target;
    // Once unbind has run, target is null, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_order = null;
    target.refreshLayout = null;
  }
}
