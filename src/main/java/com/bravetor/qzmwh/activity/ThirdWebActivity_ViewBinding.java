/*
 * Connects ThirdWebActivity's WebView field to its layout and disconnects it again. The
 * one-argument constructor looks in the window's decor view, so it can find the WebView only after
 * setContentView has run.
 */
package com.bravetor.qzmwh.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravetor.qzmwh.R;

/**
 * Binds the WebView only; unbind clears it.
 */
public class ThirdWebActivity_ViewBinding implements Unbinder {
  private ThirdWebActivity target;

  public ThirdWebActivity_ViewBinding(ThirdWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ThirdWebActivity_ViewBinding(ThirdWebActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if R.id.webView is missing from the layout or is not a
    // WebView, and names the field in the message.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    ThirdWebActivity target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
