/*
 * Looks up rv_dl, web_detail and ll_top by id for RulerChengshiFragment and nulls them again in
 * unbind; no click listeners are wired. Because target is cleared first, a second unbind throws
 * IllegalStateException.
 */
package com.example.xlw.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.xlw.R;
import com.example.xlw.view.ObservableWebView;

public class RulerChengshiFragment_ViewBinding implements Unbinder {
  private RulerChengshiFragment target;

  public RulerChengshiFragment_ViewBinding(RulerChengshiFragment target, View source) {
    this.target = target;

    target.rv_dl = Utils.findRequiredViewAsType(source, R.id.rv_dl, "field 'rv_dl'", RecyclerView.class);
    target.web_detail = Utils.findRequiredViewAsType(source, R.id.web_detail, "field 'web_detail'", ObservableWebView.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RulerChengshiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_dl = null;
    target.web_detail = null;
    target.ll_top = null;
  }
}
