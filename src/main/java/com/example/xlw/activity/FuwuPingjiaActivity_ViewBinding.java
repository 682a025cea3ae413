/*
 * Connects FuwuPingjiaActivity to its views. The constructor looks up each annotated view by id in
 * the source view, stores it in the activity's field, and routes clicks on tv_right and rl_left to
 * onViewClicked. The one-argument constructor uses the activity's window decor view as the source.
 * unbind reverses this by nulling the fields and detaching both click listeners. It can run only
 * once, since a second call finds target null and throws.
 */
package com.example.xlw.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xlw.R;
import com.example.xlw.view.RatingBar;

public class FuwuPingjiaActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It becomes null after unbind, which is how a repeated
     * unbind is detected.
     */
    private FuwuPingjiaActivity target;

    /**
     * Clickable views are kept so unbind can remove their listeners.
     */
    private View tvRightView;
    private View rlLeftView;

    public FuwuPingjiaActivity_ViewBinding(FuwuPingjiaActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FuwuPingjiaActivity_ViewBinding(final FuwuPingjiaActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups throw if an id is missing from the layout or the view has the wrong
        // type, so layout and fields must match.
        target.v_sb = Utils.findRequiredView(source, R.id.v_sb, "field 'v_sb'");
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // tv_right is both a bound field and a click target, so it is found once, cast for the
        // field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClicked'");
        target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
        tvRightView = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap does not reach
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_pingjia = Utils.findRequiredViewAsType(source, R.id.tv_pingjia, "field 'tv_pingjia'", TextView.class);
        target.rv_add = Utils.findRequiredViewAsType(source, R.id.rv_add, "field 'rv_add'", RecyclerView.class);
        target.img_pic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'img_pic'", ImageView.class);
        target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
        target.tv_goods_content = Utils.findRequiredViewAsType(source, R.id.tv_goods_content, "field 'tv_goods_content'", TextView.class);
        target.tv_lastprice = Utils.findRequiredViewAsType(source, R.id.tv_lastprice, "field 'tv_lastprice'", TextView.class);
        target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
        target.edt_beizhu = Utils.findRequiredViewAsType(source, R.id.edt_beizhu, "field 'edt_beizhu'", EditText.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.rb_pingjia = Utils.findRequiredViewAsType(source, R.id.rb_pingjia, "field 'rb_pingjia'", RatingBar.class);
        // rl_left has no field; it is looked up only to attach the back click.
        view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
        rlLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        FuwuPingjiaActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so the guard above fires on any later call.
        this.target = null;

        target.v_sb = null;
        target.tv_title = null;
        target.tv_right = null;
        target.tv_pingjia = null;
        target.rv_add = null;
        target.img_pic = null;
        target.tv_goods_name = null;
        target.tv_goods_content = null;
        target.tv_lastprice = null;
        target.tv_count = null;
        target.edt_beizhu = null;
        target.tv_num = null;
        target.rb_pingjia = null;

        tvRightView.setOnClickListener(null);
        tvRightView = null;
        rlLeftView.setOnClickListener(null);
        rlLeftView = null;
    }
}
