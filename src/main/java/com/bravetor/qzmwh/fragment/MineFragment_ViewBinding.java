/*
 * ButterKnife binder for MineFragment. The constructor looks up the three text fields and attaches
 * a debounced click listener to each of the nine clickable views, forwarding to onViewClick. The
 * clickable views are kept in fields so that unbind can detach their listeners. The nickname view
 * is both a field and a click target; the avatar and the row containers are click targets only.
 */
package com.bravetor.qzmwh.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravetor.qzmwh.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Kept only so unbind can remove the listeners; these are not fields of the fragment.
   */
  private View tvNicknameView;
  private View ivAvarView;
  private View llChangePswdView;
  private View llYjfkView;
  private View llClearCacheView;
  private View llVersionView;
  private View llSignoutView;
  private View llAgreementView;
  private View llPrivacyView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // One local is reused for each lookup before it is stored in its matching field.
    View view;
    // The message names both the field and the method, because this view feeds both; a missing id
    // throws with that text.
    view = Utils.findRequiredView(source, R.id.tv_nickname, "field 'tv_nickname' and method 'onViewClick'");
    // castView throws if the nickname view is not a TextView.
    target.tv_nickname = Utils.castView(view, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    tvNicknameView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one, on any
    // such listener, has been handled, so double taps do not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    // These two labels get no listener; only their containing rows (ll_clearCache, ll_version) are
    // clickable.
    target.tv_clearCache = Utils.findRequiredViewAsType(source, R.id.tv_clearCache, "field 'tv_clearCache'", TextView.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    // The avatar has no fragment field, so it is only looked up to attach the click handler.
    view = Utils.findRequiredView(source, R.id.iv_avar, "method 'onViewClick'");
    ivAvarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_changePswd, "method 'onViewClick'");
    llChangePswdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yjfk, "method 'onViewClick'");
    llYjfkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clearCache, "method 'onViewClick'");
    llClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_version, "method 'onViewClick'");
    llVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_signout, "method 'onViewClick'");
    llSignoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_agreement, "method 'onViewClick'");
    llAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_privacy, "method 'onViewClick'");
    llPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_nickname = null;
    target.tv_clearCache = null;
    target.tv_version = null;

    // Each listener captures the fragment, so the listeners are removed before the views are
    // released; otherwise the views would keep holding the fragment.
    tvNicknameView.setOnClickListener(null);
    tvNicknameView = null;
    ivAvarView.setOnClickListener(null);
    ivAvarView = null;
    llChangePswdView.setOnClickListener(null);
    llChangePswdView = null;
    llYjfkView.setOnClickListener(null);
    llYjfkView = null;
    llClearCacheView.setOnClickListener(null);
    llClearCacheView = null;
    llVersionView.setOnClickListener(null);
    llVersionView = null;
    llSignoutView.setOnClickListener(null);
    llSignoutView = null;
    llAgreementView.setOnClickListener(null);
    llAgreementView = null;
    llPrivacyView.setOnClickListener(null);
    llPrivacyView = null;
  }
}
