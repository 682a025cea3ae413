/*
 * Binds ChangePayPasswordActivity's views from a root view and routes clicks on three of them to
 * it, then undoes both in unbind. The constructor fills the activity's view fields and attaches
 * one listener per clickable view, and every listener calls the single onViewClicked, which tells
 * the views apart by id. unbind may run once, after the constructor, and leaves the activity's
 * view fields null, so the activity must not touch them afterwards.
 */
package com.example.xlw.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xlw.R;
import com.example.xlw.view.PasswordEditText;
import com.example.xlw.view.SubmitButton;

public class ChangePayPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null here is what marks the bindings as cleared.
   */
  private ChangePayPasswordActivity target;

  /**
   * Clickable views are kept so unbind can detach their listeners; rl_left and tv_forget have no
   * matching field on the activity, so these are their only references.
   */
  private View btnNextView;

  private View rlLeftView;

  private View tvForgetView;

  public ChangePayPasswordActivity_ViewBinding(ChangePayPasswordActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set or every
    // required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePayPasswordActivity_ViewBinding(final ChangePayPasswordActivity target,
      View source) {
    this.target = target;

    // Each findRequired call throws if the id is missing from source, so a layout lacking one of
    // these views fails here rather than later with a null field.
    target.v_sb = Utils.findRequiredView(source, R.id.v_sb, "field 'v_sb'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_password_old = Utils.findRequiredViewAsType(source, R.id.et_password_old, "field 'et_password_old'", PasswordEditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", PasswordEditText.class);
    target.et_password_again = Utils.findRequiredViewAsType(source, R.id.et_password_again, "field 'et_password_again'", PasswordEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mCommitView' and method 'onViewClicked'");
    target.mCommitView = Utils.castView(view, R.id.btn_next, "field 'mCommitView'", SubmitButton.class);
    btnNextView = view;
    // The anonymous listener captures target, which is why unbind has to remove it.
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
    view = Utils.findRequiredView(source, R.id.tv_forget, "method 'onViewClicked'");
    tvForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePayPasswordActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_sb = null;
    target.tv_title = null;
    target.et_password_old = null;
    target.et_password = null;
    target.et_password_again = null;
    target.mCommitView = null;

    // Removing the listeners drops the references the views hold to the activity through the
    // captured target.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
    tvForgetView.setOnClickListener(null);
    tvForgetView = null;
  }
}
