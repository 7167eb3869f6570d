/*
 * Connects ActionDetailActivity's view fields to its layout and its finish button to onViewClick.
 * The one-argument constructor looks views up from the window's decor view, so setContentView must
 * already have run. Each lookup is required and throws if the id is missing or the view has the
 * wrong type. unbind clears the fields, detaches the listener and may be called only once.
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
 * Binds the to-do's texts and routes btn_finish clicks to onViewClick; unbind undoes both.
 */
public class ActionDetailActivity_ViewBinding implements Unbinder {
  private ActionDetailActivity target;

  /**
   * Kept only so that unbind can remove the click listener installed on it.
   */
  private View viewFinish;

  public ActionDetailActivity_ViewBinding(ActionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActionDetailActivity_ViewBinding(final ActionDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBarView'", TitleBarView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onViewClick'");
    viewFinish = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable it has posted has run, so
    // a quick double tap marks the to-do finished only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActionDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarView = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_remark = null;
    target.tv_state = null;

    viewFinish.setOnClickListener(null);
    viewFinish = null;
  }
}
