/*
 * Binds the task fragment's task RecyclerView and its SmartRefreshLayout from the root view, and
 * clears both on unbind. Both views are required, and a second unbind throws.
 */
package com.example.xlw.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.xlw.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DayTaskFragment_ViewBinding implements Unbinder {
  private DayTaskFragment target;

  public DayTaskFragment_ViewBinding(DayTaskFragment target, View source) {
    this.target = target;

    target.rv_task = Utils.findRequiredViewAsType(source, R.id.rv_task, "field 'rv_task'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DayTaskFragment target = this.target;
    // The target is set to null before the fields are cleared, so a repeated unbind is caught
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_task = null;
    target.refreshLayout = null;
  }
}
