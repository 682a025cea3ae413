/*
 * Binds PaihangbanRulerActivity's status-bar spacer, title text and web view into its fields, each
 * looked up as a required view that throws if missing, and routes rl_left clicks to onViewClicked
 * through a debouncing listener; unbind clears them all and throws if called a second time.
 */
package com.example.xlw.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xlw.R;
import com.example.xlw.view.ObservableWebView;

public class PaihangbanRulerActivity_ViewBinding implements Unbinder {
  private PaihangbanRulerActivity target;

  private View viewRlLeft;

  public PaihangbanRulerActivity_ViewBinding(PaihangbanRulerActivity target) {
    // Without a given root, lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PaihangbanRulerActivity_ViewBinding(final PaihangbanRulerActivity target, View source) {
    this.target = target;

    View view;
    target.v_sb = Utils.findRequiredView(source, R.id.v_sb, "field 'v_sb'");
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'vTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", ObservableWebView.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    viewRlLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PaihangbanRulerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing fields is what makes a repeated unbind throw.
    this.target = null;

    target.v_sb = null;
    target.vTitle = null;
    target.webView = null;

    viewRlLeft.setOnClickListener(null);
    viewRlLeft = null;
  }
}
