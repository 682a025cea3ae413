/*
 * Connects MyVipActivity's annotated fields to views found under a root view and routes taps on
 * four views to onViewClicked, and unbind undoes all of it. Each view that gets a listener is also
 * kept in a private field so unbind can remove its listener. unbind may run only once, because it
 * clears target and a second call throws IllegalStateException.
 */
package com.example.xlw.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xlw.R;

public class MyVipActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which also marks the bindings as cleared.
   */
  private MyVipActivity target;

  /**
   * Click-bound views are held here only so unbind can detach their listeners.
   */
  private View tvBuyView;

  private View tvInviteView;

  private View rlLeftView;

  private View tvXufeiView;

  /**
   * Uses the window's decor view as the root, so the content view must already be set. Each
   * required lookup throws if its id is missing, and the error message names the field or method.
   */
  public MyVipActivity_ViewBinding(MyVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyVipActivity_ViewBinding(final MyVipActivity target, View source) {
    this.target = target;

    View view;
    target.v_sb = Utils.findRequiredView(source, R.id.v_sb, "field 'v_sb'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    // tv_buy is both a field and a click source, so it is looked up once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tv_buy' and method 'onViewClicked'");
    target.tv_buy = Utils.castView(view, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    tvBuyView = view;
    // The debouncing listener drops a repeated tap that arrives before the previous one has been
    // handled, so double taps do not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite, "field 'tv_invite' and method 'onViewClicked'");
    target.tv_invite = Utils.castView(view, R.id.tv_invite, "field 'tv_invite'", TextView.class);
    tvInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_zhuan_price = Utils.findRequiredViewAsType(source, R.id.tv_zhuan_price, "field 'tv_zhuan_price'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", ImageView.class);
    target.img_bg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'img_bg'", ImageView.class);
    target.ll_is_vip = Utils.findRequiredViewAsType(source, R.id.ll_is_vip, "field 'll_is_vip'", LinearLayout.class);
    target.ll_is_notwo = Utils.findRequiredViewAsType(source, R.id.ll_is_notwo, "field 'll_is_notwo'", LinearLayout.class);
    // rl_left and tv_xufei have no field in the activity, only a click route, so they are looked
    // up without a cast.
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    rlLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xufei, "method 'onViewClicked'");
    tvXufeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears target first, so a second call fails fast. It then nulls every bound field and removes
   * each listener.
   */
  @Override
  public void unbind() {
    MyVipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_sb = null;
    target.tv_title = null;
    target.tv_price = null;
    target.tv_buy = null;
    target.tv_invite = null;
    target.tv_time = null;
    target.tv_zhuan_price = null;
    target.tv_name = null;
    target.img_head = null;
    target.img_bg = null;
    target.ll_is_vip = null;
    target.ll_is_notwo = null;

    // Removing the listeners stops these views from calling back into the finished activity after
    // unbinding.
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
    tvInviteView.setOnClickListener(null);
    tvInviteView = null;
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
    tvXufeiView.setOnClickListener(null);
    tvXufeiView = null;
  }
}
