/*
 * Connects WebTitleBaseHtmlAcitivity's v_sb, vTitle and webView fields to the views with ids v_sb,
 * tv_title and webview, and sends debounced clicks on rl_left to onViewClicked. The one-argument
 * constructor uses the activity's decor view as the root. unbind clears the three fields and the
 * click listener, and it throws if called a second time.
 */
package com.example.xlw.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xlw.R;
import com.example.xlw.view.ObservableWebView;

public class WebTitleBaseHtmlAcitivity_ViewBinding implements Unbinder {
  private WebTitleBaseHtmlAcitivity target;

  private View rlLeftView;

  public WebTitleBaseHtmlAcitivity_ViewBinding(WebTitleBaseHtmlAcitivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebTitleBaseHtmlAcitivity_ViewBinding(final WebTitleBaseHtmlAcitivity target,
      View source) {
    this.target = target;

    View view;
    target.v_sb = Utils.findRequiredView(source, R.id.v_sb, "field 'v_sb'");
    // The field vTitle is bound to the view id tv_title, so the field and id names differ.
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'vTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", ObservableWebView.class);
    // rl_left has no field; it is looked up only to attach the click listener.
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
    WebTitleBaseHtmlAcitivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_sb = null;
    target.vTitle = null;
    target.webView = null;

    // Removes the listener so the view no longer calls into the released activity.
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
  }
}
