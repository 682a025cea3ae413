/*
 * Connects AuthActivity's annotated fields and click handler to the views in its layout, and later
 * removes that wiring. The constructor looks up each required view by id, assigns it to the
 * activity, and gives the four clickable views listeners that all forward to onViewClicked. unbind
 * reverses this and can run only once per instance.
 */
package com.example.xlw.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xlw.R;
import com.example.xlw.view.ClearEditText;
import com.example.xlw.view.RoundImageView;

/**
 * Keeps the activity and each clicked view so unbind can clear the listeners it set.
 */
public class AuthActivity_ViewBinding implements Unbinder {
  private AuthActivity target;

  private View view7f09027a;

  private View view7f0900f7;

  private View view7f0900f6;

  private View view7f090571;

  /**
   * Uses the window's decor view as the root searched for every id.
   */
  public AuthActivity_ViewBinding(AuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthActivity_ViewBinding(final AuthActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the AsType variant also
    // checks the view's class, so a layout change fails here at bind time rather than on first
    // use.
    target.v_sb = Utils.findRequiredView(source, R.id.v_sb, "field 'v_sb'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.img_sfz_ren = Utils.findRequiredViewAsType(source, R.id.img_sfz_ren, "field 'img_sfz_ren'", RoundImageView.class);
    target.img_sfz_guo = Utils.findRequiredViewAsType(source, R.id.img_sfz_guo, "field 'img_sfz_guo'", RoundImageView.class);
    target.edt_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", ClearEditText.class);
    target.edt_no = Utils.findRequiredViewAsType(source, R.id.edt_no, "field 'edt_no'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    view7f09027a = view;
    // DebouncingOnClickListener filters clicks that arrive in quick succession, so a fast double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_sfz_ren, "method 'onViewClicked'");
    view7f0900f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_sfz_guo, "method 'onViewClicked'");
    view7f0900f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quit, "method 'onViewClicked'");
    view7f090571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls target first so a second call throws IllegalStateException, then clears the activity's
   * view fields and removes each listener, dropping every reference to the activity.
   */
  @Override
  public void unbind() {
    AuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_sb = null;
    target.tv_title = null;
    target.img_sfz_ren = null;
    target.img_sfz_guo = null;
    target.edt_name = null;
    target.edt_no = null;

    view7f09027a.setOnClickListener(null);
    view7f09027a = null;
    view7f0900f7.setOnClickListener(null);
    view7f0900f7 = null;
    view7f0900f6.setOnClickListener(null);
    view7f0900f6 = null;
    view7f090571.setOnClickListener(null);
    view7f090571 = null;
  }
}
