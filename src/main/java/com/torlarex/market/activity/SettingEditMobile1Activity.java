/*
 * First step of changing the phone number: shows the stored number masked, lets the user request a
 * code for it, and sends the typed code to the presenter for checking. The presenter drives the
 * screen through the contract callbacks: codeBtnToStart starts a 60-second countdown on the code
 * button, and jumpToNextActivity opens the step that takes the new number. Errors are only printed
 * to standard output.
 */
package com.torlarex.market.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.torlarex.market.R;
import com.torlarex.market.base.BaseActivity;
import com.torlarex.market.contacts.SettingEditMobile1Contacts;
import com.torlarex.market.presenter.SettingEditMobile1Presenter;
import com.torlarex.market.uitils.CountDownUtil;
import com.torlarex.market.uitils.SPUtil;
import com.torlarex.market.uitils.StringUtils;
import com.torlarex.market.uitils.UIUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class SettingEditMobile1Activity extends BaseActivity<SettingEditMobile1Contacts.View, SettingEditMobile1Presenter> implements SettingEditMobile1Contacts.View {

    @BindView(R.id.setting_edit_mobile_old_mobile_text)
    TextView oldMobileTextView;
    @BindView(R.id.setting_edit_mobile_old_mobile_code_text)
    EditText codeEditText;
    @BindView(R.id.setting_edit_mobile_old_mobile_code_btn)
    Button codeBtn;


    @Override
    public void initView() {
        super.initView();
        String mobile = (String) SPUtil.getInstance().getData("mobile", "");
        if (!StringUtils.isEmpty(mobile)) {
            // Keeps the first three characters and everything from index 7 on, so "13812345678"
            // shows as "138****5678"; nothing is shown when no number is stored.
            oldMobileTextView.setText(mobile.substring(0, 3) + "****" + mobile.substring(7));
        }
    }


    @OnClick({R.id.setting_edit_mobile_next_btn, R.id.setting_edit_mobile_old_mobile_code_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_edit_mobile_next_btn:
                // The entered code is passed as typed; this screen does not check it for emptiness
                // or length.
                mPresenter.checkOldMobileCode(codeEditText.getText().toString());
                break;
            case R.id.setting_edit_mobile_old_mobile_code_btn:
                mPresenter.getOldMobileCode();
                break;
        }
    }

    @Override
    public void codeBtnToStart() {
        // 60000 ms is a 60-second countdown on the code button, with white and dark-gray colours
        // passed to CountDownUtil.
        new CountDownUtil(codeBtn)
                .setCountDownMillis(60000)
                .setCountDownColor(android.R.color.white, android.R.color.darker_gray)
                .start();
    }

    @Override
    public void jumpToNextActivity() {
        // Opens the new-number step and clears the task, so Back does not return to this
        // verification screen.
        jumpToActivityAndClearTask(SettingEditMobile2Activity.class);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_setting_edit_mobile1;
    }

    @Override
    protected SettingEditMobile1Presenter createPresenter() {
        return new SettingEditMobile1Presenter();
    }

    @Override
    public void onError(Throwable e) {
        // Errors are written to standard output only; unlike the customer-info screen, no toast is
        // shown.
        System.out.println(e);
    }


    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMsg(String msg) {
        UIUtils.showToast(msg);
    }
}
