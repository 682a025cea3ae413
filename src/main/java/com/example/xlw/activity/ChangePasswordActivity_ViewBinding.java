/*
 * Binds ChangePasswordActivity's ten annotated fields to views found by id and sends clicks on the
 * submit button, the countdown view and rl_left to onViewClicked. Each clickable view is also kept
 * in a private field so unbind can detach its listener. unbind nulls every bound field and throws
 * IllegalStateException if called a second time.
 */
package com.example.xlw.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xlw.R;
import com.example.xlw.view.CountdownView;
import com.example.xlw.view.PasswordEditText;
import com.example.xlw.view.RegexEditText;
import com.example.xlw.view.SubmitButton;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity. unbind sets it to null, which is what makes a second unbind throw.
   */
  private ChangePasswordActivity target;

  private View view7f0801a9;

  private View view7f080056;

  private View view7f0800bc;

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // The lookups search the whole decor view, so the activity's content must already be set;
    // otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing, naming the field in the message, so a
    // layout mismatch fails here and not later at first use.
    target.v_sb = Utils.findRequiredView(source, R.id.v_sb, "field 'v_sb'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mPhoneView = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mPhoneView'", TextView.class);
    target.mCodeView = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mCodeView'", RegexEditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", PasswordEditText.class);
    target.et_password_again = Utils.findRequiredViewAsType(source, R.id.et_password_again, "field 'et_password_again'", PasswordEditText.class);
    target.ll_wrong = Utils.findRequiredViewAsType(source, R.id.ll_wrong, "field 'll_wrong'", LinearLayout.class);
    target.tv_wrong_mes = Utils.findRequiredViewAsType(source, R.id.tv_wrong_mes, "field 'tv_wrong_mes'", TextView.class);
    // btn_next is both the field mCommitView and a click target. It is found once as a View, cast
    // to SubmitButton, and stored so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mCommitView' and method 'onViewClicked'");
    target.mCommitView = Utils.castView(view, R.id.btn_next, "field 'mCommitView'", SubmitButton.class);
    view7f0801a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The countdown view gets the same treatment; a click on it is how the activity requests an
    // SMS code.
    view = Utils.findRequiredView(source, R.id.cv_register_countdown, "field 'mCountdownView' and method 'onViewClicked'");
    target.mCountdownView = Utils.castView(view, R.id.cv_register_countdown, "field 'mCountdownView'", CountdownView.class);
    view7f0800bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_left has only a listener; no activity field is assigned, so unbind clears nothing on
    // target for it.
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    view7f080056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_sb = null;
    target.tv_title = null;
    target.mPhoneView = null;
    target.mCodeView = null;
    target.et_password = null;
    target.et_password_again = null;
    target.ll_wrong = null;
    target.tv_wrong_mes = null;
    target.mCommitView = null;
    target.mCountdownView = null;

    // Detaching the listeners drops each view's reference to the listener that captures target.
    view7f0801a9.setOnClickListener(null);
    view7f0801a9 = null;
    view7f0800bc.setOnClickListener(null);
    view7f0800bc = null;
    view7f080056.setOnClickListener(null);
    view7f080056 = null;
  }
}
