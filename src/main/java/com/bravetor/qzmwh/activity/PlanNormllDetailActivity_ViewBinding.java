/*
 * Fills the activity's title bar and list fields by looking each up by id in a view tree, and
 * later sets them back to null. The views must already be in that tree, or the constructor throws;
 * unbind may be called once.
 */
package com.bravetor.qzmwh.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravetor.qzmwh.R;
import com.bravetor.qzmwh.views.widget.TitleBarView;

/**
 * Binds two required views. There are no click handlers, so unbind only clears the fields.
 */
public class PlanNormllDetailActivity_ViewBinding implements Unbinder {
  private PlanNormllDetailActivity target;

  public PlanNormllDetailActivity_ViewBinding(PlanNormllDetailActivity target) {
    // Searches the whole window, so setContentView must have run before this binding is made.
    this(target, target.getWindow().getDecorView());
  }

  public PlanNormllDetailActivity_ViewBinding(PlanNormllDetailActivity target, View source) {
    this.target = target;

    // The quoted field name goes into the error thrown when the id is missing or the view has
    // another type.
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBarView'", TitleBarView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PlanNormllDetailActivity target = this.target;
    // A second unbind fails loudly instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarView = null;
    target.recyclerView = null;
  }
}
