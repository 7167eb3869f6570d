/*
 * Connects PlanClockAddActivity's annotated fields and click handler to the views of a given root.
 * The constructor finds each view by id, casts it and assigns it, and it routes clicks on tv_time
 * and btn_save to onViewClick; unbind() later clears those fields and listeners.
 */
package com.bravetor.qzmwh.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravetor.qzmwh.R;
import com.bravetor.qzmwh.views.widget.TitleBarView;

public class PlanClockAddActivity_ViewBinding implements Unbinder {
  private PlanClockAddActivity target;

  private View view7f0902aa;

  private View view7f09006d;

  public PlanClockAddActivity_ViewBinding(PlanClockAddActivity target) {
    // With no root given, the window's decor view is used, so lookups search the whole Activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public PlanClockAddActivity_ViewBinding(final PlanClockAddActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBarView'", TitleBarView.class);
    target.edt_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", EditText.class);
    // tv_time serves both as a bound field and as a click source, so the same view is kept in
    // view7f0902aa for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'onViewClick'");
    target.tv_time = Utils.castView(view, R.id.tv_time, "field 'tv_time'", TextView.class);
    view7f0902aa = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before passing the
    // view to onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.edt_remark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'edt_remark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClick'");
    view7f09006d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlanClockAddActivity target = this.target;
    // Clearing target first makes a second unbind() call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarView = null;
    target.edt_name = null;
    target.tv_time = null;
    target.edt_remark = null;

    // Listeners are detached from the kept views so that they no longer reference the Activity.
    view7f0902aa.setOnClickListener(null);
    view7f0902aa = null;
    view7f09006d.setOnClickListener(null);
    view7f09006d = null;
  }
}
