/*
 * Binds SetActivity's title bar and nickname text, and makes the ll_nickname row call onViewClick.
 * When only the activity is given, lookups start from the decor view, so the layout must already
 * be set. A missing or mistyped view throws.
 */
package com.bravetor.qzmwh.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravetor.qzmwh.R;
import com.bravetor.qzmwh.views.widget.TitleBarView;

/**
 * Binds the title bar and nickname text and routes ll_nickname clicks to onViewClick.
 */
public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  /**
   * Holds the row only so that unbind can take its listener off.
   */
  private View viewNickname;

  public SetActivity_ViewBinding(SetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBarView'", TitleBarView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_nickname, "method 'onViewClick'");
    viewNickname = view;
    // Debounced, so a quick double tap opens one nickname editor rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetActivity target = this.target;
    // Reading and clearing target first makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarView = null;
    target.tv_nickname = null;

    viewNickname.setOnClickListener(null);
    viewNickname = null;
  }
}
