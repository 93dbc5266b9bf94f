/*
 * Binds SettingEditMobile2Activity's new-number input, code input and code button, and sends
 * clicks on the code and submit buttons to onViewClicked, which tells them apart by view id. The
 * submit button has no field, only a listener kept for cleanup. unbind clears the fields and
 * listeners once, then calls the base unbind.
 */
package com.torlarex.market.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlarex.market.R;
import com.torlarex.market.base.BaseActivity_ViewBinding;

public class SettingEditMobile2Activity_ViewBinding extends BaseActivity_ViewBinding {
  private SettingEditMobile2Activity target;

  private View newMobileCodeBtnView;
  private View summitBtnView;

  public SettingEditMobile2Activity_ViewBinding(SettingEditMobile2Activity target) {
    // Searches the window's decor view, so the ids must be in the activity's inflated content.
    this(target, target.getWindow().getDecorView());
  }

  public SettingEditMobile2Activity_ViewBinding(final SettingEditMobile2Activity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.newMobileEditText = Utils.findRequiredViewAsType(source, R.id.setting_edit_mobile_new_mobile_text, "field 'newMobileEditText'", EditText.class);
    target.newMobileCodeEditText = Utils.findRequiredViewAsType(source, R.id.setting_edit_mobile_new_mobile_code_text, "field 'newMobileCodeEditText'", EditText.class);
    // The code button is both a bound field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.setting_edit_mobile_new_mobile_code_btn, "field 'newMobileCodeBtn' and method 'onViewClicked'");
    target.newMobileCodeBtn = Utils.castView(view, R.id.setting_edit_mobile_new_mobile_code_btn, "field 'newMobileCodeBtn'", Button.class);
    newMobileCodeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button only needs its click routed; its view is kept so unbind can detach the
    // listener.
    view = Utils.findRequiredView(source, R.id.setting_edit_mobile_summit_btn, "method 'onViewClicked'");
    summitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingEditMobile2Activity target = this.target;
    // Calling unbind twice throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newMobileEditText = null;
    target.newMobileCodeEditText = null;
    target.newMobileCodeBtn = null;

    // Detaching listeners drops the anonymous classes that hold the activity.
    newMobileCodeBtnView.setOnClickListener(null);
    newMobileCodeBtnView = null;
    summitBtnView.setOnClickListener(null);
    summitBtnView = null;

    super.unbind();
  }
}
