/*
 * Connects TuikuanTuihuoActivity's @BindView fields and its @OnClick handler to views found under
 * a given root. Each view is looked up by id and cast to its field's type, and tv_upload, rl_left
 * and ll_tk_type each get a debounced click listener that calls onViewClicked. The one-argument
 * constructor uses the activity's decor view as the root. unbind reverses this by clearing the
 * fields and detaching the three listeners, and it may run only once.
 */
package com.example.xlw.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xlw.R;

public class TuikuanTuihuoActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a second unbind call is detected.
   */
  private TuikuanTuihuoActivity target;

  /**
   * Click targets are kept so unbind can remove their listeners.
   */
  private View tvUploadView;
  private View rlLeftView;
  private View llTkTypeView;

  public TuikuanTuihuoActivity_ViewBinding(TuikuanTuihuoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TuikuanTuihuoActivity_ViewBinding(final TuikuanTuihuoActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequired calls throw when an id is missing from the source, so every one
    // of these ids must exist in the layout.
    target.v_sb = Utils.findRequiredView(source, R.id.v_sb, "field 'v_sb'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    // tv_upload is both a field and a click target, so it is looked up once and the same view is
    // then cast and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_upload, "field 'tv_upload' and method 'onViewClicked'");
    target.tv_upload = Utils.castView(view, R.id.tv_upload, "field 'tv_upload'", TextView.class);
    tvUploadView = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession before handing the
    // view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rv_goods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rv_goods'", RecyclerView.class);
    target.rv_add = Utils.findRequiredViewAsType(source, R.id.rv_add, "field 'rv_add'", RecyclerView.class);
    target.edt_reason = Utils.findRequiredViewAsType(source, R.id.edt_reason, "field 'edt_reason'", EditText.class);
    target.edt_price = Utils.findRequiredViewAsType(source, R.id.edt_price, "field 'edt_price'", EditText.class);
    target.ll_ziji = Utils.findRequiredViewAsType(source, R.id.ll_ziji, "field 'll_ziji'", LinearLayout.class);
    // rl_left and ll_tk_type are click targets only and have no field in the activity.
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    rlLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tk_type, "method 'onViewClicked'");
    llTkTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TuikuanTuihuoActivity target = this.target;
    // A second call throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_sb = null;
    target.tv_title = null;
    target.tv_price = null;
    target.tv_type = null;
    target.tv_num = null;
    target.tv_upload = null;
    target.rv_goods = null;
    target.rv_add = null;
    target.edt_reason = null;
    target.edt_price = null;
    target.ll_ziji = null;

    // Detaches each listener before dropping the view reference.
    tvUploadView.setOnClickListener(null);
    tvUploadView = null;
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
    llTkTypeView.setOnClickListener(null);
    llTkTypeView = null;
  }
}
