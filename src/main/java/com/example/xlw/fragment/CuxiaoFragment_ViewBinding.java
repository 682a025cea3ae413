/*
 * Binds CuxiaoFragment's views by id, among them a ViewPager and a countdown view, and sends taps
 * on the search row to the fragment's onViewClicked. The constructor throws if any id is absent or
 * the view has the wrong type. unbind nulls each bound field and removes the search listener, and
 * it throws if called twice.
 */
package com.example.xlw.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.example.xlw.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CuxiaoFragment_ViewBinding implements Unbinder {
  private CuxiaoFragment target;

  /**
   * Held only so unbind can remove this row's listener.
   */
  private View llSearchView;

  public CuxiaoFragment_ViewBinding(final CuxiaoFragment target, View source) {
    this.target = target;

    View view;
    target.tv_ms_title = Utils.findRequiredViewAsType(source, R.id.tv_ms_title, "field 'tv_ms_title'", TextView.class);
    target.cdv_miaosha = Utils.findRequiredViewAsType(source, R.id.cdv_miaosha, "field 'cdv_miaosha'", CountdownView.class);
    target.v_sb = Utils.findRequiredView(source, R.id.v_sb, "field 'v_sb'");
    target.vp_cuxiao = Utils.findRequiredViewAsType(source, R.id.vp_cuxiao, "field 'vp_cuxiao'", ViewPager.class);
    target.rv_tab = Utils.findRequiredViewAsType(source, R.id.rv_tab, "field 'rv_tab'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
    target.ll_have = Utils.findRequiredViewAsType(source, R.id.ll_have, "field 'll_have'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
    llSearchView = view;
    // Rapid repeat taps are dropped before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CuxiaoFragment target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_ms_title = null;
    target.cdv_miaosha = null;
    target.v_sb = null;
    target.vp_cuxiao = null;
    target.rv_tab = null;
    target.refreshLayout = null;
    target.ll_nodata = null;
    target.ll_have = null;

    // Removing the listener drops its reference to the fragment.
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
