/*
 * Binds the views of MyShouyiActivity's layout into its fields and wires two clickable views to
 * its onViewClicked method; unbind undoes all of it. The constructor looks up each view by
 * resource id under a source view, casting it when the field has a specific type. It also keeps
 * the two click views in its own fields so that unbind can later detach their listeners. The
 * target's layout must already be inflated before construction, and unbind may run only once,
 * because the first call clears target and a second call then throws.
 */
package com.example.xlw.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xlw.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the activity and the two click views only between construction and unbind; after unbind
 * all three are null.
 */
public class MyShouyiActivity_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and cleared in unbind; a null value is what marks the bindings as
     * already cleared.
     */
    private MyShouyiActivity target;
    /**
     * Kept so that unbind can remove the click listener set on the rl_left view; viewGoQianbao
     * below does the same for tv_go_qianbao.
     */
    private View viewRlLeft;
    private View viewGoQianbao;

    /**
     * Uses the window's decor view as the search root, so every view in the activity's content is
     * reachable; the window must already hold the inflated layout or the lookups below fail.
     */
    public MyShouyiActivity_ViewBinding(MyShouyiActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredView or findRequiredViewAsType call throws when the id is absent from
     * source, naming the field from its description string, and the typed variant also throws when
     * the found view is not of the given class. So a layout change that drops or retypes one of
     * these ids breaks binding at once instead of leaving a null field.
     */
    public MyShouyiActivity_ViewBinding(final MyShouyiActivity target, View source) {
        this.target = target;

        View view;
        // v_sb is stored as a plain View, so no type check is applied to it.
        view = Utils.findRequiredView(source, R.id.v_sb, "field 'v_sb'");
        target.v_sb = view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_czz = Utils.findRequiredViewAsType(source, R.id.tv_czz, "field 'tv_czz'", TextView.class);
        target.tv_can = Utils.findRequiredViewAsType(source, R.id.tv_can, "field 'tv_can'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.img_mine_head = Utils.findRequiredViewAsType(source, R.id.img_mine_head, "field 'img_mine_head'", ImageView.class);
        target.tv_mine_name = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'tv_mine_name'", TextView.class);
        target.tv_tixian_price = Utils.findRequiredViewAsType(source, R.id.tv_tixian_price, "field 'tv_tixian_price'", TextView.class);
        target.tv_yue_last_price = Utils.findRequiredViewAsType(source, R.id.tv_yue_last_price, "field 'tv_yue_last_price'", TextView.class);
        target.tv_yue_last_ordernum = Utils.findRequiredViewAsType(source, R.id.tv_yue_last_ordernum, "field 'tv_yue_last_ordernum'", TextView.class);
        target.tv_yue_now_price = Utils.findRequiredViewAsType(source, R.id.tv_yue_now_price, "field 'tv_yue_now_price'", TextView.class);
        target.tv_yue_now_ordernum = Utils.findRequiredViewAsType(source, R.id.tv_yue_now_ordernum, "field 'tv_yue_now_ordernum'", TextView.class);

        // Ten today views, one per id from tv_today_one to tv_today_ten; the yesterday and san
        // groups below follow the same pattern, thirty text views in all.
        target.tv_today_one = Utils.findRequiredViewAsType(source, R.id.tv_today_one, "field 'tv_today_one'", TextView.class);
        target.tv_today_two = Utils.findRequiredViewAsType(source, R.id.tv_today_two, "field 'tv_today_two'", TextView.class);
        target.tv_today_three = Utils.findRequiredViewAsType(source, R.id.tv_today_three, "field 'tv_today_three'", TextView.class);
        target.tv_today_four = Utils.findRequiredViewAsType(source, R.id.tv_today_four, "field 'tv_today_four'", TextView.class);
        target.tv_today_five = Utils.findRequiredViewAsType(source, R.id.tv_today_five, "field 'tv_today_five'", TextView.class);
        target.tv_today_six = Utils.findRequiredViewAsType(source, R.id.tv_today_six, "field 'tv_today_six'", TextView.class);
        target.tv_today_seven = Utils.findRequiredViewAsType(source, R.id.tv_today_seven, "field 'tv_today_seven'", TextView.class);
        target.tv_today_eight = Utils.findRequiredViewAsType(source, R.id.tv_today_eight, "field 'tv_today_eight'", TextView.class);
        target.tv_today_night = Utils.findRequiredViewAsType(source, R.id.tv_today_night, "field 'tv_today_night'", TextView.class);
        target.tv_today_ten = Utils.findRequiredViewAsType(source, R.id.tv_today_ten, "field 'tv_today_ten'", TextView.class);

        target.tv_yesterday_one = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_one, "field 'tv_yesterday_one'", TextView.class);
        target.tv_yesterday_two = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_two, "field 'tv_yesterday_two'", TextView.class);
        target.tv_yesterday_three = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_three, "field 'tv_yesterday_three'", TextView.class);
        target.tv_yesterday_four = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_four, "field 'tv_yesterday_four'", TextView.class);
        target.tv_yesterday_five = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_five, "field 'tv_yesterday_five'", TextView.class);
        target.tv_yesterday_six = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_six, "field 'tv_yesterday_six'", TextView.class);
        target.tv_yesterday_seven = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_seven, "field 'tv_yesterday_seven'", TextView.class);
        target.tv_yesterday_eight = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_eight, "field 'tv_yesterday_eight'", TextView.class);
        target.tv_yesterday_night = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_night, "field 'tv_yesterday_night'", TextView.class);
        target.tv_yesterday_ten = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_ten, "field 'tv_yesterday_ten'", TextView.class);

        target.tv_san_one = Utils.findRequiredViewAsType(source, R.id.tv_san_one, "field 'tv_san_one'", TextView.class);
        target.tv_san_two = Utils.findRequiredViewAsType(source, R.id.tv_san_two, "field 'tv_san_two'", TextView.class);
        target.tv_san_three = Utils.findRequiredViewAsType(source, R.id.tv_san_three, "field 'tv_san_three'", TextView.class);
        target.tv_san_four = Utils.findRequiredViewAsType(source, R.id.tv_san_four, "field 'tv_san_four'", TextView.class);
        target.tv_san_five = Utils.findRequiredViewAsType(source, R.id.tv_san_five, "field 'tv_san_five'", TextView.class);
        target.tv_san_six = Utils.findRequiredViewAsType(source, R.id.tv_san_six, "field 'tv_san_six'", TextView.class);
        target.tv_san_seven = Utils.findRequiredViewAsType(source, R.id.tv_san_seven, "field 'tv_san_seven'", TextView.class);
        target.tv_san_eight = Utils.findRequiredViewAsType(source, R.id.tv_san_eight, "field 'tv_san_eight'", TextView.class);
        target.tv_san_night = Utils.findRequiredViewAsType(source, R.id.tv_san_night, "field 'tv_san_night'", TextView.class);
        target.tv_san_ten = Utils.findRequiredViewAsType(source, R.id.tv_san_ten, "field 'tv_san_ten'", TextView.class);

        // Both click views forward to the same target method and pass the clicked view, so the
        // target can tell them apart; the view is kept in a field because the local variable is
        // reused for the next lookup.
        view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
        viewRlLeft = view;
        // DebouncingOnClickListener calls doClick only when it is not suppressing a rapid repeat,
        // so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_go_qianbao is bound the same way as rl_left, with its own field so that its listener
        // can be removed separately.
        view = Utils.findRequiredView(source, R.id.tv_go_qianbao, "method 'onViewClicked'");
        viewGoQianbao = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target to a local before clearing the field, so the nulling below can still reach
        // the activity.
        MyShouyiActivity target = this.target;
        // A second unbind finds target null and throws, so each binding must be paired with
        // exactly one unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every bound field drops the activity's references to the view tree, so no view
        // is reachable through the activity after unbind.
        target.v_sb = null;
        target.tv_title = null;
        target.tv_czz = null;
        target.tv_can = null;
        target.refreshLayout = null;

        target.img_mine_head = null;
        target.tv_mine_name = null;
        target.tv_tixian_price = null;
        target.tv_yue_last_price = null;
        target.tv_yue_last_ordernum = null;
        target.tv_yue_now_price = null;
        target.tv_yue_now_ordernum = null;

        target.tv_today_one = null;
        target.tv_today_two = null;
        target.tv_today_three = null;
        target.tv_today_four = null;
        target.tv_today_five = null;
        target.tv_today_six = null;
        target.tv_today_seven = null;
        target.tv_today_eight = null;
        target.tv_today_night = null;
        target.tv_today_ten = null;

        target.tv_yesterday_one = null;
        target.tv_yesterday_two = null;
        target.tv_yesterday_three = null;
        target.tv_yesterday_four = null;
        target.tv_yesterday_five = null;
        target.tv_yesterday_six = null;
        target.tv_yesterday_seven = null;
        target.tv_yesterday_eight = null;
        target.tv_yesterday_night = null;
        target.tv_yesterday_ten = null;

        target.tv_san_one = null;
        target.tv_san_two = null;
        target.tv_san_three = null;
        target.tv_san_four = null;
        target.tv_san_five = null;
        target.tv_san_six = null;
        target.tv_san_seven = null;
        target.tv_san_eight = null;
        target.tv_san_night = null;
        target.tv_san_ten = null;

        // Removing the listeners matters because each anonymous listener captures target; leaving
        // them in place would keep the activity reachable from these views.
        viewRlLeft.setOnClickListener(null);
        viewRlLeft = null;
        viewGoQianbao.setOnClickListener(null);
        viewGoQianbao = null;
    }
}
