/*
 * Connects LoginActivity's layout to the activity. The constructor finds each required view by id
 * under the source view and stores typed references in the activity's fields. Clicks on five views
 * go through debounced listeners to the one onViewClicked handler. unbind undoes this: it clears
 * the activity's fields and removes the listener from each stored view, then hands over to the
 * base binding. A second unbind finds target null and throws.
 */
package com.torlarex.market.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlarex.market.R;
import com.torlarex.market.base.BaseActivity_ViewBinding;
import com.shehuan.niv.NiceImageView;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginActivity target;

  /**
   * Views kept so unbind can detach their click listeners. The login button, WeChat button and
   * agreement text have no activity field, so these references are the only handle on them.
   */
  private View codeBtnView;

  private View loginAgreeBtnView;

  private View loginBtnView;

  private View wechatBtnView;

  private View agreeTextView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is absent or the view has
    // another type. A layout mismatch therefore shows up at bind time, not as a later null.
    target.mobileEditText = Utils.findRequiredViewAsType(source, R.id.login_mobile_edit_text, "field 'mobileEditText'", EditText.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.login_password_edit_text, "field 'passwordEditText'", EditText.class);
    View view;
    // One lookup serves both the field and the listener: the view is cast for the field and also
    // kept raw for unbind.
    view = Utils.findRequiredView(source, R.id.login_code_btn, "field 'codeBtn' and method 'onViewClicked'");
    target.codeBtn = Utils.castView(view, R.id.login_code_btn, "field 'codeBtn'", Button.class);
    codeBtnView = view;
    // The debounced listener ignores a click that arrives while a previous one is still pending,
    // then forwards the view to onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_agree_btn, "field 'loginAgreeBtn' and method 'onViewClicked'");
    target.loginAgreeBtn = Utils.castView(view, R.id.login_agree_btn, "field 'loginAgreeBtn'", NiceImageView.class);
    loginAgreeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The login button gets a listener but no activity field.
    view = Utils.findRequiredView(source, R.id.login_btn, "method 'onViewClicked'");
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_wechat_btn, "method 'onViewClicked'");
    wechatBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_agree_text2, "method 'onViewClicked'");
    agreeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against a second unbind; target is cleared right after, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mobileEditText = null;
    target.passwordEditText = null;
    target.codeBtn = null;
    target.loginAgreeBtn = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // anonymous classes that capture the activity.
    codeBtnView.setOnClickListener(null);
    codeBtnView = null;
    loginAgreeBtnView.setOnClickListener(null);
    loginAgreeBtnView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    wechatBtnView.setOnClickListener(null);
    wechatBtnView = null;
    agreeTextView.setOnClickListener(null);
    agreeTextView = null;

    // The base binding releases its own state last, after this subclass's fields and listeners are
    // cleared.
    super.unbind();
  }
}
