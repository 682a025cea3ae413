/*
 * Binds ten views of LocationActivity2 by id into its fields, and unbind sets the same fields back
 * to null. No click listeners are attached here; LocationActivity2 registers them itself in
 * initUI. The target is cleared on unbind, so a second call throws IllegalStateException instead
 * of writing to a released activity.
 */
package com.example.xlw.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.example.xlw.R;
import com.example.xlw.view.LoadMoreListView;

public class LocationActivity2_ViewBinding implements Unbinder {
  private LocationActivity2 target;

  public LocationActivity2_ViewBinding(LocationActivity2 target) {
    // Searches the window's decor view, so each id may be anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public LocationActivity2_ViewBinding(LocationActivity2 target, View source) {
    this.target = target;

    target.v_sb = Utils.findRequiredView(source, R.id.v_sb, "field 'v_sb'");
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    // The searchParent id binds to the field rl_searchParent, so the field name and the id differ
    // here.
    target.rl_searchParent = Utils.findRequiredViewAsType(source, R.id.searchParent, "field 'rl_searchParent'", RelativeLayout.class);
    target.mapViewParent = Utils.findRequiredViewAsType(source, R.id.mapViewParent, "field 'mapViewParent'", RelativeLayout.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    target.maskView = Utils.findRequiredView(source, R.id.maskView, "field 'maskView'");
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.lv_location = Utils.findRequiredViewAsType(source, R.id.lv_location, "field 'lv_location'", LoadMoreListView.class);
  }

  @Override
  public void unbind() {
    LocationActivity2 target = this.target;
    // A null target means the bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_sb = null;
    target.rl_back = null;
    target.rl_searchParent = null;
    target.mapViewParent = null;
    target.tv_confirm = null;
    target.maskView = null;
    target.et_search = null;
    target.tv_cancel = null;
    target.mMapView = null;
    target.lv_location = null;
  }
}
