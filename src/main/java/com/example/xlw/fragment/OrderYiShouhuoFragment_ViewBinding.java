/*
 * Binds the fragment's two views by id when constructed and clears them in unbind. unbind works
 * only once; a second call throws IllegalStateException because target is already null.
 */
package com.example.xlw.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.xlw.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OrderYiShouhuoFragment_ViewBinding implements Unbinder {
  private OrderYiShouhuoFragment target;

  public OrderYiShouhuoFragment_ViewBinding(OrderYiShouhuoFragment target, View source) {
    this.target = target;

    // Throws if either id is missing from source or the view there has another type.
    target.rv_order = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rv_order'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderYiShouhuoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_order = null;
    target.refreshLayout = null;
  }
}
