/*
 * Binds the fragment's annotated fields to views in the inflated layout and routes six clickable
 * views to its onViewClicked. The constructor looks up each view and fails fast if one is missing
 * or has the wrong type. It assigns the fragment's fields and installs debounced click listeners.
 * unbind reverses this by clearing the fields and listeners, and it can run only once per binding.
 */
package com.example.xlw.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xlw.R;
import com.example.xlw.view.ClearEditText;

public class ApplyChengshiFragment_ViewBinding implements Unbinder {
  private ApplyChengshiFragment target;

  /**
   * Keeps each clickable view so that unbind can detach its listener.
   */
  private View view2131297491;
  private View view2131296644;
  private View view2131296673;
  private View view2131296502;
  private View view2131296503;
  private View view2131296505;

  public ApplyChengshiFragment_ViewBinding(final ApplyChengshiFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.edt_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", ClearEditText.class);
    target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", ClearEditText.class);
    target.edt_email = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edt_email'", ClearEditText.class);
    target.edt_idcard = Utils.findRequiredViewAsType(source, R.id.edt_idcard, "field 'edt_idcard'", ClearEditText.class);
    target.img_sfz_guo = Utils.findRequiredViewAsType(source, R.id.img_sfz_guo, "field 'img_sfz_guo'", ImageView.class);
    target.img_sfz_ren = Utils.findRequiredViewAsType(source, R.id.img_sfz_ren, "field 'img_sfz_ren'", ImageView.class);
    target.img_xiangguan = Utils.findRequiredViewAsType(source, R.id.img_xiangguan, "field 'img_xiangguan'", ImageView.class);
    target.tv_daili_type = Utils.findRequiredViewAsType(source, R.id.tv_daili_type, "field 'tv_daili_type'", TextView.class);
    target.tv_select_address = Utils.findRequiredViewAsType(source, R.id.tv_select_address, "field 'tv_select_address'", TextView.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
    // The submit view is both a bound field and a click source, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tv_apply' and method 'onViewClicked'");
    target.tv_apply = Utils.castView(view, R.id.tv_apply, "field 'tv_apply'", TextView.class);
    view2131297491 = view;
    // The debouncing listener drops rapid repeat taps before forwarding the view to onViewClicked,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
    view2131296644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_sfz_guo, "method 'onViewClicked'");
    view2131296502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_sfz_ren, "method 'onViewClicked'");
    view2131296503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_xiangguan, "method 'onViewClicked'");
    view2131296505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_daili_leixing, "method 'onViewClicked'");
    view2131296673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyChengshiFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_name = null;
    target.edt_phone = null;
    target.edt_email = null;
    target.edt_idcard = null;
    target.img_sfz_guo = null;
    target.img_sfz_ren = null;
    target.img_xiangguan = null;
    target.tv_daili_type = null;
    target.tv_select_address = null;
    target.tv_code = null;
    target.tv_apply = null;

    // Removing the listeners releases the anonymous classes that hold the fragment, after the
    // fields above are nulled.
    view2131297491.setOnClickListener(null);
    view2131297491 = null;
    view2131296644.setOnClickListener(null);
    view2131296644 = null;
    view2131296502.setOnClickListener(null);
    view2131296502 = null;
    view2131296503.setOnClickListener(null);
    view2131296503 = null;
    view2131296505.setOnClickListener(null);
    view2131296505 = null;
    view2131296673.setOnClickListener(null);
    view2131296673 = null;
  }
}
