/*
 * Looks up the views of a SearchAllGoodsOtherActivity layout, stores them in the activity's
 * fields, and routes clicks on eight of them to the activity's single onViewClicked method. The
 * constructor does every lookup in one pass from a root view. unbind undoes that work by nulling
 * the activity's fields and detaching each click listener it attached. The constructor must run
 * first and unbind only once, because the cleared target reference is what marks the binding as
 * spent.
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

import cn.iwgang.countdownview.CountdownView;

import com.example.xlw.R;
import com.example.xlw.view.ClearEditText;
import com.example.xlw.view.LiulanCountdownView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchAllGoodsOtherActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null; that null is what makes a second unbind throw.
   */
  private SearchAllGoodsOtherActivity target;

  /**
   * Each click-bound view is kept only so unbind can remove its listener; rl_left, img_share and
   * the ll_ views are not stored in the activity by this binding at all.
   */
  private View tvZongheView;

  private View cdvTimeView;

  private View rlLeftView;

  private View imgShareView;

  private View llXiaoliangView;

  private View llPriceView;

  private View llZuixinView;

  private View llPaibanView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs, or the required lookups fail.
   */
  public SearchAllGoodsOtherActivity_ViewBinding(SearchAllGoodsOtherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source may be any view that contains every bound id; each Utils lookup throws with a message
   * naming the field or method when an id is missing or the view has the wrong type.
   */
  public SearchAllGoodsOtherActivity_ViewBinding(final SearchAllGoodsOtherActivity target,
      View source) {
    this.target = target;

    View view;
    target.v_sb = Utils.findRequiredView(source, R.id.v_sb, "field 'v_sb'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // tv_zonghe is both a field and a click target, so it is found once, cast for the field, and
    // the same instance is kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_zonghe, "field 'tv_zonghe' and method 'onViewClicked'");
    target.tv_zonghe = Utils.castView(view, R.id.tv_zonghe, "field 'tv_zonghe'", TextView.class);
    tvZongheView = view;
    // The clicked view is passed through so onViewClicked can tell by id which of the views
    // sharing this handler fired; the debouncing listener drops further clicks until a reset
    // posted to the main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_xiaoliang = Utils.findRequiredViewAsType(source, R.id.tv_xiaoliang, "field 'tv_xiaoliang'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_zuixin = Utils.findRequiredViewAsType(source, R.id.tv_zuixin, "field 'tv_zuixin'", TextView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.img_price = Utils.findRequiredViewAsType(source, R.id.img_price, "field 'img_price'", ImageView.class);
    target.img_paiban = Utils.findRequiredViewAsType(source, R.id.img_paiban, "field 'img_paiban'", ImageView.class);
    target.rv_goods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rv_goods'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.edt_search = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edt_search'", ClearEditText.class);
    target.ll_not_from = Utils.findRequiredViewAsType(source, R.id.ll_not_from, "field 'll_not_from'", LinearLayout.class);
    target.ll_not = Utils.findRequiredViewAsType(source, R.id.ll_not, "field 'll_not'", LinearLayout.class);
    target.ll_time = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'll_time'", LinearLayout.class);
    // cdv_time takes the same dual path as tv_zonghe: the field and the click listener share one
    // lookup.
    view = Utils.findRequiredView(source, R.id.cdv_time, "field 'cdv_time' and method 'onViewClicked'");
    target.cdv_time = Utils.castView(view, R.id.cdv_time, "field 'cdv_time'", LiulanCountdownView.class);
    cdvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cdv_miaosha = Utils.findRequiredViewAsType(source, R.id.cdv_miaosha, "field 'cdv_miaosha'", CountdownView.class);
    // From here on the views are bound for clicks only, so a plain View lookup is enough and no
    // cast is made.
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    rlLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "method 'onViewClicked'");
    imgShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xiaoliang, "method 'onViewClicked'");
    llXiaoliangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_price, "method 'onViewClicked'");
    llPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zuixin, "method 'onViewClicked'");
    llZuixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_paiban, "method 'onViewClicked'");
    llPaibanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field before clearing means a repeated call fails at the
    // check instead of touching the views twice.
    SearchAllGoodsOtherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_sb = null;
    target.tv_title = null;
    target.tv_zonghe = null;
    target.tv_xiaoliang = null;
    target.tv_price = null;
    target.tv_zuixin = null;
    target.tv_tips = null;
    target.img_price = null;
    target.img_paiban = null;
    target.rv_goods = null;
    target.refreshLayout = null;
    target.edt_search = null;
    target.ll_not_from = null;
    target.ll_not = null;
    target.ll_time = null;
    target.cdv_time = null;
    target.cdv_miaosha = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the activity and would keep it reachable from the views.
    tvZongheView.setOnClickListener(null);
    tvZongheView = null;
    cdvTimeView.setOnClickListener(null);
    cdvTimeView = null;
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
    llXiaoliangView.setOnClickListener(null);
    llXiaoliangView = null;
    llPriceView.setOnClickListener(null);
    llPriceView = null;
    llZuixinView.setOnClickListener(null);
    llZuixinView = null;
    llPaibanView.setOnClickListener(null);
    llPaibanView = null;
  }
}
