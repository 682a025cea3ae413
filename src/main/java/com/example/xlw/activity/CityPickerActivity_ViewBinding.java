/*
 * Looks up CityPickerActivity's required views under a root view, stores them in the activity's
 * fields and routes clicks on rl_left to onViewClicked. The one-argument constructor uses the
 * window's decor view as that root. unbind clears those fields and detaches the click listener, so
 * it must run after the activity no longer needs the views.
 */
package com.example.xlw.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xlw.R;
import com.example.xlw.view.ClearEditText;
import com.example.xlw.view.citypicker.view.SlideBar;

public class CityPickerActivity_ViewBinding implements Unbinder {
  private CityPickerActivity target;

  /**
   * Kept so unbind can remove the click listener it attached here.
   */
  private View rlLeftView;

  public CityPickerActivity_ViewBinding(CityPickerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CityPickerActivity_ViewBinding(final CityPickerActivity target, View source) {
    this.target = target;

    target.v_sb = Utils.findRequiredView(source, R.id.v_sb, "field 'v_sb'");
    target.etCityName = Utils.findRequiredViewAsType(source, R.id.et_city_name, "field 'etCityName'", ClearEditText.class);
    target.rvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'rvCity'", RecyclerView.class);
    target.slideBar = Utils.findRequiredViewAsType(source, R.id.slideBar, "field 'slideBar'", SlideBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    rlLeftView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding the clicked view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CityPickerActivity target = this.target;
    // The first unbind sets target to null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_sb = null;
    target.etCityName = null;
    target.rvCity = null;
    target.slideBar = null;

    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
  }
}
