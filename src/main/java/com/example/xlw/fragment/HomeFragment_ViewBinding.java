/*
 * Binds a home screen fragment's views. The constructor looks up each required view in the
 * inflated source by id, casts it to the field's declared type and stores it on the target. It
 * also attaches a click listener to eight views, and each listener forwards the click to the
 * target's single onViewClicked handler, which tells them apart by the clicked view. unbind
 * reverses this: it nulls the target's view fields and detaches the listeners, and it may run only
 * once per binding.
 */
package com.example.xlw.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xlw.R;
import com.example.xlw.view.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the fragment. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private HomeFragment target;

  /**
   * Kept for every view that got a click listener, so unbind can remove it. The four ll views have
   * no field on the target, so these are the only handles to them.
   */
  private View imgTopView;
  private View imgXingqiView;
  private View imgMiaoshaView;
  private View imgShangxinView;
  private View llSearchView;
  private View llVipView;
  private View llShareView;
  private View llXinrenfuliView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException quoting the description if the id is absent
    // from source. A layout lacking any of these views therefore fails at binding time instead of
    // leaving a null field.
    view = Utils.findRequiredView(source, R.id.v_sb, "field 'v_sb'");
    target.v_sb = view;
    view = Utils.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    // castView throws if the found view is not of the given class, for example if refreshLayout in
    // the layout were a plain FrameLayout.
    target.refreshLayout = Utils.castView(view, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.banner_home, "field 'banner_home'");
    target.banner_home = Utils.castView(view, R.id.banner_home, "field 'banner_home'", Banner.class);
    view = Utils.findRequiredView(source, R.id.rv_fenlei, "field 'rv_fenlei'");
    target.rv_fenlei = Utils.castView(view, R.id.rv_fenlei, "field 'rv_fenlei'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rv_huodong, "field 'rv_huodong'");
    target.rv_huodong = Utils.castView(view, R.id.rv_huodong, "field 'rv_huodong'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rv_card, "field 'rv_card'");
    target.rv_card = Utils.castView(view, R.id.rv_card, "field 'rv_card'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tlb_order, "field 'tlb_order'");
    target.tlb_order = Utils.castView(view, R.id.tlb_order, "field 'tlb_order'", SlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.vp_order, "field 'vp_order'");
    target.vp_order = Utils.castView(view, R.id.vp_order, "field 'vp_order'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.bar_app, "field 'bar_app'");
    target.bar_app = Utils.castView(view, R.id.bar_app, "field 'bar_app'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_tab, "field 'll_tab'");
    target.ll_tab = Utils.castView(view, R.id.ll_tab, "field 'll_tab'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_huodong, "field 'll_huodong'");
    target.ll_huodong = Utils.castView(view, R.id.ll_huodong, "field 'll_huodong'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_top, "field 'img_top' and method 'onViewClicked'");
    target.img_top = Utils.castView(view, R.id.img_top, "field 'img_top'", ImageView.class);
    // Stored before the listener is attached so unbind can clear that listener later.
    imgTopView = view;
    // Butterknife's debouncing listener ignores a click that arrives before the previous click's
    // handling has finished on the main thread. Otherwise it calls doClick, which passes the
    // clicked view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_xingqi, "field 'img_xingqi' and method 'onViewClicked'");
    target.img_xingqi = Utils.castView(view, R.id.img_xingqi, "field 'img_xingqi'", ImageView.class);
    imgXingqiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_miaosha, "field 'img_miaosha' and method 'onViewClicked'");
    target.img_miaosha = Utils.castView(view, R.id.img_miaosha, "field 'img_miaosha'", ImageView.class);
    imgMiaoshaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_shangxin, "field 'img_shangxin' and method 'onViewClicked'");
    target.img_shangxin = Utils.castView(view, R.id.img_shangxin, "field 'img_shangxin'", ImageView.class);
    imgShangxinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_card, "field 'rl_card'");
    target.rl_card = Utils.castView(view, R.id.rl_card, "field 'rl_card'", RelativeLayout.class);
    // These four views are bound only for their click, so the target gets no field and the
    // description names only the method.
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
    llSearchView = view;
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
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onViewClicked'");
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xinrenfuli, "method 'onViewClicked'");
    llXinrenfuliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local first so the field can be cleared before the view fields are nulled.
    HomeFragment target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding on to the destroyed view tree. After
    // this, any read of these fields in the fragment gives null.
    target.v_sb = null;
    target.refreshLayout = null;
    target.banner_home = null;
    target.rv_fenlei = null;
    target.rv_huodong = null;
    target.rv_card = null;
    target.tlb_order = null;
    target.vp_order = null;
    target.bar_app = null;
    target.ll_tab = null;
    target.ll_huodong = null;
    target.img_top = null;
    target.img_xingqi = null;
    target.img_miaosha = null;
    target.img_shangxin = null;
    target.rl_card = null;

    // Each anonymous listener holds the fragment, so detaching it cuts the view's reference back
    // to the fragment. The view handle is then dropped as well.
    imgTopView.setOnClickListener(null);
    imgTopView = null;
    imgXingqiView.setOnClickListener(null);
    imgXingqiView = null;
    imgMiaoshaView.setOnClickListener(null);
    imgMiaoshaView = null;
    imgShangxinView.setOnClickListener(null);
    imgShangxinView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    llVipView.setOnClickListener(null);
    llVipView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    llXinrenfuliView.setOnClickListener(null);
    llXinrenfuliView = null;
  }
}
