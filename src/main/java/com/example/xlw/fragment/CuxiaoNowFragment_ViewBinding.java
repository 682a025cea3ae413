/*
 * Binds the fragment's goods RecyclerView from the root view when constructed and clears it on
 * unbind. unbind can run only once: a second call finds no target and throws
 * IllegalStateException.
 */
package com.example.xlw.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.xlw.R;

public class CuxiaoNowFragment_ViewBinding implements Unbinder {
  private CuxiaoNowFragment target;

  public CuxiaoNowFragment_ViewBinding(CuxiaoNowFragment target, View source) {
    this.target = target;

    target.rv_goods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rv_goods'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CuxiaoNowFragment target = this.target;
    // A null target means unbind already ran, so repeating it fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_goods = null;
  }
}
