/*
 * Wires ShequTuanzhangActivity to its layout for ButterKnife, turning five views into activity
 * fields. Every required lookup throws at bind time if its id is missing or of the wrong class.
 * The three click targets are held here so unbind can remove their listeners. rl_left has no
 * activity field, so this binder holds its only reference.
 */
package com.example.xlw.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xlw.R;

/**
 * Binds the title, tab headers and ViewPager. Clicks on tv_apply, tv_ruler and rl_left go to
 * onViewClicked.
 */
public class ShequTuanzhangActivity_ViewBinding implements Unbinder {
  private ShequTuanzhangActivity target;

  private View tvApplyView;

  private View tvRulerView;

  private View rlLeftView;

  public ShequTuanzhangActivity_ViewBinding(ShequTuanzhangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The pager is bound between the label listeners and rl_left. If the vp_shequ id is missing, the
   * lookup throws after both label listeners are already attached.
   */
  public ShequTuanzhangActivity_ViewBinding(final ShequTuanzhangActivity target, View source) {
    this.target = target;

    View view;
    target.v_sb = Utils.findRequiredView(source, R.id.v_sb, "field 'v_sb'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Found once as a View, then cast into the activity field and also stored, so the field, the
    // listener and unbind all refer to the same instance.
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tv_apply' and method 'onViewClicked'");
    target.tv_apply = Utils.castView(view, R.id.tv_apply, "field 'tv_apply'", TextView.class);
    tvApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ruler, "field 'tv_ruler' and method 'onViewClicked'");
    target.tv_ruler = Utils.castView(view, R.id.tv_ruler, "field 'tv_ruler'", TextView.class);
    tvRulerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vp_shequ = Utils.findRequiredViewAsType(source, R.id.vp_shequ, "field 'vp_shequ'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    rlLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the fields and removes the listeners. target is cleared first, so a repeated call
   * throws.
   */
  @Override
  public void unbind() {
    ShequTuanzhangActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_sb = null;
    target.tv_title = null;
    target.tv_apply = null;
    target.tv_ruler = null;
    target.vp_shequ = null;

    tvApplyView.setOnClickListener(null);
    tvApplyView = null;
    tvRulerView.setOnClickListener(null);
    tvRulerView = null;
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
  }
}
