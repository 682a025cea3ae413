/*
 * Binds the gold flow fragment's two views. The constructor finds the RecyclerView and
 * SmartRefreshLayout by id in the inflated source, casting each and failing if either is missing
 * or of another type. unbind nulls both fields and throws if it is called a second time.
 */
package com.example.xlw.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.xlw.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class JinbiMingxiFragment_ViewBinding implements Unbinder {
  private JinbiMingxiFragment target;

  public JinbiMingxiFragment_ViewBinding(final JinbiMingxiFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rv_mingxi, "field 'rv_mingxi'");
    target.rv_mingxi = Utils.castView(view, R.id.rv_mingxi, "field 'rv_mingxi'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = Utils.castView(view, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    JinbiMingxiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_mingxi = null;
    target.refreshLayout = null;
  }
}
