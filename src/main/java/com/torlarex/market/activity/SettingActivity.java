/*
 * Settings menu that links to the customer info, about and mobile-number editing screens and
 * offers a logout row. In initView the stored "isLogin" flag decides whether the logout row is
 * shown. Logging out clears that flag and closes the screen through finishActivity, which is also
 * part of the SettingContacts.View interface.
 */
package com.torlarex.market.activity;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.torlarex.market.R;
import com.torlarex.market.base.BaseActivity;
import com.torlarex.market.contacts.SettingContacts;
import com.torlarex.market.presenter.SettingPresenter;
import com.torlarex.market.uitils.SPUtil;
import com.torlarex.market.uitils.UIUtils;
import com.torlarex.market.view.SettingBtnView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class SettingActivity extends BaseActivity<SettingContacts.View, SettingPresenter> implements SettingContacts.View {

    @BindView(R.id.setting_logout_btn)
    SettingBtnView logoutBtn;

    @Override
    public void initView() {
        super.initView();
        // Defaults to false when nothing has been saved, so the logout row starts hidden until a
        // login stores true.
        Boolean isLogin = (Boolean) SPUtil.getInstance().getData("isLogin", false);
        if (!isLogin) {
            logoutBtn.setVisibility(View.GONE);
        }
    }

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter();
    }


    @Override
    public void onError(Throwable e) {
        System.out.println(e);
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void showMsg(String message) {
        UIUtils.showToast(message);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * One handler serves all four rows and tells them apart by view id.
     */
    @OnClick({R.id.setting_about_btn, R.id.setting_customer_btn, R.id.setting_logout_btn, R.id.setting_edit_mobile_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_customer_btn:
                jumpToActivity(SettingCustomerInfoActivity.class);
                break;
            case R.id.setting_logout_btn:
                // The presenter's logout call is made first. The local flag is then cleared and
                // the screen closed at once, without waiting here for any result.
                mPresenter.logout();
                SPUtil.getInstance().saveData("isLogin", false);
                finishActivity();
                break;
            case R.id.setting_about_btn:
                jumpToActivity(SettingAboutActivity.class);
                break;
            case R.id.setting_edit_mobile_btn:
                jumpToActivity(SettingEditMobile1Activity.class);
                break;
        }
    }

    @Override
    public void finishActivity() {
        finishAfterTransition();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_setting;
    }

}
