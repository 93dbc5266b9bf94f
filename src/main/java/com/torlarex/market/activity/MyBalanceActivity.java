/*
 * Balance screen with two entry buttons: the integral button opens MyIntegralActivity and the
 * coupon button opens MyCouponActivity. The view callbacks that MyBalanceContacts.View requires
 * print errors, show messages as toasts and leave the loading hooks empty. createPresenter
 * supplies the presenter and provideContentViewId the layout, both to BaseActivity.
 */
package com.torlarex.market.activity;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import butterknife.OnClick;

import com.torlarex.market.R;
import com.torlarex.market.base.BaseActivity;
import com.torlarex.market.contacts.MyBalanceContacts;
import com.torlarex.market.presenter.MyBalancePresenter;
import com.torlarex.market.uitils.UIUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class MyBalanceActivity extends BaseActivity<MyBalanceContacts.View, MyBalancePresenter> implements MyBalanceContacts.View {

    @Override
    public void onError(Throwable e) {
        System.out.println(e);
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {

        // Streams converted with this are disposed when the activity reaches ON_DESTROY, so
        // presenter results are not delivered to a destroyed screen.
        return  AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));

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

    /**
     * These ids must match the ones the binding wires up; any other id falls through the switch
     * with no action.
     */
    @OnClick({R.id.integral_button, R.id.coupon_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.integral_button:
                jumpToActivity(MyIntegralActivity.class);
                break;
            case R.id.coupon_button:
                jumpToActivity(MyCouponActivity.class);
                break;
        }
    }

    @Override
    protected MyBalancePresenter createPresenter() {
        return new MyBalancePresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_balance;
    }
}
