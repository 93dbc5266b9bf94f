/*
 * Shows the about screen: one row with the installed version name and one row that opens the
 * agreement page in WebViewActivity. The version text is filled in by initView. ButterKnife, bound
 * in onCreate, connects the description row's tap to onViewClicked, which builds the intent and
 * leaves navigation to jumpToActivity.
 */
package com.torlarex.market.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torlarex.market.R;
import com.torlarex.market.app.AppConst;
import com.torlarex.market.base.BaseActivity;
import com.torlarex.market.contacts.SettingAboutContacts;
import com.torlarex.market.presenter.SettingAboutPresenter;
import com.torlarex.market.uitils.APKVersionCodeUtils;
import com.torlarex.market.uitils.UIUtils;
import com.torlarex.market.view.SettingBtnView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class SettingAboutActivity extends BaseActivity<SettingAboutContacts.View, SettingAboutPresenter> implements SettingAboutContacts.View {

    @BindView(R.id.setting_customer_info_version)
    SettingBtnView settingCustomerInfoVersion;
    @BindView(R.id.setting_customer_info_description)
    SettingBtnView settingCustomerInfoDescription;
    @Override
    public void initView() {
        super.initView();
        // APKVersionCodeUtils reads the version name, which gets a "v" prefix, so a name of "1.2"
        // shows as "v1.2".
        String versionName = APKVersionCodeUtils.getVerName(this);

        settingCustomerInfoVersion.setRightText("v" + versionName);
    }

    @Override
    protected SettingAboutPresenter createPresenter() {
        return new SettingAboutPresenter();
    }

    @Override
    public void onError(Throwable e) {
        System.out.println(e);
    }

    /**
     * Subscriptions that use this converter end when the activity reaches ON_DESTROY.
     */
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

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_setting_about;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate; it fills both SettingBtnView fields and attaches the
        // description row's tap handler.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.setting_customer_info_description)
    public void onViewClicked() {
        Intent intent = new Intent(this, WebViewActivity.class);
        // WebViewActivity reads the "url" and "title" extras; the page is on the configured server.
        intent.putExtra("url",AppConst.getBaseUrl() + "customer/articleInfo/agreement_statement");
        // The title extra is the text WebViewActivity receives alongside the URL.
        intent.putExtra("title","协议及声明");
        jumpToActivity(intent);
    }
}
