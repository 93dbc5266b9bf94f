/*
 * Connects four SettingActivity rows to its single onViewClicked handler, storing only the logout
 * row in a field, the one initView may hide. Each lookup throws if its id is missing. unbind
 * detaches all four listeners and clears the field, and works only once.
 */
package com.torlarex.market.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlarex.market.R;
import com.torlarex.market.base.BaseActivity_ViewBinding;
import com.torlarex.market.view.SettingBtnView;

public class SettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SettingActivity target;

  /**
   * Each row is kept here only so unbind can remove its listener; the other three rows have no
   * activity field.
   */
  private View logoutView;
  private View customerView;
  private View editMobileView;
  private View aboutView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.setting_logout_btn, "field 'logoutBtn' and method 'onViewClicked'");
    target.logoutBtn = Utils.castView(view, R.id.setting_logout_btn, "field 'logoutBtn'", SettingBtnView.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This row has no activity field, so only its click is bound.
    view = Utils.findRequiredView(source, R.id.setting_customer_btn, "method 'onViewClicked'");
    customerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_edit_mobile_btn, "method 'onViewClicked'");
    editMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_about_btn, "method 'onViewClicked'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Guards against a second unbind, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoutBtn = null;

    logoutView.setOnClickListener(null);
    logoutView = null;
    customerView.setOnClickListener(null);
    customerView = null;
    editMobileView.setOnClickListener(null);
    editMobileView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;

    super.unbind();
  }
}
