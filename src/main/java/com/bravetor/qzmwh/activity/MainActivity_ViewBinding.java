/*
 * Connects MainActivity's four bottom-tab views to its fields and routes every click on them to
 * onViewClick. Each view is also kept here so unbind can detach its listener. ButterKnife.bind
 * creates this with the activity, and unbind may run only once.
 */
package com.bravetor.qzmwh.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravetor.qzmwh.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View viewTally;

  private View viewHome;

  private View viewAction;

  private View viewMine;

  public MainActivity_ViewBinding(MainActivity target) {
    // The window's decor view is the search root, so the ids are looked up in the content set by
    // setContentView, which must therefore run before binding.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, putting this description in the message;
    // castView then checks that the view has the expected class.
    view = Utils.findRequiredView(source, R.id.ll_main_tab_tally, "field 'll_main_tab_tally' and method 'onViewClick'");
    target.ll_main_tab_tally = Utils.castView(view, R.id.ll_main_tab_tally, "field 'll_main_tab_tally'", LinearLayout.class);
    viewTally = view;
    // The debouncing listener ignores further clicks until it re-enables itself on a later
    // main-thread turn, so a burst of taps runs onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main_tab_home, "field 'll_main_tab_home' and method 'onViewClick'");
    target.ll_main_tab_home = Utils.castView(view, R.id.ll_main_tab_home, "field 'll_main_tab_home'", LinearLayout.class);
    viewHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main_tab_action, "field 'll_main_tab_action' and method 'onViewClick'");
    target.ll_main_tab_action = Utils.castView(view, R.id.ll_main_tab_action, "field 'll_main_tab_action'", LinearLayout.class);
    viewAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main_tab_mine, "field 'll_main_tab_mine' and method 'onViewClick'");
    target.ll_main_tab_mine = Utils.castView(view, R.id.ll_main_tab_mine, "field 'll_main_tab_mine'", RelativeLayout.class);
    viewMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_main_tab_tally = null;
    target.ll_main_tab_home = null;
    target.ll_main_tab_action = null;
    target.ll_main_tab_mine = null;

    // Listeners are removed through the kept views because the target's fields were already nulled
    // above.
    viewTally.setOnClickListener(null);
    viewTally = null;
    viewHome.setOnClickListener(null);
    viewHome = null;
    viewAction.setOnClickListener(null);
    viewAction = null;
    viewMine.setOnClickListener(null);
    viewMine = null;
  }
}
