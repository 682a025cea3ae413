/*
 * Binds a ChangeAddressActivity's fields to views found by id and sends clicks on six views to its
 * one onViewClicked handler; unbind undoes all of it. The constructor looks up each view in the
 * source view and casts it to the field's type. It also keeps a private reference to each
 * clickable view so that unbind can detach its listener later. The one-argument constructor uses
 * the activity window's decor view as the source. unbind may run only once; a second call throws
 * IllegalStateException because target has already been cleared.
 */
package com.example.xlw.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xlw.R;

public class ChangeAddressActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views. unbind sets this to null, and that null is the only
   * marker that the bindings have been released.
   */
  private ChangeAddressActivity target;

  /**
   * Each view7f field holds one clickable view only so that unbind can remove its click listener.
   * This also covers views that are bound to target fields.
   */
  private View view7f080384;

  private View view7f0800f6;

  private View view7f0801a4;

  private View view7f080057;

  private View view7f0801c7;

  private View view7f0800bb;

  public ChangeAddressActivity_ViewBinding(ChangeAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeAddressActivity_ViewBinding(final ChangeAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is missing from the source
    // tree, so a layout without any of these ids fails at bind time. The string names the field in
    // that error.
    target.v_sb = Utils.findRequiredView(source, R.id.v_sb, "field 'v_sb'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClicked'");
    // tv_right is both a field and a click target, so it is found once as a plain View, then cast
    // and stored, letting one object serve both roles.
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    view7f080384 = view;
    // DebouncingOnClickListener suppresses a click that arrives right after a handled one, across
    // all such listeners. The activity tells the sources apart by the view passed to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_regison = Utils.findRequiredViewAsType(source, R.id.tv_regison, "field 'tv_regison'", TextView.class);
    target.edt_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", EditText.class);
    target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", EditText.class);
    target.edt_address = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edt_address'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_moren, "field 'img_moren' and method 'onViewClicked'");
    target.img_moren = Utils.castView(view, R.id.img_moren, "field 'img_moren'", ImageView.class);
    view7f0801a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_left, ll_location, tv_add and ll_address_dialog have no activity field; only their
    // listener is wired, so unbind clears nothing on target for them.
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    view7f080057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_location, "method 'onViewClicked'");
    view7f0801c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    view7f0800f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address_dialog, "method 'onViewClicked'");
    view7f0800bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_sb = null;
    target.tv_title = null;
    target.tv_right = null;
    target.tv_regison = null;
    target.edt_name = null;
    target.edt_phone = null;
    target.edt_address = null;
    target.img_moren = null;

    // Removing each listener drops the view's reference to the anonymous listener, which captures
    // target.
    view7f080384.setOnClickListener(null);
    view7f080384 = null;
    view7f0801a4.setOnClickListener(null);
    view7f0801a4 = null;
    view7f080057.setOnClickListener(null);
    view7f080057 = null;
    view7f0801c7.setOnClickListener(null);
    view7f0801c7 = null;
    view7f0800f6.setOnClickListener(null);
    view7f0800f6 = null;
    view7f0800bb.setOnClickListener(null);
    view7f0800bb = null;
  }
}
