/*
 * Enables a main view only while every registered TextView has non-empty text. The builder calls
 * collect the views and the main view. build then attaches this one watcher to each view and
 * applies the state once, and every later edit rechecks all views.
 */
package com.example.xlw.view;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 输入框管理：只有所有加入的输入框都有内容时，主按钮（setMain）才可用。
 * 用法：InputTextManager.with(this).addView(a).addView(b).setMain(button).build();
 */
public class InputTextManager implements TextWatcher {

    private final List<TextView> mViews = new ArrayList<>();
    private View mMainView;

    private InputTextManager() {
    }

    public static InputTextManager with(Activity activity) {
        return new InputTextManager();
    }

    public InputTextManager addView(TextView view) {
        mViews.add(view);
        return this;
    }

    public InputTextManager setMain(View view) {
        mMainView = view;
        return this;
    }

    /** 开始监听，并按当前内容设置一次主按钮状态 */
    public InputTextManager build() {
        for (TextView view : mViews) {
            view.addTextChangedListener(this);
        }
        // setMain must come before build, since this calls setEnabled on the main view.
        notifyChanged();
        return this;
    }

    private void notifyChanged() {
        boolean enabled = true;
        for (TextView view : mViews) {
            // Whitespace counts as content; with no views added the main view stays enabled.
            if (view.getText().toString().isEmpty()) {
                enabled = false;
                break;
            }
        }
        mMainView.setEnabled(enabled);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only the final text matters here, so the other two callbacks are left empty.
        notifyChanged();
    }
}
