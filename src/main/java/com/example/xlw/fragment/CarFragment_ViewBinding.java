/*
 * Looks up CarFragment's views by ID in a root view and sends clicks on seven of them to the
 * fragment's single onViewClicked, which must tell them apart by the View it receives. The
 * constructor does every lookup and sets every listener. unbind undoes this by clearing the
 * fragment's view fields and removing each listener. The seven holder fields keep the clicked
 * views reachable for unbind, including three that have no field on the fragment. unbind works
 * once; a second call throws.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CarFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null and later treats that null as the sign that the bindings are already
   * cleared.
   */
  private CarFragment target;

  /**
   * Each of these holder fields keeps one view that got a click listener, so unbind can remove the
   * listener later.
   */
  private View view7f0904e0;

  private View view7f0904e1;

  private View view7f09018a;

  private View view7f090189;

  private View view7f090508;

  private View view7f0901a2;

  private View view7f0904e3;

  public CarFragment_ViewBinding(final CarFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: it is cast into a fragment field where one
    // exists, then stored in a holder field.
    View view;
    // A required lookup throws IllegalStateException, with the quoted description in its message,
    // if the ID is absent or the view has the wrong type. So a layout mismatch fails here at bind
    // time, not later as a NullPointerException.
    target.v_sb = Utils.findRequiredView(source, R.id.v_sb, "field 'v_sb'");
    target.tv_title_gwc = Utils.findRequiredViewAsType(source, R.id.tv_title_gwc, "field 'tv_title_gwc'", TextView.class);
    target.tv_title_spgl = Utils.findRequiredViewAsType(source, R.id.tv_title_spgl, "field 'tv_title_spgl'", TextView.class);
    // The description names both the field and the method, so a failure message points at either
    // binding.
    view = Utils.findRequiredView(source, R.id.tv_btn_gl, "field 'tv_btn_gl' and method 'onViewClicked'");
    target.tv_btn_gl = Utils.castView(view, R.id.tv_btn_gl, "field 'tv_btn_gl'", TextView.class);
    view7f0904e0 = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted after the first click
    // has run, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_wc, "field 'tv_btn_wc' and method 'onViewClicked'");
    target.tv_btn_wc = Utils.castView(view, R.id.tv_btn_wc, "field 'tv_btn_wc'", TextView.class);
    view7f0904e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.ll_jiesuan = Utils.findRequiredViewAsType(source, R.id.ll_jiesuan, "field 'll_jiesuan'", LinearLayout.class);
    target.ll_delete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'll_delete'", LinearLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_all_del, "field 'll_all_del' and method 'onViewClicked'");
    target.ll_all_del = Utils.castView(view, R.id.ll_all_del, "field 'll_all_del'", LinearLayout.class);
    view7f09018a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all, "field 'll_all' and method 'onViewClicked'");
    target.ll_all = Utils.castView(view, R.id.ll_all, "field 'll_all'", LinearLayout.class);
    view7f090189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_car = Utils.findRequiredViewAsType(source, R.id.rv_car, "field 'rv_car'", RecyclerView.class);
    target.img_all = Utils.findRequiredViewAsType(source, R.id.img_all, "field 'img_all'", ImageView.class);
    target.img_all_del = Utils.findRequiredViewAsType(source, R.id.img_all_del, "field 'img_all_del'", ImageView.class);
    // tv_delete, ll_del and tv_buy are looked up only to get a click listener; the fragment has no
    // field for them, so the holder field is the only reference kept.
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    view7f090508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_del, "method 'onViewClicked'");
    view7f0901a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onViewClicked'");
    view7f0904e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read into a local and the field is nulled before clearing, so a repeated call hits
    // the guard and throws.
    CarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every fragment field filled by the constructor is set to null so the fragment stops holding
    // these views.
    target.v_sb = null;
    target.tv_title_gwc = null;
    target.tv_title_spgl = null;
    target.tv_btn_gl = null;
    target.tv_btn_wc = null;
    target.tv_price = null;
    target.ll_jiesuan = null;
    target.ll_delete = null;
    target.ll_bottom = null;
    target.ll_all_del = null;
    target.ll_all = null;
    target.refreshLayout = null;
    target.rv_car = null;
    target.img_all = null;
    target.img_all_del = null;

    // Each listener is removed before its holder is dropped, because the anonymous listeners
    // capture the fragment through target.
    view7f0904e0.setOnClickListener(null);
    view7f0904e0 = null;
    view7f0904e1.setOnClickListener(null);
    view7f0904e1 = null;
    view7f09018a.setOnClickListener(null);
    view7f09018a = null;
    view7f090189.setOnClickListener(null);
    view7f090189 = null;
    view7f090508.setOnClickListener(null);
    view7f090508 = null;
    view7f0901a2.setOnClickListener(null);
    view7f0901a2 = null;
    view7f0904e3.setOnClickListener(null);
    view7f0904e3 = null;
  }
}
