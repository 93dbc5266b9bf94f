/*
 * Binds the four setting rows of SettingCustomerInfoActivity to their views and routes each row's
 * click to the activity's single onViewClicked, which tells them apart by view id. The constructor
 * looks up each view, casts it to SettingBtnView, keeps a reference for later cleanup and installs
 * a debouncing listener. unbind reverses this once: it clears the activity's fields and the
 * listeners, then calls the base unbind.
 */
package com.torlarex.market.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlarex.market.R;
import com.torlarex.market.base.BaseActivity_ViewBinding;
import com.torlarex.market.view.SettingBtnView;

public class SettingCustomerInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private SettingCustomerInfoActivity target;

  private View faceBtnView;
  private View birthdayBtnView;
  private View genderBtnView;
  private View nicknameBtnView;

  public SettingCustomerInfoActivity_ViewBinding(SettingCustomerInfoActivity target) {
    // Uses the window's decor view as the search root, so the ids must be somewhere in the
    // activity's inflated content.
    this(target, target.getWindow().getDecorView());
  }

  public SettingCustomerInfoActivity_ViewBinding(final SettingCustomerInfoActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, with an error naming the field
    // and method that needed it.
    view = Utils.findRequiredView(source, R.id.setting_customer_info_face_btn, "field 'faceBtn' and method 'onViewClicked'");
    target.faceBtn = Utils.castView(view, R.id.setting_customer_info_face_btn, "field 'faceBtn'", SettingBtnView.class);
    faceBtnView = view;
    // The debouncing listener drops a click that arrives straight after another, so a double tap
    // does not open two pickers or dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_customer_info_birthday_btn, "field 'birthdayBtn' and method 'onViewClicked'");
    target.birthdayBtn = Utils.castView(view, R.id.setting_customer_info_birthday_btn, "field 'birthdayBtn'", SettingBtnView.class);
    birthdayBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_customer_info_gender_btn, "field 'genderBtn' and method 'onViewClicked'");
    target.genderBtn = Utils.castView(view, R.id.setting_customer_info_gender_btn, "field 'genderBtn'", SettingBtnView.class);
    genderBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_customer_info_nickname_btn, "field 'nicknameBtn' and method 'onViewClicked'");
    target.nicknameBtn = Utils.castView(view, R.id.setting_customer_info_nickname_btn, "field 'nicknameBtn'", SettingBtnView.class);
    nicknameBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingCustomerInfoActivity target = this.target;
    // Calling unbind a second time throws instead of failing on the already-cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.faceBtn = null;
    target.birthdayBtn = null;
    target.genderBtn = null;
    target.nicknameBtn = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reach it after unbinding.
    faceBtnView.setOnClickListener(null);
    faceBtnView = null;
    birthdayBtnView.setOnClickListener(null);
    birthdayBtnView = null;
    genderBtnView.setOnClickListener(null);
    genderBtnView = null;
    nicknameBtnView.setOnClickListener(null);
    nicknameBtnView = null;

    // The base class is unbound last, after this class's own bindings are cleared.
    super.unbind();
  }
}
