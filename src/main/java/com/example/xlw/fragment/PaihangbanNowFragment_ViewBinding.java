/*
 * Connects PaihangbanNowFragment's annotated fields to the views of its inflated layout and wires
 * the rules-button click, then undoes both. The constructor looks up each required view by id,
 * casts it to the field's type and assigns it straight into the fragment's package-visible fields.
 * The tv_ruler view is kept in viewTvRuler so unbind can later detach its listener. unbind clears
 * target before anything else, so a second call throws IllegalStateException. It then nulls every
 * bound field, so the fragment holds no views after teardown.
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

public class PaihangbanNowFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first thing in unbind; its null state marks bindings that
   * have already been cleared.
   */
  private PaihangbanNowFragment target;

  /**
   * Held only so unbind can remove the click listener; no field of the fragment receives this
   * view.
   */
  private View viewTvRuler;

  public PaihangbanNowFragment_ViewBinding(final PaihangbanNowFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in ButterKnife's error when the id is missing from
    // the layout or has another type.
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
    // Only the click matters for tv_ruler, so it is looked up without a cast and not stored in the
    // fragment.
    view = Utils.findRequiredView(source, R.id.tv_ruler, "method 'onViewClicked'");
    viewTvRuler = view;
    // Forwards the click to the fragment's onViewClicked, with the view passed through so its id
    // reaches the switch there; the debouncing base drops a click that follows too closely on
    // another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PaihangbanNowFragment target = this.target;
    // Reading target into a local before nulling the field lets the rest of the method still reach
    // the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Detaching the listener drops the anonymous class's hold on the fragment through target.
    viewTvRuler.setOnClickListener(null);
    viewTvRuler = null;
  }
}
