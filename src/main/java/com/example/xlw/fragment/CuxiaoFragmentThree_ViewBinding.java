/*
 * Fills CuxiaoFragmentThree's four view fields from its layout root by id and clears them on
 * unbind. Each lookup throws if the id is missing or the view has another type, and a second
 * unbind throws because target is already null.
 */
package com.example.xlw.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.xlw.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CuxiaoFragmentThree_ViewBinding implements Unbinder {
  private CuxiaoFragmentThree target;

  public CuxiaoFragmentThree_ViewBinding(CuxiaoFragmentThree target, View source) {
    this.target = target;

    target.img_big_pic = Utils.findRequiredViewAsType(source, R.id.img_big_pic, "field 'img_big_pic'", ImageView.class);
    target.rv_tab = Utils.findRequiredViewAsType(source, R.id.rv_tab, "field 'rv_tab'", RecyclerView.class);
    target.rv_goods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rv_goods'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CuxiaoFragmentThree target = this.target;
    // A null target means this binding was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_big_pic = null;
    target.rv_tab = null;
    target.rv_goods = null;
    target.refreshLayout = null;
  }
}
