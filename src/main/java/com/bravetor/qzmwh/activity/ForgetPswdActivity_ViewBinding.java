/*
 * Connects ForgetPswdActivity's fields to the views in its layout. It routes clicks on the phone
 * clear icon, both eye icons and the submit button to onViewClick through debouncing listeners.
 * The constructor looks each view up, casts it and stores the clickable ones so that unbind can
 * detach their listeners. unbind nulls every activity field and each stored view. It throws if it
 * is called again on the same instance.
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

public class ForgetPswdActivity_ViewBinding implements Unbinder {
  private ForgetPswdActivity target;

  /**
   * Four click views are kept, one per clickable view, purely for removal in unbind.
   */
  private View view7f090148;

  private View view7f09014a;

  private View view7f09014b;

  private View view7f09006e;

  public ForgetPswdActivity_ViewBinding(ForgetPswdActivity target) {
    // The one-argument form searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPswdActivity_ViewBinding(final ForgetPswdActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBarView'", TitleBarView.class);
    target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", EditText.class);
    // This view is bound both as a field and as a click source, and the description names both. A
    // missing or wrongly typed view is then reported with the binding that needs it.
    view = Utils.findRequiredView(source, R.id.iv_phone_clear, "field 'iv_phone_clear' and method 'onViewClick'");
    target.iv_phone_clear = Utils.castView(view, R.id.iv_phone_clear, "field 'iv_phone_clear'", ImageView.class);
    view7f090148 = view;
    // Filters out clicks that arrive in quick succession, then passes the view to onViewClick,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.edit_pwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'edit_pwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_pwd_guanbi_xianshi, "field 'iv_pwd_guanbi_xianshi' and method 'onViewClick'");
    target.iv_pwd_guanbi_xianshi = Utils.castView(view, R.id.iv_pwd_guanbi_xianshi, "field 'iv_pwd_guanbi_xianshi'", ImageView.class);
    view7f09014a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Fields are assigned in layout-lookup order; every required view must exist, or binding fails
    // at this point.
    target.edit_pwd2 = Utils.findRequiredViewAsType(source, R.id.edit_pwd2, "field 'edit_pwd2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_pwd_guanbi_xianshi2, "field 'iv_pwd_guanbi_xianshi2' and method 'onViewClick'");
    target.iv_pwd_guanbi_xianshi2 = Utils.castView(view, R.id.iv_pwd_guanbi_xianshi2, "field 'iv_pwd_guanbi_xianshi2'", ImageView.class);
    view7f09014b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The submit button is bound for clicks only; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClick'");
    view7f09006e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPswdActivity target = this.target;
    // A second unbind on the same instance throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarView = null;
    target.edt_phone = null;
    target.iv_phone_clear = null;
    target.edit_pwd = null;
    target.iv_pwd_guanbi_xianshi = null;
    target.edit_pwd2 = null;
    target.iv_pwd_guanbi_xianshi2 = null;

    // Each listener is removed before its reference is dropped, so the views no longer reach the
    // activity through the listeners.
    view7f090148.setOnClickListener(null);
    view7f090148 = null;
    view7f09014a.setOnClickListener(null);
    view7f09014a = null;
    view7f09014b.setOnClickListener(null);
    view7f09014b = null;
    view7f09006e.setOnClickListener(null);
    view7f09006e = null;
  }
}
