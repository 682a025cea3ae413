/*
 * Finds the password fields, submit button, error banner and title of a SetNewPassActivity layout,
 * stores them in its fields, and routes clicks on btn_next and rl_left to its onViewClicked.
 * unbind reverses this by nulling the fields and removing both listeners, and throws if the
 * binding was already cleared.
 */
package com.example.xlw.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xlw.R;
import com.example.xlw.view.PasswordEditText;
import com.example.xlw.view.SubmitButton;

public class SetNewPassActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is what the already-cleared check tests.
   */
  private SetNewPassActivity target;

  private View btnNextView;

  private View rlLeftView;

  public SetNewPassActivity_ViewBinding(SetNewPassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetNewPassActivity_ViewBinding(final SetNewPassActivity target, View source) {
    this.target = target;

    View view;
    target.v_sb = Utils.findRequiredView(source, R.id.v_sb, "field 'v_sb'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", PasswordEditText.class);
    target.et_password_again = Utils.findRequiredViewAsType(source, R.id.et_password_again, "field 'et_password_again'", PasswordEditText.class);
    // btn_next is stored in the field mCommitView, so the id and field names differ; the single
    // lookup serves both the cast field and the click listener.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mCommitView' and method 'onViewClicked'");
    target.mCommitView = Utils.castView(view, R.id.btn_next, "field 'mCommitView'", SubmitButton.class);
    btnNextView = view;
    // Clicks go through a debouncing listener, so a second tap arriving before a reset posted to
    // the main thread has run is dropped and the validation does not run twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_wrong = Utils.findRequiredViewAsType(source, R.id.ll_wrong, "field 'll_wrong'", LinearLayout.class);
    target.tv_wrong_mes = Utils.findRequiredViewAsType(source, R.id.tv_wrong_mes, "field 'tv_wrong_mes'", TextView.class);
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
    SetNewPassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_sb = null;
    target.tv_title = null;
    target.et_password = null;
    target.et_password_again = null;
    target.mCommitView = null;
    target.ll_wrong = null;
    target.tv_wrong_mes = null;

    // Listeners are removed before the view references are dropped so the views no longer reach
    // the activity through them.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
  }
}
