/*
 * Assigns NickNameEditActivity's title bar and nickname field and routes the save button's clicks
 * to onViewClick. Only the button view is kept, since it alone has a listener for unbind to
 * remove.
 */
package com.bravetor.qzmwh.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravetor.qzmwh.R;
import com.bravetor.qzmwh.views.widget.TitleBarView;

public class NickNameEditActivity_ViewBinding implements Unbinder {
  private NickNameEditActivity target;

  private View viewSave;

  public NickNameEditActivity_ViewBinding(NickNameEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NickNameEditActivity_ViewBinding(final NickNameEditActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBarView'", TitleBarView.class);
    target.edt_nickname = Utils.findRequiredViewAsType(source, R.id.edt_nickname, "field 'edt_nickname'", EditText.class);
    // The save button has no field; it is looked up only to attach the listener, and a missing id
    // throws with this description.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClick'");
    viewSave = view;
    // Debounced, so a fast double tap triggers a single save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NickNameEditActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarView = null;
    target.edt_nickname = null;

    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
