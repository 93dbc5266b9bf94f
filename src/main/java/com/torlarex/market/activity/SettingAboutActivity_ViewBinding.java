/*
 * Binds SettingAboutActivity's two SettingBtnView rows from its layout and sends taps on the
 * description row to onViewClicked. The constructor throws if either view is missing or has the
 * wrong type, and unbind clears both fields and the listener exactly once.
 */
package com.torlarex.market.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlarex.market.R;
import com.torlarex.market.base.BaseActivity_ViewBinding;
import com.torlarex.market.view.SettingBtnView;

public class SettingAboutActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SettingAboutActivity target;

  /**
   * Held so unbind can remove the click listener even after the activity's field is cleared.
   */
  private View settingDescriptionView;

  public SettingAboutActivity_ViewBinding(SettingAboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingAboutActivity_ViewBinding(final SettingAboutActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.settingCustomerInfoVersion = Utils.findRequiredViewAsType(source, R.id.setting_customer_info_version, "field 'settingCustomerInfoVersion'", SettingBtnView.class);
    view = Utils.findRequiredView(source, R.id.setting_customer_info_description, "field 'settingCustomerInfoDescription' and method 'onViewClicked'");
    target.settingCustomerInfoDescription = Utils.castView(view, R.id.setting_customer_info_description, "field 'settingCustomerInfoDescription'", SettingBtnView.class);
    settingDescriptionView = view;
    // Rapid repeat taps are filtered before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SettingAboutActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingCustomerInfoVersion = null;
    target.settingCustomerInfoDescription = null;

    settingDescriptionView.setOnClickListener(null);
    settingDescriptionView = null;

    super.unbind();
  }
}
