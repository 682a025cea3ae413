/*
 * Binds eight CollectFragment fields from the fragment layout and forwards clicks on four of them,
 * the manage, close, select-all and delete views, to the fragment's onViewClicked. These four are
 * the ids in the fragment's @OnClick list. The four private View fields keep those views so unbind
 * can remove their listeners. unbind clears everything once and throws if called again.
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

public class CollectFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here marks a binding that was already released.
   */
  private CollectFragment target;

  private View tvGuanliView;

  private View tvGuanbiView;

  private View llAllView;

  private View tvDeleteView;

  /**
   * Every lookup is required, so a missing id or a view of the wrong type throws from the
   * constructor, naming the field or method in the message.
   */
  public CollectFragment_ViewBinding(final CollectFragment target, View source) {
    this.target = target;

    target.rv_collect = Utils.findRequiredViewAsType(source, R.id.rv_collect, "field 'rv_collect'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_guanli, "field 'tv_guanli' and method 'onViewClicked'");
    target.tv_guanli = Utils.castView(view, R.id.tv_guanli, "field 'tv_guanli'", TextView.class);
    tvGuanliView = view;
    // The listener captures the fragment, and each of the four listeners calls the same
    // onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guanbi, "field 'tv_guanbi' and method 'onViewClicked'");
    target.tv_guanbi = Utils.castView(view, R.id.tv_guanbi, "field 'tv_guanbi'", TextView.class);
    tvGuanbiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_bottom and img_all are fields only; they get no click listener here.
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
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
  }

  @Override
  public void unbind() {
    CollectFragment target = this.target;
    // A second call finds target already null and throws rather than repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_collect = null;
    target.refreshLayout = null;
    target.tv_guanli = null;
    target.tv_guanbi = null;
    target.ll_bottom = null;
    target.ll_all = null;
    target.img_all = null;
    target.tv_delete = null;

    // Listener removal comes after the fields are nulled; it drops the fragment reference each
    // anonymous listener holds.
    tvGuanliView.setOnClickListener(null);
    tvGuanliView = null;
    tvGuanbiView.setOnClickListener(null);
    tvGuanbiView = null;
    llAllView.setOnClickListener(null);
    llAllView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
