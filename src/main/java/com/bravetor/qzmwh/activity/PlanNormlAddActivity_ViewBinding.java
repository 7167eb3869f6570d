/*
 * Wires PlanNormlAddActivity to its layout. Twelve views are assigned to fields, and four views
 * get click listeners that all call the one onViewClick, which tells them apart by id. The start
 * and end time texts are both fields and click targets, while save and the delete-short-plan text
 * are click targets only. Each lookup is required and throws IllegalStateException with the quoted
 * description if the id is missing or the type is wrong. unbind nulls the twelve fields and
 * detaches the four listeners.
 */
package com.bravetor.qzmwh.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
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
public class PlanNormlAddActivity_ViewBinding implements Unbinder {
  private PlanNormlAddActivity target;

  /**
   * Each of these four views is held only so that unbind can detach its listener.
   */
  private View viewStartTime;

  private View viewEndTime;

  private View viewSave;

  private View viewDeleteShortplan;

  public PlanNormlAddActivity_ViewBinding(PlanNormlAddActivity target) {
    // Uses the window's decor view as the lookup root, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public PlanNormlAddActivity_ViewBinding(final PlanNormlAddActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBarView'", TitleBarView.class);
    target.edt_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", EditText.class);
    // The error text names both the field and the method, because a missing view would break both
    // bindings.
    view = Utils.findRequiredView(source, R.id.tv_startTime, "field 'tv_startTime' and method 'onViewClick'");
    target.tv_startTime = Utils.castView(view, R.id.tv_startTime, "field 'tv_startTime'", TextView.class);
    // The view is kept so that unbind() can detach its click listener.
    viewStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Same pattern as the start time: the view is looked up once, cast into the field, kept, and
    // given a debounced listener.
    view = Utils.findRequiredView(source, R.id.tv_endTime, "field 'tv_endTime' and method 'onViewClick'");
    target.tv_endTime = Utils.castView(view, R.id.tv_endTime, "field 'tv_endTime'", TextView.class);
    viewEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.edt_target = Utils.findRequiredViewAsType(source, R.id.edt_target, "field 'edt_target'", EditText.class);
    target.edt_curValue = Utils.findRequiredViewAsType(source, R.id.edt_curValue, "field 'edt_curValue'", EditText.class);
    target.edt_unit = Utils.findRequiredViewAsType(source, R.id.edt_unit, "field 'edt_unit'", EditText.class);
    target.ll_delete_shortplan = Utils.findRequiredViewAsType(source, R.id.ll_delete_shortplan, "field 'll_delete_shortplan'", LinearLayout.class);
    target.ll_shortplan_type = Utils.findRequiredViewAsType(source, R.id.ll_shortplan_type, "field 'll_shortplan_type'", LinearLayout.class);
    // This field is typed Spinner, so the layout view with this id must be a Spinner or the cast
    // throws.
    target.tv_shortplan_type = Utils.findRequiredViewAsType(source, R.id.tv_shortplan_type, "field 'tv_shortplan_type'", Spinner.class);
    target.ll_shortplan_target = Utils.findRequiredViewAsType(source, R.id.ll_shortplan_target, "field 'll_shortplan_target'", LinearLayout.class);
    target.edt_shortplan_target = Utils.findRequiredViewAsType(source, R.id.edt_shortplan_target, "field 'edt_shortplan_target'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClick'");
    viewSave = view;
    // Save is debounced like the others, so a quick double tap calls onViewClick for it only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // tv_delete_shortplan is a different view from the ll_delete_shortplan field above, and only
    // this one gets a click listener.
    view = Utils.findRequiredView(source, R.id.tv_delete_shortplan, "method 'onViewClick'");
    viewDeleteShortplan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlanNormlAddActivity target = this.target;
    // A second unbind() throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity's views be collected even if the activity object
    // outlives them.
    target.mTitleBarView = null;
    target.edt_name = null;
    target.tv_startTime = null;
    target.tv_endTime = null;
    target.edt_target = null;
    target.edt_curValue = null;
    target.edt_unit = null;
    target.ll_delete_shortplan = null;
    target.ll_shortplan_type = null;
    target.tv_shortplan_type = null;
    target.ll_shortplan_target = null;
    target.edt_shortplan_target = null;

    // Detaching each listener drops the reference to the activity that the anonymous class
    // captured in the constructor.
    viewStartTime.setOnClickListener(null);
    viewStartTime = null;
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewDeleteShortplan.setOnClickListener(null);
    viewDeleteShortplan = null;
  }
}
