/*
 * Wires ActionSubmitActivity to its layout. Four required views are assigned to its fields, and
 * two views, the date text and the save button, also route clicks to onViewClick through
 * debouncing listeners. Every lookup throws if the id is missing or the view is of the wrong type.
 * unbind reverses all of it in one pass.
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

/**
 * Binds the activity's fields and click handlers to views in its layout. unbind() undoes every
 * binding made here.
 */
public class ActionSubmitActivity_ViewBinding implements Unbinder {
  private ActionSubmitActivity target;

  private View viewTime;

  private View viewSave;

  public ActionSubmitActivity_ViewBinding(ActionSubmitActivity target) {
    // Uses the window's decor view as the lookup root, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ActionSubmitActivity_ViewBinding(final ActionSubmitActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBarView'", TitleBarView.class);
    target.edt_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", EditText.class);
    // One lookup serves both the tv_time field and its click handler, so the same view is cast
    // into the field and then kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'onViewClick'");
    target.tv_time = Utils.castView(view, R.id.tv_time, "field 'tv_time'", TextView.class);
    viewTime = view;
    // Debounced, so a quick double tap opens the date picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.edt_remark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'edt_remark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClick'");
    viewSave = view;
    // The same debouncing guards save, so a quick double tap adds only one to-do.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActionSubmitActivity target = this.target;
    // A second unbind() throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarView = null;
    target.edt_name = null;
    target.tv_time = null;
    target.edt_remark = null;

    viewTime.setOnClickListener(null);
    viewTime = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
