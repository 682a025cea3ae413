/*
 * Connects MyQuanyiActivity to its layout with ButterKnife. The constructor looks up ten views by
 * id and places them in the activity's @BindView fields, casting banner_quanyi to Banner and
 * rv_video to RecyclerView. It also routes rl_left's click through a debouncing listener to
 * onViewClicked. unbind nulls those fields and detaches the listener, and it may run only once.
 */
package com.example.xlw.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xlw.R;
import com.youth.banner.Banner;

public class MyQuanyiActivity_ViewBinding implements Unbinder {
  private MyQuanyiActivity target;

  private View rlLeftView;

  /**
   * Searches from the decor view, so the activity's content must already be set, or the required
   * lookups throw.
   */
  public MyQuanyiActivity_ViewBinding(MyQuanyiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyQuanyiActivity_ViewBinding(final MyQuanyiActivity target, View source) {
    this.target = target;

    // v_sb is fetched as a plain View because its field is typed View. The other lookups cast and
    // fail at once if the layout holds a different class.
    target.v_sb = Utils.findRequiredView(source, R.id.v_sb, "field 'v_sb'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_mine_name = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'tv_mine_name'", TextView.class);
    target.tv_mine_yqcode = Utils.findRequiredViewAsType(source, R.id.tv_mine_yqcode, "field 'tv_mine_yqcode'", TextView.class);
    target.tv_mine_czz = Utils.findRequiredViewAsType(source, R.id.tv_mine_czz, "field 'tv_mine_czz'", TextView.class);
    target.tv_shenfen = Utils.findRequiredViewAsType(source, R.id.tv_shenfen, "field 'tv_shenfen'", TextView.class);
    target.img_mine_head = Utils.findRequiredViewAsType(source, R.id.img_mine_head, "field 'img_mine_head'", ImageView.class);
    target.img_vip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'img_vip'", ImageView.class);
    target.banner_quanyi = Utils.findRequiredViewAsType(source, R.id.banner_quanyi, "field 'banner_quanyi'", Banner.class);
    target.rv_video = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rv_video'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    rlLeftView = view;
    // The debouncing listener collapses quick repeated taps, so a fast double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyQuanyiActivity target = this.target;
    // Throws on a second call. target is cleared right after this, which arms the check for later
    // calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_sb = null;
    target.tv_title = null;
    target.tv_mine_name = null;
    target.tv_mine_yqcode = null;
    target.tv_mine_czz = null;
    target.tv_shenfen = null;
    target.img_mine_head = null;
    target.img_vip = null;
    target.banner_quanyi = null;
    target.rv_video = null;

    // Detaching the listener removes the view's reference back to the activity, held through the
    // anonymous listener.
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
  }
}
