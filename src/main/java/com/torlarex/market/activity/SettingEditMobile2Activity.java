/*
 * Second step of changing the phone number: the user types a new number, requests a code for it,
 * then submits the number and code together. Both actions read the text fields at click time and
 * pass them to the presenter. The presenter answers through codeBtnToStart, which starts a
 * 60-second countdown on the code button, and finishActivity, which closes the screen.
 */
package com.torlarex.market.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.torlarex.market.R;
import com.torlarex.market.base.BaseActivity;
import com.torlarex.market.contacts.SettingEditMobile2Contacts;
import com.torlarex.market.presenter.SettingEditMobile2Presenter;
import com.torlarex.market.uitils.CountDownUtil;
import com.torlarex.market.uitils.UIUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class SettingEditMobile2Activity extends BaseActivity<SettingEditMobile2Contacts.View, SettingEditMobile2Presenter> implements SettingEditMobile2Contacts.View {

    @BindView(R.id.setting_edit_mobile_new_mobile_text)
    EditText newMobileEditText;
    @BindView(R.id.setting_edit_mobile_new_mobile_code_text)
    EditText newMobileCodeEditText;
    @BindView(R.id.setting_edit_mobile_new_mobile_code_btn)
    Button newMobileCodeBtn;


    @OnClick({R.id.setting_edit_mobile_new_mobile_code_btn, R.id.setting_edit_mobile_summit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_edit_mobile_new_mobile_code_btn:
                // Sends the number exactly as typed; this screen does not check its format.
                mPresenter.getNewMobileCode(newMobileEditText.getText().toString());
                break;
            case R.id.setting_edit_mobile_summit_btn:
                // Number and code are read together at submit time, so the new number can still be
                // edited after the code is requested.
                mPresenter.setNewMobile(newMobileEditText.getText().toString(), newMobileCodeEditText.getText().toString());
                break;
        }
    }

    @Override
    public void codeBtnToStart() {
        // 60000 ms gives a 60-second countdown on the new-number code button.
        new CountDownUtil(newMobileCodeBtn)
                .setCountDownMillis(60000)
                .setCountDownColor(android.R.color.white, android.R.color.darker_gray)
                .start();
    }

    @Override
    public void finishActivity() {
        // Closes the screen, letting any shared-element exit transition play first.
        finishAfterTransition();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_setting_edit_mobile1;
    }

    @Override
    protected SettingEditMobile2Presenter createPresenter() {
        return new SettingEditMobile2Presenter();
    }

    @Override
    public void onError(Throwable e) {
        // Errors are only printed to standard output, with no message shown.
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
