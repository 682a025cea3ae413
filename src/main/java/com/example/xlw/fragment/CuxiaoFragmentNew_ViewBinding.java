/*
 * Binds views of CuxiaoFragmentNew's layout into the fragment's fields and sends taps on the
 * search and share rows to the fragment's onViewClicked. The constructor looks up each view by id
 * in the given root and throws if one is missing or has the wrong type. unbind later nulls those
 * fields and detaches both click listeners, and it can run only once per binding.
 */
package com.example.xlw.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.example.xlw.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CuxiaoFragmentNew_ViewBinding implements Unbinder {
  private CuxiaoFragmentNew target;

  /**
   * Held only so unbind can remove this row's click listener, since the fragment keeps no field
   * for the view.
   */
  private View llSearchView;

  private View llShareView;

  public CuxiaoFragmentNew_ViewBinding(final CuxiaoFragmentNew target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, so the layout must contain every
    // id looked up here; the quoted text names the field in that error.
    target.v_sb = Utils.findRequiredView(source, R.id.v_sb, "field 'v_sb'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_ms_title = Utils.findRequiredViewAsType(source, R.id.tv_ms_title, "field 'tv_ms_title'", TextView.class);
    target.tv_ms_title2 = Utils.findRequiredViewAsType(source, R.id.tv_ms_title2, "field 'tv_ms_title2'", TextView.class);
    target.cdv_miaosha = Utils.findRequiredViewAsType(source, R.id.cdv_miaosha, "field 'cdv_miaosha'", CountdownView.class);
    target.cdv_miaosha2 = Utils.findRequiredViewAsType(source, R.id.cdv_miaosha2, "field 'cdv_miaosha2'", CountdownView.class);
    target.rv_tab = Utils.findRequiredViewAsType(source, R.id.rv_tab, "field 'rv_tab'", RecyclerView.class);
    target.rv_goods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rv_goods'", RecyclerView.class);
    target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
    target.ll_have = Utils.findRequiredViewAsType(source, R.id.ll_have, "field 'll_have'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
    llSearchView = view;
    // DebouncingOnClickListener ignores clicks that come in right after another, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both rows share one handler, so onViewClicked must tell them apart by the view it is given.
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onViewClicked'");
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CuxiaoFragmentNew target = this.target;
    // A second call finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_sb = null;
    target.refreshLayout = null;
    target.tv_ms_title = null;
    target.tv_ms_title2 = null;
    target.cdv_miaosha = null;
    target.cdv_miaosha2 = null;
    target.rv_tab = null;
    target.rv_goods = null;
    target.ll_nodata = null;
    target.ll_have = null;

    // Clearing the listener drops the anonymous class's reference to the fragment, so the views no
    // longer hold the released fragment.
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
  }
}
