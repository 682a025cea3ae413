/*
 * Wires a MineFragment to its layout. The constructor looks up each required view in the source
 * view and stores most of them in the fragment's fields. It attaches a debouncing click listener
 * to 25 of them, and each listener forwards the click to the fragment's single onViewClicked(View)
 * method. The views that carry listeners are also kept in this class's own fields, because 21 of
 * them are never stored on the fragment and unbind needs them to detach their listeners. unbind is
 * meant to run once, and it clears both the fragment fields and the listeners.
 */
package com.example.xlw.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xlw.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Implements ButterKnife's Unbinder, so whoever holds this object can release every binding
 * through that interface.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind reads it to detect a repeat call.
   */
  private MineFragment target;

  /**
   * Each click field keeps one view that received a listener, one field per listener. unbind
   * clears the listener through these fields, even for views whose fragment field it has already
   * nulled.
   */
  private View clickImgMineHead;

  private View clickImgYanjing;

  private View clickLlMineLogin;

  private View clickLlVip;

  private View clickTvCrash;

  private View clickLlOrder;

  private View clickLlTuikuan;

  private View clickLlQianbao;

  private View clickLlGrown;

  private View clickLlMineShouyi;

  private View clickImgSetting;

  private View clickLlQiandao;

  private View clickLlJinbi;

  private View clickLlBankcard;

  private View clickLlOrderDfk;

  private View clickLlOrderDfh;

  private View clickLlOrderDsh;

  private View clickLlOrderYsh;

  private View clickImgFz;

  private View clickFlKefu;

  private View clickLlYhq;

  private View clickLlShequ;

  private View clickLlHangye;

  private View clickLlChengshi;

  private View clickLlJindu;

  /**
   * target is final because every anonymous listener below captures it. Each click is forwarded to
   * target.onViewClicked with the clicked view, so the fragment must tell the sources apart by the
   * view it receives, for example by its id.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // findRequiredView throws an IllegalStateException naming the description string when the id
    // is absent from source. A layout that lacks any of these ids therefore fails here rather than
    // leaving a null field.
    target.v_sb = Utils.findRequiredView(source, R.id.v_sb, "field 'v_sb'");
    // Scratch variable reused for every view that needs both a lookup and a listener.
    View view;
    // The description names both the field and the method because this one view serves both
    // bindings; the text only appears in the error message.
    view = Utils.findRequiredView(source, R.id.img_mine_head, "field 'img_mine_head' and method 'onViewClicked'");
    // castView checks the type separately from the lookup, so a view with the right id but a class
    // other than ImageView throws instead of being stored.
    target.img_mine_head = Utils.castView(view, R.id.img_mine_head, "field 'img_mine_head'", ImageView.class);
    // Kept here so unbind can detach the listener after the fragment field has been nulled.
    clickImgMineHead = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // released, then passes accepted clicks to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same pattern as the head image. Both listeners call the same method, so the fragment gets
    // the clicked view rather than a separate callback for each view.
    view = Utils.findRequiredView(source, R.id.img_yanjing, "field 'img_yanjing' and method 'onViewClicked'");
    target.img_yanjing = Utils.castView(view, R.id.img_yanjing, "field 'img_yanjing'", ImageView.class);
    clickImgYanjing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views bound with findRequiredViewAsType need no listener, so lookup and cast happen in one
    // call and this class keeps no copy of them.
    target.tv_mine_name = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'tv_mine_name'", TextView.class);
    target.tv_mine_yqcode = Utils.findRequiredViewAsType(source, R.id.tv_mine_yqcode, "field 'tv_mine_yqcode'", TextView.class);
    target.tv_mine_czz = Utils.findRequiredViewAsType(source, R.id.tv_mine_czz, "field 'tv_mine_czz'", TextView.class);
    target.tv_price_all = Utils.findRequiredViewAsType(source, R.id.tv_price_all, "field 'tv_price_all'", TextView.class);
    target.tv_price_today = Utils.findRequiredViewAsType(source, R.id.tv_price_today, "field 'tv_price_today'", TextView.class);
    target.tv_price_yesterday = Utils.findRequiredViewAsType(source, R.id.tv_price_yesterday, "field 'tv_price_yesterday'", TextView.class);
    target.tv_mine_shenfen = Utils.findRequiredViewAsType(source, R.id.tv_mine_shenfen, "field 'tv_mine_shenfen'", TextView.class);
    target.tv_bank_num = Utils.findRequiredViewAsType(source, R.id.tv_bank_num, "field 'tv_bank_num'", TextView.class);
    target.tv_yongjin = Utils.findRequiredViewAsType(source, R.id.tv_yongjin, "field 'tv_yongjin'", TextView.class);
    target.tv_jinbi = Utils.findRequiredViewAsType(source, R.id.tv_jinbi, "field 'tv_jinbi'", TextView.class);
    target.tv_youhuiquan = Utils.findRequiredViewAsType(source, R.id.tv_youhuiquan, "field 'tv_youhuiquan'", TextView.class);
    target.tv_kefu_num = Utils.findRequiredViewAsType(source, R.id.tv_kefu_num, "field 'tv_kefu_num'", TextView.class);
    target.tv_vip_text = Utils.findRequiredViewAsType(source, R.id.tv_vip_text, "field 'tv_vip_text'", TextView.class);
    target.tv_vip_btn = Utils.findRequiredViewAsType(source, R.id.tv_vip_btn, "field 'tv_vip_btn'", TextView.class);
    target.tv_host = Utils.findRequiredViewAsType(source, R.id.tv_host, "field 'tv_host'", TextView.class);
    target.tv_dfk_num = Utils.findRequiredViewAsType(source, R.id.tv_dfk_num, "field 'tv_dfk_num'", TextView.class);
    target.tv_dfh_num = Utils.findRequiredViewAsType(source, R.id.tv_dfh_num, "field 'tv_dfh_num'", TextView.class);
    target.tv_dsh_num = Utils.findRequiredViewAsType(source, R.id.tv_dsh_num, "field 'tv_dsh_num'", TextView.class);
    target.tv_ysh_num = Utils.findRequiredViewAsType(source, R.id.tv_ysh_num, "field 'tv_ysh_num'", TextView.class);
    target.tv_tksh_num = Utils.findRequiredViewAsType(source, R.id.tv_tksh_num, "field 'tv_tksh_num'", TextView.class);
    target.img_vip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'img_vip'", ImageView.class);
    // ll_mine_login follows the image views' pattern: one lookup, a typed fragment field, a
    // retained copy and a listener.
    view = Utils.findRequiredView(source, R.id.ll_mine_login, "field 'll_mine_login' and method 'onViewClicked'");
    target.ll_mine_login = Utils.castView(view, R.id.ll_mine_login, "field 'll_mine_login'", LinearLayout.class);
    clickLlMineLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_mine_info = Utils.findRequiredViewAsType(source, R.id.ll_mine_info, "field 'll_mine_info'", LinearLayout.class);
    target.ll_price = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'll_price'", LinearLayout.class);
    target.ll_vip_bg = Utils.findRequiredViewAsType(source, R.id.ll_vip_bg, "field 'll_vip_bg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_vip, "field 'll_vip' and method 'onViewClicked'");
    target.ll_vip = Utils.castView(view, R.id.ll_vip, "field 'll_vip'", LinearLayout.class);
    clickLlVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_four_item = Utils.findRequiredViewAsType(source, R.id.ll_four_item, "field 'll_four_item'", LinearLayout.class);
    // rv_mine, banner_mine and refreshLayout are library widget types. The cast only checks their
    // class, and nothing here configures them.
    target.rv_mine = Utils.findRequiredViewAsType(source, R.id.rv_mine, "field 'rv_mine'", RecyclerView.class);
    target.banner_mine = Utils.findRequiredViewAsType(source, R.id.banner_mine, "field 'banner_mine'", Banner.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_yuangong = Utils.findRequiredViewAsType(source, R.id.tv_yuangong, "field 'tv_yuangong'", TextView.class);
    // From here on, views are bound only for clicks. The fragment gets no field for them, so the
    // click field in this class is the only reference to each one held here.
    view = Utils.findRequiredView(source, R.id.tv_crash, "method 'onViewClicked'");
    clickTvCrash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order, "method 'onViewClicked'");
    clickLlOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tuikuan, "method 'onViewClicked'");
    clickLlTuikuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qianbao, "method 'onViewClicked'");
    clickLlQianbao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_grown, "method 'onViewClicked'");
    clickLlGrown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_shouyi, "method 'onViewClicked'");
    clickLlMineShouyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_setting, "method 'onViewClicked'");
    clickImgSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qiandao, "method 'onViewClicked'");
    clickLlQiandao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jinbi, "method 'onViewClicked'");
    clickLlJinbi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bankcard, "method 'onViewClicked'");
    clickLlBankcard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The four rows ll_order_dfk to ll_order_ysh each get a listener, but all of them reach the
    // same handler. Any per-row behaviour therefore depends on how onViewClicked inspects the view
    // it receives.
    view = Utils.findRequiredView(source, R.id.ll_order_dfk, "method 'onViewClicked'");
    clickLlOrderDfk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_dfh, "method 'onViewClicked'");
    clickLlOrderDfh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_dsh, "method 'onViewClicked'");
    clickLlOrderDsh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_ysh, "method 'onViewClicked'");
    clickLlOrderYsh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_fz, "method 'onViewClicked'");
    clickImgFz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_kefu, "method 'onViewClicked'");
    clickFlKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yhq, "method 'onViewClicked'");
    clickLlYhq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shequ, "method 'onViewClicked'");
    clickLlShequ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hangye, "method 'onViewClicked'");
    clickLlHangye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chengshi, "method 'onViewClicked'");
    clickLlChengshi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last of the 25 click bindings. Lookups run in constructor order, and a missing id anywhere
    // above stops the constructor before this line.
    view = Utils.findRequiredView(source, R.id.ll_jindu, "method 'onViewClicked'");
    clickLlJindu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Reading and clearing target before anything else means a second call, as in unbind()
    // followed by unbind(), finds null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // 34 fragment fields are nulled here, one for each field assignment in the constructor. The 21
    // click-only views never had fragment fields, so they appear only in the second phase.
    target.v_sb = null;
    target.img_mine_head = null;
    target.img_yanjing = null;
    target.tv_mine_name = null;
    target.tv_mine_yqcode = null;
    target.tv_mine_czz = null;
    target.tv_price_all = null;
    target.tv_price_today = null;
    target.tv_price_yesterday = null;
    target.tv_mine_shenfen = null;
    target.tv_bank_num = null;
    target.tv_yongjin = null;
    target.tv_jinbi = null;
    target.tv_youhuiquan = null;
    target.tv_kefu_num = null;
    target.tv_vip_text = null;
    target.tv_vip_btn = null;
    target.tv_host = null;
    target.tv_dfk_num = null;
    target.tv_dfh_num = null;
    target.tv_dsh_num = null;
    target.tv_ysh_num = null;
    target.tv_tksh_num = null;
    target.img_vip = null;
    target.ll_mine_login = null;
    target.ll_mine_info = null;
    target.ll_price = null;
    target.ll_vip_bg = null;
    target.ll_vip = null;
    target.ll_four_item = null;
    target.rv_mine = null;
    target.banner_mine = null;
    target.refreshLayout = null;
    target.tv_yuangong = null;

    // Setting each listener to null drops the anonymous listener and with it the captured fragment
    // reference. The view field is then nulled, so this binding no longer holds the view either.
    clickImgMineHead.setOnClickListener(null);
    clickImgMineHead = null;
    clickImgYanjing.setOnClickListener(null);
    clickImgYanjing = null;
    clickLlMineLogin.setOnClickListener(null);
    clickLlMineLogin = null;
    clickLlVip.setOnClickListener(null);
    clickLlVip = null;
    clickTvCrash.setOnClickListener(null);
    clickTvCrash = null;
    clickLlOrder.setOnClickListener(null);
    clickLlOrder = null;
    clickLlTuikuan.setOnClickListener(null);
    clickLlTuikuan = null;
    clickLlQianbao.setOnClickListener(null);
    clickLlQianbao = null;
    clickLlGrown.setOnClickListener(null);
    clickLlGrown = null;
    clickLlMineShouyi.setOnClickListener(null);
    clickLlMineShouyi = null;
    clickImgSetting.setOnClickListener(null);
    clickImgSetting = null;
    clickLlQiandao.setOnClickListener(null);
    clickLlQiandao = null;
    clickLlJinbi.setOnClickListener(null);
    clickLlJinbi = null;
    clickLlBankcard.setOnClickListener(null);
    clickLlBankcard = null;
    clickLlOrderDfk.setOnClickListener(null);
    clickLlOrderDfk = null;
    clickLlOrderDfh.setOnClickListener(null);
    clickLlOrderDfh = null;
    clickLlOrderDsh.setOnClickListener(null);
    clickLlOrderDsh = null;
    clickLlOrderYsh.setOnClickListener(null);
    clickLlOrderYsh = null;
    clickImgFz.setOnClickListener(null);
    clickImgFz = null;
    clickFlKefu.setOnClickListener(null);
    clickFlKefu = null;
    clickLlYhq.setOnClickListener(null);
    clickLlYhq = null;
    clickLlShequ.setOnClickListener(null);
    clickLlShequ = null;
    clickLlHangye.setOnClickListener(null);
    clickLlHangye = null;
    clickLlChengshi.setOnClickListener(null);
    clickLlChengshi = null;
    // Last pair; after it all 25 click fields are null, as is target.
    clickLlJindu.setOnClickListener(null);
    clickLlJindu = null;
  }
}
