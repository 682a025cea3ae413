/*
 * Looks up the three views of RulerShequFragment in its layout and stores them in the fragment's
 * fields; unbind sets those fields back to null.
 */
package com.example.xlw.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.xlw.R;
import com.example.xlw.view.ObservableWebView;

public class RulerShequFragment_ViewBinding implements Unbinder {
  private RulerShequFragment target;

  public RulerShequFragment_ViewBinding(RulerShequFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view is of another class; the quoted field
    // name goes into the error message.
    target.rv_dl = Utils.findRequiredViewAsType(source, R.id.rv_dl, "field 'rv_dl'", RecyclerView.class);
    target.web_detail = Utils.findRequiredViewAsType(source, R.id.web_detail, "field 'web_detail'", ObservableWebView.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RulerShequFragment target = this.target;
    // Calling unbind a second time fails here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_dl = null;
    target.web_detail = null;
    target.ll_top = null;
  }
}
