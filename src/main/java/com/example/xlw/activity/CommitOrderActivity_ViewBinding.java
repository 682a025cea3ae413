/*
 * Connects CommitOrderActivity's view fields to views found under a given root, and sends five
 * clickable views to its onViewClicked. Each lookup is a required one, so a layout missing any of
 * these IDs fails when the binding is built. unbind reverses both steps, nulling the fields and
 * detaching the listeners, and it may be called only once.
 */
package com.example.xlw.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xlw.R;

public class CommitOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private CommitOrderActivity target;

  /**
   * Each clickable view is kept so that unbind can remove its listener; rl_left, tv_buy, ll_beizhu
   * and ll_change have no field in the activity.
   */
  private View viewAddressNo;

  private View viewRlLeft;

  private View viewTvBuy;

  private View viewLlBeizhu;

  private View viewLlChange;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity's content
   * view is set.
   */
  public CommitOrderActivity_ViewBinding(CommitOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The shared local view holds each clickable lookup just long enough to store it and attach its
   * listener.
   */
  public CommitOrderActivity_ViewBinding(final CommitOrderActivity target, View source) {
    this.target = target;

    View view;
    target.v_sb = Utils.findRequiredView(source, R.id.v_sb, "field 'v_sb'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_ad_name = Utils.findRequiredViewAsType(source, R.id.tv_ad_name, "field 'tv_ad_name'", TextView.class);
    target.tv_ad_phone = Utils.findRequiredViewAsType(source, R.id.tv_ad_phone, "field 'tv_ad_phone'", TextView.class);
    target.tv_ad_address = Utils.findRequiredViewAsType(source, R.id.tv_ad_address, "field 'tv_ad_address'", TextView.class);
    target.tv_all_count = Utils.findRequiredViewAsType(source, R.id.tv_all_count, "field 'tv_all_count'", TextView.class);
    target.tv_all_count_two = Utils.findRequiredViewAsType(source, R.id.tv_all_count_two, "field 'tv_all_count_two'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_all_price = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tv_all_price'", TextView.class);
    target.tv_beizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tv_beizhu'", TextView.class);
    target.rv_goods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rv_goods'", RecyclerView.class);
    target.rv_yunfei = Utils.findRequiredViewAsType(source, R.id.rv_yunfei, "field 'rv_yunfei'", RecyclerView.class);
    target.ll_address_yes = Utils.findRequiredViewAsType(source, R.id.ll_address_yes, "field 'll_address_yes'", LinearLayout.class);
    // ll_address_no is both a field and a click target, so it is found once, cast to LinearLayout
    // for the field, and also stored for unbind.
    view = Utils.findRequiredView(source, R.id.ll_address_no, "field 'll_address_no' and method 'onViewClicked'");
    target.ll_address_no = Utils.castView(view, R.id.ll_address_no, "field 'll_address_no'", LinearLayout.class);
    viewAddressNo = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, so a rapid double tap on buy reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_jinbi = Utils.findRequiredViewAsType(source, R.id.ll_jinbi, "field 'll_jinbi'", LinearLayout.class);
    target.tv_jinbi = Utils.findRequiredViewAsType(source, R.id.tv_jinbi, "field 'tv_jinbi'", TextView.class);
    // rl_left, tv_buy, ll_beizhu and ll_change are bound only for clicks; all share the same
    // onViewClicked handler, which tells them apart by ID.
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    viewRlLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onViewClicked'");
    viewTvBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_beizhu, "method 'onViewClicked'");
    viewLlBeizhu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change, "method 'onViewClicked'");
    viewLlChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Throws if the bindings were already cleared. Otherwise it nulls every view field of the
   * activity and detaches all five click listeners, so no view calls back into a finished
   * activity.
   */
  @Override
  public void unbind() {
    CommitOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_sb = null;
    target.tv_title = null;
    target.tv_ad_name = null;
    target.tv_ad_phone = null;
    target.tv_ad_address = null;
    target.tv_all_count = null;
    target.tv_all_count_two = null;
    target.tv_price = null;
    target.tv_all_price = null;
    target.tv_beizhu = null;
    target.rv_goods = null;
    target.rv_yunfei = null;
    target.ll_address_yes = null;
    target.ll_address_no = null;
    target.ll_jinbi = null;
    target.tv_jinbi = null;

    viewAddressNo.setOnClickListener(null);
    viewAddressNo = null;
    viewRlLeft.setOnClickListener(null);
    viewRlLeft = null;
    viewTvBuy.setOnClickListener(null);
    viewTvBuy = null;
    viewLlBeizhu.setOnClickListener(null);
    viewLlBeizhu = null;
    viewLlChange.setOnClickListener(null);
    viewLlChange = null;
  }
}
