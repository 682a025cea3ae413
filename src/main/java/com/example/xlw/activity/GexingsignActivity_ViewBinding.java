/*
 * Binds GexingsignActivity's fields to views by id and routes clicks on rl_left and tv_wancheng to
 * onViewClicked through debouncing listeners that ignore rapid repeats. unbind nulls the four
 * fields and detaches both listeners. A second unbind throws because target is already null.
 */
package com.example.xlw.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xlw.R;

public class GexingsignActivity_ViewBinding implements Unbinder {
    private GexingsignActivity target;

    private View rlLeftView;
    private View tvWanchengView;

    public GexingsignActivity_ViewBinding(GexingsignActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GexingsignActivity_ViewBinding(final GexingsignActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups throw when an id is absent from the layout or the view has another
        // type.
        target.v_sb = Utils.findRequiredView(source, R.id.v_sb, "field 'v_sb'");
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.edt_beizhu = Utils.findRequiredViewAsType(source, R.id.edt_beizhu, "field 'edt_beizhu'", EditText.class);
        // The two buttons have no fields. They are kept only so unbind can remove their listeners.
        view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
        rlLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wancheng, "method 'onViewClicked'");
        tvWanchengView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        GexingsignActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so any later unbind call hits the guard above.
        this.target = null;

        target.v_sb = null;
        target.tv_title = null;
        target.tv_num = null;
        target.edt_beizhu = null;

        rlLeftView.setOnClickListener(null);
        rlLeftView = null;
        tvWanchengView.setOnClickListener(null);
        tvWanchengView = null;
    }
}
