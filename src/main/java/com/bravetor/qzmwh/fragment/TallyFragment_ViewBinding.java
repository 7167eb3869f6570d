/*
 * Looks up TallyFragment's title bar, two input fields and list in the fragment's inflated view
 * and stores them in its fields. Both stock buttons are routed to onViewClick through
 * ButterKnife's debouncing listener. unbind undoes each of these steps.
 */
package com.bravetor.qzmwh.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravetor.qzmwh.R;
import com.bravetor.qzmwh.views.widget.TitleBarView;

public class TallyFragment_ViewBinding implements Unbinder {
  private TallyFragment target;

  private View btnInView;

  private View btnOutView;

  public TallyFragment_ViewBinding(final TallyFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if its id is missing from the layout or has another view
    // type, and names the field in the message.
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBarView'", TitleBarView.class);
    target.edt_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", EditText.class);
    target.edt_count = Utils.findRequiredViewAsType(source, R.id.edt_count, "field 'edt_count'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The button is kept in a field only so that unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.btn_in, "method 'onViewClick'");
    btnInView = view;
    // The debouncing listener ignores a click that comes right after another one, so a fast double
    // tap opens the reason popup only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_out, "method 'onViewClick'");
    btnOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * Only one unbind is allowed; a second call throws because target was already cleared.
   */
  @Override
  public void unbind() {
    TallyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarView = null;
    target.edt_name = null;
    target.edt_count = null;
    target.recyclerView = null;

    // Listeners are removed before the fields are cleared, because the buttons may outlive this
    // binding and would otherwise still call into the fragment.
    btnInView.setOnClickListener(null);
    btnInView = null;
    btnOutView.setOnClickListener(null);
    btnOutView = null;
  }
}
