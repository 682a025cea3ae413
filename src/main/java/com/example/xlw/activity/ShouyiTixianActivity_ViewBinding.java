/*
 * Binds the withdrawal screen's views to ShouyiTixianActivity's fields and sends its clicks to the
 * activity's onViewClicked, using ButterKnife. The constructor looks up each view by ID in the
 * given root; a missing ID makes the lookup fail at once, naming the field or method in the
 * message. The five clickable views are kept in fields so that unbind can detach their listeners
 * later. unbind reverses the work and may run only once per binding.
 */
package com.example.xlw.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xlw.R;

/**
 * Created for one activity instance, and holds it only until unbind clears the target.
 */
public class ShouyiTixianActivity_ViewBinding implements Unbinder {
  private ShouyiTixianActivity target;

  private View tvRightView;
  private View rlLeftView;
  private View tvTixianView;
  private View tvQuanbuView;
  private View llBankNameView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before this runs.
   */
  public ShouyiTixianActivity_ViewBinding(ShouyiTixianActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShouyiTixianActivity_ViewBinding(final ShouyiTixianActivity target, View source) {
    this.target = target;

    View view;
    target.v_sb = Utils.findRequiredView(source, R.id.v_sb, "field 'v_sb'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // tv_right is both an injected field and a click source, so one lookup serves both: castView
    // checks its type, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClicked'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    // DebouncingOnClickListener forwards to doClick only if no other debounced click was handled
    // just before, which stops rapid double taps from firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_min = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tv_min'", TextView.class);
    target.tv_yuer = Utils.findRequiredViewAsType(source, R.id.tv_yuer, "field 'tv_yuer'", TextView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
    target.edt_price = Utils.findRequiredViewAsType(source, R.id.edt_price, "field 'edt_price'", EditText.class);
    // rl_left, tv_tixian, tv_quanbu and ll_bank_name are bound only for clicks, so they get no
    // activity field, and each shares the one onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    rlLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tixian, "method 'onViewClicked'");
    tvTixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quanbu, "method 'onViewClicked'");
    tvQuanbuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bank_name, "method 'onViewClicked'");
    llBankNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShouyiTixianActivity target = this.target;
    // Throws on a second unbind, because the target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_sb = null;
    target.tv_title = null;
    target.tv_right = null;
    target.tv_min = null;
    target.tv_yuer = null;
    target.tv_tips = null;
    target.tv_bank_name = null;
    target.edt_price = null;

    // Removes each listener before dropping the view reference, so the view no longer holds the
    // activity through the anonymous listener.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
    tvTixianView.setOnClickListener(null);
    tvTixianView = null;
    tvQuanbuView.setOnClickListener(null);
    tvQuanbuView = null;
    llBankNameView.setOnClickListener(null);
    llBankNameView = null;
  }
}
