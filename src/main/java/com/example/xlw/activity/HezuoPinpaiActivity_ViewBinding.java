/*
 * Binds HezuoPinpaiActivity's views with ButterKnife. The constructor looks up each required view
 * in a source view, the window's decor view by default, and assigns it to the activity's
 * package-private fields. It also routes taps on rl_left through a debouncing listener to
 * onViewClicked. unbind reverses this once, nulling the fields and detaching the click listener.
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
import com.scwang.smartrefresh.horizontal.SmartRefreshHorizontal;

public class HezuoPinpaiActivity_ViewBinding implements Unbinder {
  private HezuoPinpaiActivity target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View viewRlLeft;

  public HezuoPinpaiActivity_ViewBinding(HezuoPinpaiActivity target) {
    // Looks in the decor view, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public HezuoPinpaiActivity_ViewBinding(final HezuoPinpaiActivity target, View source) {
    this.target = target;

    // Each findRequired call throws when the id is missing from the source, so a layout without
    // any of these views fails at bind time instead of later with a null field.
    target.v_sb = Utils.findRequiredView(source, R.id.v_sb, "field 'v_sb'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_goods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rv_goods'", RecyclerView.class);
    target.rv_tab = Utils.findRequiredViewAsType(source, R.id.rv_tab, "field 'rv_tab'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.refresh_hor = Utils.findRequiredViewAsType(source, R.id.refresh_hor, "field 'refresh_hor'", SmartRefreshHorizontal.class);
    viewRlLeft = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    viewRlLeft.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    HezuoPinpaiActivity target = this.target;
    // A second unbind throws because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_sb = null;
    target.tv_title = null;
    target.rv_goods = null;
    target.rv_tab = null;
    target.refreshLayout = null;
    target.refresh_hor = null;

    viewRlLeft.setOnClickListener(null);
    viewRlLeft = null;
  }
}
