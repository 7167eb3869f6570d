/*
 * Connects ChangePswdActivity's annotated fields to the views in its layout. It also routes clicks
 * on the two eye icons and the save button to onViewClick. The constructor fills the fields and
 * installs the listeners, and unbind clears both. unbind works once per instance; a second call
 * finds target null and throws.
 */
package com.bravetor.qzmwh.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravetor.qzmwh.R;
import com.bravetor.qzmwh.views.widget.TitleBarView;

public class ChangePswdActivity_ViewBinding implements Unbinder {
  private ChangePswdActivity target;

  /**
   * The three click views are kept so that unbind can detach their listeners later.
   */
  private View view7f09014a;

  private View view7f090149;

  /**
   * The save button has no field in the activity, so this reference is the only handle for
   * removing its listener.
   */
  private View view7f09006d;

  public ChangePswdActivity_ViewBinding(ChangePswdActivity target) {
    // The one-argument form searches the whole window's decor view, so any view in the activity's
    // inflated layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePswdActivity_ViewBinding(final ChangePswdActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing or the view has another type, the quoted description appears in the
    // failure. A layout change therefore shows up at bind time rather than later.
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBarView'", TitleBarView.class);
    target.edit_pwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'edit_pwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_pwd_guanbi_xianshi, "field 'iv_pwd_guanbi_xianshi' and method 'onViewClick'");
    target.iv_pwd_guanbi_xianshi = Utils.castView(view, R.id.iv_pwd_guanbi_xianshi, "field 'iv_pwd_guanbi_xianshi'", ImageView.class);
    view7f09014a = view;
    // The debouncing listener filters out clicks that arrive in quick succession before passing
    // the view to onViewClick, which then switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.edit_pwd2 = Utils.findRequiredViewAsType(source, R.id.edit_pwd2, "field 'edit_pwd2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_pwd2_guanbi_xianshi, "field 'iv_pwd2_guanbi_xianshi' and method 'onViewClick'");
    target.iv_pwd2_guanbi_xianshi = Utils.castView(view, R.id.iv_pwd2_guanbi_xianshi, "field 'iv_pwd2_guanbi_xianshi'", ImageView.class);
    view7f090149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The save button is bound for clicks only, not as a field.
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
    ChangePswdActivity target = this.target;
    // Guards against a second unbind on the same instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarView = null;
    target.edit_pwd = null;
    target.iv_pwd_guanbi_xianshi = null;
    target.edit_pwd2 = null;
    target.iv_pwd2_guanbi_xianshi = null;

    // Removing each listener stops the views from keeping the activity reachable through the
    // anonymous listeners.
    view7f09014a.setOnClickListener(null);
    view7f09014a = null;
    view7f090149.setOnClickListener(null);
    view7f090149 = null;
    view7f09006d.setOnClickListener(null);
    view7f09006d = null;
  }
}
