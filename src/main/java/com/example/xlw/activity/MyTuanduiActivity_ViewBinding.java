/*
 * Binds the status-bar spacer, title, tab strip and pager of MyTuanduiActivity and routes clicks
 * on rl_left and tv_quit to its onViewClicked; unbind clears those fields and listeners.
 * Construction needs the layout to be inflated first, and unbind can run only once.
 */
package com.example.xlw.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xlw.R;
import com.example.xlw.view.tablayout.CommonTabLayout;

public class MyTuanduiActivity_ViewBinding implements Unbinder {

    private MyTuanduiActivity target;
    private View viewRlLeft;
    private View viewQuit;

    public MyTuanduiActivity_ViewBinding(MyTuanduiActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A missing id or a view of the wrong class makes these lookups throw, naming the field in the
     * message.
     */
    public MyTuanduiActivity_ViewBinding(final MyTuanduiActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.v_sb, "field 'v_sb'");
        target.v_sb = view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tlb_tuandui = Utils.findRequiredViewAsType(source, R.id.tlb_tuandui, "field 'tlb_tuandui'", CommonTabLayout.class);
        target.vp_tuandui = Utils.findRequiredViewAsType(source, R.id.vp_tuandui, "field 'vp_tuandui'", ViewPager.class);

        view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
        viewRlLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // tv_quit shares onViewClicked with rl_left; the activity tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.tv_quit, "method 'onViewClicked'");
        viewQuit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyTuanduiActivity target = this.target;
        // The first unbind clears target, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.v_sb = null;
        target.tv_title = null;
        target.tlb_tuandui = null;
        target.vp_tuandui = null;

        // Listeners are removed because each one captures target and would otherwise keep the
        // activity reachable from these views.
        viewRlLeft.setOnClickListener(null);
        viewRlLeft = null;
        viewQuit.setOnClickListener(null);
        viewQuit = null;
    }
}
