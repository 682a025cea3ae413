/*
 * ButterKnife binding for AddBankCardActivity. The constructor stores the form's views into the
 * activity's fields, puts debounced click listeners on four ids that all call onViewClicked, and
 * throws if a required view is missing. The clickable views are kept here as well, so unbind can
 * detach their listeners after nulling the activity's fields. A second unbind throws.
 */
package com.example.xlw.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xlw.R;
import com.example.xlw.view.CountdownView;

/**
 * Binds the add-card form; its clicks go to onViewClicked.
 */
public class AddBankCardActivity_ViewBinding implements Unbinder {
  private AddBankCardActivity target;

  /**
   * References kept only for unbind; rl_left and tv_add have no field in the activity, so these
   * are the only handles to their listeners.
   */
  private View tvBankView;

  private View cvRegisterCountdownView;

  private View rlLeftView;

  private View tvAddView;

  public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
    // Uses the decor view as the search root, so it must run after the activity's layout has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
    this.target = target;

    View view;
    target.v_sb = Utils.findRequiredView(source, R.id.v_sb, "field 'v_sb'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.edt_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", EditText.class);
    target.edt_card_no = Utils.findRequiredViewAsType(source, R.id.edt_card_no, "field 'edt_card_no'", EditText.class);
    // tv_bank is found once, then cast to TextView for the field and also kept as tvBankView for
    // its click listener.
    view = Utils.findRequiredView(source, R.id.tv_bank, "field 'tv_bank' and method 'onViewClicked'");
    target.tv_bank = Utils.castView(view, R.id.tv_bank, "field 'tv_bank'", TextView.class);
    tvBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edt_bank_part = Utils.findRequiredViewAsType(source, R.id.edt_bank_part, "field 'edt_bank_part'", EditText.class);
    target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", EditText.class);
    target.edt_code = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edt_code'", EditText.class);
    // The countdown view is both the mCountdownView field that sendSuccess starts and the
    // send-code click target, so both come from one lookup.
    view = Utils.findRequiredView(source, R.id.cv_register_countdown, "field 'mCountdownView' and method 'onViewClicked'");
    target.mCountdownView = Utils.castView(view, R.id.cv_register_countdown, "field 'mCountdownView'", CountdownView.class);
    cvRegisterCountdownView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddBankCardActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_sb = null;
    target.tv_title = null;
    target.edt_name = null;
    target.edt_card_no = null;
    target.tv_bank = null;
    target.edt_bank_part = null;
    target.edt_phone = null;
    target.edt_code = null;
    target.mCountdownView = null;

    // Detaching the listeners stops clicks on these views from reaching the finished activity.
    tvBankView.setOnClickListener(null);
    tvBankView = null;
    cvRegisterCountdownView.setOnClickListener(null);
    cvRegisterCountdownView = null;
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
