/*
 * Connects ApplyHangyeFragment to its inflated layout. The constructor looks up each annotated
 * view by id, casts it to the field's type and assigns it, then attaches a debouncing click
 * listener to each of the five clickable views, each forwarding to onViewClicked. unbind reverses
 * this by nulling the fragment's view fields and detaching the listeners, and a second call throws
 * because the target is already cleared.
 */
package com.example.xlw.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xlw.R;
import com.example.xlw.view.ClearEditText;

public class ApplyHangyeFragment_ViewBinding implements Unbinder {
  private ApplyHangyeFragment target;

  /**
   * These fields hold the clickable views only so unbind can remove their listeners.
   */
  private View applyView;
  private View sfzGuoView;
  private View sfzRenView;
  private View zhucetimeView;
  private View jingyanView;


  public ApplyHangyeFragment_ViewBinding(final ApplyHangyeFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field when the id is missing or the
    // view has another type, instead of leaving the field null.
    target.edt_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", ClearEditText.class);
    target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", ClearEditText.class);
    target.edt_email = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edt_email'", ClearEditText.class);
    target.edt_idcard = Utils.findRequiredViewAsType(source, R.id.edt_idcard, "field 'edt_idcard'", ClearEditText.class);
    target.edt_qy_name = Utils.findRequiredViewAsType(source, R.id.edt_qy_name, "field 'edt_qy_name'", ClearEditText.class);
    target.edt_qy_xingzhi = Utils.findRequiredViewAsType(source, R.id.edt_qy_xingzhi, "field 'edt_qy_xingzhi'", ClearEditText.class);
    target.edt_qy_zhucetime = Utils.findRequiredViewAsType(source, R.id.edt_qy_zhucetime, "field 'edt_qy_zhucetime'", TextView.class);
    target.edt_qy_ziben = Utils.findRequiredViewAsType(source, R.id.edt_qy_ziben, "field 'edt_qy_ziben'", ClearEditText.class);
    target.edt_qy_qixian = Utils.findRequiredViewAsType(source, R.id.edt_qy_qixian, "field 'edt_qy_qixian'", ClearEditText.class);
    target.edt_qy_guimo = Utils.findRequiredViewAsType(source, R.id.edt_qy_guimo, "field 'edt_qy_guimo'", ClearEditText.class);
    target.edt_yixiang = Utils.findRequiredViewAsType(source, R.id.edt_yixiang, "field 'edt_yixiang'", ClearEditText.class);
    target.tv_jingyan = Utils.findRequiredViewAsType(source, R.id.tv_jingyan, "field 'tv_jingyan'", TextView.class);
    target.img_sfz_guo = Utils.findRequiredViewAsType(source, R.id.img_sfz_guo, "field 'img_sfz_guo'", ImageView.class);
    target.img_sfz_ren = Utils.findRequiredViewAsType(source, R.id.img_sfz_ren, "field 'img_sfz_ren'", ImageView.class);
    target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
    // tv_apply is both a bound field and a click target, so one lookup serves both and the
    // description names both for the error message.
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tv_apply' and method 'onViewClicked'");
    target.tv_apply = Utils.castView(view, R.id.tv_apply, "field 'tv_apply'", TextView.class);
    applyView = view;
    // The debouncing listener drops rapid repeat clicks, which keeps a double tap on apply from
    // starting two uploads at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // fl_sfz_guo, fl_sfz_ren, ll_zhucetimg and ll_jingyan are click targets only, so they get
    // listeners without being stored on the fragment.
    view = Utils.findRequiredView(source, R.id.fl_sfz_guo, "method 'onViewClicked'");
    sfzGuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_sfz_ren, "method 'onViewClicked'");
    sfzRenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhucetimg, "method 'onViewClicked'");
    zhucetimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jingyan, "method 'onViewClicked'");
    jingyanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyHangyeFragment target = this.target;
    // A null target means unbind already ran; the code throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target reference first marks the binding as cleared before the fragment's
    // fields are reset.
    this.target = null;

    target.edt_name = null;
    target.edt_phone = null;
    target.edt_email = null;
    target.edt_idcard = null;
    target.edt_qy_name = null;
    target.edt_qy_xingzhi = null;
    target.edt_qy_zhucetime = null;
    target.edt_qy_ziben = null;
    target.edt_qy_qixian = null;
    target.edt_qy_guimo = null;
    target.edt_yixiang = null;
    target.tv_jingyan = null;
    target.img_sfz_guo = null;
    target.img_sfz_ren = null;
    target.ll_view = null;
    target.tv_apply = null;

    // Removing each listener stops the views from holding the fragment through the forwarding
    // lambdas after unbinding.
    applyView.setOnClickListener(null);
    applyView = null;
    sfzGuoView.setOnClickListener(null);
    sfzGuoView = null;
    sfzRenView.setOnClickListener(null);
    sfzRenView = null;
    zhucetimeView.setOnClickListener(null);
    zhucetimeView = null;
    jingyanView.setOnClickListener(null);
    jingyanView = null;
  }
}
