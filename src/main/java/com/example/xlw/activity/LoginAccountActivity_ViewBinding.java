/*
 * Binds the login activity's views and click handlers. The constructor looks up each required view
 * in the source tree, casts it to its field type and stores it on the target. Every clickable view
 * is routed to target.onViewClicked through a debouncing listener. The one-argument constructor
 * uses the window's decor view as the source. Each clickable view is also kept in its own field so
 * that unbind can remove its listener. unbind clears the target's fields and these listeners;
 * calling it a second time throws IllegalStateException.
 */
package com.example.xlw.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xlw.R;
import com.example.xlw.view.ClearEditText;
import com.example.xlw.view.PasswordEditText;
import com.example.xlw.view.ScaleImageView;
import com.example.xlw.view.SubmitButton;

public final class LoginAccountActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value here means the bindings have already been cleared.
     */
    private LoginAccountActivity target;

    /**
     * These fields are held only so unbind can detach the listeners. Five of them, from
     * codeClickView to forgotClickView, have no matching field on the target.
     */
    private View cbClickView;
    private View commitClickView;
    private View wechatClickView;
    private View codeClickView;
    private View closeClickView;
    private View yinsiClickView;
    private View yonghuClickView;
    private View forgotClickView;

    public LoginAccountActivity_ViewBinding(LoginAccountActivity target) {
        // Uses the activity window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public LoginAccountActivity_ViewBinding(final LoginAccountActivity target, View source) {
        this.target = target;

        target.v_sb = Utils.findRequiredView(source, R.id.v_sb, "field 'v_sb'");

        // findRequiredView throws if the id is missing from the tree; the description string names
        // the field and method in that error.
        View view = Utils.findRequiredView(source, R.id.img_login_cb, "field 'img_login_cb' and method 'onViewClicked'");
        target.img_login_cb = Utils.castView(view, R.id.img_login_cb, "field 'img_login_cb'", ImageView.class);
        cbClickView = view;
        // The debouncing listener drops clicks that arrive too close together, so a quick double
        // tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Views with no click binding are looked up and cast in one call.
        target.mLogoView = Utils.findRequiredViewAsType(source, R.id.iv_login_logo, "field 'mLogoView'", TextView.class);

        target.tv_wrong_mes = Utils.findRequiredViewAsType(source, R.id.tv_wrong_mes, "field 'tv_wrong_mes'", TextView.class);

        target.mBodyLayout = Utils.findRequiredViewAsType(source, R.id.ll_login_body, "field 'mBodyLayout'", LinearLayout.class);

        target.mOtherView = Utils.findRequiredViewAsType(source, R.id.ll_login_other, "field 'mOtherView'", LinearLayout.class);

        target.ll_wrong = Utils.findRequiredViewAsType(source, R.id.ll_wrong, "field 'll_wrong'", LinearLayout.class);

        target.mPhoneView = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'mPhoneView'", ClearEditText.class);

        target.mPasswordView = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'mPasswordView'", PasswordEditText.class);

        view = Utils.findRequiredView(source, R.id.btn_login_commit, "field 'mCommitView' and method 'onViewClicked'");
        target.mCommitView = Utils.castView(view, R.id.btn_login_commit, "field 'mCommitView'", SubmitButton.class);
        commitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_login_wechat, "field 'mWeChatView' and method 'onViewClicked'");
        target.mWeChatView = Utils.castView(view, R.id.iv_login_wechat, "field 'mWeChatView'", ScaleImageView.class);
        wechatClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The remaining views have no field on the target, only a click route, so only the lookup
        // and listener are needed.
        view = Utils.findRequiredView(source, R.id.tv_login_code, "method 'onViewClicked'");
        codeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
        closeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_yinsi, "method 'onViewClicked'");
        yinsiClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_yonghu, "method 'onViewClicked'");
        yonghuClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_login_forgot, "method 'onViewClicked'");
        forgotClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginAccountActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the target's view fields so the activity no longer holds the views.
        target.v_sb = null;
        target.img_login_cb = null;
        target.mLogoView = null;
        target.tv_wrong_mes = null;
        target.mBodyLayout = null;
        target.mOtherView = null;
        target.ll_wrong = null;
        target.mPhoneView = null;
        target.mPasswordView = null;
        target.mCommitView = null;
        target.mWeChatView = null;

        // Removing the listeners ends each view's reference to the target through its anonymous
        // listener.
        cbClickView.setOnClickListener(null);
        cbClickView = null;
        commitClickView.setOnClickListener(null);
        commitClickView = null;
        wechatClickView.setOnClickListener(null);
        wechatClickView = null;
        codeClickView.setOnClickListener(null);
        codeClickView = null;
        closeClickView.setOnClickListener(null);
        closeClickView = null;
        yinsiClickView.setOnClickListener(null);
        yinsiClickView = null;
        yonghuClickView.setOnClickListener(null);
        yonghuClickView = null;
        forgotClickView.setOnClickListener(null);
        forgotClickView = null;
    }
}
