/*
 * Looks up the title bar and the eight notice text views in NoticeListActivity's layout and stores
 * them in its fields. No listeners are added here, so unbind only nulls the fields, and a second
 * unbind throws.
 */
package com.bravetor.qzmwh.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravetor.qzmwh.R;
import com.bravetor.qzmwh.views.widget.TitleBarView;

public class NoticeListActivity_ViewBinding implements Unbinder {
  private NoticeListActivity target;

  public NoticeListActivity_ViewBinding(NoticeListActivity target) {
    // The decor view is the search root, so binding must follow setContentView or the lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  public NoticeListActivity_ViewBinding(NoticeListActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, naming the field in
    // the message; lookups run in order, so the first missing view stops the rest.
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBarView'", TitleBarView.class);
    target.tv_time1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tv_time1'", TextView.class);
    target.tv_type1 = Utils.findRequiredViewAsType(source, R.id.tv_type1, "field 'tv_type1'", TextView.class);
    target.tv_title1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tv_title1'", TextView.class);
    target.tv_content1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tv_content1'", TextView.class);
    target.tv_time2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tv_time2'", TextView.class);
    target.tv_type2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'tv_type2'", TextView.class);
    target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tv_title2'", TextView.class);
    target.tv_content2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tv_content2'", TextView.class);
  }

  @Override
  public void unbind() {
    NoticeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeat call fails the null check above.
    this.target = null;

    target.mTitleBarView = null;
    target.tv_time1 = null;
    target.tv_type1 = null;
    target.tv_title1 = null;
    target.tv_content1 = null;
    target.tv_time2 = null;
    target.tv_type2 = null;
    target.tv_title2 = null;
    target.tv_content2 = null;
  }
}
