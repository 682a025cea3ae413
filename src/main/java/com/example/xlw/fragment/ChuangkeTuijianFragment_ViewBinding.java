/*
 * Finds the RecyclerView and SmartRefreshLayout for ChuangkeTuijianFragment's bound fields, and
 * throws at bind time if either ID is missing or has the wrong type. unbind clears both fields and
 * throws if it is called again.
 */
package com.example.xlw.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.xlw.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ChuangkeTuijianFragment_ViewBinding implements Unbinder {
  private ChuangkeTuijianFragment target;

  public ChuangkeTuijianFragment_ViewBinding(ChuangkeTuijianFragment target, View source) {
    this.target = target;

    target.rv_kj_tuijian = Utils.findRequiredViewAsType(source, R.id.rv_kj_tuijian, "field 'rv_kj_tuijian'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ChuangkeTuijianFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the guard above throw on any later call.
    this.target = null;

    target.rv_kj_tuijian = null;
    target.refreshLayout = null;
  }
}
