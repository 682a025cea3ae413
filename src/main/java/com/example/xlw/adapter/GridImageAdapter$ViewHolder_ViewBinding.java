/*
 * Binds and releases the two views that `GridImageAdapter.ViewHolder` marks with `@BindView`. The
 * constructor, called through `ButterKnife.bind`, looks up `fiv` and `ll_del` in the item view and
 * assigns them to the holder. `unbind` clears both fields and can run only once.
 */
package com.example.xlw.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.xlw.R;

public class GridImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GridImageAdapter.ViewHolder target;

  public GridImageAdapter$ViewHolder_ViewBinding(GridImageAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the view is missing or of another type. The quoted field name appears in that
    // error message.
    target.mImg = Utils.findRequiredViewAsType(source, R.id.fiv, "field 'mImg'", ImageView.class);
    target.ll_del = Utils.findRequiredViewAsType(source, R.id.ll_del, "field 'll_del'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GridImageAdapter.ViewHolder target = this.target;
    // A second `unbind` call fails here because the first call nulled `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.ll_del = null;
  }
}
