/*
 * Binds SetPayPasswordActivity's annotated fields to views found in a source view. Clicks on the
 * commit button, the countdown view and rl_left are routed to onViewClicked. The one-argument
 * constructor uses the activity's decor view as the source. The three clicked views are kept so
 * unbind can detach their listeners after clearing the target's fields, and unbind may run only
 * once.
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

public class SetPayPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the binding as already released.
   */
  private SetPayPasswordActivity target;

  /**
   * These three are held only so unbind can remove their click listeners.
   */
  private View commitButtonView;
  private View countdownView;
  private View leftView;

  public SetPayPasswordActivity_ViewBinding(SetPayPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetPayPasswordActivity_ViewBinding(final SetPayPasswordActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout, and the string names the field in
    // that error message.
    target.v_sb = Utils.findRequiredView(source, R.id.v_sb, "field 'v_sb'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mPhoneView = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mPhoneView'", TextView.class);
    target.mCodeView = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mCodeView'", RegexEditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", PasswordEditText.class);
    target.et_password_again = Utils.findRequiredViewAsType(source, R.id.et_password_again, "field 'et_password_again'", PasswordEditText.class);
    target.ll_wrong = Utils.findRequiredViewAsType(source, R.id.ll_wrong, "field 'll_wrong'", LinearLayout.class);
    target.tv_wrong_mes = Utils.findRequiredViewAsType(source, R.id.tv_wrong_mes, "field 'tv_wrong_mes'", TextView.class);
    View view;
    // The commit button and the countdown view are both a bound field and a click source, so the
    // found view is cast for the field and also stored for unbind.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mCommitView' and method 'onViewClicked'");
    target.mCommitView = Utils.castView(view, R.id.btn_next, "field 'mCommitView'", SubmitButton.class);
    commitButtonView = view;
    // The debouncing listener drops rapid repeat clicks before passing the clicked view on, and
    // onViewClicked then dispatches by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_register_countdown, "field 'mCountdownView' and method 'onViewClicked'");
    target.mCountdownView = Utils.castView(view, R.id.cv_register_countdown, "field 'mCountdownView'", CountdownView.class);
    countdownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // rl_left has no field on the target; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SetPayPasswordActivity target = this.target;
    // A second unbind throws instead of clearing twice.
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

    // Listeners are removed so these views stop holding references back to the activity.
    commitButtonView.setOnClickListener(null);
    commitButtonView = null;
    countdownView.setOnClickListener(null);
    countdownView = null;
    leftView.setOnClickListener(null);
    leftView = null;
  }
}
