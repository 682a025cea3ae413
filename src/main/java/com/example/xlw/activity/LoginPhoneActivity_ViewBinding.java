/*
 * Binds the login layout's views into LoginPhoneActivity's fields and forwards clicks on eight
 * views to its onViewClicked. The constructor looks up each view by id under the given root and
 * fails at once if one is missing or has the wrong type. It also keeps its own references to the
 * clickable views. unbind nulls the activity's fields, detaches those listeners, and may run only
 * once per binding.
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
import com.example.xlw.view.CountdownView;
import com.example.xlw.view.RegexEditText;
import com.example.xlw.view.ScaleImageView;
import com.example.xlw.view.SubmitButton;

/**
 *    desc   : 手机号码登录界面的视图绑定
 */
public final class LoginPhoneActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the bindings as already
     * released.
     */
    private LoginPhoneActivity target;

    /**
     * Searches from the activity's decor view, so the content view must already be set when this
     * runs.
     */
    public LoginPhoneActivity_ViewBinding(LoginPhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginPhoneActivity_ViewBinding(final LoginPhoneActivity target, View source) {
        this.target = target;
        View view;

        // findRequiredView throws when the id is absent, so a layout that loses any of these ids
        // fails at bind time rather than leaving a null field.
        target.v_sb = Utils.findRequiredView(source, R.id.v_sb, "field 'v_sb'");
        // Views with click handlers are also stored in private fields, so unbind can still remove
        // their listeners after it has nulled the activity fields.
        view = Utils.findRequiredView(source, R.id.img_login_cb, "field 'img_login_cb' and method 'onViewClicked'");
        target.img_login_cb = Utils.castView(view, R.id.img_login_cb, "field 'img_login_cb'", ImageView.class);
        viewImgLoginCb = view;
        // DebouncingOnClickListener ignores clicks that arrive before the next frame after a
        // handled one, so a quick double tap produces one onViewClicked call.
        viewImgLoginCb.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The view under iv_login_logo must be a TextView, or the type check here throws.
        target.mLogoView = Utils.findRequiredViewAsType(source, R.id.iv_login_logo, "field 'mLogoView'", TextView.class);
        target.tv_wrong_mes = Utils.findRequiredViewAsType(source, R.id.tv_wrong_mes, "field 'tv_wrong_mes'", TextView.class);
        target.mBodyLayout = Utils.findRequiredViewAsType(source, R.id.ll_login_body, "field 'mBodyLayout'", LinearLayout.class);
        target.mOtherView = Utils.findRequiredViewAsType(source, R.id.ll_login_other, "field 'mOtherView'", LinearLayout.class);
        target.ll_wrong = Utils.findRequiredViewAsType(source, R.id.ll_wrong, "field 'll_wrong'", LinearLayout.class);
        target.mPhoneView = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'mPhoneView'", ClearEditText.class);
        target.mCodeView = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'mCodeView'", RegexEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_login_commit, "field 'mCommitView' and method 'onViewClicked'");
        target.mCommitView = Utils.castView(view, R.id.btn_login_commit, "field 'mCommitView'", SubmitButton.class);
        viewLoginCommit = view;
        viewLoginCommit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_login_wechat, "field 'mWeChatView' and method 'onViewClicked'");
        target.mWeChatView = Utils.castView(view, R.id.iv_login_wechat, "field 'mWeChatView'", ScaleImageView.class);
        viewLoginWechat = view;
        viewLoginWechat.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cv_register_countdown, "field 'mCountdownView' and method 'onViewClicked'");
        target.mCountdownView = Utils.castView(view, R.id.cv_register_countdown, "field 'mCountdownView'", CountdownView.class);
        viewRegisterCountdown = view;
        viewRegisterCountdown.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The remaining four views have click handlers only and no matching field in the activity.
        viewLoginCode = Utils.findRequiredView(source, R.id.tv_login_code, "method 'onViewClicked'");
        viewLoginCode.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewClose = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
        viewClose.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewYinsi = Utils.findRequiredView(source, R.id.tv_yinsi, "method 'onViewClicked'");
        viewYinsi.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewYonghu = Utils.findRequiredView(source, R.id.tv_yonghu, "method 'onViewClicked'");
        viewYonghu.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads and clears target first, so a second call throws IllegalStateException instead of
        // clearing twice.
        LoginPhoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.v_sb = null;
        target.img_login_cb = null;
        target.mLogoView = null;
        target.tv_wrong_mes = null;
        target.mBodyLayout = null;
        target.mOtherView = null;
        target.ll_wrong = null;
        target.mPhoneView = null;
        target.mCodeView = null;
        target.mCommitView = null;
        target.mWeChatView = null;
        target.mCountdownView = null;

        // Removing each listener drops the view's reference to the anonymous listener, which holds
        // the activity.
        viewImgLoginCb.setOnClickListener(null);
        viewImgLoginCb = null;
        viewLoginCommit.setOnClickListener(null);
        viewLoginCommit = null;
        viewLoginWechat.setOnClickListener(null);
        viewLoginWechat = null;
        viewRegisterCountdown.setOnClickListener(null);
        viewRegisterCountdown = null;
        viewLoginCode.setOnClickListener(null);
        viewLoginCode = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewYinsi.setOnClickListener(null);
        viewYinsi = null;
        viewYonghu.setOnClickListener(null);
        viewYonghu = null;
    }

    /**
     * References to the eight clickable views, used only by unbind.
     */
    private View viewImgLoginCb;
    private View viewLoginCommit;
    private View viewLoginWechat;
    private View viewRegisterCountdown;
    private View viewLoginCode;
    private View viewClose;
    private View viewYinsi;
    private View viewYonghu;
}
