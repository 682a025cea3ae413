/*
 * Connects a ChuangkexiangFragment to the views of its inflated layout. The constructor looks up
 * each view by id in the given root and stores it in a field of the fragment. It also attaches
 * debounced click listeners that all forward to the fragment's single onViewClicked method. unbind
 * undoes this work by nulling the fragment's fields and detaching every listener, and it may run
 * only once per binding. The class keeps its own references to the ten clickable views so their
 * listeners can be removed later; five of these views have no field in the fragment.
 */
package com.example.xlw.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xlw.R;
import com.example.xlw.view.RecyclerScrollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class ChuangkexiangFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private ChuangkexiangFragment target;

  /**
   * This field and the nine below hold the clickable views only so that unbind can remove their
   * listeners.
   */
  private View imgBigPicClick;

  private View imgVipClick;

  private View imgPinpaiClick;

  private View imgTuanduiClick;

  private View imgTopClick;

  private View llHotPinpaiMoreClick;

  private View llKuajinClick;

  private View llSearchClick;

  private View llShareClick;

  private View llZiyingClick;

  /**
   * Each lookup throws IllegalStateException when the id is absent from source or the view has the
   * wrong class, and the quoted description appears in the message. A layout that lacks any of
   * these ids therefore fails at bind time rather than at first use.
   */
  public ChuangkexiangFragment_ViewBinding(final ChuangkexiangFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn, so the view can be cast into a fragment field,
    // remembered in a binding field and given a listener.
    View view;
    target.v_sb = Utils.findRequiredView(source, R.id.v_sb, "field 'v_sb'");
    target.banner_chuangke = Utils.findRequiredViewAsType(source, R.id.banner_chuangke, "field 'banner_chuangke'", Banner.class);
    target.rv_sxy = Utils.findRequiredViewAsType(source, R.id.rv_sxy, "field 'rv_sxy'", RecyclerView.class);
    target.rv_kj_shop = Utils.findRequiredViewAsType(source, R.id.rv_kj_shop, "field 'rv_kj_shop'", RecyclerView.class);
    target.rv_kj_tuijian = Utils.findRequiredViewAsType(source, R.id.rv_kj_tuijian, "field 'rv_kj_tuijian'", RecyclerView.class);
    target.rv_zy_shop = Utils.findRequiredViewAsType(source, R.id.rv_zy_shop, "field 'rv_zy_shop'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The description names both the field and the method, so an error for a missing img_big_pic
    // reports that both depend on it.
    view = Utils.findRequiredView(source, R.id.img_big_pic, "field 'img_big_pic' and method 'onViewClicked'");
    target.img_big_pic = Utils.castView(view, R.id.img_big_pic, "field 'img_big_pic'", ImageView.class);
    imgBigPicClick = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap is
    // handled once. It passes the tapped view on. Because all ten listeners call the same method,
    // onViewClicked must tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_vip, "field 'img_vip' and method 'onViewClicked'");
    target.img_vip = Utils.castView(view, R.id.img_vip, "field 'img_vip'", ImageView.class);
    imgVipClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_pinpai, "field 'img_pinpai' and method 'onViewClicked'");
    target.img_pinpai = Utils.castView(view, R.id.img_pinpai, "field 'img_pinpai'", ImageView.class);
    imgPinpaiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_tuandui, "field 'img_tuandui' and method 'onViewClicked'");
    target.img_tuandui = Utils.castView(view, R.id.img_tuandui, "field 'img_tuandui'", ImageView.class);
    imgTuanduiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.img_third_service = Utils.findRequiredViewAsType(source, R.id.img_third_service, "field 'img_third_service'", ImageView.class);
    target.ll_title_bg = Utils.findRequiredViewAsType(source, R.id.ll_title_bg, "field 'll_title_bg'", LinearLayout.class);
    target.ll_kuajin_view = Utils.findRequiredViewAsType(source, R.id.ll_kuajin_view, "field 'll_kuajin_view'", LinearLayout.class);
    target.ll_tuijian_view = Utils.findRequiredViewAsType(source, R.id.ll_tuijian_view, "field 'll_tuijian_view'", LinearLayout.class);
    target.ll_ziying_view = Utils.findRequiredViewAsType(source, R.id.ll_ziying_view, "field 'll_ziying_view'", LinearLayout.class);
    target.ll_third_service = Utils.findRequiredViewAsType(source, R.id.ll_third_service, "field 'll_third_service'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_top, "field 'img_top' and method 'onViewClicked'");
    target.img_top = Utils.castView(view, R.id.img_top, "field 'img_top'", ImageView.class);
    imgTopClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.scroll_ck = Utils.findRequiredViewAsType(source, R.id.scroll_ck, "field 'scroll_ck'", RecyclerScrollView.class);
    // The next five views have no fragment field, and their descriptions name only the method. The
    // binding field assigned below is the only reference kept to each of them.
    view = Utils.findRequiredView(source, R.id.ll_hot_pinpai_more, "method 'onViewClicked'");
    llHotPinpaiMoreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kuajin, "method 'onViewClicked'");
    llKuajinClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
    llSearchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onViewClicked'");
    llShareClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ziying, "method 'onViewClicked'");
    llZiyingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Call this once, after which the fragment's view fields are null. A second call throws
   * IllegalStateException because target was already cleared.
   */
  @Override
  public void unbind() {
    ChuangkexiangFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so any later unbind fails at the null check above.
    this.target = null;

    target.v_sb = null;
    target.banner_chuangke = null;
    target.rv_sxy = null;
    target.rv_kj_shop = null;
    target.rv_kj_tuijian = null;
    target.rv_zy_shop = null;
    target.refreshLayout = null;
    target.img_big_pic = null;
    target.img_vip = null;
    target.img_pinpai = null;
    target.img_tuandui = null;
    target.img_third_service = null;
    target.ll_title_bg = null;
    target.ll_kuajin_view = null;
    target.ll_tuijian_view = null;
    target.ll_ziying_view = null;
    target.ll_third_service = null;
    target.img_top = null;
    target.scroll_ck = null;

    // Each listener holds the fragment. Detaching it stops the views from keeping the fragment
    // reachable and from calling onViewClicked after unbind. Nulling the reference lets the view
    // be released along with the layout.
    imgBigPicClick.setOnClickListener(null);
    imgBigPicClick = null;
    imgVipClick.setOnClickListener(null);
    imgVipClick = null;
    imgPinpaiClick.setOnClickListener(null);
    imgPinpaiClick = null;
    imgTuanduiClick.setOnClickListener(null);
    imgTuanduiClick = null;
    imgTopClick.setOnClickListener(null);
    imgTopClick = null;
    llHotPinpaiMoreClick.setOnClickListener(null);
    llHotPinpaiMoreClick = null;
    llKuajinClick.setOnClickListener(null);
    llKuajinClick = null;
    llSearchClick.setOnClickListener(null);
    llSearchClick = null;
    llShareClick.setOnClickListener(null);
    llShareClick = null;
    llZiyingClick.setOnClickListener(null);
    llZiyingClick = null;
  }
}
