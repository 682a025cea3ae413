/*
 * Looks up five views of JingpinYouxuanActivity by id from a root view and stores them in the
 * activity's fields. It also routes clicks on the rl_left view through a debouncing listener to
 * the activity's onViewClicked. unbind reverses both steps: it nulls the fields and removes the
 * click listener, and because it clears the target, a second unbind throws.
 */
package com.example.xlw.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xlw.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class JingpinYouxuanActivity_ViewBinding implements Unbinder {
  private JingpinYouxuanActivity target;

  /**
   * Kept only so unbind can detach the click listener; this view is not stored on the activity.
   */
  private View viewRlLeft;

  public JingpinYouxuanActivity_ViewBinding(JingpinYouxuanActivity target) {
    // Uses the window's decor view as the search root, so each id may sit anywhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public JingpinYouxuanActivity_ViewBinding(final JingpinYouxuanActivity target, View source) {
    this.target = target;

    View view;
    target.v_sb = Utils.findRequiredView(source, R.id.v_sb, "field 'v_sb'");
    target.rv_tab = Utils.findRequiredViewAsType(source, R.id.rv_tab, "field 'rv_tab'", RecyclerView.class);
    target.rv_goods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rv_goods'", RecyclerView.class);
    target.img_big_pic = Utils.findRequiredViewAsType(source, R.id.img_big_pic, "field 'img_big_pic'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    viewRlLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    JingpinYouxuanActivity target = this.target;
    // A null target means unbind already ran, so this fails at once instead of writing nulls into
    // a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_sb = null;
    target.rv_tab = null;
    target.rv_goods = null;
    target.img_big_pic = null;
    target.refreshLayout = null;

    viewRlLeft.setOnClickListener(null);
    viewRlLeft = null;
  }
}
