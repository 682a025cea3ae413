/*
 * Binds CheckChangePhoneActivity's views from a root view and sends clicks on the next button, the
 * countdown view and the back area to its onViewClicked. The constructor must run first, filling
 * the activity's fields and attaching one listener per clickable view; unbind, allowed once, nulls
 * those fields and removes the listeners. After unbind the activity's view fields are null, so it
 * must not use them.
 */
package com.example.xlw.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xlw.R;
import com.example.xlw.view.CountdownView;
import com.example.xlw.view.RegexEditText;
import com.example.xlw.view.SubmitButton;

public class CheckChangePhoneActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks the bindings as released.
   */
  private CheckChangePhoneActivity target;

  private View btnNextView;

  /**
   * The countdown view is both an activity field and a click target, kept here so its listener can
   * be detached.
   */
  private View countdownView;

  private View rlLeftView;

  public CheckChangePhoneActivity_ViewBinding(CheckChangePhoneActivity target) {
    // Takes the decor view as root, so setContentView must have run or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public CheckChangePhoneActivity_ViewBinding(final CheckChangePhoneActivity target, View source) {
    this.target = target;

    target.v_sb = Utils.findRequiredView(source, R.id.v_sb, "field 'v_sb'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    // The code field is bound as a field only and gets no listener.
    target.mCodeView = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mCodeView'", RegexEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mCommitView' and method 'onViewClicked'");
    target.mCommitView = Utils.castView(view, R.id.btn_next, "field 'mCommitView'", SubmitButton.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description string names both the field and the method and is used in the exception
    // thrown when the view is missing or of the wrong type.
    view = Utils.findRequiredView(source, R.id.cv_register_countdown, "field 'mCountdownView' and method 'onViewClicked'");
    target.mCountdownView = Utils.castView(view, R.id.cv_register_countdown, "field 'mCountdownView'", CountdownView.class);
    countdownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    rlLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CheckChangePhoneActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit already-null view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_sb = null;
    target.tv_title = null;
    target.tv_phone = null;
    target.mCodeView = null;
    target.mCommitView = null;
    target.mCountdownView = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
    // Detaching each listener releases the target captured by its anonymous class.
    countdownView.setOnClickListener(null);
    countdownView = null;
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
  }
}
