/*
 * Binds ForgotPasswActivity's ten view fields to the layout and routes clicks on the submit
 * button, the countdown view and the back area to its onViewClicked. Lookups go through
 * ButterKnife's required-view helpers, which throw when an id is missing or the view has the wrong
 * type. A layout change that drops or retypes one of these views therefore fails while binding
 * rather than later. unbind() nulls the fields and detaches the three listeners, and may run only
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

public class ForgotPasswActivity_ViewBinding implements Unbinder {
  private ForgotPasswActivity target;

  private View viewSource;

  private View viewSource2;

  private View viewSource3;

  public ForgotPasswActivity_ViewBinding(ForgotPasswActivity target) {
    // The single-argument form searches the window's decor view, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPasswActivity_ViewBinding(final ForgotPasswActivity target, View source) {
    this.target = target;

    View view;
    target.v_sb = Utils.findRequiredView(source, R.id.v_sb, "field 'v_sb'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mPhoneView = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mPhoneView'", RegexEditText.class);
    target.mCodeView = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mCodeView'", RegexEditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", PasswordEditText.class);
    target.et_password_again = Utils.findRequiredViewAsType(source, R.id.et_password_again, "field 'et_password_again'", PasswordEditText.class);
    target.ll_wrong = Utils.findRequiredViewAsType(source, R.id.ll_wrong, "field 'll_wrong'", LinearLayout.class);
    target.tv_wrong_mes = Utils.findRequiredViewAsType(source, R.id.tv_wrong_mes, "field 'tv_wrong_mes'", TextView.class);
    // mCommitView and mCountdownView reuse the view found for the click target, so each id is
    // looked up once for both the field and the listener.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mCommitView' and method 'onViewClicked'");
    target.mCommitView = Utils.castView(view, R.id.btn_next, "field 'mCommitView'", SubmitButton.class);
    viewSource = view;
    // The debouncing listener ignores further clicks until its posted re-enable runs on the main
    // thread, so taps in very quick succession reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_register_countdown, "field 'mCountdownView' and method 'onViewClicked'");
    target.mCountdownView = Utils.castView(view, R.id.cv_register_countdown, "field 'mCountdownView'", CountdownView.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgotPasswActivity target = this.target;
    // target is nulled before anything else, so a repeated unbind() throws rather than touching
    // listener fields already set to null.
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

    // Removing the listeners releases the activity captured by each anonymous listener.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
  }
}
