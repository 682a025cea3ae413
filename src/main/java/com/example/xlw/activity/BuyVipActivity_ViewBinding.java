/*
 * Binds BuyVipActivity's five annotated view fields to views found by id in a source view, which
 * defaults to the activity's decor view. It wires debounced click listeners on both rl_left and
 * tv_buy to the same onViewClicked, which tells them apart by view id. The clickable views are
 * kept in fields so that unbind can detach their listeners after nulling the activity's fields.
 */
package com.example.xlw.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xlw.R;

public class BuyVipActivity_ViewBinding implements Unbinder {
  private BuyVipActivity target;

  private View viewRlLeft;

  private View viewTvBuy;

  /**
   * Uses the decor view as the lookup root, so every id must be in the activity's own layout.
   */
  public BuyVipActivity_ViewBinding(BuyVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BuyVipActivity_ViewBinding(final BuyVipActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn. Each one is saved to its own field right after
    // lookup.
    View view;
    target.v_sb = Utils.findRequiredView(source, R.id.v_sb, "field 'v_sb'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_js_price = Utils.findRequiredViewAsType(source, R.id.tv_js_price, "field 'tv_js_price'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.img_bg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'img_bg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    viewRlLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The buy button gets its own listener instance but calls the same handler as the back button.
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onViewClicked'");
    viewTvBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    BuyVipActivity target = this.target;
    // Guards against a double unbind. The first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_sb = null;
    target.tv_title = null;
    target.tv_js_price = null;
    target.tv_price = null;
    target.img_bg = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    viewRlLeft.setOnClickListener(null);
    viewRlLeft = null;
    viewTvBuy.setOnClickListener(null);
    viewTvBuy = null;
  }
}
