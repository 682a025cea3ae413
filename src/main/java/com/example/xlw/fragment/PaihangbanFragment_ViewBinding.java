/*
 * Connects PaihangbanFragment's annotated fields and its tv_ruler click handler to the views of a
 * layout, and undoes both in unbind. The constructor looks up each view in source by id and stores
 * it on target. The ruler view is also kept here so its listener can be removed later. unbind
 * works once: it clears target first, so a second call throws IllegalStateException, and then
 * clears every field and the ruler listener.
 */
package com.example.xlw.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xlw.R;
import com.example.xlw.view.RecyclerScrollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PaihangbanFragment_ViewBinding implements Unbinder {
  private PaihangbanFragment target;

  private View rulerView;

  public PaihangbanFragment_ViewBinding(final PaihangbanFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.rv_phb = Utils.findRequiredViewAsType(source, R.id.rv_phb, "field 'rv_phb'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ll_no = Utils.findRequiredViewAsType(source, R.id.ll_no, "field 'll_no'", LinearLayout.class);
    target.ll_first = Utils.findRequiredViewAsType(source, R.id.ll_first, "field 'll_first'", LinearLayout.class);
    target.ll_second = Utils.findRequiredViewAsType(source, R.id.ll_second, "field 'll_second'", LinearLayout.class);
    target.ll_third = Utils.findRequiredViewAsType(source, R.id.ll_third, "field 'll_third'", LinearLayout.class);
    target.sv_have = Utils.findRequiredViewAsType(source, R.id.sv_have, "field 'sv_have'", RecyclerScrollView.class);
    target.img_my_head = Utils.findRequiredViewAsType(source, R.id.img_my_head, "field 'img_my_head'", ImageView.class);
    target.tv_my_name = Utils.findRequiredViewAsType(source, R.id.tv_my_name, "field 'tv_my_name'", TextView.class);
    target.tv_my_pm = Utils.findRequiredViewAsType(source, R.id.tv_my_pm, "field 'tv_my_pm'", TextView.class);
    target.tv_my_xf = Utils.findRequiredViewAsType(source, R.id.tv_my_xf, "field 'tv_my_xf'", TextView.class);
    target.img_second_head = Utils.findRequiredViewAsType(source, R.id.img_second_head, "field 'img_second_head'", ImageView.class);
    target.tv_second_name = Utils.findRequiredViewAsType(source, R.id.tv_second_name, "field 'tv_second_name'", TextView.class);
    target.tv_second_price = Utils.findRequiredViewAsType(source, R.id.tv_second_price, "field 'tv_second_price'", TextView.class);
    target.tv_second_reward = Utils.findRequiredViewAsType(source, R.id.tv_second_reward, "field 'tv_second_reward'", TextView.class);
    target.img_first_head = Utils.findRequiredViewAsType(source, R.id.img_first_head, "field 'img_first_head'", ImageView.class);
    target.tv_first_name = Utils.findRequiredViewAsType(source, R.id.tv_first_name, "field 'tv_first_name'", TextView.class);
    target.tv_first_price = Utils.findRequiredViewAsType(source, R.id.tv_first_price, "field 'tv_first_price'", TextView.class);
    target.tv_first_reward = Utils.findRequiredViewAsType(source, R.id.tv_first_reward, "field 'tv_first_reward'", TextView.class);
    target.img_third_head = Utils.findRequiredViewAsType(source, R.id.img_third_head, "field 'img_third_head'", ImageView.class);
    target.tv_third_name = Utils.findRequiredViewAsType(source, R.id.tv_third_name, "field 'tv_third_name'", TextView.class);
    target.tv_third_price = Utils.findRequiredViewAsType(source, R.id.tv_third_price, "field 'tv_third_price'", TextView.class);
    target.tv_third_reward = Utils.findRequiredViewAsType(source, R.id.tv_third_reward, "field 'tv_third_reward'", TextView.class);
    // findRequiredView also throws when tv_ruler is missing; here the description names the method
    // that needs the view.
    view = Utils.findRequiredView(source, R.id.tv_ruler, "method 'onViewClicked'");
    rulerView = view;
    // DebouncingOnClickListener drops clicks that follow too soon after one it has accepted, then
    // passes the view to onViewClicked, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaihangbanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind stops at the check above instead
    // of clearing the fields again.
    this.target = null;

    // After these assignments the fragment no longer holds references to any of the bound views.
    target.rv_phb = null;
    target.refreshLayout = null;
    target.ll_no = null;
    target.ll_first = null;
    target.ll_second = null;
    target.ll_third = null;
    target.sv_have = null;
    target.img_my_head = null;
    target.tv_my_name = null;
    target.tv_my_pm = null;
    target.tv_my_xf = null;
    target.img_second_head = null;
    target.tv_second_name = null;
    target.tv_second_price = null;
    target.tv_second_reward = null;
    target.img_first_head = null;
    target.tv_first_name = null;
    target.tv_first_price = null;
    target.tv_first_reward = null;
    target.img_third_head = null;
    target.tv_third_name = null;
    target.tv_third_price = null;
    target.tv_third_reward = null;

    // Removing the listener stops the ruler view from calling back into the fragment once the
    // binding is gone.
    rulerView.setOnClickListener(null);
    rulerView = null;
  }
}
