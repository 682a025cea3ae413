/*
 * Binds NewTaskFragment's annotated fields to views found under the given root and forwards
 * img_gift clicks to onViewClicked. The constructor does all lookups at once, so every required id
 * must exist in the layout. unbind reverses this once: it nulls the fields and detaches the click
 * listener.
 */
package com.example.xlw.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xlw.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NewTaskFragment_ViewBinding implements Unbinder {
  private NewTaskFragment target;

  private View imgGiftView;

  public NewTaskFragment_ViewBinding(final NewTaskFragment target, View source) {
    this.target = target;

    target.tv_new = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tv_new'", TextView.class);
    target.tv_pb_sku = Utils.findRequiredViewAsType(source, R.id.tv_pb_sku, "field 'tv_pb_sku'", TextView.class);
    target.pb_sku = Utils.findRequiredViewAsType(source, R.id.pb_sku, "field 'pb_sku'", ProgressBar.class);
    target.rv_task = Utils.findRequiredViewAsType(source, R.id.rv_task, "field 'rv_task'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    // img_gift is both a field and a click target, so the raw view is also kept in imgGiftView for
    // unbind to detach its listener.
    view = Utils.findRequiredView(source, R.id.img_gift, "field 'img_gift' and method 'onViewClicked'");
    target.img_gift = Utils.castView(view, R.id.img_gift, "field 'img_gift'", ImageView.class);
    imgGiftView = view;
    // ButterKnife's debouncing listener drops a click that comes right after another one, so a
    // fast double tap on the gift calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    NewTaskFragment target = this.target;
    // A second unbind call throws, because the target reference is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_new = null;
    target.tv_pb_sku = null;
    target.pb_sku = null;
    target.rv_task = null;
    target.refreshLayout = null;
    target.img_gift = null;

    // Clearing the listener stops the view from holding a reference to the fragment through the
    // anonymous click handler.
    imgGiftView.setOnClickListener(null);
    imgGiftView = null;
  }
}
