/*
 * Looks up the title text view and the ObservableWebView in a fragment's root view and stores them
 * on the fragment, then clears both references when unbind is called.
 */
package com.example.xlw.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.xlw.R;
import com.example.xlw.view.ObservableWebView;

public class JinbiRulerFragment_ViewBinding implements Unbinder {
  private JinbiRulerFragment target;

  public JinbiRulerFragment_ViewBinding(JinbiRulerFragment target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.web_detail = Utils.findRequiredViewAsType(source, R.id.web_detail, "field 'web_detail'", ObservableWebView.class);
  }

  @Override
  public void unbind() {
    JinbiRulerFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.web_detail = null;
  }
}
