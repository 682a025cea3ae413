/*
 * Connects BindPhoneActivity to its layout for ButterKnife. The constructor looks up each view
 * under source, checks it against the field's type and stores it in the activity. It also sends
 * clicks on btn_next, the countdown view and rl_left to onViewClicked. unbind undoes this once,
 * nulling the activity fields and removing each listener.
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

public class BindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to spot a repeated call.
   */
  private BindPhoneActivity target;

  /**
   * Held only so unbind can detach the click listeners; they are not used otherwise.
   */
  private View btnNextView;
  private View cvCountdownView;
  private View rlLeftView;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Searches from the decor view, so the activity's content view must already be in place when
    // this is called.
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, and the quoted field name shows up in the
    // exception text.
    target.v_sb = Utils.findRequiredView(source, R.id.v_sb, "field 'v_sb'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mPhoneView = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mPhoneView'", RegexEditText.class);
    target.mCodeView = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mCodeView'", RegexEditText.class);
    // The button is found once, then used both as the mCommitView field and as the click source.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mCommitView' and method 'onViewClicked'");
    target.mCommitView = Utils.castView(view, R.id.btn_next, "field 'mCommitView'", SubmitButton.class);
    btnNextView = view;
    // Debouncing makes a rapid second tap a no-op, so one tap sends one verifySms or sendSms
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_register_countdown, "field 'mCountdownView' and method 'onViewClicked'");
    target.mCountdownView = Utils.castView(view, R.id.cv_register_countdown, "field 'mCountdownView'", CountdownView.class);
    cvCountdownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_left only has a click binding, with no field, so the back view is not stored in the
    // activity.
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
    BindPhoneActivity target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_sb = null;
    target.tv_title = null;
    target.mPhoneView = null;
    target.mCodeView = null;
    target.mCommitView = null;
    target.mCountdownView = null;

    // Removing the listeners breaks the link from the views back to the activity through the
    // anonymous listener classes.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    cvCountdownView.setOnClickListener(null);
    cvCountdownView = null;
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
  }
}
