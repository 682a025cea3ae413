/*
 * Binds BuyAgainActivity's annotated fields to views looked up by id in a source view. By default
 * the source is the activity's decor view. It also attaches a debounced click listener on rl_left
 * that forwards to onViewClicked. unbind nulls those fields, detaches the listener and can succeed
 * only once.
 */
package com.example.xlw.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xlw.R;

public class BuyAgainActivity_ViewBinding implements Unbinder {
  private BuyAgainActivity target;

  /**
   * Kept so that unbind can remove the click listener it attached.
   */
  private View viewRlLeft;

  public BuyAgainActivity_ViewBinding(BuyAgainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BuyAgainActivity_ViewBinding(final BuyAgainActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookups fail with the quoted description if the id is absent from
    // source.
    target.v_sb = Utils.findRequiredView(source, R.id.v_sb, "field 'v_sb'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_goods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rv_goods'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    viewRlLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    BuyAgainActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_sb = null;
    target.tv_title = null;
    target.rv_goods = null;

    viewRlLeft.setOnClickListener(null);
    viewRlLeft = null;
  }
}
