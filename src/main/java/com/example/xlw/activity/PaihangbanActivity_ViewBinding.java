/*
 * Binds PaihangbanActivity's layout views into its fields and sends clicks on tv_last, tv_now and
 * rl_left to its single onViewClicked method, which must tell them apart by view id. Each lookup
 * is a required find that throws if the id is absent, so binding must follow setting the content
 * view; unbind undoes everything once.
 */
package com.example.xlw.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xlw.R;

public class PaihangbanActivity_ViewBinding implements Unbinder {
  private PaihangbanActivity target;

  /**
   * Clicked views are kept only so unbind can detach their listeners; rl_left gets a listener but
   * no field on the activity.
   */
  private View viewTvLast;

  private View viewTvNow;

  private View viewRlLeft;

  public PaihangbanActivity_ViewBinding(PaihangbanActivity target) {
    // With no explicit root, views are searched in the window's decor view, covering the whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public PaihangbanActivity_ViewBinding(final PaihangbanActivity target, View source) {
    this.target = target;

    View view;
    target.v_sb = Utils.findRequiredView(source, R.id.v_sb, "field 'v_sb'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_last, "field 'tv_last' and method 'onViewClicked'");
    target.tv_last = Utils.castView(view, R.id.tv_last, "field 'tv_last'", TextView.class);
    viewTvLast = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_now, "field 'tv_now' and method 'onViewClicked'");
    target.tv_now = Utils.castView(view, R.id.tv_now, "field 'tv_now'", TextView.class);
    viewTvNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vp_paihangban = Utils.findRequiredViewAsType(source, R.id.vp_paihangban, "field 'vp_paihangban'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    viewRlLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PaihangbanActivity target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of touching
    // null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_sb = null;
    target.tv_title = null;
    target.tv_last = null;
    target.tv_now = null;
    target.vp_paihangban = null;

    viewTvLast.setOnClickListener(null);
    viewTvLast = null;
    viewTvNow.setOnClickListener(null);
    viewTvNow = null;
    viewRlLeft.setOnClickListener(null);
    viewRlLeft = null;
  }
}
