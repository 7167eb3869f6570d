/*
 * Assigns PlanClockDetailActivity's three annotated view fields from a root view, and unbind()
 * later sets them back to null. No click listeners are attached here.
 */
package com.bravetor.qzmwh.activity;

import android.view.View;
import android.widget.CalendarView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravetor.qzmwh.R;
import com.bravetor.qzmwh.views.widget.TitleBarView;

public class PlanClockDetailActivity_ViewBinding implements Unbinder {
  private PlanClockDetailActivity target;

  public PlanClockDetailActivity_ViewBinding(PlanClockDetailActivity target) {
    // The window decor view serves as the root, so ids are looked up across the whole content.
    this(target, target.getWindow().getDecorView());
  }

  public PlanClockDetailActivity_ViewBinding(PlanClockDetailActivity target, View source) {
    this.target = target;

    // Each lookup is a required view, so a missing id or a wrong type makes binding fail at once
    // instead of leaving a null field.
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBarView'", TitleBarView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PlanClockDetailActivity target = this.target;
    // A second unbind() call throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarView = null;
    target.calendarView = null;
    target.recyclerView = null;
  }
}
