/*
 * Wires GoodsDetailActivity to its layout for ButterKnife. The constructor looks up each annotated
 * view under a root view, stores it in the activity's fields, and hooks eighteen views to the
 * activity's single onViewClicked handler. Every lookup is required, so a missing id or a view of
 * the wrong class fails at bind time instead of surfacing later as a null field. The clickable
 * views are also kept in this object's own fields so that unbind can detach their listeners. Bind
 * once, then call unbind once; a second unbind throws.
 */
package com.example.xlw.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xlw.R;
import cn.iwgang.countdownview.CountdownView;
import com.example.xlw.view.ObservableWebView;
import com.youth.banner.Banner;

/**
 * Binds the goods detail views; all click targets go to onViewClicked.
 */
public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set in the constructor and cleared by unbind, which treats null here
   * as a sign that unbind has already run.
   */
  private GoodsDetailActivity target;

  /**
   * Kept only so unbind can remove its click listener. After the cast, the activity's tv_add_car
   * field points at the same view instance.
   */
  private View tvAddCarView;

  private View tvBuyNowView;

  private View tvAddCarKillView;

  private View tvBuyKillView;

  private View imgCarView;

  private View imgCollectView;

  private View tvBuyGoldView;

  /**
   * rl_left and the views declared after it have no field on the activity. This reference is the
   * only handle unbind has for clearing their listeners.
   */
  private View rlLeftView;

  private View llGuigeView;

  private View llBaozhangView;

  private View llCanshuView;

  private View llKefuView;

  private View llCollectView;

  private View llBackView;

  private View llVipView;

  private View llChooseAddressView;

  private View llAllView;

  private View imgShareView;

  /**
   * Uses the window's decor view as the search root, so every id must exist somewhere in the
   * activity's content. The content must already be inflated, or the first required lookup throws.
   */
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups and listener hookups run in the order written. The first missing or mistyped id throws
   * and leaves the activity's later fields unset.
   */
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. It holds the raw View found by id so that the same instance
    // can be cast into the activity field and also stored for unbind.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted text only feeds that error message.
    target.banner_goods = Utils.findRequiredViewAsType(source, R.id.banner_goods, "field 'banner_goods'", Banner.class);
    target.ll_buy_kill = Utils.findRequiredViewAsType(source, R.id.ll_buy_kill, "field 'll_buy_kill'", LinearLayout.class);
    target.ll_buy_btn = Utils.findRequiredViewAsType(source, R.id.ll_buy_btn, "field 'll_buy_btn'", LinearLayout.class);
    target.tv_limit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tv_limit'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_cost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tv_cost'", TextView.class);
    target.tv_buy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    target.tv_sku_all = Utils.findRequiredViewAsType(source, R.id.tv_sku_all, "field 'tv_sku_all'", TextView.class);
    target.ll_count = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'll_count'", LinearLayout.class);
    target.tv_pl_num = Utils.findRequiredViewAsType(source, R.id.tv_pl_num, "field 'tv_pl_num'", TextView.class);
    target.rv_guige = Utils.findRequiredViewAsType(source, R.id.rv_guige, "field 'rv_guige'", RecyclerView.class);
    target.rv_pingjia = Utils.findRequiredViewAsType(source, R.id.rv_pingjia, "field 'rv_pingjia'", RecyclerView.class);
    target.web_detail = Utils.findRequiredViewAsType(source, R.id.web_detail, "field 'web_detail'", ObservableWebView.class);
    target.tv_from = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tv_from'", TextView.class);
    target.tv_baozhang = Utils.findRequiredViewAsType(source, R.id.tv_baozhang, "field 'tv_baozhang'", TextView.class);
    target.tv_cans = Utils.findRequiredViewAsType(source, R.id.tv_cans, "field 'tv_cans'", TextView.class);
    // A view that is both a field and a click target is looked up once as a plain View and then
    // cast, so the listener and the field share one instance.
    view = Utils.findRequiredView(source, R.id.tv_add_car, "field 'tv_add_car' and method 'onViewClicked'");
    target.tv_add_car = Utils.castView(view, R.id.tv_add_car, "field 'tv_add_car'", TextView.class);
    tvAddCarView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its posted
    // re-enable step, so a fast double tap on add-to-cart reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every handler passes the clicked view through, so onViewClicked has to tell the targets
        // apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_now, "field 'tv_buy_now' and method 'onViewClicked'");
    target.tv_buy_now = Utils.castView(view, R.id.tv_buy_now, "field 'tv_buy_now'", TextView.class);
    tvBuyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_car_kill, "field 'tv_add_car_kill' and method 'onViewClicked'");
    target.tv_add_car_kill = Utils.castView(view, R.id.tv_add_car_kill, "field 'tv_add_car_kill'", TextView.class);
    tvAddCarKillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_kill, "field 'tv_buy_kill' and method 'onViewClicked'");
    target.tv_buy_kill = Utils.castView(view, R.id.tv_buy_kill, "field 'tv_buy_kill'", TextView.class);
    tvBuyKillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The progress bar and its label are plain fields with no listener, so unbind only nulls them.
    target.pb_sku = Utils.findRequiredViewAsType(source, R.id.pb_sku, "field 'pb_sku'", ProgressBar.class);
    target.tv_pb_sku = Utils.findRequiredViewAsType(source, R.id.tv_pb_sku, "field 'tv_pb_sku'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_car, "field 'img_car' and method 'onViewClicked'");
    target.img_car = Utils.castView(view, R.id.img_car, "field 'img_car'", ImageView.class);
    imgCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_collect, "field 'img_collect' and method 'onViewClicked'");
    target.img_collect = Utils.castView(view, R.id.img_collect, "field 'img_collect'", ImageView.class);
    imgCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img_collect_bottom = Utils.findRequiredViewAsType(source, R.id.img_collect_bottom, "field 'img_collect_bottom'", ImageView.class);
    target.tv_collect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tv_collect'", TextView.class);
    target.ll_ms_time = Utils.findRequiredViewAsType(source, R.id.ll_ms_time, "field 'll_ms_time'", LinearLayout.class);
    target.ll_skill = Utils.findRequiredViewAsType(source, R.id.ll_skill, "field 'll_skill'", LinearLayout.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.cdv_miaosha = Utils.findRequiredViewAsType(source, R.id.cdv_miaosha, "field 'cdv_miaosha'", CountdownView.class);
    target.tv_fenxiang_price = Utils.findRequiredViewAsType(source, R.id.tv_fenxiang_price, "field 'tv_fenxiang_price'", TextView.class);
    target.tv_zimai_price = Utils.findRequiredViewAsType(source, R.id.tv_zimai_price, "field 'tv_zimai_price'", TextView.class);
    target.tv_vip_title = Utils.findRequiredViewAsType(source, R.id.tv_vip_title, "field 'tv_vip_title'", TextView.class);
    target.tv_vip_btn = Utils.findRequiredViewAsType(source, R.id.tv_vip_btn, "field 'tv_vip_btn'", TextView.class);
    target.tv_xiajia = Utils.findRequiredViewAsType(source, R.id.tv_xiajia, "field 'tv_xiajia'", TextView.class);
    target.tv_youfei = Utils.findRequiredViewAsType(source, R.id.tv_youfei, "field 'tv_youfei'", TextView.class);
    target.tv_province = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tv_province'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.tv_kefu_num = Utils.findRequiredViewAsType(source, R.id.tv_kefu_num, "field 'tv_kefu_num'", TextView.class);
    // v_sb is bound as a plain View with no cast, so any view class is accepted for that id.
    target.v_sb = Utils.findRequiredView(source, R.id.v_sb, "field 'v_sb'");
    target.tv_add_tips = Utils.findRequiredViewAsType(source, R.id.tv_add_tips, "field 'tv_add_tips'", TextView.class);
    target.tv_gold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tv_gold'", TextView.class);
    target.tv_buzu = Utils.findRequiredViewAsType(source, R.id.tv_buzu, "field 'tv_buzu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy_gold, "field 'tv_buy_gold' and method 'onViewClicked'");
    target.tv_buy_gold = Utils.castView(view, R.id.tv_buy_gold, "field 'tv_buy_gold'", TextView.class);
    tvBuyGoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Here the description names only the method, because rl_left has no activity field; the view
    // is held solely in rlLeftView.
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    rlLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_guige, "method 'onViewClicked'");
    llGuigeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_baozhang, "method 'onViewClicked'");
    llBaozhangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_canshu, "method 'onViewClicked'");
    llCanshuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kefu, "method 'onViewClicked'");
    llKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect, "method 'onViewClicked'");
    llCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip, "method 'onViewClicked'");
    llVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_address, "method 'onViewClicked'");
    llChooseAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all, "method 'onViewClicked'");
    llAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last binding. If any earlier lookup threw, this listener and its stored view are never set.
    view = Utils.findRequiredView(source, R.id.img_share, "method 'onViewClicked'");
    imgShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the activity's view fields first, then detaches each stored listener and drops the
   * stored view.
   */
  @Override
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // A second call ends up here, because the first call nulled target. The check runs before any
    // field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so a later unbind call still reports the bindings as
    // cleared even if a step below throws.
    this.target = null;

    // Nulling these fields drops the activity's references to the view tree. Any code that reads
    // them after unbind gets a NullPointerException.
    target.banner_goods = null;
    target.ll_buy_kill = null;
    target.ll_buy_btn = null;
    target.tv_limit = null;
    target.tv_title = null;
    target.tv_content = null;
    target.tv_price = null;
    target.tv_cost = null;
    target.tv_buy = null;
    target.tv_sku_all = null;
    target.ll_count = null;
    target.tv_pl_num = null;
    target.rv_guige = null;
    target.rv_pingjia = null;
    target.web_detail = null;
    target.tv_from = null;
    target.tv_baozhang = null;
    target.tv_cans = null;
    target.tv_add_car = null;
    target.tv_buy_now = null;
    target.tv_add_car_kill = null;
    target.tv_buy_kill = null;
    target.pb_sku = null;
    target.tv_pb_sku = null;
    target.img_car = null;
    target.img_collect = null;
    target.img_collect_bottom = null;
    target.tv_collect = null;
    target.ll_ms_time = null;
    target.ll_skill = null;
    target.tv_tips = null;
    target.cdv_miaosha = null;
    target.tv_fenxiang_price = null;
    target.tv_zimai_price = null;
    target.tv_vip_title = null;
    target.tv_vip_btn = null;
    target.tv_xiajia = null;
    target.tv_youfei = null;
    target.tv_province = null;
    target.tv_city = null;
    target.tv_kefu_num = null;
    target.v_sb = null;
    target.tv_add_tips = null;
    target.tv_gold = null;
    target.tv_buzu = null;
    target.tv_buy_gold = null;

    // Each anonymous listener captures target, so removing it breaks the path from the view back
    // to the activity through this binder. The stored view reference is then dropped as well.
    tvAddCarView.setOnClickListener(null);
    tvAddCarView = null;
    tvBuyNowView.setOnClickListener(null);
    tvBuyNowView = null;
    tvAddCarKillView.setOnClickListener(null);
    tvAddCarKillView = null;
    tvBuyKillView.setOnClickListener(null);
    tvBuyKillView = null;
    imgCarView.setOnClickListener(null);
    imgCarView = null;
    imgCollectView.setOnClickListener(null);
    imgCollectView = null;
    tvBuyGoldView.setOnClickListener(null);
    tvBuyGoldView = null;
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
    llGuigeView.setOnClickListener(null);
    llGuigeView = null;
    llBaozhangView.setOnClickListener(null);
    llBaozhangView = null;
    llCanshuView.setOnClickListener(null);
    llCanshuView = null;
    llKefuView.setOnClickListener(null);
    llKefuView = null;
    llCollectView.setOnClickListener(null);
    llCollectView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    llVipView.setOnClickListener(null);
    llVipView = null;
    llChooseAddressView.setOnClickListener(null);
    llChooseAddressView = null;
    llAllView.setOnClickListener(null);
    llAllView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
  }
}
