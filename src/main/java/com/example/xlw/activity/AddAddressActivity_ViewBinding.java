/*
 * ButterKnife binding for AddAddressActivity. The constructor resolves the form's views from the
 * source view and puts debounced click listeners on five ids, all calling onViewClicked, which
 * switches on the view id. Each clickable view is also kept in its own field so that unbind can
 * remove its listener. unbind nulls the activity's view fields and these references, and throws if
 * it is called a second time.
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

/**
 * Binds the new-address form; its clicks go to onViewClicked.
 */
public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  /**
   * rl_left, tv_add, ll_address_dialog and ll_location have no field in the activity, so these
   * references are the only handle unbind has on them.
   */
  private View imgMorenView;

  private View rlLeftView;

  private View tvAddView;

  private View llAddressDialogView;

  private View llLocationView;

  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // Searches from the window's decor view, so it is valid only after the activity's layout has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    target.v_sb = Utils.findRequiredView(source, R.id.v_sb, "field 'v_sb'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.edt_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", EditText.class);
    target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", EditText.class);
    target.tv_regison = Utils.findRequiredViewAsType(source, R.id.tv_regison, "field 'tv_regison'", TextView.class);
    target.edt_address = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edt_address'", EditText.class);
    // img_moren is both a field and a click target: it is found once as a plain View, then
    // castView checks that it is an ImageView before storing it.
    view = Utils.findRequiredView(source, R.id.img_moren, "field 'img_moren' and method 'onViewClicked'");
    target.img_moren = Utils.castView(view, R.id.img_moren, "field 'img_moren'", ImageView.class);
    imgMorenView = view;
    // DebouncingOnClickListener drops clicks that come back to back before it re-enables itself,
    // which limits double taps on buttons such as tv_add.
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
    view = Utils.findRequiredView(source, R.id.ll_address_dialog, "method 'onViewClicked'");
    llAddressDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_location, "method 'onViewClicked'");
    llLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // A null target means unbind already ran, so a repeat call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_sb = null;
    target.tv_title = null;
    target.edt_name = null;
    target.edt_phone = null;
    target.tv_regison = null;
    target.edt_address = null;
    target.img_moren = null;

    // The listeners are removed as well as the references, so the views stop calling into the
    // finished activity.
    imgMorenView.setOnClickListener(null);
    imgMorenView = null;
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    llAddressDialogView.setOnClickListener(null);
    llAddressDialogView = null;
    llLocationView.setOnClickListener(null);
    llLocationView = null;
  }
}
