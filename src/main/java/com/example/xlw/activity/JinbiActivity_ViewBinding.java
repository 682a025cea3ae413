/*
 * Binds the views of a given source view to JinbiActivity's fields and routes clicks on tv_mingxi,
 * tv_ruler and rl_left to the activity's onViewClicked. Each lookup goes through ButterKnife's
 * required-view helpers, so a missing id or a wrong view type fails while binding rather than
 * later. unbind reverses the work: it nulls the activity's fields, removes the three listeners and
 * drops its own references, and it may be called only once.
 */
package com.example.xlw.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xlw.R;

public class JinbiActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can null the activity's fields; set to null there, which marks the bindings as
   * cleared.
   */
  private JinbiActivity target;

  /**
   * Held only so unbind can remove the click listener installed on this view.
   */
  private View tvMingxiView;

  private View tvRulerView;

  private View rlLeftView;

  public JinbiActivity_ViewBinding(JinbiActivity target) {
    // Looks views up in the window's decor view, so this must run after the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  public JinbiActivity_ViewBinding(final JinbiActivity target, View source) {
    this.target = target;

    target.v_sb = Utils.findRequiredView(source, R.id.v_sb, "field 'v_sb'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    View view;
    // One lookup serves both the field and the click listener; the description names both so a
    // missing view reports either use.
    view = Utils.findRequiredView(source, R.id.tv_mingxi, "field 'tv_mingxi' and method 'onViewClicked'");
    target.tv_mingxi = Utils.castView(view, R.id.tv_mingxi, "field 'tv_mingxi'", TextView.class);
    tvMingxiView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ruler, "field 'tv_ruler' and method 'onViewClicked'");
    target.tv_ruler = Utils.castView(view, R.id.tv_ruler, "field 'tv_ruler'", TextView.class);
    tvRulerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_jinbi = Utils.findRequiredViewAsType(source, R.id.tv_jinbi, "field 'tv_jinbi'", TextView.class);
    target.vp_jinbi = Utils.findRequiredViewAsType(source, R.id.vp_jinbi, "field 'vp_jinbi'", ViewPager.class);
    target.fl_qipao = Utils.findRequiredViewAsType(source, R.id.fl_qipao, "field 'fl_qipao'", FrameLayout.class);
    // rl_left has no field in the activity, only a click handler, so the view is kept here just
    // for unbind.
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    rlLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    JinbiActivity target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_sb = null;
    target.tv_title = null;
    target.tv_mingxi = null;
    target.tv_ruler = null;
    target.tv_jinbi = null;
    target.vp_jinbi = null;
    target.fl_qipao = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer reach it after unbinding.
    tvMingxiView.setOnClickListener(null);
    tvMingxiView = null;
    tvRulerView.setOnClickListener(null);
    tvRulerView = null;
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
  }
}
