/*
 * Connects ApplyShequFragment's annotated fields to views found by ID under the given root view,
 * and routes clicks on five of those views to its onViewClicked. The constructor looks up each
 * required view and casts it to the field's type. It keeps the five clickable views in fields so
 * that unbind can later detach their listeners. unbind clears every bound field and listener, and
 * it may run only once per instance.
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

public class ApplyShequFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses null to detect a second call.
   */
  private ApplyShequFragment target;

  /**
   * These five fields keep the clickable views only so that unbind can remove their listeners.
   */
  private View view2131297491;

  private View view2131296644;

  private View view2131296502;

  private View view2131296503;

  private View view2131296501;

  /**
   * Every lookup is required, so a layout that lacks any of these IDs fails here rather than at
   * the first use of a field.
   */
  public ApplyShequFragment_ViewBinding(final ApplyShequFragment target, View source) {
    this.target = target;

    View view;
    target.edt_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", ClearEditText.class);
    target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", ClearEditText.class);
    target.edt_email = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edt_email'", ClearEditText.class);
    target.edt_idcard = Utils.findRequiredViewAsType(source, R.id.edt_idcard, "field 'edt_idcard'", ClearEditText.class);
    target.img_sfz_guo = Utils.findRequiredViewAsType(source, R.id.img_sfz_guo, "field 'img_sfz_guo'", ImageView.class);
    target.img_sfz_ren = Utils.findRequiredViewAsType(source, R.id.img_sfz_ren, "field 'img_sfz_ren'", ImageView.class);
    target.img_qun = Utils.findRequiredViewAsType(source, R.id.img_qun, "field 'img_qun'", ImageView.class);
    target.tv_select_address = Utils.findRequiredViewAsType(source, R.id.tv_select_address, "field 'tv_select_address'", TextView.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
    // tv_apply is both a bound field and a click target, so it is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tv_apply' and method 'onViewClicked'");
    target.tv_apply = Utils.castView(view, R.id.tv_apply, "field 'tv_apply'", TextView.class);
    view2131297491 = view;
    // A debouncing listener drops further taps that arrive close after one already handled, which
    // limits duplicate submissions or picker launches; each listener passes the clicked view on so
    // onViewClicked can switch on its ID.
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
    view = Utils.findRequiredView(source, R.id.fl_qun, "method 'onViewClicked'");
    view2131296501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyShequFragment target = this.target;
    // A second unbind throws instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_name = null;
    target.edt_phone = null;
    target.edt_email = null;
    target.edt_idcard = null;
    target.img_sfz_guo = null;
    target.img_sfz_ren = null;
    target.img_qun = null;
    target.tv_select_address = null;
    target.tv_code = null;
    target.tv_apply = null;

    // Removing each listener drops its reference to the fragment, and then the stored view is
    // released as well.
    view2131297491.setOnClickListener(null);
    view2131297491 = null;
    view2131296644.setOnClickListener(null);
    view2131296644 = null;
    view2131296502.setOnClickListener(null);
    view2131296502 = null;
    view2131296503.setOnClickListener(null);
    view2131296503 = null;
    view2131296501.setOnClickListener(null);
    view2131296501 = null;
  }
}
