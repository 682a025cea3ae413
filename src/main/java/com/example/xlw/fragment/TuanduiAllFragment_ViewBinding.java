/*
 * Copies the RecyclerView and SmartRefreshLayout of TuanduiAllFragment from its layout into the
 * fragment's fields and nulls them on unbind.
 */
package com.example.xlw.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.xlw.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TuanduiAllFragment_ViewBinding implements Unbinder {
  private TuanduiAllFragment target;

  public TuanduiAllFragment_ViewBinding(TuanduiAllFragment target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view is of the wrong class, naming the field
    // in the message.
    target.rv_tuandui = Utils.findRequiredViewAsType(source, R.id.rv_tuandui, "field 'rv_tuandui'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TuanduiAllFragment target = this.target;
    // A repeated unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_tuandui = null;
    target.refreshLayout = null;
  }
}
