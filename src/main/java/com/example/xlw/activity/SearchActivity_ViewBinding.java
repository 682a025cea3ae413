/*
 * Binds SearchActivity's seven view fields from source, by default the decor view, failing with
 * the quoted description when an id is missing. It hooks ll_del, img_left and img_searc to
 * onViewClicked through debouncing listeners, which drop rapid repeat taps. The click views are
 * kept so unbind can detach their listeners; unbind also nulls every field and throws if called a
 * second time.
 */
package com.example.xlw.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xlw.R;
import com.example.xlw.view.ClearEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View llDelClickView;

  private View imgLeftClickView;

  private View imgSearcClickView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.v_sb = Utils.findRequiredView(source, R.id.v_sb, "field 'v_sb'");
    target.tf_log = Utils.findRequiredViewAsType(source, R.id.tf_log, "field 'tf_log'", TagFlowLayout.class);
    target.tf_hot = Utils.findRequiredViewAsType(source, R.id.tf_hot, "field 'tf_hot'", TagFlowLayout.class);
    target.edt_search = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edt_search'", ClearEditText.class);
    target.img_search_delete = Utils.findRequiredViewAsType(source, R.id.img_search_delete, "field 'img_search_delete'", ImageView.class);
    target.ll_search_history = Utils.findRequiredViewAsType(source, R.id.ll_search_history, "field 'll_search_history'", LinearLayout.class);
    // ll_del is both a field and a click target, so one lookup feeds castView and the listener.
    view = Utils.findRequiredView(source, R.id.ll_del, "field 'll_del' and method 'onViewClicked'");
    target.ll_del = Utils.castView(view, R.id.ll_del, "field 'll_del'", LinearLayout.class);
    llDelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // img_left and img_searc have no activity field; they are looked up only to attach listeners.
    view = Utils.findRequiredView(source, R.id.img_left, "method 'onViewClicked'");
    imgLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_searc, "method 'onViewClicked'");
    imgSearcClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_sb = null;
    target.tf_log = null;
    target.tf_hot = null;
    target.edt_search = null;
    target.img_search_delete = null;
    target.ll_search_history = null;
    target.ll_del = null;

    llDelClickView.setOnClickListener(null);
    llDelClickView = null;
    imgLeftClickView.setOnClickListener(null);
    imgLeftClickView = null;
    imgSearcClickView.setOnClickListener(null);
    imgSearcClickView = null;
  }
}
