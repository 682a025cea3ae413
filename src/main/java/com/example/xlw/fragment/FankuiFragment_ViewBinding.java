/*
 * Binds the three views of the feedback fragment from the root view: the picture grid, the reason
 * field and the character counter. unbind clears them, and only the first call succeeds; a second
 * call throws IllegalStateException.
 */
package com.example.xlw.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.xlw.R;

public class FankuiFragment_ViewBinding implements Unbinder {
  private FankuiFragment target;

  public FankuiFragment_ViewBinding(FankuiFragment target, View source) {
    this.target = target;

    target.rv_add = Utils.findRequiredViewAsType(source, R.id.rv_add, "field 'rv_add'", RecyclerView.class);
    target.edt_reason = Utils.findRequiredViewAsType(source, R.id.edt_reason, "field 'edt_reason'", EditText.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
  }

  @Override
  public void unbind() {
    FankuiFragment target = this.target;
    // Guards against a second unbind by throwing, because the target was set to null on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_add = null;
    target.edt_reason = null;
    target.tv_num = null;
  }
}
