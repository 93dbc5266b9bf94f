/*
 * Binds SettingEditMobile1Activity's masked-number text, code input and code button, and routes
 * clicks on the code and next buttons to onViewClicked. Only the code button is both a field and a
 * click target; the next button gets just a listener. unbind clears the three fields and both
 * listeners once, then calls the base unbind.
 */
package com.torlarex.market.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlarex.market.R;
import com.torlarex.market.base.BaseActivity_ViewBinding;

public class SettingEditMobile1Activity_ViewBinding extends BaseActivity_ViewBinding {
  private SettingEditMobile1Activity target;

  private View codeBtnView;
  private View nextBtnView;

  public SettingEditMobile1Activity_ViewBinding(SettingEditMobile1Activity target) {
    // The decor view is the search root, so the ids must be in the activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public SettingEditMobile1Activity_ViewBinding(final SettingEditMobile1Activity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if its id is missing, and the view is cast to the field's
    // declared type.
    target.oldMobileTextView = Utils.findRequiredViewAsType(source, R.id.setting_edit_mobile_old_mobile_text, "field 'oldMobileTextView'", TextView.class);
    target.codeEditText = Utils.findRequiredViewAsType(source, R.id.setting_edit_mobile_old_mobile_code_text, "field 'codeEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.setting_edit_mobile_old_mobile_code_btn, "field 'codeBtn' and method 'onViewClicked'");
    target.codeBtn = Utils.castView(view, R.id.setting_edit_mobile_old_mobile_code_btn, "field 'codeBtn'", Button.class);
    codeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next button has no field on the activity; its view is kept here only so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.setting_edit_mobile_next_btn, "method 'onViewClicked'");
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingEditMobile1Activity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldMobileTextView = null;
    target.codeEditText = null;
    target.codeBtn = null;

    // Clearing the listeners drops the anonymous classes that hold the activity.
    codeBtnView.setOnClickListener(null);
    codeBtnView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;

    super.unbind();
  }
}
