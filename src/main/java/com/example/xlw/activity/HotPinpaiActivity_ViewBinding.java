/*
 * Binds HotPinpaiActivity's view fields to the views with matching ids under a source view, and
 * sends clicks on rl_left to the activity's onViewClicked through a debouncing listener. unbind
 * undoes both, so it must run at most once per binding.
 */
package com.example.xlw.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xlw.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HotPinpaiActivity_ViewBinding implements Unbinder {
  private HotPinpaiActivity target;

  /**
   * Kept so unbind can detach the click listener it set on this view.
   */
  private View rlLeftView;

  public HotPinpaiActivity_ViewBinding(HotPinpaiActivity target) {
    // Without an explicit source, views are looked up under the window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HotPinpaiActivity_ViewBinding(final HotPinpaiActivity target, View source) {
    this.target = target;

    target.v_sb = Utils.findRequiredView(source, R.id.v_sb, "field 'v_sb'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_pinpai = Utils.findRequiredViewAsType(source, R.id.rv_pinpai, "field 'rv_pinpai'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    rlLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HotPinpaiActivity target = this.target;
    // A second unbind finds target cleared and throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_sb = null;
    target.tv_title = null;
    target.rv_pinpai = null;
    target.refreshLayout = null;

    // Detaching the listener drops the anonymous listener's hold on the activity through the
    // captured target.
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
  }
}
