/*
 * Connects PersonalActivity's bound fields and its click handler to views found by id, and undoes
 * this in unbind. The constructor looks up each required view, casts it to the field's type, and
 * gives each of the eight clickable ids a DebouncingOnClickListener that forwards to
 * target.onViewClicked. Each clickable view is also kept in a field so unbind can detach its
 * listener. unbind clears target first, and calling it a second time throws IllegalStateException.
 */
package com.example.xlw.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xlw.R;

public class PersonalActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  private PersonalActivity target;

  /**
   * Each of these fields holds one clickable view so unbind can remove the listener set on it;
   * ll_head is stored both here and in target.ll_head.
   */
  private View view7f0901ae;

  private View view7f09027a;

  private View view7f0901a9;

  private View view7f0901d9;

  private View view7f0904ed;

  private View view7f0901d5;

  private View view7f0901d6;

  private View view7f0901e8;

  public PersonalActivity_ViewBinding(PersonalActivity target) {
    // Searches from the activity's decor view, so every id must be in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description when the id is missing, instead of
    // leaving the field null.
    target.v_sb = Utils.findRequiredView(source, R.id.v_sb, "field 'v_sb'");
    // findRequiredViewAsType also casts the found view to the field's declared type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_change_phone = Utils.findRequiredViewAsType(source, R.id.tv_change_phone, "field 'tv_change_phone'", TextView.class);
    target.tv_login_password = Utils.findRequiredViewAsType(source, R.id.tv_login_password, "field 'tv_login_password'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_parent_code = Utils.findRequiredViewAsType(source, R.id.tv_parent_code, "field 'tv_parent_code'", TextView.class);
    target.tv_pay_password = Utils.findRequiredViewAsType(source, R.id.tv_pay_password, "field 'tv_pay_password'", TextView.class);
    target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", ImageView.class);
    target.edt_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", EditText.class);
    // ll_head is both a bound field and a click target, so the view is found once and then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.ll_head, "field 'll_head' and method 'onViewClicked'");
    target.ll_head = Utils.castView(view, R.id.ll_head, "field 'll_head'", LinearLayout.class);
    view7f0901ae = view;
    // The debouncing listener ignores a click that follows too closely after the previous one, so
    // a double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound only for clicks have no field in the activity; their only reference is kept
    // here.
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    view7f09027a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gexing_sign, "method 'onViewClicked'");
    view7f0901a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onViewClicked'");
    view7f0901d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_name, "method 'onViewClicked'");
    view7f0904ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_password, "method 'onViewClicked'");
    view7f0901d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay, "method 'onViewClicked'");
    view7f0901d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sex, "method 'onViewClicked'");
    view7f0901e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so any later unbind call hits the guard above.
    this.target = null;

    // Nulls every bound field so the activity keeps no view references after unbinding.
    target.v_sb = null;
    target.tv_title = null;
    target.tv_change_phone = null;
    target.tv_login_password = null;
    target.tv_sex = null;
    target.tv_parent_code = null;
    target.tv_pay_password = null;
    target.img_head = null;
    target.edt_name = null;
    target.ll_head = null;

    // Detaching each listener also drops the anonymous class that holds a reference to target.
    view7f0901ae.setOnClickListener(null);
    view7f0901ae = null;
    view7f09027a.setOnClickListener(null);
    view7f09027a = null;
    view7f0901a9.setOnClickListener(null);
    view7f0901a9 = null;
    view7f0901d9.setOnClickListener(null);
    view7f0901d9 = null;
    view7f0904ed.setOnClickListener(null);
    view7f0904ed = null;
    view7f0901d5.setOnClickListener(null);
    view7f0901d5 = null;
    view7f0901d6.setOnClickListener(null);
    view7f0901d6 = null;
    view7f0901e8.setOnClickListener(null);
    view7f0901e8 = null;
  }
}
