/*
 * Runs the phone-number login screen: the user requests an SMS code, enters it, accepts the
 * agreement and logs in, or logs in through WeChat instead. onViewClicked validates input locally
 * and then hands off to LoginPresenter. The LoginContacts.View callbacks start the 60-second
 * resend countdown, close the screen or open WeChat registration. WeChat login is a round trip:
 * WXEntryActivity is started for a result, and onActivityResult passes the code it returns to the
 * presenter.
 */
package com.torlarex.market.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.torlarex.market.R;
import com.torlarex.market.app.AppConst;
import com.torlarex.market.base.BaseActivity;
import com.torlarex.market.contacts.LoginContacts;
import com.torlarex.market.net.bean.CustomerBean;
import com.torlarex.market.presenter.LoginPresenter;
import com.torlarex.market.uitils.CountDownUtil;
import com.torlarex.market.uitils.UIUtils;
import com.torlarex.market.wxapi.WXEntryActivity;
import com.shehuan.niv.NiceImageView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class LoginActivity extends BaseActivity<LoginContacts.View, LoginPresenter> implements LoginContacts.View {
    private String state;
    @BindView(R.id.login_mobile_edit_text)
    EditText mobileEditText;
    @BindView(R.id.login_code_btn)
    Button codeBtn;
    @BindView(R.id.login_password_edit_text)
    EditText passwordEditText;
    @BindView(R.id.login_agree_btn)
    NiceImageView loginAgreeBtn;
    /**
     * Starts true, so the agreement counts as accepted until the user taps the checkbox to
     * withdraw it.
     */
    private boolean loginAgree = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void onError(Throwable e) {
        System.out.println(e);
        showMsg(getString(R.string.network_error));
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void showMsg(String msg) {
        UIUtils.showToast(msg);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    @Override
    public void codeBtnToStart() {
        // Counts down for 60000 ms (60 seconds) on codeBtn, using the two given colors. Each call
        // builds a new CountDownUtil.
        new CountDownUtil(codeBtn).setCountDownMillis(60000).setCountDownColor(android.R.color.white, android.R.color.darker_gray).start();
    }

    @Override
    public void finishActivity() {
        // finishAfterTransition plays any shared-element exit transition before the activity
        // finishes.
        finishAfterTransition();
    }

    @Override
    public void goWechatResgiter(CustomerBean customerBean) {
        Intent intent = new Intent(this, WechatRegisterActivity.class);
        intent.putExtra("customer", customerBean);
        // The CustomerBean travels to the registration screen as the "customer" extra.
        jumpToActivityAndClearTask(intent);
    }

    @OnClick({R.id.login_code_btn, R.id.login_btn, R.id.login_agree_btn, R.id.login_agree_text2, R.id.login_wechat_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_code_btn:
                // Only the length is checked, so any 11 characters pass, while "1380013800" (10
                // digits) is rejected with a toast and no code request is sent.
                if (mobileEditText.getText().length() != 11) {
                    UIUtils.showToast("请输入正确的手机号");
                    return;
                }
                mPresenter.getCode(mobileEditText.getText().toString());
                break;
            case R.id.login_btn:
                // Checks run in order and the first failure shows its toast and returns: mobile
                // length, then a non-empty code, then agreement. Login is sent only when all three
                // hold.
                if (mobileEditText.getText().length() != 11) {
                    UIUtils.showToast("请输入正确的手机号");
                    return;
                }
                if (passwordEditText.getText().length() < 1) {
                    UIUtils.showToast("请输入验证码");
                    return;
                }
                if (!loginAgree) {
                    UIUtils.showToast("请阅读并同意《叁拾壹协议》及《叁拾壹声明》");
                    return;
                }
                mPresenter.login(mobileEditText.getText().toString(), passwordEditText.getText().toString());
                break;
            case R.id.login_wechat_btn:
                Intent wechatEntryActivityIntent = new Intent(this, WXEntryActivity.class);
                wechatEntryActivityIntent.putExtra("type", WXEntryActivity.TYPE.LOGIN.code);
                // onActivityResult matches request code 1 as 0x01 to pick up the WeChat code.
                startActivityForResult(wechatEntryActivityIntent, 1);
                break;
            case R.id.login_agree_btn:
                // Flips the flag and swaps the background, so the checkbox image always matches
                // loginAgree.
                if (loginAgree) {
                    loginAgree = false;
                    loginAgreeBtn.setBackground(getDrawable(R.drawable.login_un_agree_btn_bg));
                } else {
                    loginAgree = true;
                    loginAgreeBtn.setBackground(getDrawable(R.drawable.login_agree_btn_bg));
                }
                break;
            case R.id.login_agree_text2:
                Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
                intent.putExtra("url", AppConst.getBaseUrl() + "customer/articleInfo/agreement_statement");
                intent.putExtra("title", "协议及声明");
                jumpToActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for the WeChat request that carries a data Intent goes on; any other
        // result is ignored.
        if (requestCode == 0x01 && data != null) {
            String wxCode = data.getStringExtra("wxCode");
            // The wxCode extra is passed on exactly as returned.
            mPresenter.weChatLogin(wxCode);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
