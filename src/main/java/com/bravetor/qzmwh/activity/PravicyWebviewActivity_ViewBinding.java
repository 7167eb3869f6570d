/*
 * Gives PravicyWebviewActivity its title bar and WebView from the layout, both required, and
 * clears them on unbind. The one-argument constructor searches the window's decor view, so
 * setContentView must come first. A second unbind throws IllegalStateException.
 */
package com.bravetor.qzmwh.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravetor.qzmwh.R;
import com.bravetor.qzmwh.views.widget.TitleBarView;

/**
 * Binds the title bar and the WebView. There are no click handlers, so unbind only clears the
 * fields.
 */
public class PravicyWebviewActivity_ViewBinding implements Unbinder {
  private PravicyWebviewActivity target;

  public PravicyWebviewActivity_ViewBinding(PravicyWebviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PravicyWebviewActivity_ViewBinding(PravicyWebviewActivity target, View source) {
    this.target = target;

    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBarView'", TitleBarView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    PravicyWebviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated call fail the null check above.
    this.target = null;

    target.mTitleBarView = null;
    target.webView = null;
  }
}
