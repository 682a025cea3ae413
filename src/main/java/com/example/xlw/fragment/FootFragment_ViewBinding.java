/*
 * Connects FootFragment's fields to views in its layout in the Butter Knife style. The constructor
 * looks up each required view by id, casts it into the fragment field and routes clicks on four of
 * them to the fragment's onViewClicked. Those four views are also kept here, so unbind can detach
 * their listeners after clearing every fragment field.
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

/**
 * Binds FootFragment's list, refresh layout and the manage / select-all / delete bar.
 */
public class FootFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private FootFragment target;

  /**
   * Kept only so unbind can remove the click listener; the matching fragment field is nulled
   * separately.
   */
  private View tvGuanbiView;

  private View tvGuanliView;

  private View llAllView;

  private View tvDeleteView;

  public FootFragment_ViewBinding(final FootFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, putting this description in
    // the message, so a renamed layout id fails here when the views are bound.
    view = Utils.findRequiredView(source, R.id.tv_guanbi, "field 'tv_guanbi' and method 'onViewClicked'");
    target.tv_guanbi = Utils.castView(view, R.id.tv_guanbi, "field 'tv_guanbi'", TextView.class);
    tvGuanbiView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before calling doClick, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guanli, "field 'tv_guanli' and method 'onViewClicked'");
    target.tv_guanli = Utils.castView(view, R.id.tv_guanli, "field 'tv_guanli'", TextView.class);
    tvGuanliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rv_foot, img_all, ll_bottom and refreshLayout are bound without listeners, so unbind only
    // nulls them.
    target.rv_foot = Utils.findRequiredViewAsType(source, R.id.rv_foot, "field 'rv_foot'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_all, "field 'll_all' and method 'onViewClicked'");
    target.ll_all = Utils.castView(view, R.id.ll_all, "field 'll_all'", LinearLayout.class);
    llAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img_all = Utils.findRequiredViewAsType(source, R.id.img_all, "field 'img_all'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'onViewClicked'");
    target.tv_delete = Utils.castView(view, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FootFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_guanbi = null;
    target.tv_guanli = null;
    target.rv_foot = null;
    target.ll_all = null;
    target.img_all = null;
    target.tv_delete = null;
    target.ll_bottom = null;
    target.refreshLayout = null;

    // Removing the listeners keeps the detached views from calling back into the fragment.
    tvGuanbiView.setOnClickListener(null);
    tvGuanbiView = null;
    tvGuanliView.setOnClickListener(null);
    tvGuanliView = null;
    llAllView.setOnClickListener(null);
    llAllView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
