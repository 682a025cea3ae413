/*
 * Wires SettingActivity to its layout. Seven display views become activity fields, and twelve rows
 * and buttons are hooked to the activity's onViewClicked through debounced listeners. None of the
 * clickable views is also an activity field, so each one lives only in this binder, and unbind
 * uses that reference to detach its listener. Every lookup is required and throws at bind time if
 * its id is missing or its class is wrong. unbind may run once; a second call throws.
 */
package com.example.xlw.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xlw.R;

/**
 * Binds the settings rows; every row click goes to onViewClicked.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind. unbind treats null as a sign that the bindings are
   * already cleared.
   */
  private SettingActivity target;

  /**
   * Listener holders. None of these views can be reached from the activity, so this binder is the
   * only place that can clear their listeners.
   */
  private View rlLeftView;

  private View llInfoView;

  private View llAuthView;

  private View llAddressView;

  private View llClearView;

  private View llYinsiView;

  private View llYonghuView;

  private View llPermisionView;

  private View llHelpView;

  private View llAboutUsView;

  private View tvZhuxiaoView;

  private View tvQuitView;

  /**
   * Searches from the decor view, so the activity's content must already be inflated.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Display-only views are bound first, so a missing one throws before any listener is attached.
    target.v_sb = Utils.findRequiredView(source, R.id.v_sb, "field 'v_sb'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", ImageView.class);
    target.tv_auth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tv_auth'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
    target.tv_huancun = Utils.findRequiredViewAsType(source, R.id.tv_huancun, "field 'tv_huancun'", TextView.class);
    // Twelve clickable views follow. Each is found by id, stored for unbind and given a listener
    // that forwards the clicked view.
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    rlLeftView = view;
    // Debounced: a second tap that arrives before the main thread re-enables clicks is ignored, so
    // a double tap on a row opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_info, "method 'onViewClicked'");
    llInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_auth, "method 'onViewClicked'");
    llAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear, "method 'onViewClicked'");
    llClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yinsi, "method 'onViewClicked'");
    llYinsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yonghu, "method 'onViewClicked'");
    llYonghuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_permision, "method 'onViewClicked'");
    llPermisionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help, "method 'onViewClicked'");
    llHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_us, "method 'onViewClicked'");
    llAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhuxiao, "method 'onViewClicked'");
    tvZhuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quit, "method 'onViewClicked'");
    tvQuitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the seven activity fields, then clears and drops each of the twelve stored listeners.
   */
  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Guards against a second call, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_sb = null;
    target.tv_title = null;
    target.img_head = null;
    target.tv_auth = null;
    target.tv_name = null;
    target.tv_code = null;
    target.tv_huancun = null;

    // Each listener captures target, so clearing it stops the view from keeping the activity
    // reachable through this binder.
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
    llInfoView.setOnClickListener(null);
    llInfoView = null;
    llAuthView.setOnClickListener(null);
    llAuthView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    llClearView.setOnClickListener(null);
    llClearView = null;
    llYinsiView.setOnClickListener(null);
    llYinsiView = null;
    llYonghuView.setOnClickListener(null);
    llYonghuView = null;
    llPermisionView.setOnClickListener(null);
    llPermisionView = null;
    llHelpView.setOnClickListener(null);
    llHelpView = null;
    llAboutUsView.setOnClickListener(null);
    llAboutUsView = null;
    tvZhuxiaoView.setOnClickListener(null);
    tvZhuxiaoView = null;
    tvQuitView.setOnClickListener(null);
    tvQuitView = null;
  }
}
