/*
 * Finds the fragment's RecyclerView and SmartRefreshLayout in the inflated root view and stores
 * them in its fields, then nulls them again on unbind. The constructor runs on the UI thread, and
 * each binding can be unbound only once.
 */
package com.example.xlw.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.xlw.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TuanduiJianjieFragment_ViewBinding implements Unbinder {
  private TuanduiJianjieFragment target;

  @UiThread
  public TuanduiJianjieFragment_ViewBinding(TuanduiJianjieFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the requested
    // class, and the quoted text names the field in that error.
    target.rv_tuandui = Utils.findRequiredViewAsType(source, R.id.rv_tuandui, "field 'rv_tuandui'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TuanduiJianjieFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind call fails at the check above.
    this.target = null;

    target.rv_tuandui = null;
    target.refreshLayout = null;
  }
}
