/*
 * Binds a fragment's views from its inflated layout by resource id and sends clicks on ten of them
 * to the fragment's single onViewClicked(View). The constructor does all the lookups and listener
 * wiring at once, and the fragment's fields are only usable after it returns. The private View
 * fields keep each clickable view so unbind can detach its listener, including the five that have
 * no matching fragment field. unbind clears both the fragment's fields and these views, and may
 * run only once per binding.
 */
package com.example.xlw.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xlw.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class ChuangkexiangNewFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings were already released, which is how a second
   * unbind call is detected.
   */
  private ChuangkexiangNewFragment target;

  /**
   * Kept only so unbind can remove the click listener from the same view that received it.
   */
  private View imgBigPicView;

  private View imgVipView;

  private View imgPinpaiView;

  private View imgTuanduiView;

  private View imgTopView;

  private View llHotPinpaiMoreView;

  private View llKuajinView;

  /**
   * The ll_* views here are bound for clicks only; the fragment has no field for them, so this
   * class holds the only reference to each.
   */
  private View llSearchView;

  private View llShareView;

  private View llZiyingView;

  /**
   * Any id missing from source makes the required-view lookup throw IllegalStateException, and the
   * description string in that call names the field or method that needed it. The constructor
   * therefore fails part-way if the layout lacks a view.
   */
  public ChuangkexiangNewFragment_ViewBinding(final ChuangkexiangNewFragment target, View source) {
    this.target = target;

    // v_sb is typed as plain View, so no cast check is made for it.
    target.v_sb = Utils.findRequiredView(source, R.id.v_sb, "field 'v_sb'");
    target.banner_chuangke = Utils.findRequiredViewAsType(source, R.id.banner_chuangke, "field 'banner_chuangke'", Banner.class);
    target.rv_sxy = Utils.findRequiredViewAsType(source, R.id.rv_sxy, "field 'rv_sxy'", RecyclerView.class);
    target.rv_kj_shop = Utils.findRequiredViewAsType(source, R.id.rv_kj_shop, "field 'rv_kj_shop'", RecyclerView.class);
    target.rv_zy_shop = Utils.findRequiredViewAsType(source, R.id.rv_zy_shop, "field 'rv_zy_shop'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    // The view is looked up once and used twice, both for the field and for the click binding, so
    // the description names both uses.
    view = Utils.findRequiredView(source, R.id.img_big_pic, "field 'img_big_pic' and method 'onViewClicked'");
    // castView checks the view against ImageView and throws if the layout declares another type
    // under this id.
    target.img_big_pic = Utils.castView(view, R.id.img_big_pic, "field 'img_big_pic'", ImageView.class);
    imgBigPicView = view;
    // The anonymous listener captures target, so it keeps the fragment reachable until unbind
    // removes it. Every bound view forwards to the same onViewClicked, which must tell them apart
    // by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_vip, "field 'img_vip' and method 'onViewClicked'");
    target.img_vip = Utils.castView(view, R.id.img_vip, "field 'img_vip'", ImageView.class);
    imgVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_pinpai, "field 'img_pinpai' and method 'onViewClicked'");
    target.img_pinpai = Utils.castView(view, R.id.img_pinpai, "field 'img_pinpai'", ImageView.class);
    imgPinpaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_tuandui, "field 'img_tuandui' and method 'onViewClicked'");
    target.img_tuandui = Utils.castView(view, R.id.img_tuandui, "field 'img_tuandui'", ImageView.class);
    imgTuanduiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // img_third_service and the layouts after it are only assigned to fields; no click handling is
    // attached to them here.
    target.img_third_service = Utils.findRequiredViewAsType(source, R.id.img_third_service, "field 'img_third_service'", ImageView.class);
    target.ll_title_bg = Utils.findRequiredViewAsType(source, R.id.ll_title_bg, "field 'll_title_bg'", LinearLayout.class);
    target.ll_kuajin_view = Utils.findRequiredViewAsType(source, R.id.ll_kuajin_view, "field 'll_kuajin_view'", LinearLayout.class);
    target.ll_ziying_view = Utils.findRequiredViewAsType(source, R.id.ll_ziying_view, "field 'll_ziying_view'", LinearLayout.class);
    target.ll_third_service = Utils.findRequiredViewAsType(source, R.id.ll_third_service, "field 'll_third_service'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_top, "field 'img_top' and method 'onViewClicked'");
    target.img_top = Utils.castView(view, R.id.img_top, "field 'img_top'", ImageView.class);
    imgTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vp_tuijian = Utils.findRequiredViewAsType(source, R.id.vp_tuijian, "field 'vp_tuijian'", ViewPager.class);
    target.bar_app = Utils.findRequiredViewAsType(source, R.id.bar_app, "field 'bar_app'", AppBarLayout.class);
    // This id has only a method binding: the view is not cast and is not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.ll_hot_pinpai_more, "method 'onViewClicked'");
    llHotPinpaiMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kuajin, "method 'onViewClicked'");
    llKuajinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
    llSearchView = view;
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
    view = Utils.findRequiredView(source, R.id.ll_ziying, "method 'onViewClicked'");
    llZiyingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the nulling below still
    // works after this.target becomes null.
    ChuangkexiangNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_sb = null;
    target.banner_chuangke = null;
    target.rv_sxy = null;
    target.rv_kj_shop = null;
    target.rv_zy_shop = null;
    target.refreshLayout = null;
    target.img_big_pic = null;
    target.img_vip = null;
    target.img_pinpai = null;
    target.img_tuandui = null;
    target.img_third_service = null;
    target.ll_title_bg = null;
    target.ll_kuajin_view = null;
    target.ll_ziying_view = null;
    target.ll_third_service = null;
    target.img_top = null;
    target.vp_tuijian = null;
    target.bar_app = null;

    // Removing each listener drops the listener's captured reference to the fragment; the view
    // field is then nulled so this binding holds no views.
    imgBigPicView.setOnClickListener(null);
    imgBigPicView = null;
    imgVipView.setOnClickListener(null);
    imgVipView = null;
    imgPinpaiView.setOnClickListener(null);
    imgPinpaiView = null;
    imgTuanduiView.setOnClickListener(null);
    imgTuanduiView = null;
    imgTopView.setOnClickListener(null);
    imgTopView = null;
    llHotPinpaiMoreView.setOnClickListener(null);
    llHotPinpaiMoreView = null;
    llKuajinView.setOnClickListener(null);
    llKuajinView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    llZiyingView.setOnClickListener(null);
    llZiyingView = null;
  }
}
