/*
 * Wires QiandaoActivity's views and clicks. The constructor looks up each id under source, by
 * default the window's decor view, casts it to the field's type and stores it on the activity,
 * failing with the quoted description if an id is missing. tv_qiandao, rl_left, rl_detail and
 * fl_gold_shop get debouncing listeners that forward to onViewClicked, and their views are kept
 * here so unbind can detach them. unbind nulls every field and listener and may run only once.
 */
package com.example.xlw.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xlw.R;
import com.example.xlw.view.ObservableWebView;

public class QiandaoActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null and uses that to reject a second call.
   */
  private QiandaoActivity target;

  /**
   * Held only so unbind can remove the listener; the other three click views below are held for
   * the same reason.
   */
  private View tvQiandaoClickView;

  private View rlLeftClickView;

  private View rlDetailClickView;

  private View flGoldShopClickView;

  public QiandaoActivity_ViewBinding(QiandaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QiandaoActivity_ViewBinding(final QiandaoActivity target, View source) {
    this.target = target;

    View view;
    target.v_sb = Utils.findRequiredView(source, R.id.v_sb, "field 'v_sb'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_jinbi = Utils.findRequiredViewAsType(source, R.id.tv_jinbi, "field 'tv_jinbi'", TextView.class);
    target.tv_today_gold = Utils.findRequiredViewAsType(source, R.id.tv_today_gold, "field 'tv_today_gold'", TextView.class);
    target.tv_lianxu_tips = Utils.findRequiredViewAsType(source, R.id.tv_lianxu_tips, "field 'tv_lianxu_tips'", TextView.class);
    target.tv_jiri_tips = Utils.findRequiredViewAsType(source, R.id.tv_jiri_tips, "field 'tv_jiri_tips'", TextView.class);
    // One lookup serves both the field and the click listener, and castView checks that same view
    // against TextView.
    view = Utils.findRequiredView(source, R.id.tv_qiandao, "field 'tv_qiandao' and method 'onViewClicked'");
    target.tv_qiandao = Utils.castView(view, R.id.tv_qiandao, "field 'tv_qiandao'", TextView.class);
    tvQiandaoClickView = view;
    // DebouncingOnClickListener drops taps that arrive before the previous click has been handled,
    // so a quick double tap does not call doSign twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_yiqiandao = Utils.findRequiredViewAsType(source, R.id.tv_yiqiandao, "field 'tv_yiqiandao'", TextView.class);
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.rv_qiandao = Utils.findRequiredViewAsType(source, R.id.rv_qiandao, "field 'rv_qiandao'", RecyclerView.class);
    target.web_detail = Utils.findRequiredViewAsType(source, R.id.web_detail, "field 'web_detail'", ObservableWebView.class);
    target.fl_qipao = Utils.findRequiredViewAsType(source, R.id.fl_qipao, "field 'fl_qipao'", FrameLayout.class);
    // rl_left, rl_detail and fl_gold_shop have no field on the activity, so they are found only to
    // attach the listener.
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    rlLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_detail, "method 'onViewClicked'");
    rlDetailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_gold_shop, "method 'onViewClicked'");
    flGoldShopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    QiandaoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_sb = null;
    target.tv_title = null;
    target.tv_jinbi = null;
    target.tv_today_gold = null;
    target.tv_lianxu_tips = null;
    target.tv_jiri_tips = null;
    target.tv_qiandao = null;
    target.tv_yiqiandao = null;
    target.tv_title_name = null;
    target.rv_qiandao = null;
    target.web_detail = null;
    target.fl_qipao = null;

    // Listeners are removed so the views no longer reference the anonymous classes that capture
    // target.
    tvQiandaoClickView.setOnClickListener(null);
    tvQiandaoClickView = null;
    rlLeftClickView.setOnClickListener(null);
    rlLeftClickView = null;
    rlDetailClickView.setOnClickListener(null);
    rlDetailClickView = null;
    flGoldShopClickView.setOnClickListener(null);
    flGoldShopClickView = null;
  }
}
