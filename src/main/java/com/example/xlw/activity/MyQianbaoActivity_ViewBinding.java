/*
 * Connects a MyQianbaoActivity to its layout with ButterKnife. The constructor looks up seven
 * views by id and stores them in the activity's fields. It then attaches debouncing click
 * listeners to six more views, and each listener forwards to the activity's single onViewClicked
 * method, which receives the clicked view so it can tell them apart. Those six clickable views are
 * held here only so unbind can detach their listeners later. Lookups run against the supplied
 * root, so the layout must already be inflated there, and unbind may run only once, after which
 * the activity's bound fields are null.
 */
package com.example.xlw.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xlw.R;

public class MyQianbaoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that null is the marker
   * that bindings have already been cleared.
   */
  private MyQianbaoActivity target;

  /**
   * The clickable views are retained only so unbind can remove their listeners, since the activity
   * has no fields for them.
   */
  private View rlLeftView;

  private View tvDetailView;

  private View tvTixianView;

  private View llCzzView;

  private View tvBindBankcardView;

  private View llKefuView;

  /**
   * Uses the window's decor view as the search root, so the lookups cover the whole activity
   * layout, including the content set by setContentView.
   */
  public MyQianbaoActivity_ViewBinding(MyQianbaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is absent under source, and the quoted description names
   * the field or method in the message. findRequiredViewAsType also casts, so a view of another
   * class fails here rather than at first use.
   */
  public MyQianbaoActivity_ViewBinding(final MyQianbaoActivity target, View source) {
    this.target = target;

    target.v_sb = Utils.findRequiredView(source, R.id.v_sb, "field 'v_sb'");
    target.img_mine_head = Utils.findRequiredViewAsType(source, R.id.img_mine_head, "field 'img_mine_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_yuer = Utils.findRequiredViewAsType(source, R.id.tv_yuer, "field 'tv_yuer'", TextView.class);
    target.tv_czz = Utils.findRequiredViewAsType(source, R.id.tv_czz, "field 'tv_czz'", TextView.class);
    target.tv_iscan = Utils.findRequiredViewAsType(source, R.id.tv_iscan, "field 'tv_iscan'", TextView.class);
    target.tv_kefu_num = Utils.findRequiredViewAsType(source, R.id.tv_kefu_num, "field 'tv_kefu_num'", TextView.class);
    View view;
    // One local is reused for every clickable view, and each view is stored in its own field
    // before its listener is attached.
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    rlLeftView = view;
    // After a click, the debouncing listener drops further clicks until a re-enable posted to the
    // main thread has run, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail, "method 'onViewClicked'");
    tvDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tixian, "method 'onViewClicked'");
    tvTixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_czz, "method 'onViewClicked'");
    llCzzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_bankcard, "method 'onViewClicked'");
    tvBindBankcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kefu, "method 'onViewClicked'");
    llKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyQianbaoActivity target = this.target;
    // A second unbind fails here instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before anything else makes the check above fire on any later call.
    this.target = null;

    target.v_sb = null;
    target.img_mine_head = null;
    target.tv_name = null;
    target.tv_yuer = null;
    target.tv_czz = null;
    target.tv_iscan = null;
    target.tv_kefu_num = null;

    // Removing each listener breaks the path from the view, through its anonymous listener, back
    // to the activity.
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
    tvDetailView.setOnClickListener(null);
    tvDetailView = null;
    tvTixianView.setOnClickListener(null);
    tvTixianView = null;
    llCzzView.setOnClickListener(null);
    llCzzView = null;
    tvBindBankcardView.setOnClickListener(null);
    tvBindBankcardView = null;
    llKefuView.setOnClickListener(null);
    llKefuView = null;
  }
}
