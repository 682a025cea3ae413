/*
 * Binds views found under a root view into HangyeHehuorenActivity's fields and hooks eight
 * clickable views to the activity's single onViewClicked handler; unbind undoes both. The
 * constructor looks up every id and fails at once if one is absent or of the wrong class. Three
 * views (tv_apply, tv_ruler, tv_apply_btn) are both stored on the activity and made clickable,
 * while five others are only made clickable and are kept in private fields here so their listeners
 * can be removed later. unbind may be called once, after the constructor has finished.
 */
package com.example.xlw.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xlw.R;
import com.example.xlw.view.ClearEditText;
import com.example.xlw.view.ObservableWebView;

public class HangyeHehuorenActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; null marks the binding as already
   * released.
   */
  private HangyeHehuorenActivity target;

  /**
   * Each View field below holds a click source so unbind can remove its listener; for rlLeftView
   * through llJingyanView this is the only reference kept, since the activity has no field for
   * those ids.
   */
  private View tvApplyView;

  private View tvRulerView;

  private View tvApplyBtnView;

  private View rlLeftView;

  private View flSfzGuoView;

  private View flSfzRenView;

  private View llZhucetimgView;

  private View llJingyanView;

  /**
   * Uses the window's decor view as the lookup root, so every bound id must already be in the
   * activity's content view when this runs, or the lookups throw.
   */
  public HangyeHehuorenActivity_ViewBinding(HangyeHehuorenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HangyeHehuorenActivity_ViewBinding(final HangyeHehuorenActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the quoted field when the id is missing
    // under source, so a layout edit that drops an id fails here instead of leaving a null field.
    target.v_sb = Utils.findRequiredView(source, R.id.v_sb, "field 'v_sb'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tv_apply' and method 'onViewClicked'");
    target.tv_apply = Utils.castView(view, R.id.tv_apply, "field 'tv_apply'", TextView.class);
    tvApplyView = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous debounced click has
    // been handled, so a quick double tap yields one onViewClicked call; the clicked View is the
    // only argument the activity gets to tell the eight sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ruler, "field 'tv_ruler' and method 'onViewClicked'");
    target.tv_ruler = Utils.castView(view, R.id.tv_ruler, "field 'tv_ruler'", TextView.class);
    tvRulerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_first = Utils.findRequiredViewAsType(source, R.id.ll_first, "field 'll_first'", LinearLayout.class);
    target.ll_second = Utils.findRequiredViewAsType(source, R.id.ll_second, "field 'll_second'", LinearLayout.class);
    target.edt_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", ClearEditText.class);
    target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", ClearEditText.class);
    target.edt_email = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edt_email'", ClearEditText.class);
    target.edt_idcard = Utils.findRequiredViewAsType(source, R.id.edt_idcard, "field 'edt_idcard'", ClearEditText.class);
    target.edt_qy_name = Utils.findRequiredViewAsType(source, R.id.edt_qy_name, "field 'edt_qy_name'", ClearEditText.class);
    target.edt_qy_xingzhi = Utils.findRequiredViewAsType(source, R.id.edt_qy_xingzhi, "field 'edt_qy_xingzhi'", ClearEditText.class);
    // Checked only as a TextView, unlike its ClearEditText neighbours; findRequiredViewAsType
    // throws if the layout element is not of the requested class.
    target.edt_qy_zhucetime = Utils.findRequiredViewAsType(source, R.id.edt_qy_zhucetime, "field 'edt_qy_zhucetime'", TextView.class);
    target.edt_qy_ziben = Utils.findRequiredViewAsType(source, R.id.edt_qy_ziben, "field 'edt_qy_ziben'", ClearEditText.class);
    target.edt_qy_qixian = Utils.findRequiredViewAsType(source, R.id.edt_qy_qixian, "field 'edt_qy_qixian'", ClearEditText.class);
    target.edt_qy_guimo = Utils.findRequiredViewAsType(source, R.id.edt_qy_guimo, "field 'edt_qy_guimo'", ClearEditText.class);
    target.edt_yixiang = Utils.findRequiredViewAsType(source, R.id.edt_yixiang, "field 'edt_yixiang'", ClearEditText.class);
    target.tv_jingyan = Utils.findRequiredViewAsType(source, R.id.tv_jingyan, "field 'tv_jingyan'", TextView.class);
    target.img_sfz_guo = Utils.findRequiredViewAsType(source, R.id.img_sfz_guo, "field 'img_sfz_guo'", ImageView.class);
    target.img_sfz_ren = Utils.findRequiredViewAsType(source, R.id.img_sfz_ren, "field 'img_sfz_ren'", ImageView.class);
    target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_apply_btn, "field 'tv_apply_btn' and method 'onViewClicked'");
    target.tv_apply_btn = Utils.castView(view, R.id.tv_apply_btn, "field 'tv_apply_btn'", TextView.class);
    tvApplyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv_dl = Utils.findRequiredViewAsType(source, R.id.rv_dl, "field 'rv_dl'", RecyclerView.class);
    target.web_detail = Utils.findRequiredViewAsType(source, R.id.web_detail, "field 'web_detail'", ObservableWebView.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    // From here on the ids are bound for clicks only: no activity field receives them, so the View
    // lives only in the private field for unbind.
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    rlLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_sfz_guo, "method 'onViewClicked'");
    flSfzGuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_sfz_ren, "method 'onViewClicked'");
    flSfzRenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhucetimg, "method 'onViewClicked'");
    llZhucetimgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jingyan, "method 'onViewClicked'");
    llJingyanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Takes a local copy and nulls the field before any clearing, so a second unbind call hits the
    // exception instead of clearing twice.
    HangyeHehuorenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Reading any of these fields after unbind gives null.
    target.v_sb = null;
    target.tv_title = null;
    target.tv_apply = null;
    target.tv_ruler = null;
    target.ll_first = null;
    target.ll_second = null;
    target.edt_name = null;
    target.edt_phone = null;
    target.edt_email = null;
    target.edt_idcard = null;
    target.edt_qy_name = null;
    target.edt_qy_xingzhi = null;
    target.edt_qy_zhucetime = null;
    target.edt_qy_ziben = null;
    target.edt_qy_qixian = null;
    target.edt_qy_guimo = null;
    target.edt_yixiang = null;
    target.tv_jingyan = null;
    target.img_sfz_guo = null;
    target.img_sfz_ren = null;
    target.ll_view = null;
    target.tv_apply_btn = null;
    target.rv_dl = null;
    target.web_detail = null;
    target.ll_top = null;

    // Each anonymous listener captures target, so removing it breaks the view-to-activity
    // reference; this needs the constructor to have completed, since a click field still null
    // would throw NullPointerException here.
    tvApplyView.setOnClickListener(null);
    tvApplyView = null;
    tvRulerView.setOnClickListener(null);
    tvRulerView = null;
    tvApplyBtnView.setOnClickListener(null);
    tvApplyBtnView = null;
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
    flSfzGuoView.setOnClickListener(null);
    flSfzGuoView = null;
    flSfzRenView.setOnClickListener(null);
    flSfzRenView = null;
    llZhucetimgView.setOnClickListener(null);
    llZhucetimgView = null;
    llJingyanView.setOnClickListener(null);
    llJingyanView = null;
  }
}
