/*
 * Connects SearchAllGoodsActivity's annotated fields and its onViewClicked handler to views found
 * under a root view, and undoes that in unbind. The constructor looks up each id under the root
 * and assigns the matching field. For the eight ids that take clicks, it keeps the view and
 * attaches a debouncing listener that forwards the clicked view to onViewClicked. unbind clears
 * the fields, detaches every listener and drops the target. A second call throws.
 */
package com.example.xlw.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xlw.R;
import com.example.xlw.view.ClearEditText;
import com.example.xlw.view.LiulanCountdownView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchAllGoodsActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a repeated unbind is detected.
     */
    private SearchAllGoodsActivity target;
    /**
     * Each clickable view is held so that unbind can remove its listener. Some of these ids, such
     * as rl_left, have no field on the activity.
     */
    private View zongheView;
    private View cdvTimeView;
    private View leftView;
    private View shareView;
    private View xiaoliangView;
    private View priceView;
    private View zuixinView;
    private View paibanView;

    public SearchAllGoodsActivity_ViewBinding(SearchAllGoodsActivity target) {
        // Uses the window's decor view as the root. The activity's layout must already be set,
        // because findRequiredView fails when an id is absent.
        this(target, target.getWindow().getDecorView());
    }

    public SearchAllGoodsActivity_ViewBinding(final SearchAllGoodsActivity target, View source) {
        this.target = target;

        target.v_sb = Utils.findRequiredView(source, R.id.v_sb, "field 'v_sb'");
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        View view;
        // tv_zonghe is both a field and a click target, so it is found once, cast for the field,
        // and given the listener.
        view = Utils.findRequiredView(source, R.id.tv_zonghe, "field 'tv_zonghe' and method 'onViewClicked'");
        target.tv_zonghe = Utils.castView(view, R.id.tv_zonghe, "field 'tv_zonghe'", TextView.class);
        zongheView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // reset. This keeps a double tap from sending the same search twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_xiaoliang = Utils.findRequiredViewAsType(source, R.id.tv_xiaoliang, "field 'tv_xiaoliang'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_zuixin = Utils.findRequiredViewAsType(source, R.id.tv_zuixin, "field 'tv_zuixin'", TextView.class);
        target.img_price = Utils.findRequiredViewAsType(source, R.id.img_price, "field 'img_price'", ImageView.class);
        target.img_paiban = Utils.findRequiredViewAsType(source, R.id.img_paiban, "field 'img_paiban'", ImageView.class);
        target.rv_goods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rv_goods'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.edt_search = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edt_search'", ClearEditText.class);
        target.ll_not = Utils.findRequiredViewAsType(source, R.id.ll_not, "field 'll_not'", LinearLayout.class);
        // cdv_time follows the same pattern: the field is assigned and the view also forwards
        // clicks to onViewClicked.
        view = Utils.findRequiredView(source, R.id.cdv_time, "field 'cdv_time' and method 'onViewClicked'");
        target.cdv_time = Utils.castView(view, R.id.cdv_time, "field 'cdv_time'", LiulanCountdownView.class);
        cdvTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These ids exist only as click targets; nothing is stored on the activity for them apart
        // from the local reference used by unbind.
        view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
        leftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_share, "method 'onViewClicked'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_xiaoliang, "method 'onViewClicked'");
        xiaoliangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_price, "method 'onViewClicked'");
        priceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_zuixin, "method 'onViewClicked'");
        zuixinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_paiban, "method 'onViewClicked'");
        paibanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SearchAllGoodsActivity target = this.target;
        // target is cleared before anything else, so any later unbind call fails at this check
        // instead of touching null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the activity's view fields so it no longer references the view tree after
        // unbinding.
        target.v_sb = null;
        target.tv_title = null;
        target.tv_zonghe = null;
        target.tv_xiaoliang = null;
        target.tv_price = null;
        target.tv_zuixin = null;
        target.img_price = null;
        target.img_paiban = null;
        target.rv_goods = null;
        target.refreshLayout = null;
        target.edt_search = null;
        target.ll_not = null;
        target.cdv_time = null;

        // Removes each listener, since every listener captures target, and then drops the view
        // reference.
        zongheView.setOnClickListener(null);
        zongheView = null;
        cdvTimeView.setOnClickListener(null);
        cdvTimeView = null;
        leftView.setOnClickListener(null);
        leftView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        xiaoliangView.setOnClickListener(null);
        xiaoliangView = null;
        priceView.setOnClickListener(null);
        priceView = null;
        zuixinView.setOnClickListener(null);
        zuixinView = null;
        paibanView.setOnClickListener(null);
        paibanView = null;
    }
}
